package com.beldavik.view.section.login;

import com.beldavik.view.section.BaseView;

/**
 * The log-in screen: password or magic link form, errors, and Smart Lock credentials.
 */
public interface LoginFragmentView extends BaseView {

    /**
     * Asks Smart Lock for stored credentials.
     */
    void manageSmartLock();

    void setLoginIcon(String logoiconUrl);

    void showPassLoginForm();

    void showMagicLinkForm();

    /**
     * Not called by the presenter (the fragment leaves it empty).
     */
    void showLoginError();

    void setEmailError(String errorMessage);

    void setPasswordError(String errorMessage);

    void setRegisterButtonVisible(boolean show);

    /**
     * Tells the user there is no subscription, offering to sign up when showSignInOption.
     */
    void showNoSuscriptionDialog(boolean showSignInOption);

    /**
     * Saves the credentials that just logged in to Smart Lock.
     */
    void storeCredentials(String userName, String pass);
}
