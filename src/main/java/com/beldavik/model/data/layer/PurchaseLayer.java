package com.beldavik.model.data.layer;

import com.beldavik.model.data.model.PerTokenTypeAvailabilityDates;
import com.beldavik.model.manager.DataManager;

import java.util.ArrayList;

/**
 * A voucher purchase or payment as the screens show it.
 */
public interface PurchaseLayer {

    String getId();

    String getCaption();

    String getStringPrice();

    String getStringAutopurchasePrice();

    String getStringDate();

    Boolean isPaid();

    /**
     * Where the purchase applies (center and branch building names), through the callback.
     */
    void getInfo(DataManager.OnRetrieveStringCallback callback);

    ArrayList<PerTokenTypeAvailabilityDates> getPerTokenTypeAvailabilityDates();

    ArrayList<PurchaseAvailableDateLayer> getAvailabilityDates();
}
