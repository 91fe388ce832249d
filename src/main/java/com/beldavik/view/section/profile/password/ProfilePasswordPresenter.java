/*
 * Holds the three password texts typed into the form and drives the change-password flow.
 * setPassword mirrors the fields on every edit and toggles the confirm button through setMode.
 * onActionClick asks the view to validate, and the Validator then calls onValidationSucceeded or
 * onValidationFailed here. Success sends the change request to the data manager behind a loading
 * view, and on the reply resets state, clears the form and logs an analytics event; failure shows
 * the errors and logs a separate event.
 */
package com.beldavik.view.section.profile.password;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.beldavik.R;
import com.beldavik.model.data.layer.ValidationErrorLayer;
import com.beldavik.model.data.model.User;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.model.network.response.ErrorResponse;
import com.beldavik.view.section.BasePresenter;

import java.util.List;

public class ProfilePasswordPresenter extends BasePresenter<ProfilePasswordView> implements Validator.ValidationListener {

    /**
     * Start empty so setMode keeps the button disabled until every field has text.
     */
    private String currentPassword = "";
    private String newPassword = "";
    private String newPasswordAgain = "";

    public ProfilePasswordPresenter(Context context) {
        super(context);
    }

    @Override
    public void setupData() {
        // Reset on each setup so text left from an earlier form cannot enable the button.
        currentPassword = "";
        newPassword = "";
        newPasswordAgain = "";
    }

    // ---------- SETUP DATA & VIEWS -----------

    private void setMode() {
        if( getView() != null ) {
            // Only length is checked here; format and matching are left to the validator. Example:
            // "abc", "abcdef" and "" disable the button, while three non-empty values enable it.
            if( currentPassword.length() == 0 || newPassword.length() == 0 || newPasswordAgain.length() == 0) {
                getView().hideButton();
            } else {
                getView().setSaveButton();
            }
        }
    }

    // ---------- ACTIONS ----------

    public void onActionClick() {
        // Nothing happens without a view, since the validator belongs to the view.
        if( getView() != null ) getView().validateForm();
    }

    // ------------ VALIDATION --------------

    @Override
    public void onValidationSucceeded() {
        // Hidden again in both onData and onError.
        showLoadingView();

        dataManager.setUserPassword(dataManager.getCurrentUserId(), currentPassword, newPasswordAgain, newPasswordAgain, new DefaultCallback.SingleCache<User>() {
            @Override
            public void onData(User user) {
                // Cleared before setMode so the button is disabled, and before clearFields, which
                // does not notify this presenter.
                currentPassword = "";
                newPassword = "";
                newPasswordAgain = "";

                setMode();

                showLongSnackbar(getContext().getString(R.string.info_message_profile_password_success));

                if( getView() != null ) getView().clearFields();
                hideLoadingView();

                // Logs the change with the user's id as item id.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, user.getId());
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "profile_modify_pass");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }

            @Override
            public void onError(ErrorResponse error) {
                // Hidden first, then the callback's default error handling runs.
                hideLoadingView();
                super.onError(error);
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Saripaar errors are wrapped in ValidationErrorLayer objects for the view; the analytics
        // event is logged even when no view is attached.
        if( getView() != null ) getView().showErrorsValidation(ValidationErrorLayer.fromList(errors));
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "profile_modify_pass_error");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "profile_modify_pass_error");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Called from the fragment's text watcher on every edit, always with all three current texts.
     */
    public void setPassword(String currentPassword, String newPassword, String newPasswordAgain) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.newPasswordAgain = newPasswordAgain;

        setMode();
    }

}
