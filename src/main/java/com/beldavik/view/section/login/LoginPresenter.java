/*
 * Drives the login screen: password login, magic-link email, login from deep-link token values,
 * password reset and navigation to registration, and logs an analytics event for most actions. The
 * password and deep-link paths converge on onFinishLogin, which fetches the user, checks the
 * terms-of-service flag, loads subscriptions and the branch building of the first one, then posts
 * a branch switch and an authentication event on the EventBus. When terms are unsigned it posts
 * UserShouldSign and stops; the @Subscribe methods then continue with the same subscription chain
 * on UserAccept or close the app on UserReject. The view may be detached while callbacks are
 * pending, so several steps check getView() before touching it.
 */
package com.beldavik.view.section.login;

import android.content.Context;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.R;
import com.beldavik.events.Events;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.AppConfigLayer;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.Suscription;
import com.beldavik.model.data.model.User;
import com.beldavik.model.event.UserAuthenticationEvent;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.model.network.response.ErrorResponse;
import com.beldavik.util.ValidatorUtil;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginPresenter extends BasePresenter<LoginFragmentView> {

    /**
     * Starts false, so the first switchMode call shows the magic-link form; each later call flips
     * it again.
     */
    private Boolean isMagicLinkSelected = false;
    /**
     * The three deep-link values come from the constructor; setupData attempts token login only
     * when all three are non-null.
     */
    private final String userId;
    private final String accessTokenId;
    private final String accessTokenSerial;
    private final ScreenSwitchEvent screenSwitchEvent;

    private boolean tosAccepted = false;

    private AccessToken tempAccessToken;

    /**
     * Creating the presenter counts as one visit to the login screen in analytics.
     */
    public LoginPresenter(Context context, ScreenSwitchEvent screenSwitchEvent, String userId, String accessTokenId, String accessTokenSerial) {
        super(context);
        this.userId = userId;
        this.accessTokenId = accessTokenId;
        this.accessTokenSerial = accessTokenSerial;
        this.screenSwitchEvent = screenSwitchEvent;
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "login");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "login");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    private void setupUI(AppConfigLayer appCfgLayer){
        if(getView() == null) return;
        getView().setLoginIcon(appCfgLayer.getNavigationLogoUrl());
        getView().showPassLoginForm();
    }

    @Override
    public void setupData() {
        setupUI(dataManager.getSettingsRepository().getAppConfigLayer());
        setupRegisterButton();
        doLoginByDeepLinking();
    }

    private void setupRegisterButton() {
        if(getView() == null) return;
        getView().setRegisterButtonVisible(dataManager.getSettingsRepository().isRegisterModuleEnable());
    }

    public void switchMode() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "login_method_swap");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "login_method_swap");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Toggle first, then show the form that matches the new value, so the flag and the visible
        // form stay in step.
        isMagicLinkSelected = !isMagicLinkSelected;
        if (isMagicLinkSelected) {
            getView().showMagicLinkForm();
        } else {
            getView().showPassLoginForm();
        }
    }

    public void doLogin(final String email, final String password) {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "login_password");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "login_password");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // The email is recorded for crash reports before validation, so even rejected input is
        // attached to later reports.
        Crashlytics.setUserEmail(email);

        // Email is checked before password, so at most one error is shown per attempt; a bad email
        // hides any password problem until it is corrected.
        if (ValidatorUtil.isEmailInvalid(email)) {
            getView().setEmailError(getContext().getString(R.string.validator_email_invalid));
        } else if (ValidatorUtil.isPassInvalid(password)) {
            getView().setPasswordError(getContext().getString(R.string.validator_password_invalid_length));
        } else {
            showLoadingView();

            dataManager.doLoginByPassword(email, password, new DefaultCallback.SingleCache<AccessToken>() {

                @Override
                public void onData(AccessToken accessToken) {
                    // Credentials are stored only on success, and only if the view is still
                    // attached; the loading view stays up because onFinishLogin continues the
                    // flow.
                    if(getView() != null) getView().storeCredentials(email, password);
                    onFinishLogin(accessToken);
                }

                @Override
                public void onError(ErrorResponse error) {
                    // Hides the loading view before handing the error to the default handling in
                    // DefaultCallback.
                    hideLoadingView();
                    super.onError(error);
                }
            });
        }
    }

    public void doLogin(String email) {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "login_magic");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "login_magic");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Crashlytics.setUserEmail(email);

        if (ValidatorUtil.isEmailInvalid(email)) {
            getView().setEmailError(getContext().getString(R.string.validator_email_invalid));
        } else {
            showLoadingView();

            // Success here only means the email was sent: the loading view is hidden and a
            // snackbar shown, and no login is completed by this call.
            dataManager.doLoginByMagicLink(email, new DefaultCallback.SingleCache<Void>() {
                @Override
                public void onData(Void dummy) {
                    hideLoadingView();
                    showLongSnackbar(getContext().getString(R.string.info_message_email_magic_link_sent));
                }
            });
        }
    }

    private void doLoginByDeepLinking() {
        // All three values must be present; if any is null the view is asked to handle smart lock
        // instead.
        if (userId != null && accessTokenId != null && accessTokenSerial != null) {
            showLoadingView();

            // The token is built locally from the deep-link values rather than requested from the
            // server: resource type "User", id "1", and it is saved before the user is fetched
            // with it.
            AccessToken accessToken = new AccessToken();

            Crashlytics.setUserIdentifier(userId);

            accessToken.setResourceId(userId);
            accessToken.setResourceType("User");
            accessToken.setSerial(accessTokenSerial);
            accessToken.setId("1");
            accessToken.save();
            onFinishLogin(accessToken);
        } else {
            if (getView() != null) {
                getView().manageSmartLock();
            }
        }
    }

    /**
     * Finish auth flow
     */
    private void onFinishLogin(final AccessToken accessToken) {
        // Chain of calls: user, then subscriptions, then the branch building of the first
        // subscription; each step starts only from the previous step's onData.
        showLoadingView();
        dataManager.getUser(accessToken.getResourceId(), true, new DefaultCallback.SingleCache<User>() {

            @Override
            public void onData(User user) {
                Crashlytics.setUserName(user.getName());
                dataManager.updateDevice(getContext());

                // Users without signed terms skip the subscription lookup until a UserAccept event
                // arrives.
                if(user.isTosSigned()) {
                    dataManager.getUserSuscriptions(accessToken.getResourceId(), new DefaultCallback.MultipleCache<Suscription>() {

                        @Override
                        public void onData(ArrayList<Suscription> result) {
                            // No subscription means user data is cleared and a dialog is shown,
                            // with its register option depending on whether the register module is
                            // enabled.
                            if(result.isEmpty()) {
                                dataManager.clearUserData();
                                showNoSuscriptionDialog(dataManager.getSettingsRepository().isRegisterModuleEnable());
                            } else {
                                dataManager.getBranchBuilding(result.get(0).getBranchBuildingId(), false, new DefaultCallback.SingleCache<BranchBuilding>() {
                                    @Override
                                    public void onData(BranchBuilding branchBuilding) {
                                        dataManager.setCurrentBranchBuilding(branchBuilding);
                                        hideLoadingView();
                                        // The branch switch is posted before the authentication
                                        // event, so subscribers see the new building before
                                        // reacting to login.
                                        EventBus.getDefault().post(new Events.BranchBuilding.Switch(branchBuilding));
                                        EventBus.getDefault().post(new UserAuthenticationEvent(accessToken, screenSwitchEvent));
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // The loading view is hidden before asking for terms, so the terms screen is
                    // not covered by it.
                    tempAccessToken = accessToken;
                    hideLoadingView();
                    EventBus.getDefault().post(new Events.Tos.UserShouldSign());
                }
            }
        });
    }

    @Subscribe
    public void showNext(Events.Tos.UserAccept event) {
        tosAccepted = true;
        // The token comes from dataManager's current token, not from a value passed by the event.
        final AccessToken accessToken = dataManager.getCurrentAccessToken();

        // Repeats the subscription and branch-building steps of onFinishLogin; no hideLoadingView
        // call is needed because it was hidden before UserShouldSign was posted.
        dataManager.getUserSuscriptions(accessToken.getResourceId(), new DefaultCallback.MultipleCache<Suscription>() {

            @Override
            public void onData(ArrayList<Suscription> result) {
                if(result.isEmpty()) {
                    dataManager.clearUserData();
                    showNoSuscriptionDialog(dataManager.getSettingsRepository().isRegisterModuleEnable());
                } else {
                    dataManager.getBranchBuilding(result.get(0).getBranchBuildingId(), false, new DefaultCallback.SingleCache<BranchBuilding>() {
                        @Override
                        public void onData(BranchBuilding branchBuilding) {
                            dataManager.setCurrentBranchBuilding(branchBuilding);
                            EventBus.getDefault().post(new Events.BranchBuilding.Switch(branchBuilding));
                            EventBus.getDefault().post(new UserAuthenticationEvent(accessToken, screenSwitchEvent));
                        }
                    });
                }
            }
        });
    }

    @Subscribe
    public void finishApp(Events.Tos.UserReject event) {
        // Rejecting the terms closes the app, provided a view is still attached.
        if (getView() == null) return;
        getView().finishApp();
    }

    private void showNoSuscriptionDialog(boolean registerEnabled) {
        if (getView() == null) return;
        getView().showNoSuscriptionDialog(registerEnabled);
    }

    public void register() {
       // Registration is reached by posting a screen-switch event on the presenter's bus rather
       // than by opening a screen directly.
       ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.REGISTER).show(eventBus);
    }

    public void onForgotPasswordClick(final String email) {

        // Reset is requested only for a valid email; no loading view is shown for this request.
        if (ValidatorUtil.isEmailInvalid(email)) {
            getView().setEmailError(getContext().getString(R.string.validator_email_invalid));
        } else {
            dataManager.resetPassword(email, new DefaultCallback.SingleCache<Void>() {
                        @Override
                        public void onData(Void dummy) {
                            showLongSnackbar(getContext().getString(R.string.info_message_password_sent_reset));
                        }

                        @Override
                        public void onError(ErrorResponse error) {
                            // Example: a 404 reply shows the "email not found" message and a 400
                            // reply the "not sent" message; any other code falls back to the
                            // default error handling.
                            if (error.getCode() == 400) {
                                showLongSnackbar(getContext().getString(R.string.info_message_email_not_sent));
                            } else if (error.getCode() == 404) {
                                showLongSnackbar(getContext().getString(R.string.info_message_email_not_found));
                            } else {
                                super.onError(error);
                            }
                        }
                    }
            );
        }
    }
}
