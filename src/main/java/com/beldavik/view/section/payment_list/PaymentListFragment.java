/*
 * Shows the payment rows and hands the user's actions to PaymentListPresenter, which feeds the
 * list back through addItems and clearAll. onCreate reads isParent and builds the adapter before
 * onCreateView attaches it to the list. Scrolling near the end asks the presenter for the next
 * page. A pay tap first goes through SecurityUtils.checkCredentials and reaches presenter.pay only
 * when access is granted. The result of the credentials screen comes back through
 * onActivityResult, where SecurityUtils sees it first.
 */
package com.beldavik.view.section.payment_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.SuscriptionPaymentLayer;
import com.beldavik.util.SecurityUtils;
import com.beldavik.view.components.EmptyView;
import com.beldavik.view.components.EndlessRecyclerViewScrollListener;
import com.beldavik.view.decorator.DividerItemDecoration;
import com.beldavik.view.section.BaseFragment;

import java.util.ArrayList;

/**
 * The subscription payments screen (PURCHASE_LIST): pending payments first, each with a pay
 * button, then the paid ones. Paying asks for the device credentials first, as a store purchase
 * does. Its menu opens the automatic purchases.
 */
public class PaymentListFragment extends BaseFragment<PaymentListView, PaymentListPresenter> implements PaymentListView, SuscriptionPaymentAdapter.SuscriptionPaymentPayListener {

    /**
     * Argument key under which newInstance stores isParent.
     */
    private static final String ARG_IS_PARENT = "argIsParent";

    /**
     * Filled by PaymentListFragment_ViewBinding and set to null again when it unbinds.
     */
    @BindView(R.id.recyclerViewPaymentList) RecyclerView recyclerView;
    @BindView(R.id.appBarPaymentList) AppBarLayout appBarLayout;

    /**
     * Chooses the toolbar button in onCreateView: burger when true, back when false. It stays
     * false when the fragment has no arguments.
     */
    private boolean isParent;
    /**
     * Created once per fragment in onCreate and attached again on each onCreateView, so rows
     * already added stay with the fragment rather than with its view.
     */
    private SuscriptionPaymentAdapter adapter;

    /**
     * putBoolean unboxes isParent, so a null argument throws NullPointerException here.
     */
    public static PaymentListFragment newInstance(Boolean isParent) {
        PaymentListFragment fragment = new PaymentListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_PARENT, isParent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PaymentListPresenter createPresenter() {
        return new PaymentListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments isParent keeps its default of false.
        if (getArguments() != null) {
            isParent = getArguments().getBoolean(ARG_IS_PARENT, false);
        }
        // The fragment passes itself as the listener for both row taps and pay taps.
        adapter = new SuscriptionPaymentAdapter(getContext(), this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payment_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, which inflates the layout the toolbar comes from.
        getToolbar().setTitle(getString(R.string.main_drawer_payments));
        if (isParent) {
            toolbarManager.setToolbarWithBurgerButton(getToolbar());
        } else {
            toolbarManager.setToolbarWithBackButton(getToolbar());
        }
        emptyView.setState(EmptyView.Type.no_payment_in_app);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_simple)));
        // The page and count passed to onLoadMore are ignored, because the presenter's
        // PaginationHelper tracks which page comes next.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.loadMore();
            }
        });
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so items already in the menu are not shown beside this fragment's menu.
        menu.clear();
        inflater.inflate(R.menu.payment_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The presenter posts an AUTO_PURCHASES ScreenSwitchEvent. Returning true marks the
            // item as handled.
            case R.id.action_auto_purchases:
                presenter.onShowAutoPurchasesClick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onColorCurrentPrimary(Integer colorCurrentPrimary) throws NullPointerException {
        // The base handling runs first, then the toolbar and app bar take the same colour.
        super.onColorCurrentPrimary(colorCurrentPrimary);
        toolbarManager.setToolbarColor(colorCurrentPrimary);
        appBarLayout.setBackgroundColor(colorCurrentPrimary);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SecurityUtils.onActivityResult returns true when it consumed the result. Only results it
        // leaves unhandled reach super.
        if (!SecurityUtils.onActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void addItems(ArrayList<SuscriptionPaymentLayer> suscriptionPaymentLayers) {
        // Appends after the existing rows. The presenter calls it once per loaded page.
        adapter.add(suscriptionPaymentLayers);
    }

    @Override
    public void clearAll() {
        // Called by the presenter before a refresh, so the reloaded first page does not follow the
        // old rows.
        adapter.clearAll();
    }

    /**
     * A row opens nothing: the code names no screen for a single payment.
     */
    @Override
    public void onSuscriptionPaymentClickListener(SuscriptionPaymentLayer suscriptionPaymentLayer) {
    }

    @Override
    public void onSuscriptionPaymentPayListener(final SuscriptionPaymentLayer suscriptionPaymentLayer) {
        // onCredentialsGranted may fire after onActivityResult has passed the result to
        // SecurityUtils. The row is captured as final for that later call.
        SecurityUtils.checkCredentials(this, new SecurityUtils.OnCredentialsResult() {
            @Override
            public void onCredentialsGranted() {
                presenter.pay(suscriptionPaymentLayer);
            }

            // When access is refused nothing happens: no payment is made and no message is shown.
            @Override
            public void onCredentialsRevoked() {
            }
        });
    }
}
