/*
 * Loads one kind of ticket list page by page, pending for type 0 and history for type 1, and feeds
 * the results to the view. A PaginationHelper, created on the first setupData, decides when and
 * which page to fetch and calls back onLoadMoreData. Each response updates the helper with page
 * counts and appends the converted tickets. Refreshing clears the view and restarts the helper,
 * and any ticket update event triggers a refresh.
 */
package com.beldavik.view.section.ticket_list;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.events.Events;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.util.PaginationHelper;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class TicketListPresenter extends BasePresenter<TicketListView> implements PaginationHelper.OnPaginationCallback {
    private PaginationHelper paginationHelper;
    private final int type;

    public TicketListPresenter(Context context, int type) {
        super(context);
        this.type = type;

        // Each new presenter logs one list-view analytics event with the category Ticket.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Ticket");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    @Override
    protected void setupData() {
        // The null check keeps repeated setupData calls from starting another first load.
        if (paginationHelper == null) {
            paginationHelper = new PaginationHelper(this, this);
            paginationHelper.onLoadMore();
        }

    }

    @Override
    public void onRefresh() {
        // Requires setupData to have run, since paginationHelper is created there.
        clearAll();
        paginationHelper.onRefresh();
    }

    private void clearAll() {
        if (getView() != null)
            getView().clearAllTickets();
    }


    @Override
    public void onLoadMoreData(int page) {

        DefaultCallback.MultiplePaginationCache<Ticket> cacheHandler =
                new DefaultCallback.MultiplePaginationCache<Ticket>() {

                    @Override
                    public void onData(ArrayList<Ticket> items, Integer pageId,
                                       Integer pages, Integer perPage) {

                        // The helper takes the response's page id, page count and page size for
                        // its later loads.
                        paginationHelper.update(pageId, pages, perPage);
                        setTickets(items);

                    }
                };

        switch (type) {
            case 0:
                dataManager.getTicketRepository().getPending(page, cacheHandler);
                break;
            case 1:
                dataManager.getTicketRepository().getHistory(page, cacheHandler);
                break;
        }
    }

    private void setTickets(ArrayList<Ticket> data) {
        // Results that arrive after the view is detached are dropped.
        if (getView() != null)
            getView().addTickets(Ticket.fromList(data));
    }

    /**
     * The page argument is not used; the helper tracks the page.
     */
    public void onLoadMoreCallback(int page) {
        paginationHelper.onLoadMore();
    }

    @Subscribe
    public void onTicketRemoved(Events.TicketEvents.Updated event) {
        onRefresh();
    }
}
