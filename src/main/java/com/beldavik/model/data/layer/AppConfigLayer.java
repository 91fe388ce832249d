package com.beldavik.model.data.layer;

/**
 * The app's branding and version requirement as the screens read them.
 */
public interface AppConfigLayer {

    String getId();

    String getMinVersionRequired();

    Integer getColor();

    Integer getAccentColor();

    String getNavigationLogoUrl();

    String getSplashLogoUrl();
}
