package com.beldavik.view.section.admission_list;

import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The admissions of one day of an activity, a page of the activity screen.
 */
public interface AdmissionListView extends BaseView {

    void setShouldShowProgress(boolean shouldShowProgress);

    /**
     * Not called by the presenter; the fragment passes the limit on to its adapter.
     */
    void setMaxHoursLimit(int maxHoursLimit);

    void setShouldShowProfessional(boolean shouldShowProfessional);

    /**
     * Shows the rows and scrolls to firstIndex, the last admission that has already ended.
     */
    void setRows(ArrayList<AdmissionLayer> admissions, int firstIndex);
}
