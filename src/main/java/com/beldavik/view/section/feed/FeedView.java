package com.beldavik.view.section.feed;

import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.layer.UserLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The wall of the current branch building: its items, toolbar header, guest or logged-in mode,
 * and the contact actions.
 */
public interface FeedView extends BaseView {

    void setData(ArrayList<FeedItemLayer> feedItems);

    void clearData();

    /**
     * Shows the wall as an anonymous user sees it.
     */
    void setGuestMode();

    /**
     * Shows the wall for the logged-in user.
     */
    void setLoggedInMode(UserLayer user);

    void setBookingButtonEnable(Boolean isButtonEnable);

    void setToolbarTitle(String title);

    void setToolbarImage(String imageUrl);

    void setToolbarLogo(String logoUrl);

    void setSwitchButtonEnable(boolean isEnable);

    /**
     * Not called by the presenter (the fragment leaves it empty).
     */
    void showTooltipSwitch();

    /**
     * Points out the new booking button.
     */
    void showTooltipNewBooking();

    /**
     * Opens the map at the given place.
     */
    void sendToAddress(Double latitude, Double longitude);

    void sendToEmail(String address);

    void sendToPhone(String phone);

    void sendToWeb(String url);
}
