package com.beldavik.view.section.voucher_list;

import com.beldavik.model.data.layer.SuscriptionLayer;
import com.beldavik.view.section.BaseView;

/**
 * The vouchers screen, one page per subscription.
 */
public interface VoucherView extends BaseView {

    /**
     * Shows the subscription's page.
     */
    void addPage(SuscriptionLayer layer);

    /**
     * Not called by the presenter; removes every page.
     */
    void clear();
}
