/*
 * Drives PaymentListView through a PaginationHelper. setupData creates the helper once and
 * requests the first page. Each onLoadMoreData fetches the requested page from dataManager,
 * appends its rows and reports currentPage, count and pages back so the helper knows what to
 * request next. onRefresh empties the view and restarts the helper. pay runs a TimpProcess behind
 * a loading view and refreshes the list when it succeeds.
 */
package com.beldavik.view.section.payment_list;

import android.support.v4.app.Fragment;

import com.beldavik.R;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.SuscriptionPaymentLayer;
import com.beldavik.model.data.model.SuscriptionPayment;
import com.beldavik.model.manager.TimpProcess;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.util.PaginationHelper;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;

/**
 * Loads the current subscription's payments page by page and pays a pending one in the app.
 */
public class PaymentListPresenter extends BasePresenter<PaymentListView> implements PaginationHelper.OnPaginationCallback {

    /**
     * Held because TimpProcess needs the fragment to run a payment.
     */
    private final Fragment fragment;
    private PaginationHelper paginationHelper;

    public PaymentListPresenter(Fragment fragment) {
        // The context comes from the fragment, so the presenter should be built while the fragment
        // is attached.
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected void setupData() {
        // The null check keeps a second setupData from requesting the first page again. onRefresh
        // and loadMore need this to have run first, or paginationHelper is still null.
        if (paginationHelper == null) {
            paginationHelper = new PaginationHelper(this, this);
            paginationHelper.onLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        // Emptied first, so the first page replaces the rows instead of following them.
        if (getView() != null) {
            getView().clearAll();
        }
        paginationHelper.onRefresh();
    }

    public void loadMore() {
        paginationHelper.onLoadMore();
    }

    public void onShowAutoPurchasesClick() {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.AUTO_PURCHASES).show(this.eventBus);
    }

    @Override
    public void onLoadMoreData(int pageRequest) {
        dataManager.getSuscriptionPayments(pageRequest, new DefaultCallback.MultiplePaginationCache<SuscriptionPayment>() {
            @Override
            public void onData(ArrayList<SuscriptionPayment> data, Integer currentPage, Integer count, Integer pages) {
                if (getView() != null) {
                    // The rows go into a new list of the layer type, which the view appends.
                    getView().addItems(new ArrayList<SuscriptionPaymentLayer>(data));
                }
                // Runs even when the view is gone, so the helper's page state still follows what
                // was fetched.
                paginationHelper.update(currentPage, count, pages);
            }
        });
    }

    /**
     * Pays the payment as its notification card does: on success the list reloads.
     */
    public void pay(SuscriptionPaymentLayer suscriptionPaymentLayer) {
        // Both callbacks hide the loading view again, whatever the outcome.
        showLoadingView();
        new TimpProcess(fragment, getView(), suscriptionPaymentLayer.getId(), new TimpProcess.OnNewPurchaseCallback() {
            @Override
            public void onSuccess() {
                hideLoadingView();
                showShortSnackbar(R.string.info_message_payment_success);
                // Reloads the list from the first page so the paid row shows its new state.
                onRefresh();
            }

            @Override
            public void onFailure() {
                hideLoadingView();
                showShortSnackbar(R.string.info_message_payment_error);
            }
        });
    }
}
