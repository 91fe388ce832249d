package com.beldavik.model.data.model;

/**
 * Image of the app's branding (banner, logos) or an attachment file, filled by
 * AppImageJsonConverter from {url, sd: {url}}.
 */
public class AppImage {

    private String url;
    /**
     * The smaller (standard definition) version.
     */
    private String sd;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }
}
