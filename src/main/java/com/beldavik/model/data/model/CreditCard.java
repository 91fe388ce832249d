/*
 * Holds one payment card record as Gson reads it from backend JSON, on the DBFlow BaseModel,
 * linked to a subscription through suscriptionId. Every field is a nullable wrapper or string, and
 * the accessors only read and assign with no checks.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Payment card linked to one subscription. Only the last four digits and the expiry are known
 * here; a removed card stays stored with removed set.
 */
public class CreditCard extends BaseModel implements CommonBaseModel {

    @SerializedName("id")
    private String id;
    /**
     * Kept as a String so leading zeros survive, for example "0042"; an int would hold it as 42.
     */
    @SerializedName("last4")
    private String last4;
    /**
     * Expiry year and month are strings too; comparing them with another date needs a parse first,
     * and "09" and "9" differ as text.
     */
    @SerializedName("expire_year")
    private String expireYear;
    @SerializedName("expire_month")
    private String expireMonth;
    @SerializedName("brand")
    private String brand;
    @SerializedName("holder")
    private String holder;
    @SerializedName("suscription_id")
    private String suscriptionId;
    /**
     * Nullable: an absent key leaves it null, so a check written as if (isRemoved()) throws on
     * unboxing.
     */
    @SerializedName("removed")
    private Boolean removed;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public String getExpireYear() {
        return expireYear;
    }

    public void setExpireYear(String expireYear) {
        this.expireYear = expireYear;
    }

    public String getExpireMonth() {
        return expireMonth;
    }

    public void setExpireMonth(String expireMonth) {
        this.expireMonth = expireMonth;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getHolder() {
        return holder;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    public String getSuscriptionId() {
        return suscriptionId;
    }

    public void setSuscriptionId(String suscriptionId) {
        this.suscriptionId = suscriptionId;
    }

    public Boolean isRemoved() {
        return removed;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }
}
