package com.beldavik.events;

/**
 * Posted when an in-app payment page reports success: the page's url and whether it succeeded.
 */
public class OnInAppPurchaseDone {
    private final String url;
    private final boolean success;

    public OnInAppPurchaseDone(String url, boolean success) {
        this.url = url;
        this.success = success;
    }
}
