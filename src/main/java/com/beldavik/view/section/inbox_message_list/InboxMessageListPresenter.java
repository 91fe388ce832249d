/*
 * Loads one inbox list page by page, all messages or only pinned ones, and hands each page to the
 * view. The pagination helper decides when a page is due and calls onLoadMoreData with its number.
 * Each response updates the helper's page state before the view gets the data. The first page is
 * requested from setupData only when the inbox module is enabled; otherwise the view shows a
 * module-disabled state. The presenter also reacts to message-update events from the event bus.
 */
package com.beldavik.view.section.inbox_message_list;

import android.content.Context;

import com.beldavik.events.OnInboxMessageUpdateEvent;
import com.beldavik.model.data.layer.InboxMessageLayer;
import com.beldavik.model.data.model.InboxMessage;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.util.PaginationHelper;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class InboxMessageListPresenter extends BasePresenter<InboxMessageListView> implements PaginationHelper.OnPaginationCallback {


    private PaginationHelper paginationHelper;
    private Boolean onlyFavorites;

    public InboxMessageListPresenter(Context context, Boolean onlyFavorites) {
        super(context);
        this.onlyFavorites = onlyFavorites;
        paginationHelper = new PaginationHelper(this, this);
    }

    @Override
    protected void setupData() {
        if (dataManager.getSettingsRepository().isInboxModuleEnable()) {
            onLoadMore();
        } else {
            if (getView() != null) {
                getView().showModuleDisabled();
            }
        }
    }


    /**
     * Called by the view's scroll listener and by setupData; the helper turns it into an
     * onLoadMoreData call when a page is due.
     */
    public void onLoadMore() {
        paginationHelper.onLoadMore();
    }

    @Override
    public void onLoadMoreData(int page) {
        // Both branches handle the response the same way and differ only in which repository query
        // runs.
        if (onlyFavorites) {
            dataManager.getInboxMessageRepository().getPinnedInboxMessages(page, new DefaultCallback.MultiplePaginationCache<InboxMessage>() {
                @Override
                public void onData(ArrayList<InboxMessage> data, Integer currentPage, Integer nextPage, Integer totalCount) {
                    // The helper is updated even when the view is gone, so its page state still
                    // advances.
                    paginationHelper.update(currentPage, nextPage, totalCount);
                    if (getView() != null) {
                        // Raw models are wrapped as layer objects before the adapter appends them.
                        getView().addInboxMessages(InboxMessageLayer.fromList(data));
                    }
                }
            });
        } else {
            dataManager.getInboxMessageRepository().getUserInboxMessages(page, new DefaultCallback.MultiplePaginationCache<InboxMessage>() {
                @Override
                public void onData(ArrayList<InboxMessage> data, Integer currentPage, Integer nextPage, Integer totalCount) {
                    paginationHelper.update(currentPage, nextPage, totalCount);
                    if (getView() != null) {
                        getView().addInboxMessages(InboxMessageLayer.fromList(data));
                    }
                }
            });
        }
    }


    // The favorites list adds or drops the message by its starred state; the full list only refreshes it
    @Subscribe
    public void onInboxMessageChangeEvent(OnInboxMessageUpdateEvent event) {
        // getView is checked first because the event can arrive while no view is attached; the
        // favorites case is tested before the plain refresh.
        if (getView() != null && onlyFavorites) {
            if (event.getInboxMessage().isStarred()) {
                getView().insertInboxMessage(event.getInboxMessage());
            } else {
                getView().removeInboxMessage(event.getInboxMessage());
            }
        } else if (getView() != null) {
            getView().updateInboxMessage(event.getInboxMessage());
        }
    }
}
