/*
 * Loads the current user into userLayer and pushes name, email and picture to the attached
 * ProfileView. User changes posted on the event bus replace the stored user and redraw. Navigation
 * requests become ScreenSwitchEvents. Logging out asks the data manager to remove the session,
 * then posts the sign-out events. Analytics events are logged when the presenter is created and on
 * logout.
 */
package com.beldavik.view.section.profile;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.events.Events;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.UserLayer;
import com.beldavik.model.data.model.User;
import com.beldavik.model.event.UserAuthenticationEvent;
import com.beldavik.model.manager.DataManager;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.view.section.BasePresenter;
import com.beldavik.view.transition.TransitionHolder;

import org.greenrobot.eventbus.Subscribe;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    /**
     * Null until the first user arrives; setUserData reads it, so it is only called after this has
     * been set.
     */
    private UserLayer userLayer;

    public ProfilePresenter(Context context) {
        super(context);

        Bundle bundle = new Bundle();
        // Logs that the profile screen was opened, once per presenter.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "profile");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "profile");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    public void setupData() {
        // Only the first setup fetches; later calls redraw from the stored user.
        if (userLayer == null) {
            // The user is requested twice, with false and then true; each answer replaces
            // userLayer and redraws, so whichever arrives last stays on screen.
            dataManager.getCurrentUser(false, new DefaultCallback.SingleCache<User>() {
                @Override
                public void onData(User data) {
                    // A User is stored directly as the UserLayer.
                    userLayer = data;
                    setUserData();
                }
            });
            dataManager.getCurrentUser(true, new DefaultCallback.SingleCache<User>() {
                @Override
                public void onData(User data) {
                    userLayer = data;
                    setUserData();
                }
            });
        } else {
            setUserData();
        }

    }

    /**
     * Called by the event bus for user change events; it replaces the stored user even if none had
     * been loaded yet.
     */
    @Subscribe
    public void onUserChange(Events.User.Change event) {
        userLayer = event.getUser();

        setUserData();
    }

    private void setUserData() {
        // Data can come back after the view has detached; then nothing is drawn, but the user is
        // still kept for the next setupData.
        if (getView() != null) {
            getView().setTitle(userLayer.getFullName());
            getView().setSubtitle(userLayer.getEmail());
            getView().setImage(userLayer.getThumbUrl(), userLayer.getFullName());
        }
    }

    public void showProfileInformation(TransitionHolder transitionHolder) {
        // The transition holder travels with the event to the screen switch; the four show methods
        // differ only in the target screen.
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.PROFILE_INFO_DATA)
                .setTransitionHolder(transitionHolder).show(eventBus);
    }

    public void showProfilePassword(TransitionHolder transitionHolder) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.PROFILE_PASSWORD)
                .setTransitionHolder(transitionHolder).show(eventBus);
    }

    public void showProfilePaymentMethod(TransitionHolder transitionHolder) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.PROFILE_PAYMENT_METHOD)
                .setTransitionHolder(transitionHolder).show(eventBus);
    }

    public void showProfileNotificationSettings(TransitionHolder transitionHolder) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.PROFILE_NOTIFICATION_SETTINGS)
                .setTransitionHolder(transitionHolder).show(eventBus);
    }

    public void showToS() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showActions", false);
        // The terms screen gets the current branch building id, with force false and a null
        // object; unlike the switches above, show is called without the event bus.
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TOS)
                .setId(dataManager.getCurrentBranchBuildingId())
                .setForce(false)
                .setBundle(bundle)
                .setObject(null)
                .show();
    }

    public void onDeleteSessionClick() {
        // The Boolean result is not checked: both events are posted whenever the callback fires.
        dataManager.removeSession(new DataManager.OnRetrieveBooleanCallback() {
            @Override
            public void onBooleanRetrieved(Boolean value) {
                // Posted in this order: the authentication event first, then the logout event.
                eventBus.post(new UserAuthenticationEvent());
                eventBus.post(new Events.User.Logut());
            }
        });

        // Runs right after removal is requested, without waiting for it. The item id is only
        // added when userLayer has been loaded.
        Bundle bundle = new Bundle();
        if (userLayer != null) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, userLayer.getId());
        }
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "profile_logout");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
