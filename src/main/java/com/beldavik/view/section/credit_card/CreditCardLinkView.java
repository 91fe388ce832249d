package com.beldavik.view.section.credit_card;

import com.beldavik.view.section.BaseView;

/**
 * The web page where a credit card is linked.
 */
public interface CreditCardLinkView extends BaseView {

    /**
     * Loads the linking page.
     */
    void setUrl(String url);
}
