package com.beldavik.view.section.auto_purchase_list;

import com.beldavik.model.data.layer.PurchaseLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The automatic purchases list, filled a page at a time.
 */
public interface AutoPurchaseListView extends BaseView {

    void addItems(ArrayList<PurchaseLayer> purchaseLayers);

    /**
     * Not called by the presenter; empties the list.
     */
    void clearAll();
}
