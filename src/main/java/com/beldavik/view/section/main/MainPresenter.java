/*
 * Coordinates the main screen: it styles the header from the app config, decides the first screen
 * from the sign-in state, a deep link and a notification action, and then turns bus events and
 * drawer taps into calls on the view. setupData runs first and either asks for terms of service
 * acceptance or goes straight to setupUser, which the accept event also reaches. Drawer handlers
 * log a Firebase SELECT_CONTENT event whose item id and content type hold the same name, then post
 * a ScreenSwitchEvent. onFragmentChange maps each screen type to a view call, so new screen types
 * need a case there or they are dropped.
 */
package com.beldavik.view.section.main;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.R;
import com.beldavik.events.Events;
import com.beldavik.events.FragmentBackEvent;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.AppConfigLayer;
import com.beldavik.model.data.layer.BranchBuildingLayer;
import com.beldavik.model.data.layer.CenterStoryLayer;
import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.layer.ImageLayer;
import com.beldavik.model.data.model.User;
import com.beldavik.model.event.UserAuthenticationEvent;
import com.beldavik.model.manager.DataManager;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.view.helper.DrawerManager;
import com.beldavik.view.section.BasePresenter;
import com.beldavik.view.section.admission.AdmissionFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import static com.beldavik.events.ScreenSwitchEvent.FragmentType.CENTER_SWITCH;
import static com.beldavik.events.ScreenSwitchEvent.FragmentType.EMAIL_VALIDATION;
import static com.beldavik.events.ScreenSwitchEvent.FragmentType.HOME;
import static com.beldavik.events.ScreenSwitchEvent.FragmentType.INBOX;
import static com.beldavik.events.ScreenSwitchEvent.FragmentType.LOGIN;
import static com.beldavik.events.ScreenSwitchEvent.FragmentType.NOTIFICATIONS;
import static com.beldavik.events.ScreenSwitchEvent.FragmentType.TOS;
import static com.beldavik.events.ScreenSwitchEvent.FragmentType.TUTORIAL;

public class MainPresenter extends BasePresenter<MainActivityView> {

    /**
     * Launch inputs given once at construction; they are read only while the first screen is
     * chosen, in setLaunchView.
     */
    private final String deepLink, action;
    private final Bundle extras;

    /**
     * Set to true when the deep link itself verifies the email, so that setupEmailValidation does
     * not also prompt for validation.
     */
    private boolean skipEmailVerification = false;

    public MainPresenter(Context context, String deepLink, String action, Bundle extras) {
        super(context);
        this.deepLink = deepLink;
        this.action = action;
        this.extras = extras;
    }

    @Override
    public void setupData() {

        // The header is styled before any branching, so it applies whether or not the terms screen
        // comes next.
        setupUI(dataManager.getSettingsRepository().getAppConfigLayer());


        // A signed-in user who has not accepted the terms gets the terms screen, and user setup
        // waits for the accept event. Anyone else, including guests, is set up at once with a null
        // event.
        if(dataManager.isUserAuthenticated() && !dataManager.checkTOS()) {
            EventBus.getDefault().post(new Events.Tos.UserShouldSign());
        } else {
            setupUser(null);
        }
    }

    /**
     * Does nothing, so the back button gets no handling from this presenter.
     */
    @Override
    public void onBackButtonClick() {
    }

    /**
     * Reached in two ways: on the bus when the terms are accepted, and directly from setupData
     * with null. The event is never read, so null is fine. The menu and user info are set before
     * the launch screen is chosen.
     */
    @Subscribe
    public void setupUser(Events.Tos.UserAccept event) {
        setupSuscription();
        setLaunchView();

    }

    /**
     * Rejecting the terms opens the center switcher with force false and does not close anything.
     */
    @Subscribe
    public void finishApp(Events.Tos.UserReject event) {
        if(getView() != null) getView().showCenterSwitcher(false);
    }

    /**
     * Needs a non-null config, because it dereferences config directly. With no view attached it
     * does nothing.
     */
    private void setupUI(AppConfigLayer config) {
        if(getView() != null) {
            getView().setHeaderImage(config.getNavigationLogoUrl());
            getView().setTask(config.getColor());
        }
    }

    /**
     * Runs only for a signed-in user when no verify-email deep link was handled. The check is
     * asynchronous, and only a false answer posts the EMAIL_VALIDATION switch, which
     * onFragmentChange turns into showLinkEmailSuggestion.
     */
    private void setupEmailValidation() {
        if (dataManager.isUserAuthenticated() && !skipEmailVerification) {
            dataManager.isUserEmailVerified(new DataManager.OnRetrieveBooleanCallback() {
                @Override
                public void onBooleanRetrieved(Boolean value) {
                    if (!value) ScreenSwitchEvent.to(EMAIL_VALIDATION).show(eventBus);
                }
            });
        }
    }

    private void  setLaunchView() {
        if(getView() != null) {
            // Home is shown only when the deep link did not open the login screen. The
            // notification check below runs either way, so a notification screen opens on top of
            // home or login.
            if(!checkDeepLinking()) {
                showHome();
            }

            checkNotificationLinking();

        }
    }

    /**
     * Compares the launch action with three string resources. The plain notification action opens
     * the list without parent flag, and the positive and negative actions pass the action and the
     * launch extras on to the view. A null action, or any other value, returns false and opens
     * nothing.
     */
    private boolean checkNotificationLinking() {
        if(getView() != null && action != null) {
            if(action.equals(getContext().getString(R.string.action_notification))) {

                getView().showNotifications(false);
                return true;
            } else if (action.equals(getContext().getString(R.string.action_notification_positive))||action.equals(getContext().getString(R.string.action_notification_negative)) ) {
                getView().showNotifications(action, extras);
                return true;
            }

        }
        return false;
    }

    /**
     * Returns true only for a login-by-mail link, e.g. path /sessions/login_by_mail/a/b/c calls
     * showLogin("a", "b", "c"). A path like /users/x/verify_my_email/t sends token t for
     * validation but returns false, so home still shows. A null link, too few segments or a
     * detached view throws inside the try and ends as false.
     */
    private boolean checkDeepLinking() {
        try {
            Uri uri = Uri.parse(deepLink);
            List<String> segments = uri.getPathSegments();
            if(segments.get(0).equals("sessions") && segments.get(1).equals("login_by_mail")) {
                    getView().showLogin(segments.get(2), segments.get(3), segments.get(4));
                    return true;
            } else if (segments.get(0).equals("users") && segments.get(2).equals("verify_my_email")) {
                // Set before the asynchronous validation starts, so an email check that runs later
                // sees it even if validation has not finished.
                skipEmailVerification = true;
                dataManager.validateEmail(segments.get(3), new DefaultCallback.SingleCache<User>() {
                    @Override
                    public void onData(User data) {
                        // Only the success message is shown here; failures are left to the default
                        // callback handling.
                        showLongSnackbar(getContext().getString(R.string.info_message_email_validated));
                    }
                });
            }
        } catch (NullPointerException|IndexOutOfBoundsException|ClassCastException e){
            return false;
        }

        return false;
    }

    /**
     * Rebuilds the drawer menu for the current sign-in state. Guests get the logged-out menu at
     * once, while signed-in users wait for getCurrentUser(false, ...), so the menu changes when
     * the callback arrives.
     */
    private void setupSuscription() {
        if(getView() != null) {
            if(!dataManager.isUserAuthenticated()) {
                getView().showNotLoggedInMenu();
                getView().hideUserInfo();
            } else {
                dataManager.getCurrentUser(false, new DefaultCallback.SingleCache<User>() {
                    @Override
                    public void onData(User data) {
                        // Checked again inside the callback because the view may have detached
                        // while the user was being loaded.
                        if(getView() != null) {
                            getView().showLoggedInMenu();
                            getView().setUserInfo(data);
                        }
                    }
                });
            }
        }
    }



    @Subscribe
    public void onUserChange(Events.User.Change event) {
        // Unlike the other handlers, this one does not check getView() for null first.
        getView().setUserInfo(event.getUser());
    }

    /**
     * A branch building switch also rebuilds the menu and user info. The Load overload below only
     * updates the displayed name.
     */
    @Subscribe
    public void onBranchBuildingSwitch(Events.BranchBuilding.Switch event) {
        setupBranchBuilding(event.getBranchBuilding());
        setupSuscription();
    }

    @Subscribe
    public void onBranchBuildingSwitch(Events.BranchBuilding.Load event) {
        setupBranchBuilding(event.getBranchBuilding());
    }


    private void setupBranchBuilding(BranchBuildingLayer branchBuilding) {
        // A null branch building is ignored, so the name shown before stays.
        if(getView() != null && branchBuilding != null) {
            getView().setBranchBuildingName(branchBuilding.getName());
        }
    }

    /**
     * After sign-in, the menu is refreshed, the loading view hidden, and the wall shown with the
     * drawer enabled. Any follow-up screen switch carried by the event is posted last, so it opens
     * on top of the wall.
     */
    @Subscribe
    public void onUserAuthentication(UserAuthenticationEvent event) {
        setupSuscription();
        hideLoadingView();
        if(getView() != null) {
            getView().showWall();
            getView().setDrawerEnable(true);
            if(event.getNextScreenSwitchEvent() != null) {
                EventBus.getDefault().post(event.getNextScreenSwitchEvent());
            }
        }
    }

    @Subscribe
    public void onLogout(Events.User.Logut event) {
        if(getView() != null) {
            getView().relaunchApp();
        }
    }

    /**
     * Posts the switch without checking for a view and without closing the drawer. The non-forced
     * flag reaches showCenterSwitcher through onFragmentChange.
     */
    public void onCenterSwitchClick() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "navigation_center_switch");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "navigation_center_switch");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        ScreenSwitchEvent.to(CENTER_SWITCH).setForce(false).show(eventBus);
    }

    /**
     * Each drawer handler casts the view to DrawerManager to close the drawer, so the view must
     * implement that interface.
     */
    public void onMenuItemHome() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "navigation_wall");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "navigation_wall");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        if(getView() != null) {
            ScreenSwitchEvent.to(HOME).show(eventBus);
            ((DrawerManager) getView()).closeDrawer();
        }
    }

    public void onMenuItemInbox() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "navigation_inbox");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "navigation_inbox");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        if(getView() != null) {
            // Opens the inbox as a parent screen and not forced. The id stays at whatever default
            // ScreenSwitchEvent gives when setId is not called.
            ScreenSwitchEvent.to(INBOX)
                    .setParent(true)
                    .setForce(false)
                    .show(eventBus);
            ((DrawerManager) getView()).closeDrawer();
        }
    }

    public void onMenuItemNotification() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "navigation_notifications");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "navigation_notifications");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        if(getView() != null) {
            ScreenSwitchEvent.to(NOTIFICATIONS)
                    .setParent(true)
                    .show(eventBus);
            ((DrawerManager) getView()).closeDrawer();
        }
    }

    public void onMenuItemTickets() {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "navigation_tickets");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "navigation_tickets");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Uses TICKET_LIST_NEXT with force true, which onFragmentChange sends to showMyTickets
        // with tab index 0.
        if(getView() != null) {
            ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_LIST_NEXT)
                    .setParent(true)
                    .setForce(true)
                    .show(eventBus);
            ((DrawerManager) getView()).closeDrawer();
        }
    }

    /**
     * Unlike the other drawer entries, vouchers and purchases log no analytics event.
     */
    public void onMenuItemVouchers() {
        if(getView() != null) {
            ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.VOUCHER_LIST)
                    .setParent(true)
                    .show(eventBus);
            ((DrawerManager) getView()).closeDrawer();
        }
    }

    public void onMenuItemPurchase() {
        if(getView() != null) {
            ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.PURCHASE_LIST)
                    .setParent(true)
                    .show(eventBus);
            ((DrawerManager) getView()).closeDrawer();
        }
    }

    public void onMenuItemLogin() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "navigation_login");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "navigation_login");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        if(getView() != null) {
            ScreenSwitchEvent.to(LOGIN).show(eventBus);
            ((DrawerManager) getView()).closeDrawer();
        }
    }

    public void onUserClick() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "navigation_profile");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "navigation_profile");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        if(getView() != null) {
            // Opens the profile directly through the view, forced, with no transition holder,
            // instead of posting a ScreenSwitchEvent.
            getView().showProfile(true, null);
            ((DrawerManager) getView()).closeDrawer();
        }
    }

    @Subscribe
    public void onFragmentBack(FragmentBackEvent event) {
        if(getView() != null) getView().removeLastFragment();
    }

    /**
     * The showActions flag put here is read back in the TOS case of onFragmentChange. That case
     * calls getBundle() without a null check, so every TOS switch must carry a bundle. The id is
     * the current branch building.
     */
    @Subscribe
    public void onUserShouldSignTos(Events.Tos.UserShouldSign event) {
        if(getView() != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("showActions", true);

            ScreenSwitchEvent.to(TOS).setId(dataManager.getCurrentBranchBuildingId())
                    .setForce(true)
                    .setBundle(bundle)
                    .show(eventBus);
        }
    }

    /**
     * Clears the fragment stack before choosing, so home is always a fresh root. Guests get the
     * tutorial with the drawer left as is, and signed-in users get the wall with the drawer
     * enabled.
     */
    private void showHome() {
        if(getView() != null) {
            getView().resetStack();
            ((DrawerManager) getView()).closeDrawer();
            if(!dataManager.isUserAuthenticated()) {
                ScreenSwitchEvent.to(TUTORIAL).show(eventBus);
            } else {
                getView().setDrawerEnable(true);
                getView().showWall();
            }
        }
    }

    @Subscribe
    public void onShowZoomableGallery(ScreenSwitchEvent.ZoomableGallery event) {
        if(getView() != null) {
            getView().showZoomableGallery(event.getGallery(), event.getIndex(), event.getTransitionHolder());
        }
    }

    @Subscribe
    public void  onShowZoomableImage(ScreenSwitchEvent.ZoomableImage event) {
        if(getView() != null) {
            getView().showZoomableImage(event.getImage());
        }
    }

    /**
     * Guests go to a forced login only when the settings flag isTimp is set. Otherwise, signed in
     * or not, the wall is shown. The view is used here without a null check.
     */
    @Subscribe
    public void onTutorialFinish(Events.TutorialFinish event) {
        if(dataManager.getSettingsRepository().isTimp() && !dataManager.isUserAuthenticated()) {
            ScreenSwitchEvent.to(LOGIN).setForce(true).show(eventBus);
        } else {
            getView().setDrawerEnable(true);
            getView().showWall();
        }
    }

    /**
     * Enables the drawer first, and only the LOGIN, REGISTER and TUTORIAL cases turn it off again.
     * A type with no case leaves the drawer enabled and shows nothing.
     */
    @Subscribe
    public void onFragmentChange(ScreenSwitchEvent event) {
        if(getView() != null) {
            getView().setDrawerEnable(true);
            switch (event.getType()) {
                case HOME:
                    showHome();
                    break;
                case CENTER_ITEM_LIST:
                    getView().showCenterItemList(event.getForce(), event.getId(), event.getTransitionHolder(), event.isParent());
                    break;
                case FEED_WALL_DETAILS:
                    // The three feed detail cases cast the event object, so whoever posts them
                    // must attach a CenterStoryLayer, an ImageLayer or an ActivityGroup
                    // respectively, or a ClassCastException follows.
                    getView().showSlideDetails((CenterStoryLayer) event.getObject(), event.getTransitionHolder());
                    break;
                case FEED_GALLERY_DETAILS:
                    getView().showSlideDetails((ImageLayer) event.getObject());
                    break;
                case FEED_SERVICE_DETAILS:
                    getView().showSlideDetails((FeedItemLayer.Service.ActivityGroup)event.getObject(), event.getTransitionHolder());
                    break;
                case LOGIN:
                    getView().setDrawerEnable(false);
                    getView().showLogin(event.getForce(), event.getNext(), event.getTransitionHolder());
                    break;
                case REGISTER:
                    getView().setDrawerEnable(false);
                    getView().showRegister();
                    break;
                case EMAIL_VALIDATION:
                    getView().showLinkEmailSuggestion();
                    break;
                // Guests are redirected to login with the original event attached through setNext,
                // so it can be shown once they have signed in. ACTIVITY below works the same way.
                case ACTIVITY_GROUP:
                    if(dataManager.isUserAuthenticated()) {
                        getView().showActivityGroup(event.getId(), event.getResourceType(), event.getTransitionHolder());
                    } else {
                        ScreenSwitchEvent.to(LOGIN).setNext(event).show(eventBus);
                    }
                    break;
                case PROFILE:
                    getView().showProfile(event.getForce(), event.getTransitionHolder());
                    break;
                case PROFILE_INFO_DATA:
                    getView().showProfileInfo(event.getTransitionHolder());
                    break;
                case PROFILE_PASSWORD:
                    getView().showProfilePassword(event.getTransitionHolder());
                    break;
                case PROFILE_PAYMENT_METHOD:
                    getView().showProfilePaymentMethod(event.getTransitionHolder());
                    break;
                case PROFILE_NOTIFICATION_SETTINGS:
                    getView().showProfileNotificationSettings(event.getTransitionHolder());
                    break;
                case ACTIVITY:
                    if(dataManager.isUserAuthenticated()) {
                        getView().showActivity(event.getId(), event.getTransitionHolder());
                    } else {
                        ScreenSwitchEvent.to(LOGIN).setNext(event).show(eventBus);
                    }
                    break;
                case VOUCHER_LIST:
                    getView().showVouchersList(event.isParent());
                    break;
                case PURCHASE_LIST:
                    getView().showPaymentsFragment(event.isParent());
                    break;
                case AUTO_PURCHASES:
                    getView().showAutoPurchases();
                    break;
                case CENTER_SWITCH:
                    getView().showCenterSwitcher(event.getForce());
                    break;
                case INBOX:
                    getView().showInbox(event.getId(), event.getForce(), event.isParent());
                    break;
                case NOTIFICATIONS:
                    getView().showNotifications(event.isParent());
                    break;
                case CREDIT_CARD_LINK:
                    getView().showCreditCardLink();
                    break;
                case AUTO_TICKETS:
                    getView().showAutoTickets();
                    break;
                case FEATURED_SESSIONS:
                    getView().showFeaturedAdmissions(event.getStringObject(), event.getId());
                    break;
                case TUTORIAL:
                    getView().setDrawerEnable(false);
                    getView().showTutorial();
                    break;
                case ADMISSION_DETAILS:
                    // The four admission cases share one view method. They differ in the action
                    // (NONE, or BOOK for both booking variants) and in whether the event's string
                    // object is passed or null: ADMISSION_DETAILS and ADMISSION_DETAILS_NEW_TICKET
                    // pass null, and TICKET_DETAILS and ADMISSION_DETAILS_CONFIRM_TICKET pass the
                    // string.
                    getView().showAdmissionDetails(event.getId(), AdmissionFragment.Action.NONE, null);
                    break;
                case TICKET_DETAILS:
                    getView().showAdmissionDetails(event.getId(), AdmissionFragment.Action.NONE, event.getStringObject());
                    break;
                case ADMISSION_DETAILS_NEW_TICKET:
                    getView().showAdmissionDetails(event.getId(), AdmissionFragment.Action.BOOK, null);
                    break;
                case TICKET_RESULT:
                    getView().showTicketResult(event.getId());
                    break;
                case ADMISSION_DETAILS_CONFIRM_TICKET:
                    getView().showAdmissionDetails(event.getId(), AdmissionFragment.Action.BOOK_FROM_QUEUE, event.getStringObject());
                    break;
                case TICKET_LIST_NEXT:
                    // The second argument selects the list, 0 for upcoming tickets here and 1 for
                    // past tickets in the next case. The other arguments are passed through
                    // unchanged.
                    getView().showMyTickets(event.getForce(), 0, event.getTransitionHolder(), event.isParent());
                    break;
                case TICKET_LIST_PAST:
                    getView().showMyTickets(event.getForce(), 1, event.getTransitionHolder(), event.isParent());
                    break;
                case CENTER_ITEM:
                    // Passes null as the second argument, so no transition holder is used even if
                    // the event carries one.
                    getView().showCenterItem(event.getId(), null);
                    break;
                case WEB_VIEW:
                    getView().showWebView(event.getId(), event.getStringObject(), event.getResourceType());
                    break;
                case TOS:
                    // Reads the showActions flag from the bundle that onUserShouldSignTos
                    // attaches, and the id set there as the branch building.
                    getView().showSignTos(event.getId(), event.getBundle().getBoolean("showActions"), event.getForce());
                    break;
                case LEADERBOARD:
                    getView().showLeaderboard(event.getId(), event.getTransitionHolder());
                    break;
                case LEADERBOARD_LIST:
                    getView().showLeaderboardList(event.getTransitionHolder());
                    break;
                case ZOOMABLE_IMAGE:
                    // Posted with the image's URL in the id slot (the service and story headers).
                    getView().showZoomableImage(event.getId());
                    break;
            }
        }
    }
}
