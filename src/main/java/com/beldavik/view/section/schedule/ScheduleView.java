package com.beldavik.view.section.schedule;

import com.beldavik.model.data.layer.ActivityLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The schedule of featured sessions, filled a page at a time.
 */
public interface ScheduleView extends BaseView {

    /**
     * Shows the subtitle over the sessions.
     */
    void setHeaderText(String subtitle);

    void showActivities(ArrayList<ActivityLayer> activityLayers);

    void clearAll();
}
