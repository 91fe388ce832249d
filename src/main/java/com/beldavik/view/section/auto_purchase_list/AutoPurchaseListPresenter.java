/*
 * Loads automatic purchases page by page and hands each page to the view. setupData creates a
 * PaginationHelper once, with this presenter as its callback, and fetches the first page. Later
 * pages come through loadMore. Each response is converted from Purchase data to layers, appended
 * to the view, and its page numbers are fed back to the helper.
 */
package com.beldavik.view.section.auto_purchase_list;

import android.content.Context;

import com.beldavik.model.data.layer.PurchaseLayer;
import com.beldavik.model.data.model.Purchase;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.util.PaginationHelper;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;

public class AutoPurchaseListPresenter extends BasePresenter<AutoPurchaseListView> implements PaginationHelper.OnPaginationCallback {

    private PaginationHelper paginationHelper;

    public AutoPurchaseListPresenter(Context context) {
        super(context);
    }

    @Override
    protected void setupData() {
        // The null check stops a repeat setupData from starting a second helper and reloading page
        // one; onRefresh and loadMore need this to have run first, since the helper is null until
        // then.
        if(paginationHelper == null){
            paginationHelper = new PaginationHelper(this, this);
            paginationHelper.onLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        paginationHelper.onRefresh();
    }

    public void loadMore() {
        paginationHelper.onLoadMore();
    }

    @Override
    public void onLoadMoreData(int pageRequest) {
        dataManager.getAutoPurchases(pageRequest, new DefaultCallback.MultiplePaginationCache<Purchase>() {
            @Override
            public void onData(ArrayList<Purchase> data, Integer nextPage, Integer currentPage, Integer lastPage) {
                setAutoPurchases(Purchase.fromList(data));

                paginationHelper.update(nextPage, currentPage, lastPage);
            }
        });
    }

    private void setAutoPurchases(ArrayList<PurchaseLayer> data) {
        if(getView() != null){
            getView().addItems(data);
        }
    }
}
