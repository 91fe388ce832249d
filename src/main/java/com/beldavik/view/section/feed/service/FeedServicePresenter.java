/*
 * Feeds one activity group into its view and turns user taps into screen-switch events posted on
 * the event bus inherited from the base presenter. setupData pushes the group's name, description,
 * image URL, activities and professionals into the view, then shows the action button. Nothing is
 * pushed while the view is detached or the group is null. Each tap handler builds a
 * ScreenSwitchEvent that names a target screen and an id, and some also attach a transition holder
 * for the shared-element animation.
 */
package com.beldavik.view.section.feed.service;

import android.content.Context;
import android.support.annotation.Nullable;

import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.view.section.BasePresenter;
import com.beldavik.view.transition.TransitionHolder;

/**
 * Responsible for the business logic of {@link FeedServiceView}
 */
public class FeedServicePresenter extends BasePresenter<FeedServiceView> {
    /**
     * May be null. bind then leaves the view untouched.
     */
    @Nullable
    private final FeedItemLayer.Service.ActivityGroup activityGroup;

    public FeedServicePresenter(Context context, @Nullable FeedItemLayer.Service.ActivityGroup activityGroup) {
        super(context);
        this.activityGroup = activityGroup;
    }

    @Override
    public void setupData() {
        bind(activityGroup);
    }

    private void bind(FeedItemLayer.Service.ActivityGroup activityGroup) {
        // getView() can be null before the view attaches or after it detaches, so both checks
        // guard every setter below.
        if (getView() != null && activityGroup != null) {
            getView().setTitle(activityGroup.getName());
            getView().setDescription(activityGroup.getDescription());
            getView().setHeaderImage(activityGroup.getImageUrl());
            getView().setServiceList(activityGroup.getActivities());
            getView().setProfessionalList(activityGroup.getProfessionals());
            getView().showActionButton();
        }
    }

    /**
     * Reads the field directly, not the bind parameter, so no null check applies here.
     */
    private String getImage() {
        return activityGroup.getImageUrl();
    }

    /**
     * Sends an event to start the zoomable image view.
     */
    public void onShowZoomableImage() {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ZOOMABLE_IMAGE)
                .setId(getImage())
                .show(eventBus);
    }

    /**
     * Sends an event to start the activity view.
     */
    public void onShowActivity(String activityId, TransitionHolder transitionHolder) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ACTIVITY)
                .setId(activityId)
                .setTransitionHolder(transitionHolder)
                .show(eventBus);
    }

    public void onShowActivityGroup(TransitionHolder transitionHolder) {
        // Uses the group's own id, tagged with the resource type string, so the target screen
        // knows what kind of resource the id refers to.
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ACTIVITY_GROUP)
                .setId(activityGroup.getGroupId())
                .setResourceType("ActivityGroup")
                .setTransitionHolder(transitionHolder)
                .show(eventBus);
    }
}
