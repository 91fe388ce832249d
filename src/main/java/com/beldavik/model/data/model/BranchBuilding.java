/*
 * Gson fills the fields from the snake_case keys, BaseModel gives DBFlow persistence, and most
 * members are plain accessors. The derived members turn raw fields into what the screens use:
 * getIconUrl, getImageUrl and getLogo pick image URLs with null fallbacks. getPrimaryColor and
 * getAccentColor parse colour text, with the accent falling back to the primary colour.
 * getPaymentMethodServiceType maps the service text to its enum. fromList widens a list to the
 * layer type, and OrderingByIndex sorts buildings by orderIndex.
 */
package com.beldavik.model.data.model;

import android.graphics.Color;

import com.google.common.collect.Ordering;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.model.data.layer.BranchBuildingLayer;

import java.util.ArrayList;

/**
 * One building (site) of a center. The user picks one as current; its name, images, time zone,
 * payment service and optional custom colours drive the home screen.
 */
public class BranchBuilding extends BaseModel implements CommonBaseModel, BranchBuildingLayer {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("center_id")
    private String centerId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Latitude and longitude are boxed, so they are null when the answer lacks them rather than
     * 0.0.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("address")
    private String address;
    @SerializedName("slug")
    private String slug;
    @SerializedName("main")
    private Boolean main;
    @SerializedName("removed")
    private Boolean removed;
    @SerializedName("show_at_app")
    private Boolean showAtApp;
    /**
     * Raw service text; getPaymentMethodServiceType turns it into the enum and treats unknown
     * values as NONE.
     */
    @SerializedName("payment_method_service")
    private String paymentMethodService;
    @SerializedName("stripe_publishable_key")
    private String stripePublishableKey;
    /**
     * Boxed, so it can be null; OrderingByIndex places such buildings after the indexed ones.
     */
    @SerializedName("order_index")
    private Integer orderIndex;
    @SerializedName("admissions_color_by")
    private String admissionsColorBy;
    @SerializedName("avatar")
    private Avatar avatar;
    /**
     * The avatar that getLogo tries first, before the plain avatar.
     */
    @SerializedName("avatar_light")
    private Avatar avatarLight;
    @SerializedName("phone")
    private String phone;
    @SerializedName("website")
    private String website;
    @SerializedName("email")
    private String email;
    @SerializedName("description")
    private String description;
    @SerializedName("allow_app_signup")
    private Boolean allowAppSignup;
    @SerializedName("time_zone")
    private String timeZone;
    @SerializedName("invoice_name")
    private String invoiceName;
    @SerializedName("invoice_vat_number")
    private String invoiceVatNumber;
    /**
     * Must be text that Color.parseColor accepts, because getPrimaryColor passes any non-empty
     * value straight to it, and parseColor throws IllegalArgumentException on anything else.
     */
    @SerializedName("custom_color")
    private String customColor;
    @SerializedName("custom_color_accent")
    private String customColorAccent;
    /**
     * Boxed, so a missing key leaves it null, and a caller that unboxes it to boolean has to check
     * for null first.
     */
    @SerializedName("module_custom")
    private Boolean moduleCustom;
    /**
     * The header picture, read through getImageUrl.
     */
    @SerializedName("image")
    private Image image;
    @SerializedName("gallery")
    private Gallery gallery;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Boolean isMain() {
        return main;
    }

    public void setMain(Boolean main) {
        this.main = main;
    }

    public Boolean isRemoved() {
        return removed;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }

    public Boolean isShowAtApp() {
        return showAtApp;
    }

    public void setShowAtApp(Boolean showAtApp) {
        this.showAtApp = showAtApp;
    }

    public String getPaymentMethodService() {
        return paymentMethodService;
    }

    public void setPaymentMethodService(String paymentMethodService) {
        this.paymentMethodService = paymentMethodService;
    }

    @Override
    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    public void setStripePublishableKey(String stripePublishableKey) {
        this.stripePublishableKey = stripePublishableKey;
    }

    @Override
    public Integer getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getAdmissionsColorBy() {
        return admissionsColorBy;
    }

    public void setAdmissionsColorBy(String admissionsColorBy) {
        this.admissionsColorBy = admissionsColorBy;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public Avatar getAvatarLight() {
        return avatarLight;
    }

    public void setAvatarLight(Avatar avatarLight) {
        this.avatarLight = avatarLight;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean isAllowAppSignup() {
        return allowAppSignup;
    }

    public void setAllowAppSignup(Boolean allowAppSignup) {
        this.allowAppSignup = allowAppSignup;
    }

    @Override
    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    @Override
    public String getInvoiceVatNumber() {
        return invoiceVatNumber;
    }

    public void setInvoiceVatNumber(String invoiceVatNumber) {
        this.invoiceVatNumber = invoiceVatNumber;
    }

    public String getCustomColor() {
        return customColor;
    }

    public void setCustomColor(String customColor) {
        this.customColor = customColor;
    }

    public String getCustomColorAccent() {
        return customColorAccent;
    }

    public void setCustomColorAccent(String customColorAccent) {
        this.customColorAccent = customColorAccent;
    }

    @Override
    public Boolean isModuleCustom() {
        return moduleCustom;
    }

    public void setModuleCustom(Boolean moduleCustom) {
        this.moduleCustom = moduleCustom;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Gallery getGallery() {
        return gallery;
    }

    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
    }

    /**
     * The row title is the plain building name, so renaming a building changes its list row and
     * getName together.
     */
    @Override
    public String getRowTitle() {
        return getName();
    }

    /**
     * The avatar is the building's icon in lists. Without an avatar the URL is null and the row
     * shows the letter image.
     */
    @Override
    public String getIconUrl() {
        // A null avatar makes getUrl throw NullPointerException, which is caught to return null;
        // an avatar whose url is null returns null directly.
        try {
            return getAvatar().getUrl();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * The header picture; null when the building has none.
     */
    @Override
    public String getImageUrl() {
        // Same null handling as getIconUrl, applied to image instead of avatar.
        try {
            return getImage().getUrl();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * The toolbar logo is the light avatar, made for coloured backgrounds. A building without one
     * uses its plain avatar.
     */
    @Override
    public String getLogo() {
        // Both the light avatar and its URL must be present; a light avatar with a null URL still
        // falls back.
        if (getAvatarLight() != null && getAvatarLight().getUrl() != null) {
            return getAvatarLight().getUrl();
        }
        // This fallback can itself be null: with neither avatar set, getLogo returns null.
        return getIconUrl();
    }

    /**
     * customColor parsed by Color.parseColor ("#RRGGBB" or "#AARRGGBB"). Null when the building
     * sets no colour, which makes the theme fall back to the app colour.
     */
    @Override
    public Integer getPrimaryColor() {
        // An empty string is treated like null, so it never reaches parseColor. For example,
        // "#FF5722" parses to the ARGB int 0xFFFF5722, which is -43230 as a signed int.
        return getCustomColor() == null || getCustomColor().isEmpty()
                ? null
                : Color.parseColor(getCustomColor());
    }

    /**
     * A null or empty accent falls back to the primary colour, as in AppConfig.
     */
    @Override
    public Integer getAccentColor() {
        // An if rather than ?:, which would unbox a null primary colour.
        if (getCustomColorAccent() == null || getCustomColorAccent().isEmpty()) {
            // This can be null when customColor is also unset. Both colours empty gives null,
            // while an empty accent with primary "#112233" gives that primary colour.
            return getPrimaryColor();
        }
        // A non-empty accent is parsed on its own, so it applies even when customColor is unset.
        return Color.parseColor(getCustomColorAccent());
    }

    /**
     * Maps the paymentMethodService text ("paylands", "stripe", "redsys", in any case) to its
     * constant. A missing or unknown service is NONE, which offers no card payment.
     */
    @Override
    public PaymentMethodService getPaymentMethodServiceType() {
        // A null service skips the loop and goes straight to NONE.
        if (getPaymentMethodService() != null) {
            // The loop also tests NONE, so the text "none" matches it directly. "Stripe" matches
            // STRIPE, while "paypal" matches no constant and falls through to NONE.
            for (PaymentMethodService service : PaymentMethodService.values()) {
                if (service.name().equalsIgnoreCase(getPaymentMethodService())) {
                    return service;
                }
            }
        }
        return PaymentMethodService.NONE;
    }

    /**
     * Copies into a new list holding the same objects, since ArrayList<BranchBuilding> cannot be
     * passed where ArrayList<BranchBuildingLayer> is expected. A null input fails in addAll.
     */
    public static ArrayList<BranchBuildingLayer> fromList(ArrayList<BranchBuilding> branchBuildings) {
        // The new list holds the same building objects, so changing one through either list
        // changes it in both.
        ArrayList<BranchBuildingLayer> layers = new ArrayList<>();
        layers.addAll(branchBuildings);
        return layers;
    }

    /**
     * Ascending by orderIndex, the order the center gives its buildings. Buildings without an
     * index go last.
     */
    public static class OrderingByIndex extends Ordering<BranchBuildingLayer> {
        @Override
        public int compare(BranchBuildingLayer b1, BranchBuildingLayer b2) {
            // The Integer indices are compared in natural order with nulls last; for example,
            // indices 2, null and 0 sort as 0, 2, null. Equal or both-null indices compare as 0,
            // so those buildings keep their input order under a stable sort such as
            // Collections.sort.
            return Ordering.natural().nullsLast().compare(b1.getOrderIndex(), b2.getOrderIndex());
        }
    }
}
