/*
 * Holds analytics, the DataManager singleton and the default EventBus for subclass presenters, and
 * stays registered on the bus from construction until unbind, which BaseFragment calls in
 * onDestroy. Bus events for connection changes, loading and server errors are relayed to the view.
 * Every view call first checks getView(), so calls made with no view attached are dropped. Data
 * setup happens when the fragment calls initPresenter, which runs setupData.
 */
package com.beldavik.view.section;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.beldavik.Timp;
import com.beldavik.events.Events;
import com.beldavik.events.FragmentBackEvent;
import com.beldavik.events.OnServerError;
import com.beldavik.model.manager.DataManager;
import com.beldavik.model.manager.DataManagerImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePresenter<V extends BaseView> extends MvpBasePresenter<V>
		implements BasePresenterActions {

	public final FirebaseAnalytics mFirebaseAnalytics;
	public final DataManager dataManager;
	private final Context context;
	public final EventBus eventBus;

	public BasePresenter(final Context context) {
		this.context = context;
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		dataManager = DataManagerImpl.getInstance();
		eventBus = EventBus.getDefault();
		// The exception is ignored, and events then reach the presenter whether or not a view is
		// attached.
		try {
			eventBus.register(this);
		} catch (EventBusException e) {
		}
	}

	public Context getContext() {
		return context;
	}

	public void initPresenter() {
		// A NullPointerException from setupData is printed instead of crashing view creation.
		try {
			setupData();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	protected void onRefresh() {

	}

	/**
	 * These two handlers run on the posting thread, unlike the loading and error handlers below.
	 */
	@Subscribe
	public void onNoInternetConnectionEvent(Events.Connection.Lost event) {
		showConnectionIssue();
	}

	@Subscribe
	public void onRestoreInternetConnectionEvent(Events.Connection.Restored event) {
		hideConnectionIssue();
	}

	@Override
	public boolean isViewAttached() {
		return getView() != null;
	}

	protected abstract void setupData();

	/**
	 * Default back handling posts a FragmentBackEvent for whatever listens on the bus.
	 */
	protected void onBackButtonClick() {
		eventBus.post(new FragmentBackEvent());
	}

	/**
	 * Delivered on the main thread, so background work can post Loading events and still touch
	 * views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnLoadingChangeEvent(Events.Loading event) {
		if (event.isLoading()) {
			showLoadingView();
		} else {
			hideLoadingView();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnServerErrorEvent(OnServerError event) {
		// Only a view implementing BaseActivityView can show server errors; other views ignore
		// them.
		if (getView() != null && getView() instanceof BaseActivityView) ((BaseActivityView) getView()).showErrorMessage(event.getMessage());
	}

	@Override
	public void showEmptyView() {
		if (getView() != null) getView().showEmptyView();
	}

	@Override
	public void hideEmptyView() {
		if (getView() != null) getView().hideEmptyView();
	}

	@Override
	public void showLoadingView() {
		if (getView() != null) getView().showLoading();
	}

	@Override
	public void hideLoadingView() {
		if (getView() != null) getView().hideLoading();
	}

	@Override
	public void showHardLoadingView() {
		if (getView() != null) getView().showLoading();
	}

	@Override
	public void hideHardLoadingView() {
		if (getView() != null) getView().hideLoading();
	}

	protected void showConnectionIssue() {
		if (getView() != null && getView() instanceof BaseActivityView) {
			((BaseActivityView) getView()).showConnectionIssue();
		}
	}

	protected void hideConnectionIssue() {
		if (getView() != null && getView() instanceof BaseActivityView) {
			((BaseActivityView) getView()).hideConnectionIssue();
		}
	}

	protected void showPublicLog(String message) {
		// Shown only when Timp.isDebug() returns true.
		if (Timp.isDebug() && getView() != null) getView().showPublicLog(message);
	}

	protected void showLongSnackbar(String message) {
		if (getView() != null) getView().showLongSnackbar(message);
	}

	protected void showShortSnackbar(String message) {
		if (getView() != null) getView().showShortSnackbar(message);
	}

	protected void showLongSnackbar(int resourseId) {
		if (getView() != null) getView().showLongSnackbar(resourseId);
	}

	protected void showShortSnackbar(int resourseId) {
		if (getView() != null) getView().showShortSnackbar(resourseId);
	}

	protected void unbind() {
		// After this no event handlers fire for this presenter.
		eventBus.unregister(this);
	}

	protected void finishApp() {
		if (getView() != null) getView().finishApp();
	}
}
