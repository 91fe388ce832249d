package com.beldavik.view.section.activity_list;

import com.beldavik.model.data.layer.ActivityGroupLayer;
import com.beldavik.model.data.layer.ActivityLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The activity list of a branch building or an activity group: recent activities, groups,
 * orphan activities and the schedule entry, each a block the presenter shows or hides.
 */
public interface ActivityListView extends BaseView {

    void setTitle(String title);

    void showRecentActivitiesBlock();

    void hideRecentActivitiesBlock();

    void setRecentActivitiesTitle(String title);

    void setActivitiesGroupTitle(String title);

    void setOrphanActivitiesTitle(String title);

    void setScheduleTitle(String title);

    void setRecentActivities(ArrayList<ActivityLayer> recentActivities);

    void setActivityGroups(ArrayList<ActivityGroupLayer> activityGroups);

    void setOrphanActivities(ArrayList<ActivityLayer> orphanActivities);

    void showActivitiesGroupBlock();

    void showOrphanActivitiesBlock();

    void showScheduleBlock();

    void hideActivitiesGroupBlock();

    void hideOrphanActivitiesBlock();

    void hideScheduleBlock();

    /**
     * Empties every block before new data is set.
     */
    void clearAll();
}
