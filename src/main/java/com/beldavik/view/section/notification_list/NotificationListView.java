package com.beldavik.view.section.notification_list;

import com.beldavik.model.data.layer.NotificationLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The notification list, filled a page at a time, with its clear-all action.
 */
public interface NotificationListView extends BaseView {

    void addNotifications(ArrayList<NotificationLayer> notifications);

    void clearAll();

    void showClearAllIcon();

    void hideClearAllIcon();

    void showNotificationRemovedMessage();

    /**
     * Removes the system notification with the given id from the status bar.
     */
    void clearSystemNotification(int selectedNotificationId);

    /**
     * Tells the user a payment needs an action of theirs.
     */
    void showPaymentRequiresAction();
}
