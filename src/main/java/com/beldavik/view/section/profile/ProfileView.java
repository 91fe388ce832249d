package com.beldavik.view.section.profile;

import com.beldavik.view.section.BaseView;

/**
 * The profile screen header: the user's name, subtitle and avatar.
 */
public interface ProfileView extends BaseView {

    void setTitle(String title);

    void setSubtitle(String subtitle);

    /**
     * Shows the user's avatar.
     */
    void setImage(String imageUrl, String imageTitle);
}
