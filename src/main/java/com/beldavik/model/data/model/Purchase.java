/*
 * Purchase record filled from JSON through Gson field names and exposed to the rest of the app
 * through PurchaseLayer. Most members are plain accessors. The interface methods derive display
 * values: prices formatted by CurrencyUtils, the valid-from date rewritten from yyyy-MM-dd to
 * dd/MM/yyyy, and paid status taken from whether paidAt is present. Availability dates are built
 * lazily from the per-token-type entry chosen by customTokensTypeId and then cached. getInfo hands
 * a location lookup to the DataManagerImpl singleton, which reports through the caller's callback.
 */
package com.beldavik.model.data.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.model.data.layer.PerTokenTypeAvailabilityDatesLayer;
import com.beldavik.model.data.layer.PurchaseAvailableDateLayer;
import com.beldavik.model.data.layer.PurchaseLayer;
import com.beldavik.model.manager.DataManager;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.util.CurrencyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Purchase extends BaseModel implements CommonBaseModel, PurchaseLayer {

    @SerializedName("id")
    private String id;

    @SerializedName("payment_method")
    private String paymentMethod;

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("updated_at")
    private Date updatedAt;

    /**
     * Kept as text and passed as-is to CurrencyUtils together with the currency code.
     */
    @SerializedName("final_price")
    private String finalPrice;

    /**
     * getStringDate expects this in yyyy-MM-dd form.
     */
    @SerializedName("valid_from")
    private String validFrom;

    @SerializedName("end_of_term_at")
    private String endOfTermAt;

    @SerializedName("quantity")
    private Integer quantity;

    /**
     * Its presence alone marks the purchase as paid in isPaid.
     */
    @SerializedName("paid_at")
    private String paidAt;

    @SerializedName("custom_caption")
    private String customCaption;

    @SerializedName("voucher_used_rate")
    private Integer voucherUsedRate;

    @SerializedName("tokens_count")
    private Integer tokensCount;

    @SerializedName("extra_days")
    private Integer extraDays;

    @SerializedName("caption_cache")
    private String captionCache;

    @SerializedName("currency_symbol")
    private String currencySymbol;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("price_for_autopurchase")
    private Float priceForAutopurchase;

    /**
     * A percentage: getStringAutopurchasePrice multiplies the price by one minus this value over
     * 100.
     */
    @SerializedName("discount_for_autopurchase")
    private Float discountForAutopurchase;

    /**
     * Starts as an empty list, so a fresh instance returns empty rather than null.
     */
    @SerializedName("per_token_type_availability_dates")
    private ArrayList<PerTokenTypeAvailabilityDates> perTokenTypeAvailabilityDates = new ArrayList<>();

    @SerializedName("tokens_type_caption")
    private String tokensTypeCaption;

    @SerializedName("tokens_type_id")
    private Integer tokensTypeId;

    @SerializedName("tokens_types")
    private ArrayList<TokenType> tokensTypes = new ArrayList<>();

    /**
     * Left as a raw JSON object; nothing in this class reads its contents.
     */
    @SerializedName("resource")
    private JsonObject resource;


    @SerializedName("branch_building_id")
    private String branchBuildingId;

    /**
     * Not persisted; caches the result of getAvailabilityDates after the first successful build.
     */
    @ColumnIgnore
    private ArrayList<PurchaseAvailableDateLayer> availabilityDates;


    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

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

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getEndOfTermAt() {
        return endOfTermAt;
    }

    public void setEndOfTermAt(String endOfTermAt) {
        this.endOfTermAt = endOfTermAt;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getPaidAt() {
        return paidAt;
    }

    public void setPaidAt(String paidAt) {
        this.paidAt = paidAt;
    }

    public String getCustomCaption() {
        return customCaption;
    }

    public void setCustomCaption(String customCaption) {
        this.customCaption = customCaption;
    }

    public Integer getVoucherUsedRate() {
        return voucherUsedRate;
    }

    public void setVoucherUsedRate(Integer voucherUsedRate) {
        this.voucherUsedRate = voucherUsedRate;
    }

    public Integer getTokensCount() {
        return tokensCount;
    }

    public void setTokensCount(Integer tokensCount) {
        this.tokensCount = tokensCount;
    }

    public Integer getExtraDays() {
        return extraDays;
    }

    public void setExtraDays(Integer extraDays) {
        this.extraDays = extraDays;
    }

    public String getCaptionCache() {
        return captionCache;
    }

    public void setCaptionCache(String captionCache) {
        this.captionCache = captionCache;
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

    public Float getPriceForAutopurchase() {
        return priceForAutopurchase;
    }

    public void setPriceForAutopurchase(Float priceForAutopurchase) {
        this.priceForAutopurchase = priceForAutopurchase;
    }

    public Float getDiscountForAutopurchase() {
        return discountForAutopurchase;
    }

    public void setDiscountForAutopurchase(Float discountForAutopurchase) {
        this.discountForAutopurchase = discountForAutopurchase;
    }

    @Override
    public ArrayList<PerTokenTypeAvailabilityDates> getPerTokenTypeAvailabilityDates() {
        return perTokenTypeAvailabilityDates;
    }

    public void setPerTokenTypeAvailabilityDates(ArrayList<PerTokenTypeAvailabilityDates> perTokenTypeAvailabilityDates) {
        this.perTokenTypeAvailabilityDates = perTokenTypeAvailabilityDates;
    }

    public String getTokensTypeCaption() {
        return tokensTypeCaption;
    }

    public void setTokensTypeCaption(String tokensTypeCaption) {
        this.tokensTypeCaption = tokensTypeCaption;
    }

    public Integer getTokensTypeId() {
        return tokensTypeId;
    }

    public void setTokensTypeId(Integer tokensTypeId) {
        this.tokensTypeId = tokensTypeId;
    }

    public ArrayList<TokenType> getTokensTypes() {
        return tokensTypes;
    }

    public void setTokensTypes(ArrayList<TokenType> tokensTypes) {
        this.tokensTypes = tokensTypes;
    }

    public JsonObject getResource() {
        return resource;
    }

    public void setResource(JsonObject resource) {
        this.resource = resource;
    }

    public String getBranchBuildingId() {
        return branchBuildingId;
    }

    public void setBranchBuildingId(String branchBuildingId) {
        this.branchBuildingId = branchBuildingId;
    }

    @Override
    public String getStringPrice() {
        return CurrencyUtils.get(getFinalPrice(), getCurrencyCode());
    }

    @Override
    public String getStringAutopurchasePrice() {
        // Worked example: price 20 and discount 25 give 20 × (1 − 0.25) = 15, then formatted with
        // the currency code. Both values must be non-null, since unboxing a null Float throws
        // NullPointerException.
        return CurrencyUtils.get(getPriceForAutopurchase() * (1 - getDiscountForAutopurchase() / 100), getCurrencyCode());
    }

    @Override
    public String getCaption() {
        // Shows the server-sent caption cache, not customCaption.
        return getCaptionCache();
    }

    @Override
    public void getInfo(final DataManager.OnRetrieveStringCallback callback) {
        // With no branch building the callback is answered at once with null; otherwise the
        // singleton looks up the location string and answers the same callback.
        if (getBranchBuildingId() == null) {
            callback.onStringRetrieved(null);
        } else {
            DataManagerImpl.getInstance().getLocationStringBranchBuilding(getBranchBuildingId(), callback);
        }
    }

    /**
     * Not persisted; chooses which per-token-type entry getAvailabilityDates uses, so it has to be
     * set before that first call.
     */
    @ColumnIgnore
    private String customTokensTypeId;

    public void setCustomTokensTypeId(String id) {
        customTokensTypeId = id;
    }

    public String getCustomTokensTypeId() {
        return customTokensTypeId;
    }

    @Override
    public String getStringDate() {
        String r = null;
        try {
            // Both formatters are created per call, so no SimpleDateFormat instance is shared
            // between callers.
            SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat to = new SimpleDateFormat("dd/MM/yyyy");
            Date d = from.parse(validFrom);
            // If validFrom does not parse, the ParseException is swallowed and the method returns
            // null.
            r = to.format(d);
        } catch (ParseException e) {

        }
        return r;
    }

    @Override
    public Boolean isPaid() {
        return getPaidAt() != null;
    }

    @Override
    public ArrayList<PurchaseAvailableDateLayer> getAvailabilityDates() {
        // Computed at most once: while customTokensTypeId is null nothing is built and null comes
        // back, and once a list is cached a later change to customTokensTypeId has no effect.
        if (availabilityDates == null && getCustomTokensTypeId() != null) {
            // Picks the entry for the chosen token type from the per-type list, taking extraDays
            // into account, and keeps its date list.
            availabilityDates = PerTokenTypeAvailabilityDatesLayer.find(getPerTokenTypeAvailabilityDates(), getCustomTokensTypeId(), getExtraDays()).getAvailabilityDates();
        }
        return availabilityDates;
    }

    public static ArrayList<PurchaseLayer> fromList(ArrayList<Purchase> obj) {
        // A new list is needed because ArrayList<Purchase> is not assignable to
        // ArrayList<PurchaseLayer>; the elements are the same objects.
        ArrayList<PurchaseLayer> res = new ArrayList<>();
        res.addAll(obj);
        return res;
    }
}
