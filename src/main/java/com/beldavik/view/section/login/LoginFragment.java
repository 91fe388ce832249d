/*
 * Login screen that shows a password form or a magic-link form as the presenter directs, and hands
 * field input to LoginPresenter. Arguments from either factory are read in onCreate and passed to
 * the presenter when it is created. Smart Lock support runs in steps: manageSmartLock asks for a
 * saved credential and logs in with it directly when one is returned. Otherwise it either opens
 * the credential picker (RC_READ) or, for any other status, opens the email hint picker (RC_HINT);
 * both answers arrive in onActivityResult. storeCredentials offers to save the credentials used.
 * The Google API client comes from the host activity, which must implement GoogleApiBridge or the
 * casts fail.
 */
package com.beldavik.view.section.login;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.beldavik.R;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.view.helper.GoogleApiBridge;
import com.beldavik.view.section.BaseFragment;

public class LoginFragment extends BaseFragment<LoginFragmentView,LoginPresenter> implements LoginFragmentView {

    /**
     * Request codes that tell the results apart in onActivityResult, which handles only RC_READ
     * and RC_HINT; RC_SAVE results pass through unhandled.
     */
    public static final int RC_READ = 701;
    public static final int RC_HINT = 702;
    public static final int RC_SAVE= 703;

    /**
     * The event factory writes only ARG_NEXT_EVENT, and the token factory writes only the other
     * three keys.
     */
    private static final String ARG_NEXT_EVENT = "argNextEvent";
    private static final String ARG_USER_ID = "argUserId";
    private static final String ARG_ACCESS_TOKEN_ID = "argAccessTokenId";
    private static final String ARG_ACCESS_TOKEN_SERIAL = "argAccessTokenSerial";



    /**
     * Stay null unless the token factory was used.
     */
    private String userId;
    private String accessTokenId;
    private String accessTokenSerialId;

    @BindView(R.id.viewLoginMainView)
    View mainView;
    @BindView(R.id.imageViewLoginLogo)
    ImageView logoImageView;
    @BindView(R.id.textInputLayoutLoginEmail)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.editTextLoginEmail)
    TextInputEditText emailEditText;
    @BindView(R.id.textInputLayoutLoginPass)
    TextInputLayout passTextInputLayout;
    @BindView(R.id.editTextLoginPass)
    TextInputEditText passEditText;
    @BindView(R.id.buttonLoginForgotPassword)
    Button forgotPasswordButton;
    @BindView(R.id.textViewLoginMagicLinkDetails)
    TextView magicLinkDetailsTextView;
    @BindView(R.id.buttonLoginModeSwitch)
    Button modeSwitchButton;
    @BindView(R.id.appCompatButtonLoginSend)
    AppCompatButton sendButton;
    @BindView(R.id.textViewLoginSignUp)
    AppCompatButton signupButton;






    /**
     * With a null event no arguments bundle is set at all; onCreate and extractNextEvent catch the
     * resulting NullPointerException.
     */
    public static LoginFragment newInstance(ScreenSwitchEvent eventToGoOnEnd) {
        LoginFragment fragment = new LoginFragment();



        if (eventToGoOnEnd != null) {
            Bundle args = new Bundle();
            args.putParcelable(ARG_NEXT_EVENT,eventToGoOnEnd);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Passes a user id and an access token pair to the presenter so it can log in with them.
     */
    public static LoginFragment newInstance(String userId, String accessTokenId, String accessTokenSerial) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID,userId);
        args.putString(ARG_ACCESS_TOKEN_ID,accessTokenId);
        args.putString(ARG_ACCESS_TOKEN_SERIAL,accessTokenSerial);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the event factory got a null event, and the
        // NullPointerException leaves all three fields null. With the event factory, the keys are
        // simply absent and getString returns null.
        try {
            userId = getArguments().getString(ARG_USER_ID);
            accessTokenId = getArguments().getString(ARG_ACCESS_TOKEN_ID);
            accessTokenSerialId = getArguments().getString(ARG_ACCESS_TOKEN_SERIAL);
        } catch (NullPointerException e) {
            //no arguments given, nothing to read
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        toolbarManager.setToolbarWithBackButton(getToolbar());
        // Blanks the title so the toolbar shows only the back button.
        getToolbar().setTitle(getString(R.string.generic_empty));
        return view;
    }

    public ScreenSwitchEvent extractNextEvent() {
        try {
            // Null when no arguments were set or no event was stored.
            return getArguments().getParcelable(ARG_NEXT_EVENT);
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_login;
    }

    @Override
    public void onColorDefaultPrimary(Integer color) throws NullPointerException {
        super.onColorDefaultPrimary(color);
        toolbarManager.setToolbarColor(color);
        mainView.setBackgroundColor(color);

        sendButton.setTextColor(color);
        signupButton.setTextColor(color);
    }

    @Override
    public  void manageSmartLock() {
        // Asks for saved password credentials and Google or Facebook accounts. On success the
        // credential goes to onCredentialRetrieved; otherwise resolveResult picks the next step
        // from the status.
        CredentialRequest mCredentialRequest = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .setAccountTypes(
                        IdentityProviders.GOOGLE,

                        IdentityProviders.FACEBOOK
                        ).build();
        Auth.CredentialsApi.request(((GoogleApiBridge)getActivity()).getGoogleApiClient(), mCredentialRequest).setResultCallback(
                new ResultCallback<CredentialRequestResult>() {
                    @Override
                    public void onResult(CredentialRequestResult credentialRequestResult) {
                        if (credentialRequestResult.getStatus().isSuccess()) {
                            onCredentialRetrieved(credentialRequestResult.getCredential());
                        } else {
                            resolveResult(credentialRequestResult.getStatus());
                        }
                    }
                }
        );
    }

    /**
     * Opens the picker for Google account emails; the choice comes back with RC_HINT. Any failure
     * to launch it is swallowed, so the email field simply stays empty.
     */
    private void manageSmartHint() {
        try {
            HintRequest hintRequest = new HintRequest.Builder()
                    .setHintPickerConfig(new CredentialPickerConfig.Builder()
                            .setShowCancelButton(true)
                            .build())
                    .setEmailAddressIdentifierSupported(true)

                    .setAccountTypes(
                            IdentityProviders.GOOGLE)
                    .build();
            PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                    ((GoogleApiBridge)getActivity()).getGoogleApiClient(), hintRequest);
            // Started from the fragment, so the result is delivered to this fragment's
            // onActivityResult.
            startIntentSenderForResult(
                    intent.getIntentSender(),
                    RC_HINT, null, 0, 0, 0,null);
        } catch (IntentSender.SendIntentException e) {
            //Ignore silently
        } catch (NullPointerException e) {
            //Ignore silently
        }
    }


    /**
     * A null credential raises a NullPointerException that is caught, and nothing happens.
     */
    private void onCredentialRetrieved(Credential credential) {
        try {
            // only password credentials are used to log in
            if (credential.getAccountType() == null) {
                presenter.doLogin(credential.getId(),credential.getPassword());
            }

        } catch (NullPointerException e) {
            //ignore silently
        }
    }

    private void resolveResult(Status status) {
        // RESOLUTION_REQUIRED opens the saved-credential picker. It is started on the activity, so
        // the RC_READ result reaches this fragment only if the host passes it on.
        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            // Prompt the user to choose a saved credential;
            try {
                status.startResolutionForResult(getActivity(), RC_READ);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }


        } else {
            // Any other failure falls back to the hint picker so the user can at least fill in the
            // email.
            manageSmartHint();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen saved credential logs in straight away; a cancelled picker does nothing.
        if (requestCode == RC_READ) {
            if (resultCode == Activity.RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                onCredentialRetrieved(credential);
            }
        } else if (requestCode == RC_HINT) {
            // Obtain the email from the result
            if (resultCode == Activity.RESULT_OK) {
                // Only fills the field while the bound view exists.
                if (emailEditText != null) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    emailEditText.setText(credential.getId());
                }

            }
        }
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        // Relies on the fields that onCreate set, so it must run after onCreate.
        return new LoginPresenter(getContext(), extractNextEvent(),userId,accessTokenId,accessTokenSerialId);
    }



    @Override
    public void setLoginIcon(String logoiconUrl) {
        Glide.with(this).load(logoiconUrl).into(logoImageView);
    }

    @Override
    public void showPassLoginForm() {

        passTextInputLayout.setVisibility(View.VISIBLE);
        forgotPasswordButton.setVisibility(View.VISIBLE);

        magicLinkDetailsTextView.setVisibility(View.GONE);
        modeSwitchButton.setText(R.string.login_action_switch_magic_link);
        sendButton.setText(R.string.action_sign_in);
        // A view holds one click listener, so this replaces the @OnClick binding on the same
        // button; after either form is shown, onSendButton no longer runs.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Clears earlier field errors before a new attempt, so only errors from this
                // attempt show.
                emailTextInputLayout.setErrorEnabled(false);
                passTextInputLayout.setErrorEnabled(false);
                presenter.doLogin(emailEditText.getText().toString(),passEditText.getText().toString());
            }
        });

    }

    @Override
    public void showMagicLinkForm() {
        passTextInputLayout.setVisibility(View.GONE);
        forgotPasswordButton.setVisibility(View.GONE);

        magicLinkDetailsTextView.setVisibility(View.VISIBLE);
        modeSwitchButton.setText(R.string.login_action_switch_pass);
        sendButton.setText(R.string.login_sign_in_magic_link);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                emailTextInputLayout.setErrorEnabled(false);
                passTextInputLayout.setErrorEnabled(false);
                presenter.doLogin(emailEditText.getText().toString());
            }
        });
    }


    @Override
    public void showLoginError() {

    }

    @Override
    public void setEmailError(String errorMessage) {
        emailTextInputLayout.setError(errorMessage);
    }

    @Override
    public void setPasswordError(String errorMessage) {
        passTextInputLayout.setError(errorMessage);
    }

    @Override
    public void setRegisterButtonVisible(boolean show) {
        // GONE also frees the button's layout space.
        signupButton.setVisibility((show) ? View.VISIBLE : View.GONE);
    }

    /**
     * Bound by ButterKnife; it is active only until showPassLoginForm or showMagicLinkForm sets
     * its own listener.
     */
    @OnClick(R.id.appCompatButtonLoginSend)
    public void onSendButton() {
        presenter.doLogin(emailEditText.getText().toString(),passEditText.getText().toString());
    }

    @OnClick(R.id.buttonLoginForgotPassword)
    public void onForgotPasswordClick() {
        showForgotPasswordDialog();
    }

    @OnClick(R.id.buttonLoginModeSwitch)
    public void onSwitchMode() {
       presenter.switchMode();
    }

    @OnClick(R.id.textViewLoginSignUp)
    public void onRegister() {
        presenter.register();
    }

    public void showForgotPasswordDialog() {
        // Asks for an email with an empty prefill and hands the text to the presenter when the
        // user confirms.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.login_forgot_password)
                .content(R.string.login_forgot_password_text)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input(R.string.login_field_email, R.string.generic_empty, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        presenter.onForgotPasswordClick(input.toString());
                    }
                }).show();
    }

    @Override
    public void showNoSuscriptionDialog(boolean showSignInOption) {
        // Closes the loading state first so the dialog is not shown over it. The sign-in text and
        // the neutral button are added only when showSignInOption is true, and that button leads
        // to registration.
        hideLoading();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setMessage(getString(R.string.info_message_login_not_signed_in) + ((showSignInOption) ? getString(R.string.info_message_login_not_signed_in_opt) : ""));
        builder.setPositiveButton(getString(R.string.action_accept),null);
        if (showSignInOption) {
           builder.setNeutralButton(getString(R.string.generic_sign_in), new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   presenter.register();
               }
           });
        }
        builder.create().show();
    }

    @Override
    public void storeCredentials(String userName, String pass) {
        // Stores the user name as the credential id together with the password.
        Credential credential = new Credential.Builder(userName).setPassword(pass).build();

        // Google's services may be out of reach (the client never connected): then nothing is
        // saved, and the log in goes on.
        if (!((GoogleApiBridge)getActivity()).getGoogleApiClient().isConnected()) return;
        Auth.CredentialsApi.save(((GoogleApiBridge)getActivity()).getGoogleApiClient(), credential).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
                // A failed save that offers a resolution prompts the user with RC_SAVE; other
                // failures, and errors launching the prompt, are ignored.
                if (!status.isSuccess() && status.hasResolution()) {
                    try {
                        status.startResolutionForResult(getActivity(), RC_SAVE);
                    } catch (NullPointerException e) {
                        //ignore silently
                    } catch (IntentSender.SendIntentException e) {
                        //Ignore silently by now
                    }
               }
            }
        });
    }
}
