/*
 * Loads featured activities for a branch building one page at a time, optionally narrowed to one
 * activity group, and passes the entries that have available days to the ScheduleView.
 * PaginationHelper asks for each page through onLoadMoreData, and each response updates the
 * helper's page counters before the list reaches the view. The constructor logs analytics events.
 * A ticket Updated event on the event bus triggers a full refresh, and an admission click posts a
 * screen switch to admission details.
 */
package com.beldavik.view.section.schedule;

import android.content.Context;
import android.os.Bundle;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.events.Events;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.ActivityLayer;
import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.model.data.model.Activity;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.util.PaginationHelper;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SchedulePresenter extends BasePresenter<ScheduleView>
		implements PaginationHelper.OnPaginationCallback {

	/**
	 * Created lazily in setupData. onRefresh and onLoadMoreActivities use it without a null check,
	 * so setupData must have run before either of them.
	 */
	private PaginationHelper paginationHelper;

	private final String branchBuildingId;
	private final String activityGroupId;

	public SchedulePresenter(Context context, String branchBuildingId, String activityGroupId) {
		super(context);
		this.branchBuildingId = branchBuildingId;
		this.activityGroupId = activityGroupId;
		// A non-null branch building id logs the group selection and a null id logs the "all"
		// selection. The list-view event below is logged in both cases.
		if(branchBuildingId!=null){
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "next_session_group");
			bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "next_session_group");
			mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
		} else {
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "next_session_all");
			bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "next_session_all");
			mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
		}
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "AutoTicket");
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);

	}

	@Override
	public void onRefresh() {
		// The view is cleared before the helper restarts, so the rows of the new first page do not
		// mix with rows already on screen. The helper is refreshed even when no view is attached.
		if (getView() != null)
			getView().clearAll();
		paginationHelper.onRefresh();
	}

	@Override
	protected void setupData() {
		// The null check keeps one helper across repeated setupData calls and requests its first
		// page only once. The header name is fetched again on every call.
		if (paginationHelper == null) {
			paginationHelper = new PaginationHelper(this, this);
			paginationHelper.onLoadMore();
		}
		dataManager.getCurrentBranchBuilding(false, new DefaultCallback.SingleCache<BranchBuilding>() {
			@Override
			public void onData(BranchBuilding data) {
				if (getView() != null) {
					getView().setHeaderText(data.getName());
				}
			}
		});
	}

	@Override
	public void onLoadMoreData(int page) {
		// A null group id loads every featured activity of the branch building. Otherwise only
		// that group's activities are loaded, and both paths share the same response handling.
		if (activityGroupId == null) {
			dataManager.getFeaturedActivity(branchBuildingId, page, new DefaultCallback.MultiplePaginationCache<Activity>() {
				@Override
				public void onData(ArrayList<Activity> list, Integer actualPage, Integer pageCount, Integer total) {
					// The page counters go to the helper before the list is shown, so the helper's
					// state matches the page being displayed.
					paginationHelper.update(actualPage, pageCount, total);
					setActivities(list);
				}
			});
		} else {
			dataManager.getFeaturedActivitiesByGroup(branchBuildingId, activityGroupId, page,
					new DefaultCallback.MultiplePaginationCache<Activity>() {
						@Override
						public void onData(ArrayList<Activity> list, Integer actualPage, Integer pageCount, Integer total) {
							paginationHelper.update(actualPage, pageCount, total);
							setActivities(list);
						}
					});
		}
	}

	/**
	 * Keeps only the activities whose hasAvailableDays returns true, in their original order. If
	 * every entry fails the filter, showActivities receives an empty list. If no view is attached,
	 * the page is dropped, but the helper has already counted it.
	 */
	private void setActivities(ArrayList<Activity> list) {
		if (getView() != null) {
			Iterable<ActivityLayer> filtered = Iterables.filter(Activity.fromList(list), new Predicate<ActivityLayer>() {
				@Override
				public boolean apply(ActivityLayer activityLayer) {
					return activityLayer.hasAvailableDays();

				}
			});
			// Iterables.filter returns a lazy view, and Lists.newArrayList turns it into a
			// concrete list for the view.
			getView().showActivities(Lists.newArrayList(filtered));
		}
	}

	public void onLoadMoreActivities() {
		paginationHelper.onLoadMore();
	}

	/**
	 * Every ticket Updated event hides the loading view and reloads the list from page one through
	 * onRefresh.
	 */
	@Subscribe
	public void onTicketRemoved(Events.TicketEvents.Updated event) {
		hideLoadingView();
		onRefresh();
	}

	public void onAdmissionClick(AdmissionLayer admission) {
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "next_session_admission_details");
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "next_session_admission_details");
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

		// The screen switch carries the admission's phantom id and is posted on the event bus
		// instead of being called on the view.
		ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ADMISSION_DETAILS)
				.setId(admission.getPhantomId()).show(eventBus);
	}
}
