package com.beldavik.view.section.splash;

import android.os.Bundle;

import com.beldavik.view.section.BaseActivityView;

/**
 * The splash screen: logo and colour of the app's config, the forced update message, and
 * the hand-over to the main screen.
 */
public interface SplashActivityView extends BaseActivityView {

    void setLogo(String splashLogoUrl);

    /**
     * Opens the main screen, passing on the deep link, the push action and its extras.
     */
    void goToMain(String deepLinking, String action, Bundle extras);

    /**
     * Tells the user this version is too old to go on.
     */
    void showMustUpdateApp();

    /**
     * Colours the splash, with a circular reveal when animate.
     */
    void setColor(Integer color, Boolean animate);
}
