package com.beldavik.model.data.layer;

import com.beldavik.model.data.layer.standard.SimpleRow;

/**
 * A branch building as the screens read it: names and images, time zone, invoice data, the
 * payment service it takes cards through, and its optional custom colours.
 */
public interface BranchBuildingLayer extends SimpleRow {

    String getId();

    String getCenterId();

    String getName();

    String getImageUrl();

    String getLogo();

    String getTimeZone();

    String getInvoiceName();

    String getInvoiceVatNumber();

    String getStripePublishableKey();

    /**
     * Place of the building among its center's buildings.
     */
    Integer getOrderIndex();

    /**
     * Whether the building has its own colours; only then are getPrimaryColor and getAccentColor
     * applied.
     */
    Boolean isModuleCustom();

    Integer getPrimaryColor();

    Integer getAccentColor();

    PaymentMethodService getPaymentMethodServiceType();

    /**
     * The service that handles card payments for the building; NONE takes no cards.
     */
    enum PaymentMethodService {
        NONE,
        PAYLANDS,
        STRIPE,
        REDSYS
    }
}
