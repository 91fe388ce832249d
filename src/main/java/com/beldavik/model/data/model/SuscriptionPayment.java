/*
 * Holds one subscription payment, filled by Gson from the JSON keys in the SerializedName
 * annotations, stored through DBFlow as a BaseModel, and read by screens through
 * SuscriptionPaymentLayer. Fields keep what the backend sent, and the layer methods below build
 * the display values from them. The price becomes readable text only in getStringPrice. Paid state
 * is the stored flag, while refunded state is computed from refundedAt.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.model.data.layer.SuscriptionPaymentLayer;
import com.beldavik.util.CurrencyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A payment the center asks of a subscription. It is pending until paid; a paid one may later be
 * refunded.
 */
public class SuscriptionPayment extends BaseModel implements CommonBaseModel, SuscriptionPaymentLayer {

    @SerializedName("id")
    private String id;
    /**
     * An Integer, while the payment's own id is a String.
     */
    @SerializedName("suscription_id")
    private Integer suscriptionId;
    /**
     * Kept as raw text, and formatted only when getStringPrice passes it to CurrencyUtils together
     * with currencyCode.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("currency_symbol")
    private String currencySymbol;
    @SerializedName("currency_code")
    private String currencyCode;
    /**
     * Boxed, so it is null when the JSON lacks the key.
     */
    @SerializedName("paid")
    private Boolean paid;
    /**
     * getStringDate shows this date first and uses createdAt only when this one is null.
     */
    @SerializedName("paid_at")
    private Date paidAt;
    @SerializedName("refunded_at")
    private Date refundedAt;
    @SerializedName("caption")
    private String caption;
    @SerializedName("resource_id")
    private String resourceId;
    @SerializedName("resource_type")
    private String resourceType;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getSuscriptionId() {
        return suscriptionId;
    }

    public void setSuscriptionId(Integer suscriptionId) {
        this.suscriptionId = suscriptionId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Returns the boxed flag unchanged, so a payment parsed without "paid" gives null, and an if
     * on the result then throws NullPointerException while unboxing.
     */
    @Override
    public Boolean isPaid() {
        return paid;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public Date getPaidAt() {
        return paidAt;
    }

    public void setPaidAt(Date paidAt) {
        this.paidAt = paidAt;
    }

    public Date getRefundedAt() {
        return refundedAt;
    }

    public void setRefundedAt(Date refundedAt) {
        this.refundedAt = refundedAt;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Formats with the currency code, not currencySymbol, which nothing in this class reads.
     */
    @Override
    public String getStringPrice() {
        return CurrencyUtils.get(getPrice(), getCurrencyCode());
    }

    /**
     * The payment date once paid, otherwise the date the payment was asked, as dd/MM/yyyy. Null
     * when neither is known.
     */
    @Override
    public String getStringDate() {
        // A paid payment shows the day it was paid, and a pending one whose paidAt is null shows
        // the day it was created.
        Date date = getPaidAt() != null ? getPaidAt() : getCreatedAt();
        // A new SimpleDateFormat is built on each call because instances of that class hold
        // mutable state and must not be shared across threads. It formats in the device's default
        // time zone, so near midnight the day shown can differ from the one in the backend's zone.
        return date != null ? new SimpleDateFormat("dd/MM/yyyy").format(date) : null;
    }

    /**
     * Refunded means only that refundedAt is present.
     */
    @Override
    public Boolean isRefunded() {
        // Never null, unlike isPaid, because it is a comparison rather than a stored Boxed value.
        return getRefundedAt() != null;
    }
}
