/*
 * Holds one voucher record that Gson fills from JSON keys named in the SerializedName annotations.
 * Parcelable support writes and reads the fields in one fixed order so the object can travel
 * between Android components. It also implements Serializable.
 */
package com.beldavik.model.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InAppVoucher implements Parcelable, Serializable {

    /**
     * Each annotation maps a snake_case JSON key to the field below it, for example "prepay_price"
     * to prepayPrice.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("tokens_type_id")
    private Integer tokensTypeId;
    @SerializedName("caption_for_customers")
    private String captionForCustomers;
    @SerializedName("prepay_price")
    private String prepayPrice;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("currency_symbol")
    private String currencySymbol;
    @SerializedName("simulated_valid_period")
    private SimulatedValidPeriod simulatedValidPeriod;

    public InAppVoucher() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A change to one method's order
     * without the other would misassign every later field.
     */
    protected InAppVoucher(Parcel in) {
        id = in.readString();
        // readValue pairs with writeValue, so a null tokensTypeId survives the round trip instead
        // of needing a primitive int.
        tokensTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        captionForCustomers = in.readString();
        prepayPrice = in.readString();
        currencyCode = in.readString();
        currencySymbol = in.readString();
        // The nested period is read with its own class loader, mirroring writeParcelable at the
        // end of writeToParcel.
        simulatedValidPeriod = in.readParcelable(SimulatedValidPeriod.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getTokensTypeId() {
        return tokensTypeId;
    }

    public void setTokensTypeId(Integer tokensTypeId) {
        this.tokensTypeId = tokensTypeId;
    }

    public String getCaptionForCustomers() {
        return captionForCustomers;
    }

    public void setCaptionForCustomers(String captionForCustomers) {
        this.captionForCustomers = captionForCustomers;
    }

    public String getPrepayPrice() {
        return prepayPrice;
    }

    public void setPrepayPrice(String prepayPrice) {
        this.prepayPrice = prepayPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public SimulatedValidPeriod getSimulatedValidPeriod() {
        return simulatedValidPeriod;
    }

    public void setSimulatedValidPeriod(SimulatedValidPeriod simulatedValidPeriod) {
        this.simulatedValidPeriod = simulatedValidPeriod;
    }

    /**
     * Android uses this CREATOR to rebuild vouchers from a Parcel through the protected
     * constructor, and to allocate typed arrays.
     */
    public static final Creator<InAppVoucher> CREATOR = new Creator<InAppVoucher>() {
        @Override
        public InAppVoucher createFromParcel(Parcel in) {
            return new InAppVoucher(in);
        }

        @Override
        public InAppVoucher[] newArray(int size) {
            return new InAppVoucher[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        // writeValue is used instead of writeInt so that a null Integer can be written.
        parcel.writeValue(tokensTypeId);
        parcel.writeString(captionForCustomers);
        parcel.writeString(prepayPrice);
        parcel.writeString(currencyCode);
        parcel.writeString(currencySymbol);
        parcel.writeParcelable(simulatedValidPeriod, i);
    }
}
