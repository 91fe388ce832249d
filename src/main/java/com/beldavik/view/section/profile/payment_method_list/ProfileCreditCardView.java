package com.beldavik.view.section.profile.payment_method_list;

import com.beldavik.model.data.layer.CreditCardLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The user's payment methods (credit cards).
 */
public interface ProfileCreditCardView extends BaseView {

    void setCards(ArrayList<CreditCardLayer> creditCards);

    /**
     * Asks to confirm unlinking the card.
     */
    void showRemoveDialog(String creditCardId);

    /**
     * Asks the user for a new card's details.
     */
    void showCreditCardRequester();
}
