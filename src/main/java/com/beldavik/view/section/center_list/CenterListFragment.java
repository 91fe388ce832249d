/*
 * A dialog that lists centers and their branch buildings through CenterListAdapter and passes user
 * actions to CenterListPresenter. The presenter pushes rows in through addAll, and more pages are
 * requested when the endless scroll listener fires. A tapped branch building goes back to the
 * presenter, which may then hide this dialog through hideDialog.
 */
package com.beldavik.view.section.center_list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.BranchBuildingLayer;
import com.beldavik.model.data.layer.standard.SimpleRow;
import com.beldavik.view.components.EndlessRecyclerViewScrollListener;
import com.beldavik.view.section.BaseDialogFragment;

import java.util.ArrayList;

public class CenterListFragment extends BaseDialogFragment<CenterListView, CenterListPresenter> implements CenterListView {

    @BindView(R.id.recyclerViewCenterSwapper)
    RecyclerView recyclerView;

    private CenterListAdapter adapter;

    public static CenterListFragment newInstance() {
        return new CenterListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created in onCreate rather than with the view, so rows already loaded
        // stay in it if the view is rebuilt and it is attached again in onViewCreated.
        this.adapter = new CenterListAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        this.recyclerView.setLayoutManager(layoutManager);

        // The listener gets the same layout manager that is set on the RecyclerView, so it can
        // read the visible positions; the page number it reports is passed on to the presenter.
        this.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.onLoadMore(page);
            }
        });

        this.adapter.setOnItemClickListener(new CenterListAdapter.OnBrancBuildingSelect() {
            @Override
            public void onCenterSelected(BranchBuildingLayer branchBuildingLayer) {
                presenter.onBranchBuildingSelected(branchBuildingLayer);
            }
        });
    }

    @Override
    public CenterListPresenter createPresenter() {
        return new CenterListPresenter(this.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, when the dialog window exists, so the dialog fills the width and is as
        // tall as its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void addAll(ArrayList<SimpleRow> centerLayers) {
        this.adapter.addAll(centerLayers);
    }

    @Override
    public void hideDialog() {
        // Hides the dialog window without dismissing the fragment.
        getDialog().hide();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_center_list;
    }
}
