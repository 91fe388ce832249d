/*
 * Holds the app's branding and version configuration as received from JSON through Gson and stored
 * through DBFlow, and exposes it through AppConfigLayer. save persists each attached center before
 * the configuration itself. The color getters turn the stored color strings into Android color
 * ints. The logo getters read URLs from the attached AppImage objects.
 */
package com.beldavik.model.data.model;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.model.data.layer.AppConfigLayer;

import java.util.ArrayList;

public class AppConfig extends BaseModel implements CommonBaseModel, AppConfigLayer {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("slug")
    private String slug;

    @SerializedName("removed")
    private Boolean removed;

    @SerializedName("apple_bundle")
    private String appleBundle;

    @SerializedName("apple_id")
    private String appleId;

    @SerializedName("android_bundle")
    private String androidBundle;

    @SerializedName("custom_color")
    private String customColor;

    @SerializedName("custom_color_accent")
    private String customColorAccent;

    @SerializedName("app_banner")
    private AppImage appBanner;

    @SerializedName("app_logo_splash")
    private AppImage appLogoSplash;

    @SerializedName("app_logo_navigation")
    private AppImage appLogoNavigation;

    @SerializedName("min_version_required")
    private String minVersionRequired;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Centers delivered with the configuration; save writes each one when the list is present.
     */
    @SerializedName("centers")
    private ArrayList<Center> centers;

    @Override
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

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Boolean isRemoved() {
        return removed;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }

    public String getAppleBundle() {
        return appleBundle;
    }

    public void setAppleBundle(String appleBundle) {
        this.appleBundle = appleBundle;
    }

    public String getAppleId() {
        return appleId;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public String getAndroidBundle() {
        return androidBundle;
    }

    public void setAndroidBundle(String androidBundle) {
        this.androidBundle = androidBundle;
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

    public AppImage getAppBanner() {
        return appBanner;
    }

    public void setAppBanner(AppImage appBanner) {
        this.appBanner = appBanner;
    }

    public AppImage getAppLogoSplash() {
        return appLogoSplash;
    }

    public void setAppLogoSplash(AppImage appLogoSplash) {
        this.appLogoSplash = appLogoSplash;
    }

    public AppImage getAppLogoNavigation() {
        return appLogoNavigation;
    }

    public void setAppLogoNavigation(AppImage appLogoNavigation) {
        this.appLogoNavigation = appLogoNavigation;
    }

    @Override
    public String getMinVersionRequired() {
        return minVersionRequired;
    }

    public void setMinVersionRequired(String minVersionRequired) {
        this.minVersionRequired = minVersionRequired;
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

    public ArrayList<Center> getCenters() {
        return centers;
    }

    public void setCenters(ArrayList<Center> centers) {
        this.centers = centers;
    }

    /**
     * Saves the centers one by one, then the configuration. Only the configuration's own save
     * result is returned.
     */
    @Override
    public boolean save() {

        if(centers != null)
            for (Center center : centers) {
                center.save();
            }

        return super.save();
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, or a known color name. It
     * throws IllegalArgumentException for any other text.
     */
    @Override
    public Integer getColor() {
        return Color.parseColor(getCustomColor());
    }

    /**
     * Falls back to the main custom color when the accent is null or empty. For example, an accent
     * of "" with a custom color of "#FF0000" returns the int for red.
     */
    @Override
    public Integer getAccentColor() {
        return getCustomColorAccent() == null || getCustomColorAccent().isEmpty()
                ? Color.parseColor(getCustomColor())
                : Color.parseColor(getCustomColorAccent());
    }

    /**
     * Expects the navigation logo image to be present; the URL comes from the AppImage.
     */
    @Override
    public String getNavigationLogoUrl() {
        return getAppLogoNavigation().getUrl();
    }

    /**
     * Expects the splash logo image to be present; the URL comes from the AppImage.
     */
    @Override
    public String getSplashLogoUrl() {
        return getAppLogoSplash().getUrl();
    }
}
