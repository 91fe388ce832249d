/*
 * Handles the email dialog's two actions. Validation shows a loader and sends the validation
 * request; on success it hides the loader, shows the email-sent message and goes back. The later
 * action only goes back.
 */
package com.beldavik.view.section.email_link;

import android.content.Context;

import com.beldavik.R;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.view.section.BasePresenter;

public class LinkEmailPresenter extends BasePresenter<LinkEmailView> {

    public LinkEmailPresenter(Context context) {
        super(context);
    }

    @Override
    protected void setupData() {
        // Nothing to load up front
    }

    /**
     * User Interactions
     */
    public void onValidateEmailClick() {
        showLoadingView();
        // Only onData is overridden here, so a failed request is left to whatever
        // DefaultCallback.SingleCache does by default.
        dataManager.validateEmailRequest(new DefaultCallback.SingleCache<Void>() {
            @Override
            public void onData(Void data) {
                hideLoadingView();
                showLongSnackbar(getContext().getString(R.string.info_message_email_sent));
                onBackButtonClick();
            }
        });
    }

    public void onLaterEmailClick() {
        onBackButtonClick();
    }
}
