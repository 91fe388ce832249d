/*
 * Drives the auto ticket list. On creation it logs a list view to analytics, and it loads tickets
 * page by page through a PaginationHelper that uses this presenter as its callback. It also
 * handles the cancel flow. A tap logs an event and asks the ticket whether it can be cancelled
 * before a dialog is chosen. A confirmed removal logs again, deletes the ticket by id and, on
 * success, refreshes so the list is rebuilt.
 */
package com.beldavik.view.section.auto_ticket_list;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.model.data.layer.AutoTicketLayer;
import com.beldavik.model.data.layer.Layer;
import com.beldavik.model.data.model.AutoTicket;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.util.PaginationHelper;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;

public class AutoTicketListPresenter extends BasePresenter<AutoTicketListView> implements PaginationHelper.OnPaginationCallback {

    private PaginationHelper paginationHelper;

    public AutoTicketListPresenter(Context context) {
        super(context);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "AutoTicket");

        mFirebaseAnalytics.logEvent("view_item_list", bundle);
    }

    @Override
    public void onRefresh() {
        // The view is emptied first, so the reloaded pages are appended to an empty list instead
        // of after the old rows.
        clearAll();

        paginationHelper.onRefresh();
    }

    private void clearAll() {
        if(getView() != null){
            getView().clearAllAutoTickets();
        }
    }

    @Override
    protected void setupData() {
        // Created only once, so a repeat setupData does not fetch the first page again; onRefresh
        // and onLoadMoreCallback need this to have run first.
        if(paginationHelper == null){
            paginationHelper = new PaginationHelper(this, this);
            paginationHelper.onLoadMore();
        }
    }

    @Override
    public void onLoadMoreData(int pageRequest) {
        dataManager.getAutoTickets(pageRequest, new DefaultCallback.MultiplePaginationCache<AutoTicket>() {
            @Override
            public void onData(ArrayList<AutoTicket> data, Integer nextPage, Integer currentPage, Integer lastPage) {
                // The helper gets the new page numbers before the tickets are handed to the view.
                paginationHelper.update(nextPage, currentPage, lastPage);

                setTickets(data);
            }
        });
    }

    private void setTickets(ArrayList<AutoTicket> data) {
        if(getView() != null){
            getView().addAutoTickets(AutoTicket.fromList(data));
        }
    }

    public void onLoadMoreCallback(int page) {
        paginationHelper.onLoadMore();
    }

    public void onAutoTicketClick(final AutoTicketLayer autoTicketLayer) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, autoTicketLayer.getId());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "auto_ticket_cancel_load");

        mFirebaseAnalytics.logEvent("select_content", bundle);

        // The answer arrives through a callback, so the view is checked again inside it, since the
        // view may have gone by then.
        autoTicketLayer.isCancelable(new Layer.OnRetrieveBooleanCallback() {
            @Override
            public void onStringRetrieved(Boolean value) {
                if(getView() != null){
                    if(value) {
                        getView().showAutoTicketDeleteDialog(autoTicketLayer);
                    } else {
                        getView().showAutoTicketDeleteUnableDialog(autoTicketLayer);
                    }
                }
            }
        });
    }

    public void onRemoveAutoTicket(final AutoTicketLayer autoTicketLayer) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, autoTicketLayer.getId());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "auto_ticket_cancel");

        mFirebaseAnalytics.logEvent("select_content", bundle);

        dataManager.removeAutoTicket(autoTicketLayer.getId(), new DefaultCallback.SingleCache<Void>() {
            @Override
            public void onData(Void data) {
                // Removal changes which tickets exist, so the list is cleared and reloaded rather
                // than patched in place.
                onRefresh();
            }
        });
    }
}
