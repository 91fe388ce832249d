package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The availability periods of one token type within a purchase: how many tokens of that type can
 * be used in each date range.
 */
public class PerTokenTypeAvailabilityDates {

    @SerializedName("tokens_type_id")
    private String tokensTypeId;
    @SerializedName("tokens_type_caption")
    private String tokensTypeCaption;
    @SerializedName("availability_dates")
    private ArrayList<PurchaseAvailabilityDate> availabilityDates = new ArrayList<>();

    public String getTokensTypeId() {
        return tokensTypeId;
    }

    public String getTokensTypeCaption() {
        return tokensTypeCaption;
    }

    public ArrayList<PurchaseAvailabilityDate> getAvailabilityDates() {
        return availabilityDates;
    }
}
