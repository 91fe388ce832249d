/*
 * Loads notifications page by page, turns each page into display layers off the main thread, and
 * hands them to the NotificationListView on the main thread. It keeps the loaded Notification
 * models in a list that refresh, remove-all and page loads rebuild. A clear counter makes sure
 * that a page still being prepared when the list is cleared is dropped. When built with an action
 * and notification extras, it also fetches that one notification and runs its positive or negative
 * action once, as if its button had been pressed. Card buttons and links call back here: each logs
 * an analytics event and then either switches screens through the event bus or calls the server
 * and refreshes the list.
 */
package com.beldavik.view.section.notification_list;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.events.Events;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.NotificationLayer;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.model.data.model.Notification;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.model.manager.TimpProcess;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.model.network.response.ErrorResponse;
import com.beldavik.util.PaginationHelper;
import com.beldavik.util.notification.NotificationUtils;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class NotificationListPresenter extends BasePresenter<NotificationListView> implements Notification.NotificationClick, PaginationHelper.OnPaginationCallback {

    /**
     * The models shown so far, in load order. Index 0 supplies the id for the seen call and the
     * remove-all call.
     */
    private final ArrayList<Notification> notifications;
    private PaginationHelper paginationHelper;
    private Fragment fragment;
    /**
     * Filled from the opening notification's extras. checkActions acts only when both the id and
     * the action are set.
     */
    private String selectedNotificationId, selectedNotificationAction;
    private Integer selectedNotificationHash;
    /**
     * Counts clears. setNotifications records the value before its background work and drops the
     * page if it changed. For example, a page starts at 3 and a refresh in the meantime makes it
     * 4, so the old page is not added to the emptied list.
     */
    private int clearCount;

    public NotificationListPresenter(Fragment fragment, String selectedNotificationAction, Bundle extra) {
        super(fragment.getContext());
        this.notifications = new ArrayList<>();
        this.fragment = fragment;

        // A NullPointerException from either lookup is swallowed, and the fields after it stay
        // null. With no id, checkActions does nothing.
        try {
            this.selectedNotificationAction = selectedNotificationAction;
            this.selectedNotificationId = NotificationUtils.getNotificationId(extra);
            this.selectedNotificationHash = NotificationUtils.getNotificationHash(extra);
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void setupData() {
        // The null check makes this run once per presenter: the first page is requested and the
        // opening action is checked only on the first call.
        if (paginationHelper == null) {
            paginationHelper = new PaginationHelper(this, this);
            paginationHelper.setLoadingEnabled(false);
            paginationHelper.onLoadMore();

            checkActions();
        }
    }

    @Override
    public void onRefresh() {
        // The local list and the view are emptied first, which bumps clearCount, so any page still
        // being prepared is discarded.
        clearNotifications();
        paginationHelper.onRefresh();
    }

    private void clearNotifications() {
        clearCount++;
        notifications.clear();
        if (getView() != null) {
            getView().clearAll();
        }
    }

    private void checkActions() {
        // The system notification is cancelled at once; the action itself waits until the
        // notification has been fetched.
        if (selectedNotificationId != null && selectedNotificationAction != null) {
            if (getView() != null) {
                getView().clearSystemNotification(selectedNotificationHash);
            }

            dataManager.getNotification(selectedNotificationId, new DefaultCallback.SingleCache<Notification>() {
                @Override
                public void onData(Notification data) {
                    performAction(data);
                }
            });
        }
    }

    private void performAction(Notification selectedNotification) {
        // Routes the notification's clicks to this presenter, so any navigation the action
        // triggers goes through the goTo methods here.
        selectedNotification.setNotificationClickCallback(this);
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // preloadSync runs on a background thread. The button handler is then posted back
                // to the main looper.
                selectedNotification.preloadSync();

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The action string is compared with the positive and negative action
                        // resources. Any other action does nothing.
                        if (Timp.getContext().getString(R.string.action_notification_positive).equals(selectedNotificationAction)) {
                            selectedNotification.onPositiveButtonClick(null);
                        } else if (Timp.getContext().getString(R.string.action_notification_negative).equals(selectedNotificationAction)) {
                            selectedNotification.onNegativeButtonClick(null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onLoadMoreData(int nextPage) {
        showLoadingView();

        dataManager.getNotifications(nextPage, new DefaultCallback.MultiplePaginationCache<Notification>() {
            @Override
            public void onData(ArrayList<Notification> data, Integer pageNumber, Integer totalPages, Integer count) {
                // Pagination state is updated before the rows are prepared. The remove-all item
                // follows totalPages: it is hidden for 0 pages and shown otherwise.
                paginationHelper.update(pageNumber, totalPages, count);
                setupDeleteAllButton(totalPages);

                setNotifications(data);
            }
        });
    }

    private void setupDeleteAllButton(Integer totalPages) {
        if (totalPages == 0 && getView() != null) {
            getView().hideClearAllIcon();
        } else if (getView() != null) {
            getView().showClearAllIcon();
        }
    }

    /**
     * Called from the fragment's scroll listener when it asks for more rows.
     */
    public void onLoadMoreCallback() {
        paginationHelper.onLoadMore();
    }

    private void setNotifications(final ArrayList<Notification> notificationsLoaded) {
        final int generation = clearCount;

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Conversion and preloading of every layer happen on a background thread; each
                // layer gets this presenter as its click callback.
                final ArrayList<NotificationLayer> notificationLayers = Notification.fromList(notificationsLoaded, NotificationListPresenter.this);

                for (NotificationLayer notificationLayer : notificationLayers) {
                    notificationLayer.preloadSync();
                }

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The models and rows are added only if no clear has happened since this
                        // page started. The loading view is hidden either way.
                        if (generation == clearCount) {
                            notifications.addAll(notificationsLoaded);
                            if (getView() != null) {
                                getView().addNotifications(notificationLayers);
                            }
                            updateLastSeen();
                        }
                        hideLoadingView();
                    }
                });
            }
        });
    }

    private void updateLastSeen() {
        // Sends the first loaded notification's id to the seen-all call, but only when that
        // notification has no seen time; the response is ignored.
        if (!notifications.isEmpty() && notifications.get(0) != null && notifications.get(0).getSeenAt() == null) {
            this.dataManager.seenAllNotifications(notifications.get(0).getId(), new DefaultCallback.MultiplePaginationCache<Notification>() {
                @Override
                public void onData(ArrayList<Notification> data, Integer page, Integer totalPages, Integer count) {

                }
            });
        }
    }

    @Override
    public void goToInboxMessage(String inboxId) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.INBOX)
                .setId(inboxId).show(eventBus);
    }

    @Override
    public void goToPurchaseList() {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.VOUCHER_LIST)
                .show(eventBus);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "notification_purchase_list");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "notification_purchase_list");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Both ticket links open the same ticket details screen, passing the admission id and the
     * ticket id.
     */
    @Override
    public void goToTicketList(TicketLayer ticketLayer) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_DETAILS)
                .setId(ticketLayer.getAdmissionId()).setStringObject(ticketLayer.getId())
                .show(eventBus);
    }

    @Override
    public void goToTicketListHistory(TicketLayer ticketLayer) {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_DETAILS)
                .setId(ticketLayer.getAdmissionId()).setStringObject(ticketLayer.getId())
                .show(eventBus);
    }

    @Override
    public void onNotificationCardConfirmAction(final NotificationLayer notificationLayer, final NotificationListAdapter.OnNotificationActionLoading callback) {
        // The card shows its loading state until the server answers; onStopLoading is called on
        // both success and error.
        if (callback != null) {
            callback.onStartLoading();
        }

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, notificationLayer.getId());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "notification_quick_action_ticket_confirm");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        dataManager.getTicketRepository().setConfirmed(notificationLayer.getResourceId(), new DefaultCallback.SingleCache<Ticket>() {
            @Override
            public void onData(Ticket data) {
                if (callback != null) {
                    callback.onStopLoading();
                }
                showLongSnackbar(R.string.info_message_ticket_success);
                onRefresh();
            }

            @Override
            public void onError(ErrorResponse e) {
                if (callback != null) {
                    callback.onStopLoading();
                }
                // A 400 with an error body is handled here by showing the ticket error and
                // refreshing. Any other error goes to the default handler.
                if (e.getCode() != null && e.getCode() == 400 && e.getError() != null) {
                    showLongSnackbar(R.string.info_message_ticket_error);
                    onRefresh();
                } else {
                    super.onError(e);
                }
            }
        });
    }

    @Override
    public void onNotificationCardDismissAction(final NotificationLayer notificationLayer, final NotificationListAdapter.OnNotificationActionLoading callback) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, notificationLayer.getId());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "notification_quick_action_ticket_dismiss");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Unlike the queue actions, this passes only the admission id and no ticket id.
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_DETAILS)
                .setId(notificationLayer.getTicketResource().getAdmissionId())
                .show(eventBus);
    }

    @Override
    public void onNotificationCardConfirmQueueAction(final NotificationLayer notificationLayer, final NotificationListAdapter.OnNotificationActionLoading callback) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, notificationLayer.getId());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "notification_quick_action_queue_confirm");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ADMISSION_DETAILS_CONFIRM_TICKET)
                .setId(notificationLayer.getTicketResource().getAdmissionId())
                .setStringObject(notificationLayer.getTicketResource().getId())
                .show(eventBus);
    }

    @Override
    public void onNotificationCardDismissQueueAction(final NotificationLayer notificationLayer, final NotificationListAdapter.OnNotificationActionLoading callback) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, notificationLayer.getId());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "notification_quick_action_queue_dismiss");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_DETAILS)
                .setId(notificationLayer.getTicketResource().getAdmissionId())
                .setStringObject(notificationLayer.getTicketResource().getId())
                .show(eventBus);
    }

    @Override
    public void onNotificationCardConfirmInAppAction(NotificationLayer notificationLayer, final NotificationListAdapter.OnNotificationActionLoading loadingCallback) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, notificationLayer.getId());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "notification_quick_action_queue_pay");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        if (loadingCallback != null) {
            loadingCallback.onStartLoading();
        }

        // TimpProcess runs the purchase with this fragment and view. The list refreshes only on
        // success; a failure just shows an error message.
        new TimpProcess(fragment, getView(), notificationLayer.getResourceId(), new TimpProcess.OnNewPurchaseCallback() {
            @Override
            public void onSuccess() {
                if (loadingCallback != null) {
                    loadingCallback.onStopLoading();
                }
                showShortSnackbar(R.string.info_message_payment_success);
                onRefresh();
            }

            @Override
            public void onFailure() {
                if (loadingCallback != null) {
                    loadingCallback.onStopLoading();
                }
                showShortSnackbar(R.string.info_message_payment_error);
            }
        });
    }

    @Override
    public void onNotificationCardDismissInAppAction(final NotificationLayer notificationLayer, final NotificationListAdapter.OnNotificationActionLoading callback) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, notificationLayer.getId());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "notification_quick_action_queue_dont_pay");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        dataManager.setSuscriptionPaymentDismissInApp(notificationLayer.getResourceId(), new DefaultCallback.SingleCache<Void>() {
            @Override
            public void onData(Void data) {
                // After the server records the dismissal, the list reloads and a message is shown.
                NotificationListPresenter.this.onRefresh();
                NotificationListPresenter.this.showShortSnackbar(R.string.info_message_payment_dismiss);
            }
        });
    }

    @Override
    public void onNotificationCardConfirmInAppRequieresAction(Notification notification, NotificationListAdapter.OnNotificationActionLoading callback) {
        // Opens the dialog that offers to go to a mail app.
        getView().showPaymentRequiresAction();
    }

    /**
     * Any ticket update event delivered on the event bus reloads the whole list.
     */
    @Subscribe
    public void onTicketUpdated(Events.TicketEvents.Updated event) {
        onRefresh();
    }

    /**
     * The row has already been removed from the adapter. This deletes it on the server and shows a
     * message only on success.
     */
    public void onRemoveItem(NotificationLayer item) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getId());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "notification_remove");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        dataManager.removeNotification(item.getId(), new DefaultCallback.SingleCache<Notification>() {
            @Override
            public void onData(Notification data) {
                if (getView() != null) {
                    getView().showNotificationRemovedMessage();
                }
            }
        });
    }

    public void removeAllNotifications() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "notification_remove_all");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "notification_remove_all");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        showLoadingView();
        // With nothing loaded there is no id to send, so only the loading view is hidden.
        // Otherwise the first model's id goes to the server, and the page it returns replaces the
        // whole list: clear, update pagination and the remove-all item, then add the rows.
        if (!notifications.isEmpty()) {
            dataManager.hideAllNotifications(notifications.get(0).getId(), new DefaultCallback.MultiplePaginationCache<Notification>() {
                @Override
                public void onData(ArrayList<Notification> data, Integer page, Integer totalPages, Integer count) {
                    clearNotifications();
                    paginationHelper.update(page, totalPages, count);
                    setupDeleteAllButton(totalPages);

                    setNotifications(data);
                }
            });
        } else {
            hideLoadingView();
        }
    }
}
