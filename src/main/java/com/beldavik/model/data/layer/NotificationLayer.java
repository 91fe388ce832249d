package com.beldavik.model.data.layer;

import android.content.Context;

import com.beldavik.view.section.notification_list.NotificationListAdapter;

/**
 * A notification as the notification list shows it: texts, date, icon, the optional card with
 * its buttons, and the record it is about (inbox message, ticket or purchase).
 */
public interface NotificationLayer {

    String getId();

    String getResourceId();

    String getSender();

    String getTitle();

    String getMessage();

    String getDate();

    int getIcon();

    int getDateTextColor(Context context);

    InboxMessageLayer getInboxMessageResource();

    TicketLayer getTicketResource();

    PurchaseLayer getPurchaseResource();

    /**
     * Loads, on the calling thread, what the texts need from other records.
     */
    void preloadSync();

    Boolean onItemClick();

    void onCardClick();

    Boolean shouldShowCard();

    Boolean isActionCard();

    Boolean isPurchaseCard();

    Boolean isTicketCard();

    Boolean isCountDown();

    long getMillisUntilFinish();

    String getCardTitle();

    String getCardSubtitle();

    String getCardDay();

    String getCardWeek();

    String getCardMonth();

    String getPositiveButtonText();

    String getNegativeButtonText();

    void onPositiveButtonClick(NotificationListAdapter.OnNotificationActionLoading onLoadingView);

    void onNegativeButtonClick(NotificationListAdapter.OnNotificationActionLoading onLoadingView);
}
