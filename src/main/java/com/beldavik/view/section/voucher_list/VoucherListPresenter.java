/*
 * Loads the purchases of one subscription and groups them by token type caption for a
 * VoucherListView. setupData, also run by onRefresh, first asks the settings repository whether
 * the voucher module is on. If it is, loadPurchases shows loading, fetches the purchases and
 * passes them to orderPurchases; otherwise the view shows the module-disabled state. The grouped
 * map is kept in purchases and sent to the view together with the empty-view state.
 */
package com.beldavik.view.section.voucher_list;

import android.content.Context;

import com.beldavik.model.data.layer.PurchaseLayer;
import com.beldavik.model.data.model.PerTokenTypeAvailabilityDates;
import com.beldavik.model.data.model.Purchase;
import com.beldavik.model.manager.DataManager;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class VoucherListPresenter extends BasePresenter<VoucherListView> {
    private final String suscriptionId;
    /**
     * Last grouped map; empty until the first load.
     */
    private HashMap<String, ArrayList<PurchaseLayer>> purchases = new HashMap<>();

    public VoucherListPresenter(Context context, String suscriptionId) {
        super(context);
        this.suscriptionId = suscriptionId;
    }

    @Override
    public void setupData() {
        dataManager.getSettingsRepository().isVoucherModuleEnable(new DataManager.OnRetrieveBooleanCallback() {
            @Override
            public void onBooleanRetrieved(Boolean data) {
                if (data) {
                    loadPurchases();
                } else {
                    // The view may be detached by the time the callback arrives, so each call to
                    // it is guarded.
                    if (getView() != null) {
                        getView().showModuleDisabled();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        setupData();
    }

    private void loadPurchases() {
        showLoadingView();
        dataManager.getSuscriptionPurchases(suscriptionId, new DefaultCallback.MultipleCache<Purchase>() {
            @Override
            public void onData(ArrayList<Purchase> data) {
                // Loading is hidden by orderPurchases once the map has been handed on.
                orderPurchases(data);
            }
        });
    }

    private void orderPurchases(ArrayList<Purchase> data) {
        HashMap<String, ArrayList<PurchaseLayer>> purchaseList = new HashMap<>();

        // group one copy of each purchase per token type caption
        for (Purchase purchase : data) {
            // A purchase with several token type entries lands in several groups. Example: one
            // purchase with captions "X" and "Y" gives {"X": [p], "Y": [p]}, each entry tagged
            // with its own token type id.
            for (PerTokenTypeAvailabilityDates date : purchase.getPerTokenTypeAvailabilityDates()) {
                String tokenCaption = date.getTokensTypeCaption();

                if (!purchaseList.containsKey(tokenCaption)) {
                    ArrayList<PurchaseLayer> layers = new ArrayList<>();
                    // Each entry gets the purchase loaded by id and tagged with this entry's token
                    // type id.
                    Purchase purchaseLayer = dataManager.loadPurchase(purchase.getId());
                    purchaseLayer.setCustomTokensTypeId(date.getTokensTypeId());
                    layers.add(purchaseLayer);
                    purchaseList.put(tokenCaption, layers);
                } else {
                    Purchase purchaseLayer = dataManager.loadPurchase(purchase.getId());
                    purchaseLayer.setCustomTokensTypeId(date.getTokensTypeId());
                    purchaseList.get(tokenCaption).add(purchaseLayer);
                }
            }
        }

        setPurchases(purchaseList);
        // Runs after the map is handed over, whether or not a view was attached.
        hideLoadingView();
    }

    private void setPurchases(HashMap<String, ArrayList<PurchaseLayer>> purchases) {
        this.purchases = purchases;

        if (getView() != null) {
            // The empty state is settled before the adapter receives the map.
            setupEmptyView();
            getView().setPurchases(purchases);
        }
    }

    private void setupEmptyView() {
        // Only an empty map shows the empty view; a null or non-empty one hides it.
        if (getView() != null && purchases != null && purchases.isEmpty()) {
            getView().showEmptyView();
        } else if (getView() != null) {
            getView().hideEmptyView();
        }
    }
}
