package com.beldavik.view.section.sign_tos;

import com.beldavik.view.section.BaseView;

/**
 * The terms of service of a branch building.
 */
public interface SignTosView extends BaseView {

    /**
     * Shows the terms, given as HTML.
     */
    void setHtmlText(String text);
}
