/*
 * Holds one date range of a purchase with its token counts, parsed by Gson and exposed through
 * getters only.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Token counts of one date range ("yyyy-MM-dd" to "yyyy-MM-dd", both included) of a purchase:
 * available, used and redeemed.
 */
public class PurchaseAvailabilityDate {

    /**
     * Kept as yyyy-MM-dd text; in that fixed form, plain string comparison gives date order, with
     * both ends of the range included.
     */
    @SerializedName("from_date")
    private String fromDate;
    @SerializedName("to_date")
    private String toDate;
    /**
     * Integer counts, so a missing one is null and needs a check before arithmetic.
     */
    @SerializedName("available_tokens_count")
    private Integer availableTokensCount;
    @SerializedName("used_tokens_count")
    private Integer usedTokensCount;
    @SerializedName("redeemed_tokens_count")
    private Integer redeemedTokensCount;

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public Integer getAvailableTokensCount() {
        return availableTokensCount;
    }

    public Integer getUsedTokensCount() {
        return usedTokensCount;
    }

    public Integer getRedeemedTokensCount() {
        return redeemedTokensCount;
    }
}
