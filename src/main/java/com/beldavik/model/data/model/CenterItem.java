/*
 * Holds one item record with prices, VAT, stock, currency and images, read from JSON through Gson
 * under the @SerializedName keys, and extends DBFlow's BaseModel. Besides plain accessors it
 * offers three display helpers. getTitle returns the name, and getDisplayPrice formats the prepay
 * price with the currency code through CurrencyUtils. getMainImage picks the avatar or else the
 * first gallery image.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.model.helper.ImageContent;
import com.beldavik.util.CurrencyUtils;

import java.util.Date;

public class CenterItem extends BaseModel implements CommonBaseModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("removed")
    @Expose
    private Boolean removed;
    @SerializedName("highlighted")
    @Expose
    private Boolean highlighted;
    @SerializedName("created_at")
    @Expose
    private Date createdAt;
    @SerializedName("updated_at")
    @Expose
    private Date updatedAt;
    /**
     * The list price; getDisplayPrice does not read it and shows prepayPrice instead.
     */
    @SerializedName("price")
    @Expose
    private Float price;
    @SerializedName("prepay_price")
    @Expose
    private Float prepayPrice;
    @SerializedName("vat")
    @Expose
    private Integer vat;
    @SerializedName("caption_for_customers")
    @Expose
    private String captionForCustomers;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("purchases_90_days_count")
    @Expose
    private Integer purchases90DaysCount;
    @SerializedName("stock")
    @Expose
    private Integer stock;
    @SerializedName("branch_building_id")
    @Expose
    private String branchBuildingId;
    @SerializedName("center_category_id")
    @Expose
    private String centerCategoryId;
    /**
     * The JSON key avatar lands in this field, which getMainImage prefers over the gallery.
     */
    @SerializedName("avatar")
    @Expose
    private Avatar image;
    @SerializedName("gallery")
    @Expose
    private Gallery gallery;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a boxed Boolean that stays null when the JSON lacked the key; using it directly in a
     * condition then throws NullPointerException on unboxing.
     */
    public Boolean isRemoved() {
        return removed;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }

    /**
     * Same boxed-null caution as isRemoved applies here.
     */
    public Boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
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

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Float getPrepayPrice() {
        return prepayPrice;
    }

    public void setPrepayPrice(Float prepayPrice) {
        this.prepayPrice = prepayPrice;
    }

    public Integer getVat() {
        return vat;
    }

    public void setVat(Integer vat) {
        this.vat = vat;
    }

    public String getCaptionForCustomers() {
        return captionForCustomers;
    }

    public void setCaptionForCustomers(String captionForCustomers) {
        this.captionForCustomers = captionForCustomers;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public Integer getPurchases90DaysCount() {
        return purchases90DaysCount;
    }

    public void setPurchases90DaysCount(Integer purchases90DaysCount) {
        this.purchases90DaysCount = purchases90DaysCount;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public String getBranchBuildingId() {
        return branchBuildingId;
    }

    public void setBranchBuildingId(String branchBuildingId) {
        this.branchBuildingId = branchBuildingId;
    }

    public String getCenterCategoryId() {
        return centerCategoryId;
    }

    public void setCenterCategoryId(String centerCategoryId) {
        this.centerCategoryId = centerCategoryId;
    }

    /**
     * Reads the same removed field as isRemoved, so the two always agree.
     */
    public Boolean getRemoved() {
        return removed;
    }

    /**
     * getMainImage hands this Avatar back as an ImageContent, so Avatar must stay assignable to
     * that type.
     */
    public Avatar getImage() {
        return image;
    }

    public void setImage(Avatar image) {
        this.image = image;
    }

    public Gallery getGallery() {
        return gallery;
    }

    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
    }

    /**
     * Returns name, so a null name gives a null title.
     */
    public String getTitle() {
        return getName();
    }

    public String getDisplayPrice() {
        // Uses prepayPrice, not price; both it and the currency code are passed to CurrencyUtils
        // as they stand, nulls included.
        return CurrencyUtils.get(getPrepayPrice(), getCurrencyCode());
    }

    public ImageContent getMainImage() {
        // The avatar wins when present. Otherwise the first gallery image is returned, cast to
        // ImageContent. Null comes back when the gallery, its image list or the list's contents
        // are missing. For example, a gallery with an empty list yields null rather than an
        // IndexOutOfBoundsException.
        if (getImage() != null)
            return getImage();
        else
            return getGallery() != null && getGallery().getImages() != null && !getGallery().getImages().isEmpty() ? (ImageContent) getGallery().getImages().get(0) : null;
    }
}
