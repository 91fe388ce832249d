/*
 * Builds the card-linking page address once, from the current subscription id and access token
 * serial, and sends it to the view when setupData runs. When the view reports the card as linked,
 * it fetches the subscription's user. On success it posts a user change, a purchase-done event
 * carrying the address and a back event. On error it posts only the back event, so the screen
 * closes either way.
 */
package com.beldavik.view.section.credit_card;

import android.content.Context;

import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.events.Events;
import com.beldavik.events.FragmentBackEvent;
import com.beldavik.events.OnInAppPurchaseDone;
import com.beldavik.model.data.model.User;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.model.network.response.ErrorResponse;
import com.beldavik.view.section.BasePresenter;

public class CreditCardLinkPresenter extends BasePresenter<CreditCardLinkView> {

    private final String url;

    public CreditCardLinkPresenter(Context context) {
        super(context);

        // Reads the current subscription and access token at construction, so both must exist
        // before this presenter is created.
        String subscriptionId = dataManager.getCurrentSuscription().getId();
        url = Timp.getContext().getString(R.string.redsys_url,
                Timp.getContext().getString(R.string.api_host),
                subscriptionId,
                "ACCESS_TOKEN_SERIAL".toLowerCase(),
                dataManager.getCurrentAccessToken().getSerial());
    }

    @Override
    public void setupData() {
        loadWebView();
    }

    /**
     * Methods
     */
    private void loadWebView() {
        // With no view attached, the address is simply not sent.
        if (getView() != null) {
            getView().setUrl(url);
        }
    }

    public void onCardLinked() {
        dataManager.getUser(dataManager.getCurrentSuscription().getUserId(), true, new DefaultCallback.SingleCache<User>() {
            @Override
            public void onData(User user) {
                eventBus.post(new Events.User.Change(user));
                eventBus.post(new OnInAppPurchaseDone(url, true));
                eventBus.post(new FragmentBackEvent());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                eventBus.post(new FragmentBackEvent());
            }
        });
    }
}
