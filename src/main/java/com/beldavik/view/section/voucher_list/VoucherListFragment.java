/*
 * Shows the purchases of one subscription, whose id comes from the arguments, as a grouped list.
 * The presenter is built with that id, loads and groups the purchases, and hands the map to
 * setPurchases, which passes it to the adapter. When the voucher module is off, the presenter
 * calls showModuleDisabled instead.
 */
package com.beldavik.view.section.voucher_list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.PurchaseLayer;
import com.beldavik.view.components.EmptyView;
import com.beldavik.view.helper.BackableFragment;
import com.beldavik.view.section.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class VoucherListFragment extends BaseFragment<VoucherListView, VoucherListPresenter> implements VoucherListView, BackableFragment {
    /**
     * Bundle key for the subscription id.
     */
    private static final String ARG_SUSCRIPTION_ID = "argSuscriptionId";

    @BindView(R.id.recyclerViewVoucherList)
    RecyclerView recyclerView;

    private String suscriptionId;
    private VoucherListAdapter voucherListAdapter;

    public static VoucherListFragment newInstance(String suscriptionId) {
        VoucherListFragment fragment = new VoucherListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SUSCRIPTION_ID, suscriptionId);
        fragment.setArguments(args);
        return fragment;
    }

    public VoucherListFragment() {
        // Required empty public constructor
    }

    @Override
    public VoucherListPresenter createPresenter() {
        // suscriptionId is set only once onCreate has read the arguments, so the presenter
        // receives it only if it is created after that.
        return new VoucherListPresenter(getContext(), suscriptionId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the key is absent.
            suscriptionId = getArguments().getString(ARG_SUSCRIPTION_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call must have bound recyclerView, which is used below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        voucherListAdapter = new VoucherListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(voucherListAdapter);
        // Keeps the list out of nested scrolling with its parents.
        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    public void setPurchases(HashMap<String, ArrayList<PurchaseLayer>> purchases) {
        voucherListAdapter.addAll(purchases);
    }

    @Override
    public void showModuleDisabled() {
        // Puts the empty view into its module-disabled state and shows it, then hides both loading
        // indicators.
        emptyView.setState(EmptyView.Type.module_disable_voucher);
        showEmptyView();
        hideLoading();
        hideHardLoading();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_voucher_list;
    }

}
