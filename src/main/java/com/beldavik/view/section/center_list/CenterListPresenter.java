/*
 * Loads centers page by page and turns each one into a heading row followed by its public branch
 * buildings for the CenterListView. PaginationHelper drives the paging: setupData starts it,
 * onLoadMore asks it for the next page, and onLoadMoreData, its callback, fetches that page and
 * updates the helper's page state. Picking a branch building stores it as the current one,
 * switches to the home screen over the event bus and logs the choice to Firebase Analytics.
 */
package com.beldavik.view.section.center_list;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.events.Events;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.BranchBuildingLayer;
import com.beldavik.model.data.layer.CenterLayer;
import com.beldavik.model.data.layer.standard.SimpleRow;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.Center;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.util.PaginationHelper;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;

public class CenterListPresenter extends BasePresenter<CenterListView> implements PaginationHelper.OnPaginationCallback {

    private PaginationHelper paginationHelper;

    public CenterListPresenter(Context context) {
        super(context);

        Bundle bundle = new Bundle();
        // Opening the list is logged as a VIEW_ITEM_LIST event with the category BranchBuilding.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "BranchBuilding");
        this.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    @Override
    protected void setupData() {
        // Guarded so repeated setup keeps one helper and its page state; the first page is asked
        // for once, as the other paged lists do.
        if (paginationHelper == null) {
            paginationHelper = new PaginationHelper(this, this);
            paginationHelper.onLoadMore();
        }
    }

    @Override
    public void onLoadMoreData(int page) {
        dataManager.getCenters(page, new DefaultCallback.MultiplePaginationCache<Center>() {
            @Override
            public void onData(ArrayList<Center> response, Integer nextPage, Integer currentPage, Integer pageCount) {
                // The helper receives the server's paging numbers first; then the page's centers
                // become rows.
                paginationHelper.update(nextPage, currentPage, pageCount);

                setCenters(Center.fromList(response));
            }
        });
    }

    public void onLoadMore(Integer page) {
        paginationHelper.onLoadMore();
    }

    private void setCenters(ArrayList<CenterLayer> resolvedCenterLayers) {

        // Each center goes to the view separately, as its own heading plus its buildings, so the
        // rows appear in response order.
        for (CenterLayer centerLayer : resolvedCenterLayers) {

            this.setBranchBuildings(centerLayer, BranchBuilding.fromList(centerLayer.getPublicBranchBuildings()));
        }
    }

    private synchronized void setBranchBuildings(CenterLayer centerLayer, ArrayList<BranchBuildingLayer> branchBuildingLayers) {
        // With no attached view the rows are dropped, not queued.
        if (getView() != null) {
            ArrayList<SimpleRow> simpleRows = new ArrayList<>();
            simpleRows.add(centerLayer);

            // Sorting applies within one center only, e.g. buildings with indexes 2 and 1 give the
            // rows [center, building 1, building 2].
            Collections.sort(branchBuildingLayers, new BranchBuilding.OrderingByIndex());

            simpleRows.addAll(branchBuildingLayers);

            getView().addAll(simpleRows);
        }
    }

    public void onBranchBuildingSelected(BranchBuildingLayer branchBuildingLayer) {
        DataManagerImpl.getInstance().setCurrentBranchBuilding(branchBuildingLayer);

        onBackButtonClick();
        // Called directly with a null event, which the handler does not read, to switch to the
        // home screen.
        onUserSignTos(null);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, branchBuildingLayer.getId());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "center_switch_selected");
        this.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * EventBus also calls this for Events.Tos.UserAccept events once the presenter is registered;
     * in both cases the screen switches to HOME.
     */
    @Subscribe
    public void onUserSignTos(Events.Tos.UserAccept event) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.HOME).show(eventBus);
    }
}
