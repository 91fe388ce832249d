package com.beldavik.view.section.activity;

import com.beldavik.model.helper.ActivityDaysTransformer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The activity screen: its title and one tab per day with the day's admissions.
 */
public interface ActivityView extends BaseView {

    /**
     * Rebuilds every day tab from the given days.
     */
    void setAllDays(ArrayList<ActivityDaysTransformer> formatedDays);

    void setTitle(String title);
}
