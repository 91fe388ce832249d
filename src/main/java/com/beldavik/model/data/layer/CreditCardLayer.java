/*
 * Turns a CreditCard model into display strings for a payment card, and links it to its
 * subscription and branch building so callers can reach their data through this one object.
 * Missing card fields are shown as asterisk placeholders instead of nulls. Most getters after the
 * card fields delegate straight to the branch building layer or the subscription layer, so those
 * must be non-null when the getters are called.
 */
package com.beldavik.model.data.layer;

import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.CreditCard;
import com.beldavik.model.data.model.Suscription;
import com.beldavik.util.CreditCardUtils;

public class CreditCardLayer {

    private String id;
    private String last4;
    private String expireMonth;
    private String expireYear;
    private String brand;
    private String holder;
    private BranchBuildingLayer branchBuildingLayer;
    private SuscriptionLayer suscriptionLayer;

    public CreditCardLayer(CreditCard creditCard, Suscription suscriptionLayer, BranchBuilding branchBuildingLayer) {
        // With a null card every card field stays null, so isEmpty returns true and each display
        // getter returns its full placeholder.
        if(creditCard != null) {
            id = creditCard.getId();
            last4 = creditCard.getLast4();
            expireMonth = creditCard.getExpireMonth();
            expireYear = creditCard.getExpireYear();
            brand = creditCard.getBrand();
            holder = creditCard.getHolder();
        }
        this.branchBuildingLayer = branchBuildingLayer;
        this.suscriptionLayer = suscriptionLayer;
    }

    public Boolean isEmpty() {
        // The id is not part of the check: a card that carries only an id still counts as empty.
        return last4 == null && expireMonth == null && expireYear == null && brand == null && holder == null;
    }

    public String getName() {
        // A null or empty holder gives a masked name of the same shape as a real one.
        return holder != null && !holder.isEmpty() ? holder : "***** ******* *******";
    }

    public String getNumber() {
        // The first twelve digits are always masked; for example, last4 "4242" gives "**** ****
        // **** 4242", and a null or empty last4 gives four more asterisks.
        return "**** **** **** " + (last4 != null && !last4.isEmpty() ? last4 : "****");
    }

    public String getDate() {
        // Both parts must be non-null to show "month/year"; if either is null the whole date
        // becomes the placeholder. Empty strings are not checked here, unlike in the getters
        // above.
        return expireMonth != null && expireYear != null ? expireMonth + "/" + expireYear : "**/****";
    }

    public String getSuscriptionId() {
        // Throws NullPointerException if the card was built with a null subscription.
        return suscriptionLayer.getId();
    }

    public CreditCardUtils getCardType() {
        // The card type is worked out from the brand string by CreditCardUtils, so a null brand is
        // passed through to it.
        return CreditCardUtils.detectBrand(brand);
    }

    public String getBranchBuildingName() {
        // These branch building getters all need a non-null branchBuildingLayer.
        return branchBuildingLayer.getName();
    }

    public String getBranchBuildingImage() {
        return branchBuildingLayer.getImageUrl();
    }

    public String getBranchBuildingId() {
        return branchBuildingLayer.getId();
    }

    public BranchBuildingLayer.PaymentMethodService getBranchBuildingPaymentMethodService() {
        return branchBuildingLayer.getPaymentMethodServiceType();
    }

    public String getBranchBuildingStripePublishableKey() {
        return branchBuildingLayer.getStripePublishableKey();
    }

    public String getBranchBuildingInvoiceVatNumber() {
        return branchBuildingLayer.getInvoiceVatNumber();
    }

    public String getBranchBuildingInvoiceName() {
        return branchBuildingLayer.getInvoiceName();
    }

    public String getId() {
        return id;
    }
}
