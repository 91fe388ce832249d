/*
 * Holds one subscription's notification preferences as parsed by Gson: eight primitive booleans,
 * one per pair of topic and channel, with getters only, so the object is read-only once parsed.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Which notifications a subscription receives, by topic (purchase confirmation, queue alert,
 * cancelation alert, promotions) and channel (push, email). A flag the backend leaves out reads
 * as off.
 */
public class NotificationSettings {

    /**
     * Id of the settings record itself; suscriptionId below names the subscription it belongs to.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("suscription_id")
    private String suscriptionId;
    /**
     * Primitive boolean, so a missing key stays false; Gson also leaves it false on an explicit
     * JSON null instead of failing.
     */
    @SerializedName("purchase_confirm_push")
    private boolean purchaseConfirmPush;
    @SerializedName("purchase_confirm_email")
    private boolean purchaseConfirmEmail;
    @SerializedName("queue_alert_push")
    private boolean queueAlertPush;
    @SerializedName("queue_alert_email")
    private boolean queueAlertEmail;
    @SerializedName("cancelation_alert_push")
    private boolean cancelationAlertPush;
    @SerializedName("cancelation_alert_email")
    private boolean cancelationAlertEmail;
    @SerializedName("promo_push")
    private boolean promoPush;
    @SerializedName("promo_email")
    private boolean promoEmail;

    public String getId() {
        return id;
    }

    public String getSuscriptionId() {
        return suscriptionId;
    }

    /**
     * Getters use the get prefix, not is, so name-based lookups must use getPurchaseConfirmPush
     * and its siblings.
     */
    public boolean getPurchaseConfirmPush() {
        return purchaseConfirmPush;
    }

    public boolean getPurchaseConfirmEmail() {
        return purchaseConfirmEmail;
    }

    public boolean getQueueAlertPush() {
        return queueAlertPush;
    }

    public boolean getQueueAlertEmail() {
        return queueAlertEmail;
    }

    public boolean getCancelationAlertPush() {
        return cancelationAlertPush;
    }

    public boolean getCancelationAlertEmail() {
        return cancelationAlertEmail;
    }

    public boolean getPromoPush() {
        return promoPush;
    }

    public boolean getPromoEmail() {
        return promoEmail;
    }
}
