/*
 * Drives the feed screen: setupData asks the data manager for the current branch building, center,
 * feed items and user, and passes each result to the view from callbacks. Every view call is
 * guarded by a null check on getView(), so a result that arrives with no view attached is dropped.
 * The allLoaded flag lets setupData run again for the header and buttons without refetching the
 * feed, and onRefresh clears the view and resets that flag to force a full reload. Adapter clicks
 * become screen switch events posted on the event bus.
 */
package com.beldavik.view.section.feed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.R;
import com.beldavik.events.Events;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.BranchBuildingLayer;
import com.beldavik.model.data.layer.CenterStoryLayer;
import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.Center;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.FeedItem;
import com.beldavik.model.data.model.User;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.model.event.UserAuthenticationEvent;
import com.beldavik.model.manager.SharedPreferencesManager;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.view.section.BasePresenter;
import com.beldavik.view.section.gallery.GallerySlide;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;

public class FeedPresenter extends BasePresenter<FeedView> implements FeedAdapter.OnFeedClick {

    // KEY BOOLEAN: SET TO TRUE IF ALL THE INFORMATION OF FEED IS LOADED ONE TIME,
    boolean allLoaded = false;

    public FeedPresenter(Context context) {
        super(context);
        // Logs one list-view analytics event with category CenterStory each time a presenter is
        // constructed; mFirebaseAnalytics is inherited from BasePresenter.
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "CenterStory");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle2);
    }

    //SETS BRANCH BUILDING SPECIFIC THEME
    private void setupBranchBuilding(BranchBuildingLayer item) {
        // Theme colours are set inside this check too, so with no view attached the theme stays as
        // it was.
        if (getView() != null) {
            // isModuleCustom returns a Boolean that may be null; null and false both take the else
            // branch, which sets both branch colours to null.
            if (item.isModuleCustom() != null && item.isModuleCustom()) {
                ThemeRepository.getInstance().setBranchBuildingPrimaryColor(item.getPrimaryColor());
                ThemeRepository.getInstance().setBranchBuildingAccentColor(item.getAccentColor());
            } else {
                ThemeRepository.getInstance().setBranchBuildingPrimaryColor(null);
                ThemeRepository.getInstance().setBranchBuildingAccentColor(null);
            }

            getView().setToolbarTitle(item.getName());
            getView().setToolbarImage(item.getImageUrl());
            getView().setToolbarLogo(item.getLogo());
            checkTimeZone(item);
        }
    }

    private void checkTimeZone(BranchBuildingLayer item) {
        // The device's default zone ID is compared as a string with the branch's zone; any
        // mismatch shows the reminder, including a branch with a null zone. For example, a device
        // on Europe/Madrid with a branch on Europe/London shows it. This runs on every setupData,
        // so each refresh can show it again.
        if (TimeZone.getDefault().getID() != null && !TimeZone.getDefault().getID().equals(item.getTimeZone())) {
            if (getView() != null) getView().showLongSnackbar(R.string.info_message_timezone_remember);
        }
    }

    //SETS CENTER DATA
    private void setupCenter(Center item) {
        if (getView() != null) {
            // The book button follows the center's flag, and the switch button is re-evaluated
            // here whenever a center arrives.
            getView().setBookingButtonEnable(item.isAppsShowBookButton());
            setupSwitchButton();
        }
    }

    //SETUP ALL DATA ON FEED DEPENDING ON CURRENT CENTER/BRANCH BUILDING
    @Override
    public void setupData() {

        //SETUP CENTER INFORMATION
        dataManager.getCurrentBranchBuilding(true, new DefaultCallback.SingleCache<BranchBuilding>() {
            @Override
            public void onData(BranchBuilding data) {
                // The branch building is applied to this screen first and then posted on the bus
                // as a Load event.
                setupBranchBuilding(data);
                eventBus.post(new Events.BranchBuilding.Load(data));
            }
        });
        dataManager.getCurrentCenter(new DefaultCallback.SingleCache<Center>() {
            @Override
            public void onData(Center data) {
                setupCenter(data);
            }
        });

        // SETUP CENTER STORIES, NOTIFICATIONS, DATEILS, AND MORE DATA
        if (!allLoaded) {
            // allLoaded becomes true only inside the feed callback, so a setupData call made while
            // a fetch is still pending starts another fetch.
            showLoadingView();
            dataManager.getBranchBuildingFeed(new DefaultCallback.MultipleCache<FeedItem>() {
                @Override
                public void onData(ArrayList<FeedItem> data) {
                    //display data of wall
                    allLoaded = true;
                    if (getView() != null) getView().setData(FeedItemLayer.fromList(data));
                    // This sits outside the null check, so it runs whether or not a view is
                    // attached.
                    hideLoadingView();
                }
            });
        }

        // This runs on every call regardless of allLoaded, so the guest or logged-in state is read
        // again even when the feed is not refetched.
        setupButtons();
    }

    //SUBSCRIBE TO EVENT USER AUTHENTICATION FROM LOGIN
    @Subscribe
    public void onUserAuthentication(UserAuthenticationEvent event) {
        // onRefresh calls setupData, which calls setupButtons again, so the buttons are set up
        // twice for each event.
        setupButtons();
        onRefresh();
    }

    //SUBSCRIBE TO EVENT USER CHANGE
    @Subscribe
    public void onUserChange(Events.User.Change event) {
        setupButtons();
        onRefresh();
    }

    //SETS CURRENT USER INFORMATION
    private void setupButtons() {
        // A null user means no one is signed in and puts the view into guest mode; otherwise the
        // user object goes to the logged-in mode.
        dataManager.getCurrentUser(false, new DefaultCallback.SingleCache<User>() {
            @Override
            public void onData(User data) {
                if (getView() != null) {
                    if (data == null) { //GUEST
                        getView().setGuestMode();
                    } else { //LOGED USER
                        getView().setLoggedInMode(data);

                        // This check sits in the non-null branch, so guests never see the
                        // new-booking tooltip.
                        if (SharedPreferencesManager.getInstance().getTooltip(SharedPreferencesManager.Tooltip.NEW_BOOKING)) {
                            getView().showTooltipNewBooking();
                            //SET TRUE TO SHOW ONLY 1 SINGLE TIME A BEGINER TOOLTIP
                            SharedPreferencesManager.getInstance().setTooltip(SharedPreferencesManager.Tooltip.NEW_BOOKING);
                        }
                    }
                }
            }
        });
    }

    //CLEARS AND RELOADS THE FEED
    @Override
    public void onRefresh() {
        // allLoaded must be false before setupData runs; otherwise the feed fetch is skipped and
        // the view, just cleared, stays empty.
        clearFeed();
        allLoaded = false;
        setupData();
    }

    //CLEAR ALL INFORMATION ON FEED
    private void clearFeed() {
        if (getView() != null) getView().clearData();
    }

    public void newBooking(TransitionHolder transitionHolder) {
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "main_book");
        bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "main_book");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);

        // Opens the activity group screen for the current branch building, passing its ID together
        // with the resource type BranchBuilding.
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ACTIVITY_GROUP).setId(dataManager.getCurrentBranchBuildingId()).setResourceType("BranchBuilding")
                .setTransitionHolder(transitionHolder)
                .show(eventBus);
    }

    @Override
    public void onShowMoreTickets() {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_LIST_NEXT).show(eventBus);
    }

    @Override
    public void onShowVoucher() {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.VOUCHER_LIST).show(eventBus);
    }

    @Override
    public void onShowTickets(TransitionHolder transitionHolder) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_LIST_NEXT).setTransitionHolder(transitionHolder).show(eventBus);
    }

    @Override
    public void onShowNotifications() {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.NOTIFICATIONS).show(eventBus);
    }

    @Override
    public void onShowTicket(TicketLayer ticket) {
        // The admission ID goes in as the id and the ticket's own ID as the string object.
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_DETAILS).setId(ticket.getAdmissionId()).setStringObject(ticket.getId()).show(eventBus);
    }

    @Override
    public void onShowWallEntry(CenterStoryLayer wallEntry, TransitionHolder transitionHolder) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.FEED_WALL_DETAILS).setObject(wallEntry).setTransitionHolder(transitionHolder).show(eventBus);
    }

    @Override
    public void onShowGalleryEntry(ArrayList<GallerySlide> slides, int startIndex, TransitionHolder transitionHolder) {
        // The gallery uses its own ZoomableGallery event, which carries the slides and the index
        // of the slide to open first.
        new ScreenSwitchEvent.ZoomableGallery(slides, startIndex).setTransitionHolder(transitionHolder).show(eventBus);
    }

    @Override
    public void onContactMapClick(Double latitude, Double longitude) {
        // Each contact click goes to the matching send method on the view; with no view attached
        // the click does nothing.
        if (getView() != null) getView().sendToAddress(latitude, longitude);
    }

    @Override
    public void onContactPhoneClick(String phone) {
        if (getView() != null) getView().sendToPhone(phone);
    }

    @Override
    public void onContactEmailClick(String email) {
        if (getView() != null) getView().sendToEmail(email);
    }

    @Override
    public void onContactWebsiteClick(String website) {
        if (getView() != null) getView().sendToWeb(website);
    }

    @Override
    public void onServiceClick(FeedItemLayer.Service.ActivityGroup service, TransitionHolder transitionHolder) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.FEED_SERVICE_DETAILS).setObject(service).setTransitionHolder(transitionHolder).show(eventBus);
    }

    @Override
    public void onLoginButtonClick(TransitionHolder transitionHolder) {
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "main_login");
        bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "main_login");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);

        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.LOGIN).setTransitionHolder(transitionHolder).show(eventBus);
    }

    @Override
    public void onCustomClick(FeedItem.CustomHolder data, TransitionHolder transitionHolder) {
        // The URL is passed as the id and the title as the string object.
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.WEB_VIEW).setId(data.getUrl()).setStringObject(data.getTitle()).show(eventBus);
    }

    @Override
    public void onShowProfile(TransitionHolder transitionHolder) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.PROFILE).setTransitionHolder(transitionHolder).show(eventBus);
    }

    //store
    @Override
    public void onShowStore(TransitionHolder transitionHolder) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.CENTER_ITEM_LIST).setParent(true).setForce(false).setTransitionHolder(transitionHolder).show(eventBus);
    }
    //store item
    @Override
    public void onShowCenterItem(TransitionHolder transitionHolder, CenterItem item) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.CENTER_ITEM).setId(item.getId()).setTransitionHolder(transitionHolder).show(eventBus);
    }

    public void onSwitchButtonClick() {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.CENTER_SWITCH).show(eventBus);
    }

    public void setupSwitchButton() {
        if (getView() != null) {
            // Enable switch button if the app is not Timp or the user is authenticated
            boolean switchButton;
            // For example, Timp with a guest gives false, Timp with a signed-in user gives true,
            // and any other app gives true whether or not a user is signed in.
            switchButton = !dataManager.getSettingsRepository().isTimp() || dataManager.isUserAuthenticated();
            getView().setSwitchButtonEnable(switchButton);
        }
    }
}
