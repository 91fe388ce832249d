package com.beldavik.view.section.register;

import com.beldavik.view.section.BaseView;

/**
 * The sign-up form of the current branch building.
 */
public interface RegisterView extends BaseView {

    /**
     * Asks Smart Lock for a hint of the user's email.
     */
    void setHint();

    void setLogo(String logoImageUrl);

    void setNameError(String message);

    void setEmailError(String message);

    void setPasswordError(String message);

    void setBranchBuilding(String title);
}
