/*
 * Drives a screen that lists, for one resource, its activity groups, its standalone activities
 * and, for branch buildings only, a few recent activities. The resource is given as an id plus a
 * type string that is compared with model class simple names. setupData or onRefresh starts three
 * independent loads through the data manager. Each callback stores its items, sets its section's
 * loaded flag and reveals its block on the view. The loading indicator is hidden and the empty
 * view is decided only once all three flags are true, so the sections may answer in any order.
 */
package com.beldavik.view.section.activity_list;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.ActivityGroupLayer;
import com.beldavik.model.data.model.Activity;
import com.beldavik.model.data.model.ActivityGroup;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.helper.BaseRowModelTransformer;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.view.section.BasePresenter;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

public class ActivityListPresenter extends BasePresenter<ActivityListView> {
    private final ArrayList<Activity> activities;
    private final ArrayList<Activity> recentActivities;
    private final ArrayList<ActivityGroupLayer> activityGroups;

    /**
     * Each flag is set by its section's block setter and reset by clearLists. The loaders read it
     * to choose between fetching and only re-showing a section, and hideLoadingView and
     * setupEmptyView need all three to be true.
     */
    private boolean groupAllLoaded;
    private boolean activityAllLoaded;
    private boolean recentAllLoaded;

    /**
     * resourceType must be non-null, because equals is called on it in setupData and in every
     * loader. Any value other than the BranchBuilding name is loaded as a group by the group and
     * activity loaders.
     */
    private final String resourceId;
    private final String resourceType;

    public ActivityListPresenter(Context context, String resourceId, String resourceType) {
        super(context);
        this.activities = new ArrayList<>();
        this.recentActivities = new ArrayList<>();
        this.activityGroups = new ArrayList<>();

        this.groupAllLoaded = false;
        this.activityAllLoaded = false;
        this.recentAllLoaded = false;
        
        this.resourceId = resourceId;
        this.resourceType = resourceType;

        // Logs one list-view analytics event per presenter instance, with the ActivityGroup simple
        // name as category whatever resourceType is.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, ActivityGroup.class.getSimpleName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    @Override
    public void onRefresh() {
        // The reset must come first: a loader whose flag is already true skips fetching, so
        // without clearLists a refresh would only re-show the old blocks.
        clearLists();
        onRecentActivityLoadMore();
        onGroupLoadMore();
        onActivityLoadMore();
    }

    private void clearLists() {
        activities.clear();
        activityGroups.clear();
        recentActivities.clear();

        groupAllLoaded = false;
        activityAllLoaded = false;
        recentAllLoaded = false;

        // Data and flags are reset even with no view attached. The blocks are hidden so that each
        // one reappears only when its new data arrives.
        if (getView()!= null) {
            getView().clearAll();
            getView().hideActivitiesGroupBlock();
            getView().hideOrphanActivitiesBlock();
            getView().hideRecentActivitiesBlock();
            getView().hideScheduleBlock();
        }
    }

    @Override
    public void setupData() {
        // Starts an asynchronous fetch whose callback sets the screen title and schedule title.
        setupContext();

        getView().setActivitiesGroupTitle(Timp.getContext().getString(R.string.groups_header_group));
        getView().setRecentActivitiesTitle(Timp.getContext().getString(R.string.generic_recents));

        // A group resource titles its standalone activities differently from a branch resource.
        if (resourceType.equals(ActivityGroup.class.getSimpleName())) {
            getView().setOrphanActivitiesTitle(Timp.getContext().getString(R.string.groups_header_activities));
        } else {
            getView().setOrphanActivitiesTitle(Timp.getContext().getString(R.string.groups_header_orphan_activities));
        }

        dataManager.getCurrentBranchBuilding(false, new DefaultCallback.SingleCache<BranchBuilding>() {
            @Override
            public void onData(BranchBuilding data) {
            }
        });

        // Recent runs first, so for non-branch resources its flag is already true when the other
        // two callbacks check the flags. That path calls hideLoadingView but not setupEmptyView.
        onRecentActivityLoadMore();
        onGroupLoadMore();
        onActivityLoadMore();
    }

    private void setupContext() {
        // A resourceType that matches neither name sets no header.
        if (resourceType.equals(BranchBuilding.class.getSimpleName())) {
            setupBranchBuilding();
        } else if (resourceType.equals(ActivityGroup.class.getSimpleName())) {
            setupActivityGroup();
        }
    }

    private void setupBranchBuilding() {
        dataManager.getBranchBuilding(resourceId, false, new DefaultCallback.SingleCache<BranchBuilding>() {
            @Override
            public void onData(BranchBuilding branchBuilding) {
                // The callback can arrive after the view is detached, so the header is set only
                // while a view exists.
                if (getView() != null) {
                    setHeader(branchBuilding.getName());
                }
            }
        });
    }

    private void setupActivityGroup() {
        dataManager.getActivityGroupRepository().get(resourceId, false, new DefaultCallback.SingleCache<ActivityGroup>() {
            @Override
            public void onData(ActivityGroup activityGroup) {
                if (getView() != null) {
                    setHeader(activityGroup.getTitle());
                }
            }
        });
    }

    /**
     * Used for both a branch name and a group title. The schedule title formats the same string
     * into the groups_button_schedule resource.
     */
    private void setHeader(final String branchName) {
        if (getView() != null) {
            getView().setTitle(branchName);
            getView().setScheduleTitle(getContext().getString(R.string.groups_button_schedule, branchName));
        }
    }

    /**
     * Opens the group screen for the tapped row, posting its id, resource type and transition
     * holder on the event bus.
     */
    public void onGroupClickListener(final BaseRowModelTransformer group, final TransitionHolder transitionHolder) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ACTIVITY_GROUP)
                .setId(group.getId())
                .setResourceType(group.getResourceType())
                .setTransitionHolder(transitionHolder)
                .show(eventBus);
    }

    public void onActivityClickListener(final BaseRowModelTransformer activity, final TransitionHolder transitionHolder) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ACTIVITY)
                .setId(activity.getId())
                .setResourceType(activity.getResourceType())
                .setTransitionHolder(transitionHolder)
                .show(eventBus);
    }

    /**
     * Before loading, shows the indicator and fetches groups by branch or by parent group. Once
     * loaded, it only re-shows the group and schedule blocks if groups were stored.
     */
    private void onGroupLoadMore() {
        if (!groupAllLoaded) {
            showLoadingView();
            if (resourceType.equals(BranchBuilding.class.getSimpleName())) {
                dataManager.getActivityGroupRepository().getByBranchBuilding(resourceId, activityGroupCallback);
            } else {
                dataManager.getActivityGroupRepository().getByActivityGroup(resourceId, activityGroupCallback);
            }
        } else {
            if (!activityGroups.isEmpty() && getView() != null) {
                getView().showActivitiesGroupBlock();
                getView().showScheduleBlock();
            }
        }
    }

    /**
     * Same pattern as the group loader, applied to standalone activities and their block.
     */
    private void onActivityLoadMore() {
        if (!activityAllLoaded) {
            showLoadingView();
            if (resourceType.equals(BranchBuilding.class.getSimpleName())) {
                dataManager.getActivityRepository().getByBranchBuilding(resourceId, activityCallback);
            } else {
                dataManager.getActivityRepository().getByActivityGroup(resourceId, activityCallback);
            }
        } else {
            if (!activities.isEmpty() && getView() != null) {
                getView().showOrphanActivitiesBlock();
                getView().showScheduleBlock();
            }
        }
    }

    // Recent activities only exist for branch buildings; other resources mark them as loaded right away.
    private void onRecentActivityLoadMore() {
        // Fetches only for a branch that is not yet loaded, asking for page 1 of featured
        // activities. Otherwise a branch with stored recents and a view just re-shows its block.
        // Every other case, including a loaded branch with no recents, marks the section loaded
        // and tries to hide the indicator.
        if (!recentAllLoaded && resourceType.equals(BranchBuilding.class.getSimpleName())) {
            if (resourceType.equals(BranchBuilding.class.getSimpleName())) {
                showLoadingView();
                dataManager.getFeaturedActivity(resourceId, 1, recentActivityCallback);
            }
        } else {
            if (!recentActivities.isEmpty() && getView() != null && resourceType.equals(BranchBuilding.class.getSimpleName())) {
                getView().showRecentActivitiesBlock();
                getView().showScheduleBlock();
            } else {
                recentAllLoaded = true;
                hideLoadingView();
            }
        }
    }

    /**
     * The flag is set before the view checks, so a detached view still counts the section as done.
     * Items are appended to the stored list, which clearLists empties before each reload.
     */
    private void setActivityGroupsBlock(final ArrayList<ActivityGroupLayer> activityGroups) {
        groupAllLoaded = true;
        this.activityGroups.addAll(activityGroups);
        if (getView() != null && activityGroups != null && !activityGroups.isEmpty()) {
            getView().showScheduleBlock();
            getView().showActivitiesGroupBlock();
            getView().setActivityGroups(activityGroups);
        }
    }

    private void setOrphanActivitiesBlock(final ArrayList<Activity> activities) {
        activityAllLoaded = true;
        this.activities.addAll(activities);
        if (getView() != null && activities != null && !activities.isEmpty()) {
            getView().showScheduleBlock();
            getView().showOrphanActivitiesBlock();
            getView().setOrphanActivities(Activity.fromList(activities));
        }
    }

    /**
     * With 5 recents, subList(0, min(5, 2)) keeps items 0 and 1. With 1 recent it keeps that one,
     * and an empty result leaves the block hidden.
     */
    private void setRecentActivitiesBlock(final ArrayList<Activity> activities) {
        recentAllLoaded = true;
        // Only the first two recent activities are shown.
        ArrayList<Activity> subActivities = new ArrayList<>(activities.subList(0, Math.min(activities.size(), 2)));
        recentActivities.addAll(subActivities);
        if (getView() != null && subActivities != null && !subActivities.isEmpty()) {
            getView().showScheduleBlock();
            getView().showRecentActivitiesBlock();
            getView().setRecentActivities(Activity.fromList(subActivities));
        }
    }

    /**
     * Only the data of the requested page is used; the page counts are ignored. The block setter
     * runs first, so the flag is already set when hideLoadingView and setupEmptyView read it.
     */
    private final DefaultCallback.MultiplePaginationCache<Activity> recentActivityCallback = new DefaultCallback.MultiplePaginationCache<Activity>() {
        @Override
        public void onData(final ArrayList<Activity> data, final Integer page, final Integer pages, final Integer nextPage) {
            setRecentActivitiesBlock(data);
            hideLoadingView();
            setupEmptyView();
        }
    };

    private final DefaultCallback.MultipleCache<Activity> activityCallback = new DefaultCallback.MultipleCache<Activity>() {
        @Override
        public void onData(final ArrayList<Activity> data) {
            setOrphanActivitiesBlock(data);
            hideLoadingView();
            setupEmptyView();
        }
    };

    /**
     * Groups are converted to layer objects with ActivityGroup.layerList before they are stored
     * and shown.
     */
    private final DefaultCallback.MultipleCache<ActivityGroup> activityGroupCallback = new DefaultCallback.MultipleCache<ActivityGroup>() {
        @Override
        public void onData(final ArrayList<ActivityGroup> data) {
            setActivityGroupsBlock(ActivityGroup.layerList(data));
            hideLoadingView();
            setupEmptyView();
        }
    };

    /**
     * Stops an early section from hiding the indicator. For example, with groups and activities
     * done but recents pending, the indicator stays visible.
     */
    @Override
    public void hideLoadingView() {
        if (groupAllLoaded && activityAllLoaded && recentAllLoaded) {
            super.hideLoadingView();
        }
    }

    /**
     * Shows the empty view only when all three sections have finished and every list is empty.
     * While any section is loading or any list has items, the empty view is hidden.
     */
    public void setupEmptyView() {
        if (groupAllLoaded && activityAllLoaded && recentAllLoaded && activityGroups.isEmpty() && activities.isEmpty() && recentActivities.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * The string payload is the current branch building's id from the data manager, not
     * resourceId. The resource id is added as the event id only for a group resource.
     */
    public void onShowNextSessionsButtonClick() {
        ScreenSwitchEvent screenSwitchEvent = ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.FEATURED_SESSIONS);
        screenSwitchEvent.setStringObject(dataManager.getCurrentBranchBuilding().getId());
        if (resourceType.equals(ActivityGroup.class.getSimpleName())) {
            screenSwitchEvent.setId(resourceId);
        }
        screenSwitchEvent.show(eventBus);
    }
}
