package com.beldavik.model.data.layer;

import java.util.Date;

/**
 * A payment asked of the subscription, as the payment list shows it: pending, paid or refunded.
 */
public interface SuscriptionPaymentLayer {

    String getId();

    String getCaption();

    String getStringPrice();

    String getStringDate();

    Date getCreatedAt();

    Boolean isPaid();

    Boolean isRefunded();
}
