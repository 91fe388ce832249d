package com.beldavik.view.section.voucher_list;

import com.beldavik.model.data.layer.PurchaseLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The vouchers of one subscription, grouped by kind.
 */
public interface VoucherListView extends BaseView {

    void setPurchases(HashMap<String, ArrayList<PurchaseLayer>> purchases);

    /**
     * Tells the user purchases are off for this branch building.
     */
    void showModuleDisabled();
}
