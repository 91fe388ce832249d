/*
 * Loads the current user's notification settings and feeds them to the view. setupData fetches the
 * user's subscriptions, then requests the settings of each one separately. Each result is wrapped
 * in a NotificationSettingsLayer, kept in a list and sent to the view if one is attached. The
 * stored list lets a later setup resend everything without calling the data manager again.
 */
package com.beldavik.view.section.profile.notification_settings_list;

import android.content.Context;

import com.beldavik.model.data.layer.NotificationSettingsLayer;
import com.beldavik.model.data.model.NotificationSettings;
import com.beldavik.model.data.model.Suscription;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;

public class ProfileNotificationsPresenter extends BasePresenter<ProfileNotificationsView> {

    /**
     * Every layer received, in the order the callbacks delivered them; the shown code only adds to
     * it.
     */
    private final ArrayList<NotificationSettingsLayer> notificationSettings = new ArrayList<>();
    private ArrayList<Suscription> suscriptions;

    public ProfileNotificationsPresenter(Context context) {
        super(context);
    }

    @Override
    protected void setupData() {
        setupNotificationSettings();
    }

    private void setupNotificationSettings() {
        // Subscriptions are fetched only while none are held. Once a non-empty list has arrived,
        // later setupData calls request nothing and resend the settings already stored.
        if( suscriptions == null || suscriptions.isEmpty() ) {
            dataManager.getUserSuscriptions(dataManager.getCurrentUserId(), new DefaultCallback.MultipleCache<Suscription>() {
                @Override
                public void onData(ArrayList<Suscription> data) {
                    // Stored before the loop so the guard in setupNotificationSettings sees them
                    // on the next setup; an empty result leaves the guard open, so the next setup
                    // fetches again.
                    suscriptions = data;

                    for(final Suscription suscription : data) {
                        // One request per subscription: with three subscriptions, three requests
                        // go out and the view gets up to three separate single-item calls.
                        dataManager.getSuscriptionNotificationSettings(suscription.getId(), new DefaultCallback.SingleCache<NotificationSettings>() {
                            @Override
                            public void onData(NotificationSettings notificationSettings) {
                                setNotificationSettings(notificationSettings);
                            }
                        });
                    }
                }
            });
        } else {
            setNotificationSettings(this.notificationSettings);
        }

    }

    private void setNotificationSettings(ArrayList<NotificationSettingsLayer> notificationSettings) {
        // Nothing is sent while no view is attached; the stored list is still available for the
        // next setup.
        if( getView() != null ) {
            getView().addNotificationSettings(notificationSettings);
        }
    }

    private void setNotificationSettings(NotificationSettings notificationSettings) {
        // Stored before the view check so a result arriving while no view is attached is not lost
        // and goes out with the next resend.
        NotificationSettingsLayer layer = new NotificationSettingsLayer(notificationSettings);
        this.notificationSettings.add(layer);

        if( getView() != null ) {
            getView().addNotificationSettings(layer);
        }
    }

}
