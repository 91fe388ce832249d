/*
 * Loads the admissions of one activity on one date and hands them to the view, sorted by ending
 * time. setupAdmissions either reuses the list it already holds or asks two repositories, one for
 * the activity's display flags and one for the admissions. setAdmissions sorts the result, finds
 * the starting scroll position and shows either the rows or the empty view. onRefresh, which each
 * admission update event also calls, empties the held list to force a new fetch.
 */
package com.beldavik.view.section.admission_list;

import android.content.Context;
import android.os.Bundle;

import com.beldavik.events.OnAdmissionUpdateEvent;
import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.model.data.model.Activity;
import com.beldavik.model.data.model.Admission;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class AdmissionListPresenter extends BasePresenter<AdmissionListView> {

    private final String activityId, admissionDate;
    private final Integer position;
    private ArrayList<AdmissionLayer> admissionDataSource;

    public AdmissionListPresenter(Context context, String activityId, String admissionDate, Integer position) {
        super(context);
        this.activityId = activityId;
        this.admissionDate = admissionDate;
        this.position = position;
        Bundle bundle = new Bundle();
        bundle.putString("item_category", "Admission");
        // Logs a view_item_list event, with the category "Admission", each time a presenter is
        // created.
        mFirebaseAnalytics.logEvent("view_item_list", bundle);
    }

    @Override
    public void setupData() {
        setupAdmissions();
    }

    @Override
    public void onRefresh() {
        if (admissionDataSource != null) {
            // This list is the same object handed to the view's setRows and from there to the
            // adapter, so clearing it empties that list too.
            admissionDataSource.clear();
        }
        setupAdmissions();
    }

    private void setupAdmissions() {
        showLoadingView();
        if (admissionDataSource == null || admissionDataSource.isEmpty()) {
            // The two requests run independently and can finish in either order; only the
            // admissions callback hides the loading view.
            dataManager.getActivityRepository().get(activityId, false, new DefaultCallback.SingleCache<Activity>() {
                @Override
                public void onData(Activity activity) {
                    // If the view is detached when the activity arrives, the flags are dropped.
                    if (getView() != null) {
                        getView().setShouldShowProgress(activity.isShowTicketsCount());
                        getView().setShouldShowProfessional(activity.isShowProfessionals());
                    }
                }
            });
            dataManager.getAdmissionRepository().getActivityAdmissionsWithProfessional(activityId, admissionDate, new DefaultCallback.MultipleCache<Admission>() {
                @Override
                public void onData(ArrayList<Admission> admissions) {
                    setAdmissions(Admission.fromList(admissions));
                    hideLoadingView();
                }
            });
        } else {
            setAdmissions(admissionDataSource);
            hideLoadingView();
        }
    }

    private void setAdmissions(ArrayList<AdmissionLayer> admissions) {
        Comparator<AdmissionLayer> comparator = new Comparator<AdmissionLayer>() {
            @Override
            public int compare(AdmissionLayer first, AdmissionLayer second) {
                DateTime admissionA = new DateTime(first.getEndingAt());
                DateTime admissionB = new DateTime(second.getEndingAt());
                return admissionA.compareTo(admissionB);
            }
        };
        // Sorts the given list in place, earliest ending time first, so the caller's list is
        // reordered.
        Collections.sort(admissions, comparator);

        this.admissionDataSource = admissions;
        // Index of the last admission that has already ended, used as the initial scroll position
        int lastPastIndex = 0;
        // Because the list is sorted, the last match is the latest admission that has ended. For
        // endings at 9:00, 10:00 and 11:00 with the current time 10:30, indexes 0 and 1 match and
        // 1 is kept; if none has ended, 0 stays.
        for (int i = 0; i < admissionDataSource.size(); i++) {
            DateTime date = new DateTime(admissionDataSource.get(i).getEndingAt());
            if (date.isBefore(DateTime.now())) {
                lastPastIndex = i;
            }
        }
        // With no view attached, nothing is shown, but the list stays in admissionDataSource and
        // the next setupAdmissions reuses it.
        if (getView() != null) {
            if (!admissionDataSource.isEmpty()) {
                getView().hideEmptyView();
                getView().setRows(admissionDataSource, lastPastIndex);
            } else {
                getView().showEmptyView();
            }
        }
    }

    @Subscribe
    public void onAdmissionUpdate(OnAdmissionUpdateEvent event) {
        onRefresh();
    }
}
