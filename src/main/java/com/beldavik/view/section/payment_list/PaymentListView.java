package com.beldavik.view.section.payment_list;

import com.beldavik.model.data.layer.SuscriptionPaymentLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The current subscription's payments, filled a page at a time.
 */
public interface PaymentListView extends BaseView {

    void addItems(ArrayList<SuscriptionPaymentLayer> suscriptionPaymentLayers);

    void clearAll();
}
