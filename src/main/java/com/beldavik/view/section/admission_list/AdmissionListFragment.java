/*
 * Hosts the admission list for one activity and date, using arguments given to newInstance. The
 * presenter built from those arguments pushes display flags, the hour limit and the sorted rows
 * through the AdmissionListView methods, which pass them on to the adapter. The flags and rows are
 * also kept in @State fields, so restoreView can push them back after the fragment is recreated.
 */
package com.beldavik.view.section.admission_list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.util.LogUtils;
import com.beldavik.view.decorator.DividerItemDecoration;
import com.beldavik.view.section.BaseFragment;

import icepick.State;

import java.util.ArrayList;

public class AdmissionListFragment extends BaseFragment<AdmissionListView, AdmissionListPresenter> implements AdmissionListView {

    private static final String ARG_ACTIVITY_ID = "activityId";
    private static final String ARG_ADMISSION_DATE = "admissionDate";
    private static final String ARG_POSITION = "position";

    /**
     * Read from the arguments in onCreate and handed to the presenter; position is stored boxed.
     */
    private String activityId;
    private String admissionDate;
    private Integer position;

    @BindView(R.id.recyclerViewActivityAdmission)
    RecyclerView recyclerView;

    private AdmissionListAdapter admissionAdapter;
    private AdmissionListAdapter.OnItemClickListener listener;

    @State
    protected Boolean shouldShowProgress;
    @State
    protected Boolean shouldShowProfessional;
    @State
    protected ArrayList<AdmissionLayer> admissions;
    /**
     * The row to scroll to when rows are set; it is 0 until setRows supplies another value.
     */
    @State
    protected int firstIndex;

    public static AdmissionListFragment newInstance(String activityId, String admissionDate, int position) {
        AdmissionListFragment fragment = new AdmissionListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACTIVITY_ID, activityId);
        args.putString(ARG_ADMISSION_DATE, admissionDate);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter copies the listener when onCreate builds it, so this must be called before
     * onCreate for clicks to reach the listener.
     */
    public void setOnItemClickListener(AdmissionListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AdmissionListPresenter createPresenter() {
        return new AdmissionListPresenter(getContext(), activityId, admissionDate, position);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_admission_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            activityId = getArguments().getString(ARG_ACTIVITY_ID);
            admissionDate = getArguments().getString(ARG_ADMISSION_DATE);
            // getInt returns 0 when the key is absent.
            position = getArguments().getInt(ARG_POSITION);
        }

        admissionAdapter = new AdmissionListAdapter(getContext(), listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // recyclerView is used right after this call, so the base onCreateView must already have
        // inflated the layout and bound the views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), null));
        recyclerView.setAdapter(admissionAdapter);
        return view;
    }

    @Override
    protected void restoreView() {
        super.restoreView();
        LogUtils.d("restoreView()");
        if (shouldShowProfessional != null) {
            setShouldShowProfessional(shouldShowProfessional);
        }
        if (shouldShowProgress != null) {
            setShouldShowProgress(shouldShowProgress);
        }
        // The rows are reapplied without a null check, so admissions must have been set or
        // restored before restoreView runs.
        setRows(admissions, firstIndex);
    }

    @Override
    public void setShouldShowProgress(boolean shouldShowProgress) {
        // The value is stored as well as forwarded, so state saving and restoreView can reuse it.
        this.shouldShowProgress = shouldShowProgress;
        this.admissionAdapter.setShouldShowProgress(shouldShowProgress);
    }

    @Override
    public void setMaxHoursLimit(int maxHoursLimit) {
        // Unlike the two flags, the limit is only forwarded and is not kept in a @State field.
        this.admissionAdapter.setMaxHoursLimit(maxHoursLimit);
    }

    @Override
    public void setShouldShowProfessional(boolean shouldShowProfessional) {
        this.shouldShowProfessional = shouldShowProfessional;
        this.admissionAdapter.setShouldShowProfessional(shouldShowProfessional);
    }

    @Override
    public void setRows(ArrayList<AdmissionLayer> admissions, int firstIndex) {
        // The same list object goes to the adapter, so this field, the adapter and the caller all
        // share one list.
        this.admissions = admissions;
        this.firstIndex = firstIndex;
        admissionAdapter.setAll(admissions);
        recyclerView.scrollToPosition(firstIndex);
    }
}
