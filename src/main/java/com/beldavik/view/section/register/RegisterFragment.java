/*
 * Shows the registration form and passes its input to RegisterPresenter, which answers through the
 * RegisterView methods in this class. onCreateView styles the fields, spinner, checkbox and
 * button, ties the terms checkbox to the submit button, and leaves the spinner's adapter empty so
 * the presenter can fill it one building title at a time. A submit tap reads every field plus the
 * selected title and hands them to the presenter, which reports failures back through the
 * set...Error methods. setHint opens the account hint picker, and onActivityResult copies the
 * chosen account's id and name into the email and name fields.
 */
package com.beldavik.view.section.register;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatSpinner;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.beldavik.R;
import com.beldavik.util.SpannedUtils;
import com.beldavik.view.helper.GoogleApiBridge;
import com.beldavik.view.section.BaseFragment;

public class RegisterFragment extends BaseFragment<RegisterView, RegisterPresenter> implements RegisterView {
    /**
     * Request code for the hint picker; onActivityResult reads a credential only when the returned
     * code equals this value.
     */
    private static final int RC_HINT = 2;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @BindView(R.id.imageViewRegisterLogo)
    ImageView imageViewRegisterLogo;

    @BindView(R.id.textInputLayoutRegisterName)
    TextInputLayout nameTextInputLayout;

    @BindView(R.id.textInputEditTextRegisterName)
    TextInputEditText nameTextInputEditText;

    @BindView(R.id.textInputLayoutRegisterSurname)
    TextInputLayout surnameTextInputLayout;

    @BindView(R.id.textInputEditTextRegisterSurname)
    TextInputEditText surnameTextInputEditText;

    @BindView(R.id.textInputLayoutRegisterEmail)
    TextInputLayout emailTextInputLayout;

    @BindView(R.id.textInputEditTextRegisterEmail)
    TextInputEditText emailTextInputEditText;

    @BindView(R.id.textInputLayoutRegisterPhone)
    TextInputLayout phoneTextInputLayout;

    @BindView(R.id.textInputEditTextRegisterPhone)
    TextInputEditText phoneTextInputEditText;

    @BindView(R.id.textInputLayoutRegisterPass)
    TextInputLayout passTextInputLayout;

    @BindView(R.id.textInputEditTextRegisterPass)
    TextInputEditText passTextInputEditText;

    @BindView(R.id.textInputLayoutRegisterComment)
    TextInputLayout commentTextInputLayout;

    @BindView(R.id.textInputEditTextRegisterComment)
    TextInputEditText commentTextInputEditText;

    @BindView(R.id.checkBoxRegisterToS)
    AppCompatCheckBox tosCheckBox;

    @BindView(R.id.appCompatButtonRegisterSend)
    AppCompatButton submitButton;

    @BindView(R.id.spinnerRegisterbranchBuilding)
    AppCompatSpinner branchBuildingSelectorSpinner;

    /**
     * Holds building titles in the order setBranchBuilding receives them; a spinner position
     * indexes straight into it, which is how onSubmitClick turns the selection back into a title.
     */
    private ArrayAdapter<String> adapterBusinessType;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_register;
    }

    @Override
    public RegisterPresenter createPresenter() {
        // The context passed here is what the presenter later uses to look up its validation
        // messages.
        return new RegisterPresenter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        toolbarManager.setToolbarWithBackButton(getToolbar());
        getToolbar().setTitle(getString(R.string.generic_empty));

        // The white tint list goes to five edit texts, to the password toggles and later to the
        // spinner; the comment field gets only the toggle tint here and its underline colour from
        // the filter below.
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white));
        ViewCompat.setBackgroundTintList(nameTextInputEditText, colorStateList);
        ViewCompat.setBackgroundTintList(surnameTextInputEditText, colorStateList);
        ViewCompat.setBackgroundTintList(emailTextInputEditText, colorStateList);
        ViewCompat.setBackgroundTintList(phoneTextInputEditText, colorStateList);
        ViewCompat.setBackgroundTintList(passTextInputEditText, colorStateList);
        passTextInputLayout.setPasswordVisibilityToggleTintList(colorStateList);
        commentTextInputLayout.setPasswordVisibilityToggleTintList(colorStateList);

        // mutate() gives each background its own drawable state before the white_54 SRC_ATOP
        // filter is applied, so the filter does not spread to other views that share the same
        // drawable resource.
        nameTextInputEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.white_54), PorterDuff.Mode.SRC_ATOP);
        surnameTextInputEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.white_54), PorterDuff.Mode.SRC_ATOP);
        emailTextInputEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.white_54), PorterDuff.Mode.SRC_ATOP);
        phoneTextInputEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.white_54), PorterDuff.Mode.SRC_ATOP);
        passTextInputEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.white_54), PorterDuff.Mode.SRC_ATOP);
        commentTextInputEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.white_54), PorterDuff.Mode.SRC_ATOP);

        // The adapter starts empty and setBranchBuilding adds titles as the presenter finds them;
        // the closed spinner uses the platform dropdown row, while the open list uses the app's
        // own row layout.
        adapterBusinessType = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item);
        adapterBusinessType.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        branchBuildingSelectorSpinner.setAdapter(adapterBusinessType);

        ViewCompat.setBackgroundTintList(branchBuildingSelectorSpinner, colorStateList);

        ViewCompat.setBackgroundTintList(tosCheckBox, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        // ColorStateList uses the first spec that matches, so an enabled button is tinted white
        // and a disabled one white_54; the two arrays must stay the same length and in the same
        // order.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
        };
        int[] colors = new int[]{
                ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.white_54)
        };
        ViewCompat.setBackgroundTintList(submitButton, new ColorStateList(states, colors));

        // Submit starts disabled and only the checkbox listener below enables it, so the form
        // cannot be sent until the terms box is ticked.
        submitButton.setEnabled(false);

        tosCheckBox.setText(SpannedUtils.getFromHtmlString(getString(R.string.register_tos_check)));
        // LinkMovementMethod makes the links in the HTML terms text respond to taps; without it
        // the spans would render but not react to touches.
        tosCheckBox.setMovementMethod(new LinkMovementMethod());
        tosCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unticking the box disables submit again, so from here on the button's enabled
                // state follows the checkbox.
                submitButton.setEnabled(b);
            }
        });

        return view;
    }

    @Override
    public void onColorDefaultPrimary(Integer color) throws NullPointerException {
        super.onColorDefaultPrimary(color);
        toolbarManager.setToolbarColor(color);
        getView().setBackgroundColor(color);
        submitButton.setTextColor(color);
    }

    @OnClick(R.id.appCompatButtonRegisterSend)
    public void onSubmitClick(View view) {
        // Only the name and email errors from a previous tap are cleared here before the presenter
        // validates again.
        nameTextInputLayout.setErrorEnabled(false);
        emailTextInputLayout.setErrorEnabled(false);
        // no selection yet (e.g. branch buildings still loading) is passed as null
        int position = branchBuildingSelectorSpinner.getSelectedItemPosition();
        // Arguments follow the presenter's parameter order; the last one is the spinner title,
        // which the presenter maps back to a building, e.g. position 1 gives the second title that
        // was added.
        presenter.onSubmitClick(nameTextInputEditText.getText().toString(),
                surnameTextInputEditText.getText().toString(),
                emailTextInputEditText.getText().toString(),
                phoneTextInputEditText.getText().toString(),
                passTextInputEditText.getText().toString(),
                commentTextInputEditText.getText().toString(),
                position >= 0 ? adapterBusinessType.getItem(position) : null);
    }

    @Override
    public void setHint() {
        // Asks for email-style identifiers from Google accounts, with a cancel button in the
        // picker; the host activity must implement GoogleApiBridge, because the next statement
        // casts it.
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build())
                .setEmailAddressIdentifierSupported(true)
                .setAccountTypes("https://accounts.google.com")
                .build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                ((GoogleApiBridge) getActivity()).getGoogleApiClient(), hintRequest);
        try {
            // Starting the picker through the fragment sends the result to this fragment's
            // onActivityResult under RC_HINT; the null and zero arguments mean no fill-in intent,
            // flags or options.
            startIntentSenderForResult(intent.getIntentSender(),
                    RC_HINT, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_HINT) {
            // A cancelled picker returns another result code, so both fields keep whatever the
            // user has typed.
            if (resultCode == Activity.RESULT_OK) {
                //noinspection ConstantConditions
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                // The credential id is the picked account's email address, and its display name
                // fills the name field.
                emailTextInputEditText.setText(credential.getId());
                nameTextInputEditText.setText(credential.getName());
            }
        }
    }

    @Override
    public void setLogo(String logoImageUrl) {
        // Glide is bound to this fragment, so the load follows the fragment's lifecycle.
        Glide.with(this).load(logoImageUrl).into(imageViewRegisterLogo);
    }

    @Override
    public void setNameError(String message) {
        // The presenter sets at most one of these errors per tap, and the layout shows the message
        // under the matching field.
        nameTextInputLayout.setError(message);
    }

    @Override
    public void setEmailError(String message) {
        emailTextInputLayout.setError(message);
    }

    @Override
    public void setPasswordError(String message) {
        passTextInputLayout.setError(message);
    }

    @Override
    public void setBranchBuilding(String title) {
        // Called once for each building the presenter accepts; each call appends one title, so
        // positions match arrival order, and the spinner becomes visible once it has an entry.
        adapterBusinessType.add(title);
        branchBuildingSelectorSpinner.setVisibility(View.VISIBLE);
    }
}
