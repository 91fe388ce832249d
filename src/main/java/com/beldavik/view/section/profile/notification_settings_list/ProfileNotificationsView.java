/*
 * Declares what the notification settings screen accepts: a single branch building's settings or a
 * list of them.
 */
package com.beldavik.view.section.profile.notification_settings_list;

import com.beldavik.model.data.layer.NotificationSettingsLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The notification settings of each branch building.
 */
public interface ProfileNotificationsView extends BaseView {

    void addNotificationSettings(NotificationSettingsLayer notificationSettings);

    void addNotificationSettings(ArrayList<NotificationSettingsLayer> notificationSettings);
}
