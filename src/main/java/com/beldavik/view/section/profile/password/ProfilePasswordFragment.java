/*
 * Lets the user change their password with a three-field form: the current password, a new one and
 * its confirmation. Each edit copies all three texts into ProfilePasswordPresenter, which enables
 * or disables the confirm button. A click goes to the presenter, which calls back validateForm,
 * and the Saripaar Validator then reports to the presenter as its validation listener. On failure
 * the presenter returns the errors to showErrorsValidation, and on success it calls clearFields.
 * Colors for the toolbar, fields and button come from the base fragment's color callbacks.
 */
package com.beldavik.view.section.profile.password;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.beldavik.R;
import com.beldavik.model.data.layer.ValidationErrorLayer;
import com.beldavik.view.section.BaseFragment;

import java.util.List;

public class ProfilePasswordFragment extends BaseFragment<ProfilePasswordView, ProfilePasswordPresenter> implements ProfilePasswordView {

    /**
     * Checked as non-empty; its id is matched in showErrorsValidation to show the
     * missing-current-password message.
     */
    @NotEmpty
    @BindView(R.id.editTextProfileDataOldPassword)
    AppCompatEditText oldPasswordEditText;

    /**
     * Checked by Saripaar's password rule; any error on this field or its layout is shown as the
     * invalid-length message.
     */
    @Password
    @BindView(R.id.editTextProfileDataNewPassword)
    AppCompatEditText newPasswordEditText;

    @ConfirmPassword
    @BindView(R.id.editTextProfileDataNewPasswordAgain)
    AppCompatEditText newPasswordAgainEditText;

    @BindView(R.id.textInputLayoutProfileDataOldPassword) TextInputLayout oldPasswordTextInputLayout;
    @BindView(R.id.textInputLayoutProfileDataNewPassword) TextInputLayout newPasswordTextInputLayout;
    @BindView(R.id.textInputLayoutProfileDataNewPasswordAgain) TextInputLayout newPasswordAgainTextInputLayout;
    @BindView(R.id.buttonProfileDataConfirmAction) Button confirmActionButton;

    /**
     * Created in onViewCreated, so validateForm must not run before the view exists.
     */
    private Validator validator;

    public static ProfilePasswordFragment newInstance() {
        return new ProfilePasswordFragment();
    }

    @Override
    public ProfilePasswordPresenter createPresenter() {
        return new ProfilePasswordPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile_password;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarManager.setToolbarWithBackButton(getToolbar());
        getToolbar().setTitle(getString(R.string.profile_password_change_title));

        // FORM VALIDATION
        validator = new Validator(this);
        // The presenter, not this fragment, receives the success and failure callbacks.
        validator.setValidationListener(presenter);

        // textWatcher is already set here, because field initializers run when the fragment is
        // constructed, before onViewCreated.
        oldPasswordEditText.addTextChangedListener(textWatcher);
        newPasswordEditText.addTextChangedListener(textWatcher);
        newPasswordAgainEditText.addTextChangedListener(textWatcher);

        // Starts disabled because all three fields start empty; the presenter enables it once each
        // field holds text.
        confirmActionButton.setEnabled(false);
    }

    @Override
    public void onColorCurrentPrimary(Integer color) throws NullPointerException {
        super.onColorCurrentPrimary(color);

        toolbarManager.setToolbarColor(color);

        // The primary color tints both the edit texts and the input layouts around them.
        ViewCompat.setBackgroundTintList(oldPasswordEditText, ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(newPasswordEditText, ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(newPasswordAgainEditText, ColorStateList.valueOf(color));

        ViewCompat.setBackgroundTintList(oldPasswordTextInputLayout, ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(newPasswordTextInputLayout, ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(newPasswordAgainTextInputLayout, ColorStateList.valueOf(color));
    }

    @Override
    public void onColorCurrentAccent(Integer color) throws NullPointerException {
        super.onColorCurrentAccent(color);
        // Only the confirm button takes the accent color.
        ViewCompat.setBackgroundTintList(confirmActionButton, ColorStateList.valueOf(color));
    }

    @OnClick(R.id.buttonProfileDataConfirmAction)
    public void onActionClick() {
        // Validation is not started here; the presenter asks for it through validateForm.
        presenter.onActionClick();
    }

    // ------- VIEW ---------

    @Override
    public void clearFields() {
        // The watcher is detached first so the three setText calls do not each push partial states
        // to the presenter, which has already reset its own copies; re-attaching afterwards
        // restores normal tracking.
        oldPasswordEditText.removeTextChangedListener(textWatcher);
        newPasswordEditText.removeTextChangedListener(textWatcher);
        newPasswordAgainEditText.removeTextChangedListener(textWatcher);

        oldPasswordEditText.setText("");
        newPasswordEditText.setText("");
        newPasswordAgainEditText.setText("");

        oldPasswordEditText.addTextChangedListener(textWatcher);
        newPasswordEditText.addTextChangedListener(textWatcher);
        newPasswordAgainEditText.addTextChangedListener(textWatcher);
    }

    @Override
    public void hideButton() {
        // Disables the button rather than hiding it.
        confirmActionButton.setEnabled(false);
    }

    @Override
    public void setSaveButton() {
        confirmActionButton.setEnabled(true);
    }

    @Override
    public void validateForm() {
        // Earlier error text is cleared first so fields that now pass do not keep an old message.
        oldPasswordTextInputLayout.setErrorEnabled(false);
        newPasswordTextInputLayout.setErrorEnabled(false);
        newPasswordAgainTextInputLayout.setErrorEnabled(false);
        validator.validate();
    }

    @Override
    public void showErrorsValidation(List<ValidationErrorLayer> validationErrorLayers) {
        // Builds one snackbar text from every error while also marking each field's own input
        // layout; the text starts from a string resource and grows one entry per error.
        String text = getString(R.string.generic_empty);
        for(ValidationErrorLayer validationErrorLayer : validationErrorLayers) {
            // Errors are matched by view id. Example: failures on the current password and on the
            // confirmation add two lines to the text and set two field errors.
            if( validationErrorLayer.getView().getId() == oldPasswordEditText.getId() ) {
                text += getString(R.string.validator_password_empty_current) + getString(R.string.generic_new_line);
                oldPasswordTextInputLayout.setError(validationErrorLayer.getLocalizedMessage(getContext()));
            } else if( validationErrorLayer.getView().getId() == newPasswordAgainTextInputLayout.getId() || validationErrorLayer.getView().getId() == newPasswordAgainEditText.getId() ) {
                text += getString(R.string.validator_password_dont_match) + getString(R.string.generic_new_line);
                newPasswordAgainTextInputLayout.setError(validationErrorLayer.getLocalizedMessage(getContext()));
            } else if( validationErrorLayer.getView().getId() != newPasswordEditText.getId() && validationErrorLayer.getView().getId() != newPasswordTextInputLayout.getId() ) {
                // Reached for any view other than the current password, the confirmation or the
                // new password; its message is added with no line break and no field is marked.
                text += validationErrorLayer.getLocalizedMessage(getContext());
            } else {
                // Only errors on the new password field or its layout reach this branch.
                text += getString(R.string.validator_password_invalid_length) + getString(R.string.generic_new_line);
                newPasswordTextInputLayout.setError(validationErrorLayer.getLocalizedMessage(getContext()));
            }
        }

        showLongSnackbar(text);
    }

    /**
     * Shared by all three fields: a change in any one of them sends the current text of all three.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not in use
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Not in use
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Called after every edit, so the presenter's copies and the button state always
            // follow the latest text.
            presenter.setPassword(oldPasswordEditText.getText().toString(), newPasswordEditText.getText().toString(), newPasswordAgainEditText.getText().toString());
        }
    };

}
