package com.beldavik.model.data.layer;

import com.beldavik.model.data.model.ActivityGroup;
import com.beldavik.model.helper.ActivityDaysTransformer;
import com.beldavik.model.helper.BaseRowModelTransformer;

import java.util.ArrayList;

/**
 * What the screens read of an activity: its display settings, its bookable days and its
 * admissions, which are loaded one day at a time.
 */
public interface ActivityLayer extends BaseRowModelTransformer {

    Boolean isShowCenterRooms();

    Boolean isShowProfessionals();

    Boolean isShowTicketsCount();

    Boolean isAllowCustomersToManageAutopurchaseSettings();

    Boolean isRequireMessage();

    String getWarningText();

    String getDescription();

    String getCancelPolicy();

    ActivityGroup getActivityGroup();

    void getActivityGroupName(Layer.OnRetrieveStringCallback callback);

    void getBranchBuildingName(Layer.OnRetrieveStringCallback callback);

    /**
     * The admissions loaded so far, across all days.
     */
    ArrayList<AdmissionLayer> getInitialAdmissions();

    /**
     * Loads the admissions of the next bookable day and hands the listener everything loaded so
     * far.
     */
    void getAdmissions(OnAdmissionsListener listener);

    ArrayList<ActivityDaysTransformer> setupAvailableDays();

    Boolean hasAvailableDays();

    interface OnAdmissionsListener {
        void onGetAdmissionListener(ArrayList<AdmissionLayer> admissions);
    }
}
