/*
 * Serves as the base for fragments without a presenter: it restores and saves Icepick @State
 * fields, keeps analytics and the host's ToolbarManager from attach to detach, and is registered
 * on EventBus while started. When the view is destroyed, subclasses release their view holder
 * through unbindViewHolder.
 */
package com.beldavik.view.section;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.events.Events;
import com.beldavik.util.LogUtils;
import com.beldavik.view.helper.BackableFragment;
import com.beldavik.view.helper.ToolbarManager;

import icepick.Icepick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public abstract class LiveFragment extends Fragment
		implements BackableFragment {

	protected ToolbarManager toolbarManager;
	protected FirebaseAnalytics mFirebaseAnalytics;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores @State fields before subclass onCreate code reads them.
		Icepick.restoreInstanceState(this, savedInstanceState);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Icepick.saveInstanceState(this, outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			// An EventBusException, such as for a subclass with no @Subscribe methods, is ignored.
			EventBus.getDefault().register(this);
		} catch (EventBusException e) {
		}
	}

	@Override
	public void onStop() {
		try {
			EventBus.getDefault().unregister(this);
		} catch (EventBusException e) {
		}
		super.onStop();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			toolbarManager = (ToolbarManager) activity;
		} catch (ClassCastException e) {
			LogUtils.e(e.getMessage());
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		toolbarManager = null;
	}

	@Override
	public boolean onBackButton() {
		return false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// A NullPointerException, for example from a holder that was never created or was
			// already unbound, is printed rather than crashing.
			unbindViewHolder();
		} catch (NullPointerException e){e.printStackTrace();}

	}

	protected abstract void unbindViewHolder();

	protected void hideKeyboard() {
		EventBus.getDefault().post(new Events.OnHideKeyboard());
	}

	public void finishApp() {
		getActivity().finish();
	}

}
