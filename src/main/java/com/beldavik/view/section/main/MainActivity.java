/*
 * Turns the presenter's routing calls into fragment transactions and keeps the drawer, toolbar and
 * back stack in step with them. Drawer menu items and the two drawer header buttons each call one
 * MainPresenter method, and the presenter answers through the show methods, each of which builds
 * one screen and hands it to TFragmentTransaction with a clear-stack and back-stack choice. The
 * back-stack methods, onBackPressed and onResetLogin all read the support FragmentManager's stack
 * or the fragment in frameLayoutMainContainer. The toolbar field is set only through setToolbar,
 * so the colour and title setters need a screen to have handed its toolbar in first. The Google
 * client is built in onCreate and is connected only between onStart and onStop.
 */
package com.beldavik.view.section.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.beldavik.R;
import com.beldavik.events.Events;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.CenterStoryLayer;
import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.layer.ImageLayer;
import com.beldavik.model.data.model.User;
import com.beldavik.util.DrawableUtils;
import com.beldavik.view.helper.BackableFragment;
import com.beldavik.view.helper.DrawerManager;
import com.beldavik.view.helper.GoogleApiBridge;
import com.beldavik.view.helper.TFragmentManager;
import com.beldavik.view.helper.TFragmentTransaction;
import com.beldavik.view.helper.ToolbarManager;
import com.beldavik.view.section.BaseActivity;
import com.beldavik.view.section.activity.ActivityFragment;
import com.beldavik.view.section.activity_list.ActivityListFragment;
import com.beldavik.view.section.admission.AdmissionFragment;
import com.beldavik.view.section.auto_purchase_list.AutoPurchaseListFragment;
import com.beldavik.view.section.auto_ticket_list.AutoTicketListFragment;
import com.beldavik.view.section.center_item.CenterItemFragment;
import com.beldavik.view.section.center_item_list.CenterItemListFragment;
import com.beldavik.view.section.center_list.CenterListFragment;
import com.beldavik.view.section.credit_card.CreditCardLinkFragment;
import com.beldavik.view.section.email_link.LinkEmailFragment_;
import com.beldavik.view.section.feed.FeedFragment;
import com.beldavik.view.section.feed.service.FeedServiceFragment;
import com.beldavik.view.section.feed.slide.SlideDetailsFragment;
import com.beldavik.view.section.gallery.GallerySlide;
import com.beldavik.view.section.gallery.ZoomableFragment_;
import com.beldavik.view.section.inbox_message_list.InboxMessageFragment;
import com.beldavik.view.section.leaderboard.LeaderboardFragment;
import com.beldavik.view.section.leaderboard.LeaderboardListFragment;
import com.beldavik.view.section.login.LoginFragment;
import com.beldavik.view.section.notification_list.NotificationListFragment;
import com.beldavik.view.section.profile.ProfileFragment;
import com.beldavik.view.section.profile.data.ProfileDataFragment;
import com.beldavik.view.section.profile.notification_settings_list.ProfileNotificationsFragment;
import com.beldavik.view.section.profile.password.ProfilePasswordFragment;
import com.beldavik.view.section.payment_list.PaymentListFragment;
import com.beldavik.view.section.profile.payment_method_list.ProfilePaymentMethodsFragment;
import com.beldavik.view.section.register.RegisterFragment;
import com.beldavik.view.section.schedule.ScheduleFragment;
import com.beldavik.view.section.sign_tos.SignTosFragment;
import com.beldavik.view.section.splash.SplashActivity;
import com.beldavik.view.section.ticket_list.MyTicketsFragment;
import com.beldavik.view.section.ticket_result.TicketResultDialogFragment;
import com.beldavik.view.section.tutorial.TutorialFragment;
import com.beldavik.view.section.voucher_list.VoucherFragment;
import com.beldavik.view.section.webview.WebViewFragment;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import static com.beldavik.view.helper.TFragmentTransaction.BackStackAction.ALL;
import static com.beldavik.view.helper.TFragmentTransaction.BackStackAction.NONE;

/**
 * The hub: it holds the drawer and shows every screen in frameLayoutMainContainer, as
 * {@link MainPresenter} routes the screen switch events. Screens bring their own toolbar, which
 * this activity makes its action bar.
 *
 * The first screen shown on an empty container is the root and is not on the back stack, so Back
 * on it closes the app; every later screen is pushed over it. Dialogs are shown as dialogs and the
 * admission sheet is added over the current screen; both are on the back stack too.
 */
public class MainActivity extends BaseActivity<MainActivityView, MainPresenter>
        implements MainActivityView, ToolbarManager, DrawerManager, GoogleApiBridge,
        TFragmentManager, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Keys under which launch stores its three arguments and createPresenter reads them back; both
     * sides must use the same constant.
     */
    private static final String EXTRA_DEEP_LINK = "extraDeepLink";
    private static final String EXTRA_ACTION = "extraAction";
    private static final String EXTRA_EXTRAS = "extraExtras";

    /**
     * Besides the drawer, this is the parent view of every snackbar and the view whose lock mode
     * setDrawerEnable changes.
     */
    @BindView(R.id.drawerLayoutMain)
    DrawerLayout drawerLayout;
    /**
     * Its menu holds the user group and the log in item, which showLoggedInMenu and
     * showNotLoggedInMenu show and hide in opposite ways.
     */
    @BindView(R.id.navigationViewMain)
    NavigationView navigationView;
    // The drawer header's views, bound from the navigation view's header.
    @BindView(R.id.imageViewMainDrawerLogo)
    ImageView logoImageView;
    @BindView(R.id.textViewMainDrawerBranchBuilding)
    TextView branchBuildingTextView;
    /**
     * Hidden when there is no user; clicks on it go to presenter.onUserClick.
     */
    @BindView(R.id.linearLayoutMainDrawerUser)
    View userView;
    @BindView(R.id.imageViewMainDrawerUserAvatar)
    ImageView avatarImageView;
    @BindView(R.id.textViewMainDrawerUserName)
    TextView userNameTextView;
    @BindView(R.id.textViewMainDrawerUserEmail)
    TextView userEmailTextView;

    /**
     * Null until a screen calls one of the setToolbar methods; setToolbarColor,
     * setToolbarColorTransparent and setTitle dereference it.
     */
    private Toolbar toolbar;
    /**
     * Built once in onCreate with the Credentials API and handed out through getGoogleApiClient.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Opens the hub. The deep link, the notification action and its extras may each be null; the
     * presenter reads them once to choose the first screen.
     */
    public static void launch(Context context, String deepLink, String action, Bundle extras) {
        // An explicit intent; a null argument is stored as null, so createPresenter reads null
        // back for it.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_DEEP_LINK, deepLink);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_EXTRAS, extras);
        context.startActivity(intent);
    }

    /**
     * setupDrawer touches navigationView, so the layout must be set before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the drawer come before super.onCreate, because the presenter starts there
        // and calls this view at once.
        setContentView(R.layout.activity_main);
        setupDrawer();
        // Connection failures are reported to onConnectionFailed, which ignores them.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        // Called last, after the layout, the drawer and the client exist.
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        // getStringExtra and getBundleExtra return null for a missing extra, so the presenter must
        // accept null in all three places.
        Intent intent = getIntent();
        return new MainPresenter(this,
                intent.getStringExtra(EXTRA_DEEP_LINK),
                intent.getStringExtra(EXTRA_ACTION),
                intent.getBundleExtra(EXTRA_EXTRAS));
    }

    /**
     * Each known menu id maps to exactly one presenter call; an id not listed falls through the
     * switch and does nothing.
     */
    private void setupDrawer() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigationMainHome:
                        presenter.onMenuItemHome();
                        break;
                    case R.id.navigationMainInbox:
                        presenter.onMenuItemInbox();
                        break;
                    case R.id.navigationMainNotifications:
                        presenter.onMenuItemNotification();
                        break;
                    case R.id.navigationMainTickets:
                        presenter.onMenuItemTickets();
                        break;
                    case R.id.navigationMainVouchers:
                        presenter.onMenuItemVouchers();
                        break;
                    case R.id.navigationMainPurchases:
                        presenter.onMenuItemPurchase();
                        break;
                    case R.id.navigationMainLogin:
                        presenter.onMenuItemLogin();
                        break;
                }
                // The items are actions, so none stays checked.
                return false;
            }
        });
    }

    /**
     * The center switch button in the drawer header; the presenter decides what opens.
     */
    @OnClick(R.id.buttonMainDrawerCenterSwitch)
    void onCenterSwitchClick() {
        presenter.onCenterSwitchClick();
    }

    @OnClick(R.id.linearLayoutMainDrawerUser)
    void onUserClick() {
        presenter.onUserClick();
    }

    /**
     * Connects every time the activity becomes visible, pairing with the disconnect in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        googleApiClient.connect();
    }

    @Override
    public void onStop() {
        // Disconnecting before super.onStop mirrors connecting after super.onStart.
        googleApiClient.disconnect();
        super.onStop();
    }

    /**
     * The top screen is asked first; then the back stack is popped, and on the root screen the app
     * closes.
     */
    @Override
    public void onBackPressed() {
        // An open drawer takes the Back press first, and nothing else happens on that press.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return;
        }
        // Only the fragment in the main container is asked; a screen that is not a
        // BackableFragment never sees Back.
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.frameLayoutMainContainer);
        // A true answer means the screen consumed Back, so the stack is left as it is.
        if (top instanceof BackableFragment && ((BackableFragment) top).onBackButton()) {
            return;
        }
        // The default pops the top back-stack entry, or finishes the activity when the stack is
        // empty.
        super.onBackPressed();
    }

    /**
     * The up arrow of a screen that does not handle it in its own options menu goes back as the
     * Back key does.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up press as handled whatever onBackPressed did.
        onBackPressed();
        return true;
    }

    /**
     * Smart Lock resolutions are started on the activity by the log in screen, so their results are
     * handed to it here. Results of requests a fragment started reach it through super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so that requests started by fragments still reach them the usual way.
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two Smart Lock request codes are forwarded; for example a result with RC_READ
        // is looked up by the tag "LoginFragment" and passed on, and if no such fragment exists
        // the result is dropped.
        if (requestCode == LoginFragment.RC_READ || requestCode == LoginFragment.RC_SAVE) {
            Fragment login = getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getSimpleName());
            if (login != null) login.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Left empty: a failed connection only leaves getGoogleApiClient returning an unconnected
     * client.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * The server asks for the user to log in again: the log in screen opens, once however many
     * requests were refused.
     */
    @Subscribe
    public void onResetLogin(Events.User.ResetLogin event) {
        // Skips when the log in screen is already on top, so many refused requests in a row push
        // one log in screen rather than a stack of them.
        if (!(getSupportFragmentManager().findFragmentById(R.id.frameLayoutMainContainer) instanceof LoginFragment)) {
            ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.LOGIN).show();
        }
    }

    //region //----------------------------------------------- Screens -----------------------------------

    /**
     * Shows a screen in the container. A true force clears the back stack first. The screen is
     * pushed on the back stack unless the container is empty, in which case it is the root.
     */
    private void show(Fragment fragment, Boolean force, TransitionHolder transitionHolder) {
        // force is unboxed, so callers pass true or false; the back-stack choice is read at call
        // time, so on an empty container the first screen gets false and is the root, and the next
        // gets true and is pushed.
        TFragmentTransaction.from(this)
                .to(fragment)
                .cleanAction(force ? ALL : NONE)
                .addToBackStack(getSupportFragmentManager().findFragmentById(R.id.frameLayoutMainContainer) != null)
                .transitionHolder(transitionHolder)
                .show();
    }

    /**
     * No stack clearing and no shared-element transition.
     */
    private void show(Fragment fragment) {
        show(fragment, false, null);
    }

    /**
     * Replaces everything with a new root screen.
     */
    private void showRoot(Fragment fragment) {
        // Clears every entry and never adds to the back stack, so the new screen becomes the root
        // whatever the container held.
        TFragmentTransaction.from(this)
                .to(fragment)
                .cleanAction(ALL)
                .addToBackStack(false)
                .show();
    }

    /**
     * Unlike show, whether the dialog goes on the back stack is left to
     * TFragmentTransaction.showDialog.
     */
    private void showDialog(Fragment dialog, Boolean force) {
        TFragmentTransaction.from(this)
                .to(dialog)
                .cleanAction(force ? ALL : NONE)
                .showDialog();
    }

    @Override
    public void showWall() {
        // The wall is always shown as a new root.
        showRoot(FeedFragment.newInstance());
    }

    @Override
    public void showTutorial() {
        // The tutorial also replaces everything as a root screen.
        showRoot(TutorialFragment.newInstance());
    }

    @Override
    public void showLogin(String userId, String accessTokenId, String accessTokenSerial) {
        // Pushed with the user id and access token values the log in screen is opened with.
        show(LoginFragment.newInstance(userId, accessTokenId, accessTokenSerial));
    }

    @Override
    public void showLogin(Boolean force, ScreenSwitchEvent next, TransitionHolder transitionHolder) {
        // next is handed to the log in screen as the screen switch to run after it.
        show(LoginFragment.newInstance(next), force, transitionHolder);
    }

    @Override
    public void showRegister() {
        show(RegisterFragment.newInstance());
    }

    @Override
    public void showLinkEmailSuggestion() {
        // Never clears the stack first.
        showDialog(LinkEmailFragment_.builder().build(), false);
    }

    /**
     * Terms that must be signed (force) are added over the current screen, which keeps its view:
     * the log in beneath answers their accept or reject. Terms to read replace the screen.
     */
    @Override
    public void showSignTos(String branchBuildingId, boolean showActions, Boolean force) {
        // The boxed force is unboxed here, so it must not be null.
        if (force) {
            TFragmentTransaction.from(this).to(SignTosFragment.newInstance(branchBuildingId, showActions)).add();
        } else {
            show(SignTosFragment.newInstance(branchBuildingId, showActions));
        }
    }

    @Override
    public void showCenterSwitcher(Boolean force) {
        // With force true the stack is cleared before the switcher dialog appears.
        showDialog(CenterListFragment.newInstance(), force);
    }

    @Override
    public void showProfile(Boolean force, TransitionHolder transitionHolder) {
        // The transition holder carries the shared-element transition into the profile screen.
        show(ProfileFragment.newInstance(), force, transitionHolder);
    }

    @Override
    public void showProfileInfo(TransitionHolder transitionHolder) {
        show(ProfileDataFragment.newInstance(), false, transitionHolder);
    }

    @Override
    public void showProfilePassword(TransitionHolder transitionHolder) {
        show(ProfilePasswordFragment.newInstance(), false, transitionHolder);
    }

    @Override
    public void showProfilePaymentMethod(TransitionHolder transitionHolder) {
        show(ProfilePaymentMethodsFragment.newInstance(), false, transitionHolder);
    }

    @Override
    public void showProfileNotificationSettings(TransitionHolder transitionHolder) {
        show(ProfileNotificationsFragment.newInstance(), false, transitionHolder);
    }

    @Override
    public void showCreditCardLink() {
        show(CreditCardLinkFragment.newInstance());
    }

    @Override
    public void showNotifications(Boolean isParent) {
        show(NotificationListFragment.newInstance(isParent));
    }

    @Override
    public void showNotifications(String action, Bundle extras) {
        show(NotificationListFragment.newInstance(action, extras));
    }

    @Override
    public void showInbox(String inboxMessageId, Boolean force, Boolean isParent) {
        // Only the message id and isParent reach the screen; force decides whether the stack is
        // cleared first.
        show(InboxMessageFragment.newInstance(inboxMessageId, isParent), force, null);
    }

    @Override
    public void showSlideDetails(CenterStoryLayer centerStory, TransitionHolder transitionHolder) {
        // A center story and an image open the same details screen through different factory
        // methods.
        show(SlideDetailsFragment.newInstance(centerStory), false, transitionHolder);
    }

    @Override
    public void showSlideDetails(ImageLayer image) {
        show(SlideDetailsFragment.newInstance(image));
    }

    @Override
    public void showSlideDetails(FeedItemLayer.Service.ActivityGroup service, TransitionHolder transitionHolder) {
        // A service opens its own screen, though it shares the showSlideDetails name.
        show(FeedServiceFragment.newInstance(service), false, transitionHolder);
    }

    @Override
    public void showZoomableGallery(ArrayList<GallerySlide> gallery, Integer index, TransitionHolder transitionHolder) {
        // index selects which slide of the gallery is shown first.
        show(ZoomableFragment_.builder().gallery(gallery).index(index).build(), false, transitionHolder);
    }

    @Override
    public void showZoomableImage(String imageUrl) {
        // A single image uses the same zoomable screen without a gallery.
        show(ZoomableFragment_.builder().imageUrl(imageUrl).build());
    }

    @Override
    public void showActivityGroup(String id, String resourceType, TransitionHolder transitionHolder) {
        show(ActivityListFragment.newInstance(id, resourceType), false, transitionHolder);
    }

    @Override
    public void showActivity(String id, TransitionHolder transitionHolder) {
        show(ActivityFragment.newInstance(id), false, transitionHolder);
    }

    @Override
    public void showFeaturedAdmissions(String branchBuildingId, String activityGroupId) {
        // Pushed with no transition and no stack clearing.
        show(ScheduleFragment.newInstance(branchBuildingId, activityGroupId));
    }

    @Override
    public void showAdmissionDetails(String admissionId, AdmissionFragment.Action action, String ticketId) {
        // The sheet is added over the current screen, which stays visible under it.
        TFragmentTransaction.from(this)
                .to(AdmissionFragment.newInstance(admissionId, action, ticketId))
                .add();
    }

    @Override
    public void showTicketResult(String ticketId) {
        // The ticket result is a dialog and never clears the stack.
        showDialog(TicketResultDialogFragment.newInstance(ticketId), false);
    }

    @Override
    public void showMyTickets(Boolean force, int tab, TransitionHolder transitionHolder, Boolean isParent) {
        // tab selects which tab of the tickets screen opens.
        show(MyTicketsFragment.newInstance(tab, isParent), force, transitionHolder);
    }

    @Override
    public void showAutoTickets() {
        show(AutoTicketListFragment.newInstance());
    }

    @Override
    public void showVouchersList(Boolean isParent) {
        show(VoucherFragment.newInstance(isParent));
    }

    @Override
    public void showPaymentsFragment(Boolean isParent) {
        show(PaymentListFragment.newInstance(isParent));
    }

    @Override
    public void showAutoPurchases() {
        show(AutoPurchaseListFragment.newInstance());
    }

    @Override
    public void showCenterItemList(Boolean force, String selectedCenterItemId, TransitionHolder transitionHolder, Boolean isParent) {
        // Only the selected item id reaches the list screen.
        show(CenterItemListFragment.newInstance(selectedCenterItemId), force, transitionHolder);
    }

    @Override
    public void showCenterItem(String id, TransitionHolder transitionHolder) {
        show(CenterItemFragment.newInstance(id), false, transitionHolder);
    }

    @Override
    public void showWebView(String url, String title, String resourceType) {
        // The title and resource type go to the web view screen along with the URL.
        show(WebViewFragment.newInstance(url, title, resourceType));
    }

    @Override
    public void showLeaderboardList(TransitionHolder transitionHolder) {
        show(LeaderboardListFragment.newInstance(), false, transitionHolder);
    }

    @Override
    public void showLeaderboard(String id, TransitionHolder transitionHolder) {
        show(LeaderboardFragment.newInstance(id), false, transitionHolder);
    }

    //endregion

    //region //----------------------------------------------- Back stack -----------------------------------

    @Override
    public void removeLastFragment() {
        // Example: with one pushed screen over the root the count is one and the pop shows the
        // root; on the root itself the count is zero and the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void resetStack() {
        // Same effect as cleanAllBackStack, under the presenter-facing name.
        cleanAllBackStack();
    }

    @Override
    public void relaunchApp() {
        // Clear task plus new task drops this activity and all others in the task, so the splash
        // starts the app from scratch.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Also finishes this instance directly.
        finish();
    }

    @Override
    public String getTag() {
        // The simple class name, the same for every instance.
        return MainActivity.class.getSimpleName();
    }

    @Override
    public void cleanAllBackStack() {
        // A null name with the inclusive flag pops every entry at once; the root screen stays
        // because it was never on the stack.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void cleanIntermediateBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        // With one entry or none there is nothing between the root and the top, so nothing is
        // popped.
        if (manager.getBackStackEntryCount() > 1) {
            // Popping inclusively to entry 1 keeps entry 0; for example entries A, B, C, D leave
            // only A over the root.
            manager.popBackStackImmediate(manager.getBackStackEntryAt(1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    //endregion

    //region //----------------------------------------------- Drawer -----------------------------------

    @Override
    public void setHeaderImage(String navigationLogoUrl) {
        // Glide loads the logo asynchronously into the header image.
        Glide.with(this).load(navigationLogoUrl).into(logoImageView);
    }

    @Override
    public void showNotLoggedInMenu() {
        // Hides the whole user group and shows only the log in item.
        navigationView.getMenu().setGroupVisible(R.id.navigationMainGroupUser, false);
        navigationView.getMenu().findItem(R.id.navigationMainLogin).setVisible(true);
    }

    @Override
    public void showLoggedInMenu() {
        // The reverse of showNotLoggedInMenu: user items shown, log in item hidden.
        navigationView.getMenu().setGroupVisible(R.id.navigationMainGroupUser, true);
        navigationView.getMenu().findItem(R.id.navigationMainLogin).setVisible(false);
    }

    @Override
    public void hideUserInfo() {
        userView.setVisibility(View.GONE);
    }

    /**
     * DataManagerImpl.getCurrentUser answers null when it can't read the user; the header then
     * shows no user.
     */
    @Override
    public void setUserInfo(User user) {
        // Returning early keeps the name and email views from being written for a null user.
        if (user == null) {
            hideUserInfo();
            return;
        }
        // Made visible again because hideUserInfo may have hidden it earlier.
        userView.setVisibility(View.VISIBLE);
        userNameTextView.setText(user.getFullName());
        userEmailTextView.setText(user.getEmail());
        // The full name is passed along with the thumbnail URL to the rounded image loader.
        DrawableUtils.loadRoundedImage(this, user.getThumbUrl(), user.getFullName(), avatarImageView);
    }

    @Override
    public void setBranchBuildingName(String name) {
        branchBuildingTextView.setText(name);
    }

    @Override
    public void setDrawerEnable(boolean enable) {
        // LOCK_MODE_LOCKED_CLOSED closes the drawer and keeps the user from swiping it open;
        // unlocked restores normal behaviour.
        drawerLayout.setDrawerLockMode(enable ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    //endregion

    //region //----------------------------------------------- ToolbarManager Methods -----------------------------------

    @Override
    public void setToolbar(Toolbar toolbar) {
        // Stored for the later colour and title setters before becoming the action bar.
        this.toolbar = toolbar;
        // Each new screen's toolbar replaces the previous one as the action bar.
        setSupportActionBar(toolbar);
    }

    @Override
    public void setToolbarWithBackButton(Toolbar toolbar) {
        setToolbar(toolbar);
        // An up press then reaches onSupportNavigateUp and so behaves as Back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setToolbarWithBurgerButton(Toolbar toolbar) {
        setToolbar(toolbar);
        // Set after setSupportActionBar, so this icon and listener replace the action bar's
        // default navigation.
        toolbar.setNavigationIcon(new DrawerArrowDrawable(toolbar.getContext()));
        toolbar.setNavigationContentDescription(R.string.main_drawer_open);
        // The burger opens the drawer rather than going up.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    @Override
    public void setToolbarColor(int color) {
        // Colours only the current toolbar; a toolbar set later does not inherit it.
        toolbar.setBackgroundColor(color);
    }

    @Override
    public void setToolbarColorTransparent() {
        // Uses the same background call as setToolbarColor, with a fully transparent colour.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void setTitle(String title) {
        // Java's overload rules pick this method over Activity's setTitle taking a CharSequence
        // whenever the argument's type is String, so it sets the toolbar title directly.
        toolbar.setTitle(title);
    }

    @Override
    public void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists from API level 21.
        getWindow().setStatusBarColor(color);
    }

    //endregion

    //region //----------------------------------------------- Google API -----------------------------------

    @Override
    public GoogleApiClient getGoogleApiClient() {
        // Returned whether or not it is connected at the moment.
        return googleApiClient;
    }

    //endregion

    //region //----------------------------------------------- Snackbars -----------------------------------

    @Override
    public void showLongSnackbar(String message) {
        // Every snackbar is anchored to the drawer layout, so it appears whichever screen is
        // shown.
        Snackbar.make(drawerLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showShortSnackbar(String message) {
        Snackbar.make(drawerLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLongSnackbar(int resourceId) {
        // The resource id overloads take a string resource instead of text.
        Snackbar.make(drawerLayout, resourceId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showShortSnackbar(int resourceId) {
        Snackbar.make(drawerLayout, resourceId, Snackbar.LENGTH_SHORT).show();
    }

    //endregion
}
