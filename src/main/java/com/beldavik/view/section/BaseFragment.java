/*
 * Serves as the base for presenter-backed fragments. onCreate restores saved state and builds a
 * progress dialog, onCreateView inflates and binds the subclass layout and sends pull-to-refresh
 * to the presenter, and onViewCreated sets up or restores the presenter's view before subscribing
 * to theme colours. The presenter drives the screen through the BaseView methods, which show
 * loading on the swipe layout or the dialog and show messages as snackbars. The fragment is on
 * EventBus only between onStart and onStop, and onDestroyView and then onDestroy release the
 * bindings, the observers and the presenter.
 */
package com.beldavik.view.section;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.beldavik.R;
import com.beldavik.events.Events;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.LogUtils;
import com.beldavik.view.components.EmptyView;
import com.beldavik.view.helper.BackableFragment;
import com.beldavik.view.helper.ToolbarManager;

import icepick.Icepick;
import icepick.State;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>>
		extends MvpFragment<V, P>
		implements BaseView, BackableFragment {

	/**
	 * These three views are optional in a layout, so every use checks for null first; unbind in
	 * onDestroyView clears them again.
	 */
	@Nullable @BindView(R.id.emptyView) protected EmptyView emptyView;
	@Nullable @BindView(R.id.toolbar) Toolbar toolbar;
	@Nullable @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Taken from the host activity in onAttach and cleared in onDetach; it stays null if the
	 * activity does not implement ToolbarManager.
	 */
	protected ToolbarManager toolbarManager;
	protected FirebaseAnalytics mFirebaseAnalytics;
	private Unbinder unbinder;

	/**
	 * Kept in the saved-state bundle so that, for subclasses opting in through supportsNewInit,
	 * presenter setup runs once and later view creations call restoreView instead.
	 */
	@State Boolean presenterInitialized = false;

	private View view;
	private ProgressDialog dialog;
	/**
	 * Records in onDetach whether the dialog was up, so onAttach can show the rebuilt dialog again
	 * for the new activity.
	 */
	private boolean dialogShowing;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored before onViewCreated reads presenterInitialized in initView.
		Icepick.restoreInstanceState(this, savedInstanceState);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		// A retained instance keeps its fields, including the presenter, across configuration
		// changes instead of being rebuilt; onAttach rebuilds the dialog for each new activity.
		setRetainInstance(true);
		// Built here for the first activity. It is the loading fallback for layouts without a
		// SwipeRefreshLayout.
		dialog = new ProgressDialog(getContext());
		dialog.setMessage(getString(R.string.generic_loading));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Icepick.saveInstanceState(this, outState);
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(getLayoutRes(), container, false);
		unbinder = ButterKnife.bind(this, view);
		// Relies on onAttach having stored the activity as toolbarManager, so a layout with a
		// toolbar needs a host that implements ToolbarManager.
		if (toolbar != null) toolbarManager.setToolbar(toolbar);
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					// The pull itself starts the spinner, and it keeps spinning until hideLoading
					// sets refreshing to false.
					presenter.onRefresh();
				}
			});
		}
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
		// The fragment itself is the lifecycle owner, so values arrive once it is started and
		// observers are removed in onDestroyView. A swallowed NullPointerException lets hooks run
		// while bound views are absent.
		ThemeRepository.getInstance().getCurrentPrimary().observe(this, new android.arch.lifecycle.Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer integer) {
				try {
					onColorCurrentPrimary(integer);
				} catch (NullPointerException e) { }
			}
		});
		ThemeRepository.getInstance().getCurrentPrimaryDark().observe(this, new android.arch.lifecycle.Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer integer) {
				try {
					onColorCurrentPrimaryDark(integer);
				} catch (NullPointerException e) { }
			}
		});
		ThemeRepository.getInstance().getCurrentAccent().observe(this, new android.arch.lifecycle.Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer integer) {
				try {
					onColorCurrentAccent(integer);
				} catch (NullPointerException e) { }
			}
		});
		ThemeRepository.getInstance().getCurrentAccentDark().observe(this, new android.arch.lifecycle.Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer integer) {
				try {
					onColorCurrentAccentDark(integer);
				} catch (NullPointerException e) { }
			}
		});
		// This observer does not catch NullPointerException, so an override of
		// onColorDefaultPrimary must not throw it.
		ThemeRepository.getInstance().getDefaultPrimary().observe(this, new android.arch.lifecycle.Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer integer) {
				onColorDefaultPrimary(integer);
			}
		});
	}

	/**
	 * The colour hooks are empty by default and receive the latest theme value, which may be null;
	 * a NullPointerException thrown from a current-colour hook is swallowed by its observer.
	 */
	public void onColorCurrentPrimary(Integer color) throws NullPointerException {
	}

	public void onColorDefaultPrimary(Integer color) throws NullPointerException {
	}

	public void onColorCurrentPrimaryDark(Integer color) throws NullPointerException {
	}

	/**
	 * A null colour fails when unboxed to int and is swallowed by the observer, so the previous
	 * colour scheme stays in place.
	 */
	public void onColorCurrentAccent(Integer color) throws NullPointerException {
		if (swipeRefreshLayout != null) swipeRefreshLayout.setColorSchemeColors(color);
	}

	public void onColorCurrentAccentDark(Integer color) throws NullPointerException {
	}

	/**
	 * Sets up the presenter when one exists and either the subclass has not opted in or setup has
	 * not run yet; otherwise calls restoreView. For an opted-in subclass the first view creation
	 * sets the flag, so a view recreated later only restores; without opting in, setup runs on
	 * every view creation.
	 */
	protected void initView() {
		if (presenter != null && (!supportsNewInit()
				|| !presenterInitialized)) {
			presenter.initPresenter();
			presenterInitialized = true;
		} else {
			restoreView();
		}
	}

	protected abstract @LayoutRes int getLayoutRes();

	protected Boolean supportsNewInit() {
		return false;
	}

	protected void restoreView() {
	}

	@Nullable
	public Toolbar getToolbar() {
		return toolbar;
	}

	@Override
	public void onStart() {
		super.onStart();
		// EventBus throws EventBusException for a class with no @Subscribe methods or one already
		// registered; ignoring it lets such fragments start normally.
		try {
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
		// A retained instance is attached again to each new activity, so the dialog is rebuilt
		// for it.
		if (dialog != null) {
			// On the very first attach onCreate has not run yet, so dialog is still null and
			// nothing is built here.
			dialog = new ProgressDialog(activity);
			dialog.setMessage(activity.getString(R.string.generic_loading));
			if (dialogShowing) dialog.show();
		}
		try {
			toolbarManager = (ToolbarManager) activity;
		} catch (ClassCastException e) {
			LogUtils.e(e.getMessage());
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (dialog != null) {
			// Read before dismiss, which would make isShowing false.
			dialogShowing = dialog.isShowing();
			dialog.dismiss();
		}
		toolbarManager = null;
	}

	@Override
	public boolean onBackButton() {
		return false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Bound fields, colour observers and the saved view reference used by the snackbar
		// methods are cleared here.
		unbinder.unbind();
		// removeObservers(this) drops every observer this fragment owns on each LiveData,
		// including any a subclass added with the same owner.
		ThemeRepository.getInstance().getCurrentPrimary().removeObservers(this);
		ThemeRepository.getInstance().getCurrentPrimaryDark().removeObservers(this);
		ThemeRepository.getInstance().getCurrentAccent().removeObservers(this);
		ThemeRepository.getInstance().getCurrentAccentDark().removeObservers(this);
		ThemeRepository.getInstance().getDefaultPrimary().removeObservers(this);
		view = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			// Unregisters the presenter from EventBus, so its handlers stop running once the
			// fragment is destroyed.
			presenter.unbind();
			presenter = null;
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar home button is handled by the presenter, which posts a
				// FragmentBackEvent by default.
				presenter.onBackButtonClick();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void showEmptyView() {
		if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideEmptyView() {
		if (emptyView != null) emptyView.setVisibility(View.GONE);
	}

	@Override
	public void showLoading() {
		// Uses the swipe spinner when the layout has one and falls back to the progress dialog
		// otherwise; the hard variants always use the dialog.
		if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
		else dialog.show();
	}

	@Override
	public void hideLoading() {
		if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
		else dialog.dismiss();
	}

	@Override
	public void showHardLoading() {
		dialog.show();
	}

	@Override
	public void hideHardLoading() {
		dialog.dismiss();
	}

	@Override
	public void showPublicLog(String message) {
		// Before onCreateView and after onDestroyView the view is null, and the message is
		// silently dropped.
		if (view != null) Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
	}

	@Override
	public void showLongSnackbar(String message) {
		if (view != null) Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
	}

	@Override public void showShortSnackbar(String message) {
		if (view != null) Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
	}

	@Override public void showLongSnackbar(int resourseId) {
		if (view != null) Snackbar.make(view, resourseId, Snackbar.LENGTH_LONG).show();
	}

	@Override public void showShortSnackbar(int resourseId) {
		if (view != null) Snackbar.make(view, resourseId, Snackbar.LENGTH_SHORT).show();
	}

	protected void hideKeyboard() {
		EventBus.getDefault().post(new Events.OnHideKeyboard());
	}

	@Override public void finishApp() {
		getActivity().finish();
	}
}
