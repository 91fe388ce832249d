/*
 * Holds and binds one fragment's view hierarchy outside the fragment. The constructor inflates the
 * layout, binds views, hands the toolbar to the host activity, builds a progress dialog and starts
 * forwarding theme colours to overridable hooks. Swipe-to-refresh is wired only once
 * setRefreshCallback supplies a callback. unbind() must be called when the fragment's view is
 * destroyed: it dismisses the dialog, removes the four colour observers and releases the bindings,
 * after which the bound fields can no longer be used.
 */
package com.beldavik.view.section;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beldavik.R;
import com.beldavik.model.data.ResourceError;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.LogUtils;
import com.beldavik.view.helper.ToolbarManager;

public abstract class FragmentViewHolder {
	@Nullable @BindView(R.id.toolbar)
	protected Toolbar toolbar;
	@Nullable @BindView(R.id.swipeRefreshLayout)
	protected SwipeRefreshLayout swipeRefreshLayout;

	private Fragment fragment;
	private Context context;
	private View root;
	private Unbinder binder;
	private ProgressDialog dialog;
	private ToolbarManager toolbarManager;
	private OnRefresh refreshCallback;
	/**
	 * Kept so unbind can remove exactly these observers and leave others owned by the same
	 * fragment in place.
	 */
	private android.arch.lifecycle.Observer<Integer> primaryObserver, primaryDarkObserver, accentObserver, accentDarkObserver;

	public FragmentViewHolder(Fragment fragment, LayoutInflater inflater,
			@Nullable ViewGroup container, int resourse) {
		// The fragment must be attached here, since its context builds the progress dialog.
		context = fragment.getContext();
		this.fragment = fragment;
		root = inflater.inflate(resourse, container, false);
		binder = ButterKnife.bind(this, root);
		// The host activity must implement ToolbarManager, because this cast is not guarded.
		toolbarManager = ((ToolbarManager) fragment.getActivity());
		// Binding comes first so the toolbar and swipe layout fields are set before these steps
		// read them.
		setupToolbar();
		setLoadingDialog();
		setColorObservers();
	}

	private void setupToolbar() {
		if (toolbar != null) {
			toolbarManager.setToolbar(toolbar);

			// Called during construction, so an override cannot rely on subclass fields being set.
			// A null result throws from the switch, and any other action type keeps only
			// setToolbar.
			ToolbarManager.ActionType actionType = getToolbarActionType();
			switch (actionType) {
				case BACK:
					toolbarManager.setToolbarWithBackButton(toolbar);
					break;
				case MENU:
					toolbarManager.setToolbarWithBurgerButton(toolbar);
					break;
			}
		}
	}

	protected abstract ToolbarManager.ActionType getToolbarActionType();

	private void setColorObservers() {
		// Observers follow the fragment's lifecycle, not this holder's. unbind() removes them.
		ThemeRepository.getInstance().getCurrentPrimary().observe(fragment, primaryObserver = new android.arch.lifecycle.Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer integer) {
				try {
					onColorCurrentPrimary(integer);
				} catch (NullPointerException e) { }
			}
		});
		ThemeRepository.getInstance().getCurrentPrimaryDark().observe(fragment, primaryDarkObserver = new android.arch.lifecycle.Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer integer) {
				try {
					onColorCurrentPrimaryDark(integer);
				} catch (NullPointerException e) { }
			}
		});
		ThemeRepository.getInstance().getCurrentAccent().observe(fragment, accentObserver = new android.arch.lifecycle.Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer integer) {
				try {
					onColorCurrentAccent(integer);
				} catch (NullPointerException e) { }
			}
		});
		ThemeRepository.getInstance().getCurrentAccentDark().observe(fragment, accentDarkObserver = new android.arch.lifecycle.Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer integer) {
				try {
					onColorCurrentAccentDark(integer);
				} catch (NullPointerException e) { }
			}
		});
	}

	public void onColorCurrentPrimary(Integer color) throws NullPointerException {
	}

	public void onColorCurrentPrimaryDark(Integer color) throws NullPointerException {
	}

	/**
	 * A null colour fails on unboxing and is swallowed by the observer.
	 */
	public void onColorCurrentAccent(Integer color) throws NullPointerException {
		if (swipeRefreshLayout != null) swipeRefreshLayout.setColorSchemeColors(color);
	}

	public void onColorCurrentAccentDark(Integer color) throws NullPointerException {
	}


	public void setTitle(String title) {
		// Requires a toolbar in the layout.
		toolbar.setTitle(title);
	}

	private void setSwipeToRefresh() {
		// With no callback or no swipe layout, no listener is set; a later call that supplies a
		// callback installs it.
		if (swipeRefreshLayout != null && refreshCallback != null) {
			swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					// Reads the field at refresh time, so a later setRefreshCallback also changes
					// what this calls.
					refreshCallback.onRefresh();
				}
			});
		}
	}

	private void setLoadingDialog() {
		dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(R.string.generic_loading));
	}

	public View getRoot() {
		return root;
	}

	public Context getContext() {
		return context;
	}

	public Fragment getFragment() {
		return fragment;
	}

	@Nullable
	public Toolbar getToolbar() {
		return toolbar;
	}

	public void setRefreshCallback(OnRefresh refreshCallback) {
		this.refreshCallback = refreshCallback;
		setSwipeToRefresh();
	}

	public void unbind() {
		LogUtils.d("unbinding");
		dialog.dismiss();
		ThemeRepository.getInstance().getCurrentPrimary().removeObserver(primaryObserver);
		ThemeRepository.getInstance().getCurrentPrimaryDark().removeObserver(primaryDarkObserver);
		ThemeRepository.getInstance().getCurrentAccent().removeObserver(accentObserver);
		ThemeRepository.getInstance().getCurrentAccentDark().removeObserver(accentDarkObserver);
		binder.unbind();
		// With binder nulled, a second unbind throws NullPointerException, so call it only once
		// per holder.
		binder = null;
	}

	public void showLoading() {
		// The swipe spinner is used when present, and the dialog otherwise.
		if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
		else dialog.show();
	}

	public void hideLoading() {
		if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
		else dialog.dismiss();
	}

	public void showError(ResourceError error) {
		// Shown in a modal dialog. The neutral button's empty listener still closes it, since
		// AlertDialog dismisses on any button.
		new AlertDialog.Builder(getContext(), R.style.DialogTheme)
				.setMessage(error.getErrorMessage())
				.setNeutralButton(R.string.generic_close, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.create()
				.show();
	}

	/**
	 * Supplied through setRefreshCallback and called on each pull-to-refresh.
	 */
	public interface OnRefresh {
		void onRefresh();
	}
}
