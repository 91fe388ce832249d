/*
 * Screen that shows automatic purchases as an endlessly scrolling list. The adapter is made in
 * onCreate and outlives the view, while the layout manager, toolbar and RecyclerView are set up
 * each time the view is built. Scrolling near the end asks the presenter for another page. The
 * presenter pushes results back through addItems, which appends them to the adapter, or empties
 * the list through clearAll.
 */
package com.beldavik.view.section.auto_purchase_list;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.PurchaseLayer;
import com.beldavik.view.components.EndlessRecyclerViewScrollListener;
import com.beldavik.view.decorator.DividerItemDecoration;
import com.beldavik.view.section.BaseFragment;

import java.util.ArrayList;

public class AutoPurchaseListFragment extends BaseFragment<AutoPurchaseListView, AutoPurchaseListPresenter> implements AutoPurchaseListView {

    @BindView(R.id.recyclerViewAutoPurchases) RecyclerView recyclerView;
    @BindView(R.id.appBarAutoPurchases) AppBarLayout appBarLayout;

    private AutoPurchaseListAdapter adapter;
    private LinearLayoutManager manager;

    public static AutoPurchaseListFragment newInstance(){
        return new AutoPurchaseListFragment();
    }

    @Override
    public AutoPurchaseListPresenter createPresenter() {
        return new AutoPurchaseListPresenter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, so rows already loaded stay in memory when the
        // view is rebuilt.
        adapter = new AutoPurchaseListAdapter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_auto_purchase_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields are used right after this call, so they rely on super.onCreateView
        // having inflated and bound the layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        manager = new LinearLayoutManager(getContext());

        toolbarManager.setToolbarWithBackButton(getToolbar());
        getToolbar().setTitle(getString(R.string.purchase_section_auto));

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_simple)));
        // The presenter tracks pages itself, so only the trigger is forwarded.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.loadMore();
            }
        });

        return view;
    }

    @Override
    public void onColorCurrentPrimary(Integer colorCurrentPrimary) throws NullPointerException {
        super.onColorCurrentPrimary(colorCurrentPrimary);
        // The toolbar and the app bar behind it both take the current primary color so they match.
        toolbarManager.setToolbarColor(colorCurrentPrimary);
        appBarLayout.setBackgroundColor(colorCurrentPrimary);
    }

    @Override
    public void addItems(ArrayList<PurchaseLayer> purchaseLayers) {
        adapter.add(purchaseLayers);
    }

    @Override
    public void clearAll() {
        adapter.clearAll();
    }
}
