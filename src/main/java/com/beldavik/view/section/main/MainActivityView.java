package com.beldavik.view.section.main;

import android.os.Bundle;

import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.CenterStoryLayer;
import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.layer.ImageLayer;
import com.beldavik.model.data.model.User;
import com.beldavik.view.section.BaseActivityView;
import com.beldavik.view.section.admission.AdmissionFragment;
import com.beldavik.view.section.gallery.GallerySlide;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

/**
 * The hub's view: the drawer, and one method per screen {@link MainPresenter} can open. A true
 * force clears the back stack before the screen opens; a TransitionHolder, when not null, carries
 * the shared views of the transition.
 */
public interface MainActivityView extends BaseActivityView {

    //region Drawer

    void setHeaderImage(String navigationLogoUrl);

    void showNotLoggedInMenu();

    void showLoggedInMenu();

    void hideUserInfo();

    void setUserInfo(User user);

    void setBranchBuildingName(String name);

    void setDrawerEnable(boolean enable);

    //endregion

    //region Back stack

    /**
     * Pops the top screen, dialog or sheet.
     */
    void removeLastFragment();

    /**
     * Clears the whole back stack.
     */
    void resetStack();

    /**
     * Starts the app again from the splash, as after a log out.
     */
    void relaunchApp();

    //endregion

    //region Screens

    void showWall();

    void showTutorial();

    void showLogin(String userId, String accessTokenId, String accessTokenSerial);

    /**
     * @param next the screen to open once the user has logged in, or null
     */
    void showLogin(Boolean force, ScreenSwitchEvent next, TransitionHolder transitionHolder);

    void showRegister();

    void showLinkEmailSuggestion();

    void showSignTos(String branchBuildingId, boolean showActions, Boolean force);

    void showCenterSwitcher(Boolean force);

    void showProfile(Boolean force, TransitionHolder transitionHolder);

    void showProfileInfo(TransitionHolder transitionHolder);

    void showProfilePassword(TransitionHolder transitionHolder);

    void showProfilePaymentMethod(TransitionHolder transitionHolder);

    void showProfileNotificationSettings(TransitionHolder transitionHolder);

    void showCreditCardLink();

    void showNotifications(Boolean isParent);

    /**
     * The notification list that answers a notification's action card.
     */
    void showNotifications(String action, Bundle extras);

    void showInbox(String inboxMessageId, Boolean force, Boolean isParent);

    void showSlideDetails(CenterStoryLayer centerStory, TransitionHolder transitionHolder);

    void showSlideDetails(ImageLayer image);

    void showSlideDetails(FeedItemLayer.Service.ActivityGroup service, TransitionHolder transitionHolder);

    void showZoomableGallery(ArrayList<GallerySlide> gallery, Integer index, TransitionHolder transitionHolder);

    void showZoomableImage(String imageUrl);

    void showActivityGroup(String id, String resourceType, TransitionHolder transitionHolder);

    void showActivity(String id, TransitionHolder transitionHolder);

    void showFeaturedAdmissions(String branchBuildingId, String activityGroupId);

    void showAdmissionDetails(String admissionId, AdmissionFragment.Action action, String ticketId);

    void showTicketResult(String ticketId);

    /**
     * @param tab 0 for the coming tickets, 1 for the past ones
     */
    void showMyTickets(Boolean force, int tab, TransitionHolder transitionHolder, Boolean isParent);

    void showAutoTickets();

    void showVouchersList(Boolean isParent);

    void showPaymentsFragment(Boolean isParent);

    void showAutoPurchases();

    void showCenterItemList(Boolean force, String selectedCenterItemId, TransitionHolder transitionHolder, Boolean isParent);

    void showCenterItem(String id, TransitionHolder transitionHolder);

    void showWebView(String url, String title, String resourceType);

    void showLeaderboardList(TransitionHolder transitionHolder);

    void showLeaderboard(String id, TransitionHolder transitionHolder);

    //endregion
}
