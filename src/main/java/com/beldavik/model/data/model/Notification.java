/*
 * Holds one notification deserialized by Gson from server JSON and turns it into what a
 * notification list shows and does. The raw action string is mapped once to an ActionTypes value
 * and cached, and that value picks the icon, title, message, card kind, button labels and click
 * routing. The resource JSON is parsed on demand into an inbox message, ticket, subscription
 * payment or purchase object, and each call parses it again. preloadSync fills center and activity
 * from DataManagerImpl, and it must run before getSender and before the card title of queue and
 * confirm-pending cards, which read them. Clicks go to a NotificationClick callback that fromList
 * attaches to each item.
 */
package com.beldavik.model.data.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.layer.ActivityLayer;
import com.beldavik.model.data.layer.CenterLayer;
import com.beldavik.model.data.layer.InboxMessageLayer;
import com.beldavik.model.data.layer.NotificationLayer;
import com.beldavik.model.data.layer.PurchaseLayer;
import com.beldavik.model.data.layer.SuscriptionPaymentLayer;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.util.DateUtils;
import com.beldavik.view.section.notification_list.NotificationListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * A notification model. Used along with {@link NotificationListAdapter}.
 *
 * @see NotificationLayer
 */

public class Notification implements CommonBaseModel, NotificationLayer {

    /**
     * All supported actions. The "action" field of the notification is matched against these names.
     */
    public enum ActionTypes {
        new_inbox_message,
        new_user_welcome,
        pay_in_app,
        pay_in_app_action_required,
        new_ticket,
        canceled_ticket,
        free_admission_after_queue,

        /**
         * These two follow-ups to free_admission_after_queue are ticket cards, not action cards,
         * and open the ticket history or the ticket list.
         */
        free_admission_after_queue_elapsed,
        free_admission_after_queue_accepted,

        ticket_request_confirm_pending,
        ticket_send_reminder,
        purchase,
        info;
    }

    @SerializedName("id")
    private String id;

    @SerializedName("resource_id")
    private String resourceId;

    @SerializedName("resource_type")
    private String resourceType;

    /**
     * Kept as a raw JSON tree because its shape depends on the action; the get...Resource methods
     * parse it into a concrete type per call.
     */
    @SerializedName("resource")
    private JsonObject resource;

    @SerializedName("action")
    private String action;

    /**
     * With no expires_at there is no countdown and the date uses the normal text color; with it,
     * isCountDown, getDateTextColor and getMillisUntilFinish all act on it.
     */
    @SerializedName("seen_at")
    private Date seenAt;

    @SerializedName("sent_at")
    private Date sentAt;

    @SerializedName("expires_at")
    private Date expiresAt;

    @SerializedName("text")
    private String text;

    @SerializedName("send_push")
    private Boolean sendPush;

    @SerializedName("center_id")
    private String centerId;

    @SerializedName("asleep")
    private Boolean asleep;

    @SerializedName("notification_message_id")
    private Integer notificationMessageId;

    @SerializedName("recipient_id")
    private Integer recipientId;

    @SerializedName("recipient_type")
    private String recipientType;

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("updated_at")
    private Date updatedAt;

    @ColumnIgnore
    private ActivityLayer activity;

    @ColumnIgnore
    private CenterLayer center;

    /**
     * Cache for getActionType; once set, later changes to action through setAction do not change
     * the result.
     */
    @ColumnIgnore
    private ActionTypes actionType;

    /**
     * Set by fromList(list, callback) or setNotificationClickCallback; every click and button
     * method calls it without a check, so it must be set before any of them runs.
     */
    @ColumnIgnore
    private NotificationClick notificationClickCallback;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public JsonObject getResource() {
        return resource;
    }

    public void setResource(JsonObject resource) {
        this.resource = resource;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Date getSeenAt() {
        return seenAt;
    }

    public void setSeenAt(Date seenAt) {
        this.seenAt = seenAt;
    }

    public Date getSentAt() {
        return sentAt;
    }

    public void setSentAt(Date sentAt) {
        this.sentAt = sentAt;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getSendPush() {
        return sendPush;
    }

    public void setSendPush(Boolean sendPush) {
        this.sendPush = sendPush;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public Boolean getAsleep() {
        return asleep;
    }

    public void setAsleep(Boolean asleep) {
        this.asleep = asleep;
    }

    public Integer getNotificationMessageId() {
        return notificationMessageId;
    }

    public void setNotificationMessageId(Integer notificationMessageId) {
        this.notificationMessageId = notificationMessageId;
    }

    public Integer getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(Integer recipientId) {
        this.recipientId = recipientId;
    }

    public String getRecipientType() {
        return recipientType;
    }

    public void setRecipientType(String recipientType) {
        this.recipientType = recipientType;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setNotificationClickCallback(NotificationClick callback) {
        this.notificationClickCallback = callback;
    }


    //region NotificationLayer
    @Override
    public InboxMessageLayer getInboxMessageResource() {
        // Builds a new Gson and parses resource on each call; when resource is null, Gson returns
        // null instead of an object.
        return new Gson().fromJson(getResource(), InboxMessageLayer.class);
    }

    @Override
    public TicketLayer getTicketResource() {
        // Parsed as the concrete Ticket class. shouldShowCard, isTicketCard and preloadSync treat
        // a null result as "no ticket attached".
        return new Gson().fromJson(getResource(), Ticket.class);
    }

    public SuscriptionPaymentLayer getSuscriptionPaymentResource() {
        return new Gson().fromJson(getResource(), SuscriptionPayment.class);
    }

    @Override
    public PurchaseLayer getPurchaseResource() {
        return new Gson().fromJson(getResource(), Purchase.class);
    }

    @Override
    public String getSender() {
        // When preloadSync has not loaded a center, or found none, the NullPointerException is
        // caught and the sender is null.
        try {
            return center.getTitle();
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public String getTitle() {
        // Only inbox messages have a title, taken from the parsed inbox resource. Any null along
        // the way, including a null action, gives null.
        try {
            switch (getActionType()) {
                case new_inbox_message:
                    return getInboxMessageResource().getTitle();
                default:
                    return null;
            }
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public String getMessage() {
        // Inbox messages show the inbox title as the message too; every other type, and any null
        // on the inbox path, falls back to the plain text field.
        try {
            switch (getActionType()) {
                case new_inbox_message:
                    return getInboxMessageResource().getTitle();
                default:
                    return getText();
            }
        } catch (NullPointerException e) {
            return getText();
        }
    }


    @Override
    public int getIcon() {
        // Both pay_in_app variants share the credit card icon; info, and any unrecognised action
        // that getActionType turns into info, share the chat icon.
        switch (getActionType()) {
            case new_inbox_message:
                return R.drawable.ic_markunread_mailbox_black_24dp;
            case new_user_welcome:
                return R.drawable.ic_thumb_up;
            case pay_in_app:
                return R.drawable.ic_credit_card_black_24dp;
            case pay_in_app_action_required:
                return R.drawable.ic_credit_card_black_24dp;
            case new_ticket:
                return R.drawable.ic_event_available_black_24dp;
            case canceled_ticket:
                return R.drawable.ic_event_busy_black_24dp;
            case free_admission_after_queue:
                return R.drawable.ic_queue_new_spot_x24__1_;
            case free_admission_after_queue_elapsed:
                return R.drawable.ic_queue_lost_spot_x24;
            case free_admission_after_queue_accepted:
                return R.drawable.ic_queue_confirmed_x24__2_;
            case ticket_request_confirm_pending:
                return R.drawable.ic_calendar_question;
            case ticket_send_reminder:
                return R.drawable.ic_bookmark_black_24dp;
            case purchase:
                return R.drawable.ic_shopping_cart_black_24dp;
            case info:
                return R.drawable.ic_chat_black_24dp;
            default:
                return R.drawable.ic_chat_black_24dp;
        }

    }

    @Override
    public Boolean isCountDown() {
        // Controls both the date color in getDateTextColor and whether getMillisUntilFinish is
        // used for a countdown.
        return getExpiresAt() != null;
    }

    @Override
    public String getDate() {
        // Sends from the last 24 hours show only the time; older ones show the locale's short
        // date. Example: at 15:00, a send at 20:00 the day before is after the reference of 15:00
        // the day before and prints "20:00", while one at 10:00 the day before prints a short
        // date. isBefore is strict, so a send exactly 24 hours ago gets the date.
        DateTime ref = DateTime.now().minusHours(24);
        DateTimeFormatter formatter;
        DateTime sentAt = new DateTime(getSentAt());

        if (ref.isBefore(sentAt)) { //24 horas
            formatter = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault());

        } else { //fecha corta
            formatter = DateTimeFormat.shortDate().withLocale(Locale.getDefault());

        }
        return formatter.print(sentAt);
    }

    @Override
    public Boolean onItemClick() {
        // Handles only inbox messages and purchases, and returns true when the click was routed so
        // the caller can tell if the row reacted.
        switch (getActionType()) {
            case new_inbox_message: //inbox message
                notificationClickCallback.goToInboxMessage(getResourceId());
                return true;
            case purchase: //return to purchase
                notificationClickCallback.goToPurchaseList();
                return true;
            default:
                return false;
        }

    }

    //region NotificationCard
    @Override
    public void onCardClick() {
        // Covers more types than onItemClick: pay_in_app opens the purchase list, and ticket types
        // pass a freshly parsed ticket to the list or history screen. Any other action does
        // nothing.
        switch (getActionType()) {
            case new_inbox_message: //inbox message
                notificationClickCallback.goToInboxMessage(getResourceId());
                break;
            case pay_in_app: //return to purchase
                notificationClickCallback.goToPurchaseList();
                break;
            case new_ticket: //ir a cartera de tickets
                notificationClickCallback.goToTicketList(getTicketResource());
                break;
            case canceled_ticket: //ir al historial de tickets
                notificationClickCallback.goToTicketListHistory(getTicketResource());
                break;
            case free_admission_after_queue_elapsed: //ir al historial de tickets
                notificationClickCallback.goToTicketListHistory(getTicketResource());
                break;
            case free_admission_after_queue_accepted: //ir a cartera de tickets
                notificationClickCallback.goToTicketList(getTicketResource());
                break;
            case ticket_send_reminder: //ir a cartera de tickets
                notificationClickCallback.goToTicketList(getTicketResource());
                break;
            case purchase: //return to purchase
                notificationClickCallback.goToPurchaseList();
                break;
            default:
                break;
        }
    }

    @Override
    public Boolean shouldShowCard() {
        // The pay_in_app types always get a card. The seven ticket-related types get one only when
        // a ticket resource parses, and every other type gets none.
        switch (getActionType()) {
            case pay_in_app:
            case pay_in_app_action_required:
                return true;
            case new_ticket:
            case canceled_ticket:
            case free_admission_after_queue:
            case free_admission_after_queue_elapsed:
            case free_admission_after_queue_accepted:
            case ticket_request_confirm_pending:
            case ticket_send_reminder:
                return getTicketResource() == null ? false : true;
            case new_inbox_message:
            case new_user_welcome:
            case purchase:
            case info:
            default:
                return false;
        }
    }

    @Override
    public int getDateTextColor(Context context) {
        // The countdown color comes from the app config's color; otherwise black_54 is resolved
        // through Timp.getContext() rather than the passed context.
        if (isCountDown()) { //countdown uses the app colour
            return DataManagerImpl.getInstance().getSettingsRepository().getAppConfigLayer().getColor();
        } else { //return to normal
            return Timp.getContext().getResources().getColor(R.color.black_54);
        }
    }

    @Override
    public Boolean isActionCard() {
        // Action cards are the four types that show positive and negative buttons, and they match
        // the branches in the button text and button click methods.
        switch (getActionType()) {
            case free_admission_after_queue:
            case ticket_request_confirm_pending:
            case pay_in_app:
            case pay_in_app_action_required:
                return true;
            case new_inbox_message:
            case new_user_welcome:
            case new_ticket:
            case canceled_ticket:
            case free_admission_after_queue_elapsed:
            case free_admission_after_queue_accepted:
            case ticket_send_reminder:
            case purchase:
            case info:
            default:
                return false;
        }
    }

    @Override
    public Boolean isPurchaseCard() {
        // Only purchase is a purchase card.
        switch (getActionType()) {
            case new_inbox_message:
            case new_user_welcome:
            case pay_in_app:
            case free_admission_after_queue:
            case pay_in_app_action_required:
            case new_ticket:
            case canceled_ticket:
            case free_admission_after_queue_elapsed:
            case free_admission_after_queue_accepted:
            case ticket_request_confirm_pending:
            case ticket_send_reminder:
                return false;
            case purchase:
                return true;
            case info:
            default:
                return false;
        }
    }

    @Override
    public Boolean isTicketCard() {
        // Ticket cards are the five ticket types that are not action cards, and only when the
        // ticket resource parses. ticket_request_confirm_pending and free_admission_after_queue
        // are shown as action cards instead.
        switch (getActionType()) {
            case new_inbox_message:
            case new_user_welcome:
            case pay_in_app:
            case free_admission_after_queue:
            case pay_in_app_action_required:
                return false;
            case new_ticket:
            case canceled_ticket:
            case free_admission_after_queue_elapsed:
            case free_admission_after_queue_accepted:
            case ticket_send_reminder:
                return getTicketResource() != null ? true : false;
            case ticket_request_confirm_pending:
            case purchase:
            case info:
            default:
                return false;
        }
    }

    @Override
    public void preloadSync() {
        // Loads the center that getSender reads; without a center id, center stays null.
        if (getCenterId() != null) {
            center = DataManagerImpl.getInstance().getCenter(getCenterId(), false);
        }
        // The activity lookup needs a parsed ticket for its activity id, so notifications without
        // a ticket resource skip it and keep activity null.
        if (getTicketResource() != null) {
            switch (getActionType()) {
                case new_inbox_message:
                case new_user_welcome:
                case pay_in_app:
                    break;
                case new_ticket:
                case canceled_ticket:
                case free_admission_after_queue:
                case free_admission_after_queue_elapsed:
                case free_admission_after_queue_accepted:
                case ticket_request_confirm_pending:
                case ticket_send_reminder:
                    // Only the seven ticket-related types load the activity. getCardTitle reads it
                    // for ticket_request_confirm_pending and free_admission_after_queue.
                    activity =
                            DataManagerImpl.getInstance()
                                    .getActivityRepository()
                                    .getSync(getTicketResource().getActivityId(), false);
                    break;
                case pay_in_app_action_required:
                case purchase:
                case info:
                default:
                    break;
            }
        }
    }

    @Override
    public String getCardTitle() {
        // Compares the raw action string rather than the cached enum. Queue and confirm-pending
        // cards show the preloaded activity title, both pay_in_app types show the payment's price
        // string, and any other action gives an empty string.
        if (getAction().equals(ActionTypes.ticket_request_confirm_pending.name())
                ||getAction().equals(ActionTypes.free_admission_after_queue.name())) {
            return activity.getTitle();
        }else if(getAction().equals(ActionTypes.pay_in_app.name())){
            return getSuscriptionPaymentResource().getStringPrice();
        }else if(getAction().equals(ActionTypes.pay_in_app_action_required.name())){
            return getSuscriptionPaymentResource().getStringPrice();
        }else{
            return "";
        }

    }

    @Override
    public String getCardSubtitle() {
        // Ticket action cards use the ticket's subtitle, both pay_in_app types use the payment
        // caption, and others get an empty string.
        if (getAction().equals(ActionTypes.ticket_request_confirm_pending.name())||getAction().equals(ActionTypes.free_admission_after_queue.name())) {
            return getTicketResource().getSubtitle();
        }else if(getAction().equals(ActionTypes.pay_in_app.name())){
            return getSuscriptionPaymentResource().getCaption();
        }else if(getAction().equals(ActionTypes.pay_in_app_action_required.name())){
            return getSuscriptionPaymentResource().getCaption();
        }else{
            return "";
        }

    }

    @Override
    public String getCardDay() {
        // Takes element 0 of the array from DateUtils.getShortUserFriendlyDate. getCardWeek and
        // getCardMonth take elements 1 and 2 of the same call. The ticket types use the ticket
        // start, and the payment types use the payment creation date.
        if (getAction().equals(ActionTypes.ticket_request_confirm_pending.name()) || getAction().equals(ActionTypes.free_admission_after_queue.name())) {
            return DateUtils.getShortUserFriendlyDate(getTicketResource().getStartingAt())[0];
        }else if(getAction().equals(ActionTypes.pay_in_app.name())){
            return DateUtils.getShortUserFriendlyDate(getSuscriptionPaymentResource().getCreatedAt())[0];
        }else if(getAction().equals(ActionTypes.pay_in_app_action_required.name())){
            return DateUtils.getShortUserFriendlyDate(getSuscriptionPaymentResource().getCreatedAt())[0];
        }else{
            return "";
        }

    }
    @Override
    public String getCardWeek() {
        if (getAction().equals(ActionTypes.ticket_request_confirm_pending.name()) || getAction().equals(ActionTypes.free_admission_after_queue.name())) {
            // Same source dates as getCardDay; this reads element 1 of the array.
            return DateUtils.getShortUserFriendlyDate(getTicketResource().getStartingAt())[1];
        }else if(getAction().equals(ActionTypes.pay_in_app.name())){
            return DateUtils.getShortUserFriendlyDate(getSuscriptionPaymentResource().getCreatedAt())[1];
        }else if(getAction().equals(ActionTypes.pay_in_app_action_required.name())){
            return DateUtils.getShortUserFriendlyDate(getSuscriptionPaymentResource().getCreatedAt())[1];
        }else{
            return "";
        }

    }

    @Override
    public String getCardMonth() {
        if (getAction().equals(ActionTypes.ticket_request_confirm_pending.name()) || getAction().equals(ActionTypes.free_admission_after_queue.name())) {
            // Same source dates as getCardDay; this reads element 2 of the array.
            return DateUtils.getShortUserFriendlyDate(getTicketResource().getStartingAt())[2];
        }else if(getAction().equals(ActionTypes.pay_in_app.name())){
            return DateUtils.getShortUserFriendlyDate(getSuscriptionPaymentResource().getCreatedAt())[2];
        }else if(getAction().equals(ActionTypes.pay_in_app_action_required.name())){
            return DateUtils.getShortUserFriendlyDate(getSuscriptionPaymentResource().getCreatedAt())[2];
        }else{
            return "";
        }

    }

    @Override
    public String getPositiveButtonText() {
        // Labels are upper-cased with the default locale of String.toUpperCase.
        // pay_in_app_action_required gets a confirm label here.
        if (getAction().equals(ActionTypes.ticket_request_confirm_pending.name())||getAction().equals(ActionTypes.free_admission_after_queue.name())) {
            return  Timp.getContext().getString(R.string.notification_action_go).toUpperCase();
        }else if(getAction().equals(ActionTypes.pay_in_app.name())){
            return Timp.getContext().getString(R.string.notification_action_pay).toUpperCase();
        }else if(getAction().equals(ActionTypes.pay_in_app_action_required.name())){
            return Timp.getContext().getString(R.string.action_confirm).toUpperCase();
        }else{
            return "";
        }
    }

    @Override
    public String getNegativeButtonText() {
        // pay_in_app_action_required has no branch here, so its negative label is empty, and
        // onNegativeButtonClick does nothing for it.
        if (getAction().equals(ActionTypes.ticket_request_confirm_pending.name())||getAction().equals(ActionTypes.free_admission_after_queue.name())) {
            return  Timp.getContext().getString(R.string.notification_action_dont_go).toUpperCase();
        }else if(getAction().equals(ActionTypes.pay_in_app.name())){
            return Timp.getContext().getString(R.string.notification_action_dont_pay).toUpperCase();
        }else{
            return "";
        }
    }

    @Override
    public void onPositiveButtonClick(NotificationListAdapter.OnNotificationActionLoading onLoadingView) {
        // Each action card type routes to its own confirm callback, passing this notification and
        // the loader view so the handler can show progress; other actions do nothing.
        if(getAction().equals(ActionTypes.ticket_request_confirm_pending.name())){
            notificationClickCallback.onNotificationCardConfirmAction(this, onLoadingView);
        }else if(getAction().equals(ActionTypes.pay_in_app.name())){
            notificationClickCallback.onNotificationCardConfirmInAppAction(this, onLoadingView);
        }else if(getAction().equals(ActionTypes.free_admission_after_queue.name())){
            notificationClickCallback.onNotificationCardConfirmQueueAction(this, onLoadingView);
        }else if(getAction().equals(ActionTypes.pay_in_app_action_required.name())){
            notificationClickCallback.onNotificationCardConfirmInAppRequieresAction(this, onLoadingView);
        }
    }

    @Override
    public void onNegativeButtonClick(NotificationListAdapter.OnNotificationActionLoading onLoadingView) {
        // Dismiss routing covers only three types; pay_in_app_action_required and non-action types
        // are ignored.
        if(getAction().equals(ActionTypes.ticket_request_confirm_pending.name())){
            notificationClickCallback.onNotificationCardDismissAction(this, onLoadingView);
        }else if(getAction().equals(ActionTypes.pay_in_app.name())){
            notificationClickCallback.onNotificationCardDismissInAppAction(this, onLoadingView);
        }else if(getAction().equals(ActionTypes.free_admission_after_queue.name())){
            notificationClickCallback.onNotificationCardDismissQueueAction(this, onLoadingView);
        }
    }

    @Override
    public long getMillisUntilFinish() {
        // Returns expiry minus now in milliseconds, which is negative once the expiry has passed.
        // Example: an expiry 90 seconds ahead gives about 90000.
        DateTime now = DateTime.now();
        DateTime expiration = new DateTime(getExpiresAt());

        return expiration.minus(now.getMillis()).getMillis();
    }
    //endregion


    //endregion
    private ActionTypes getActionType() {
        // Parsed once and then served from the cache.
        if (actionType != null) {
            return actionType;
        }

        // The chain compares the action with each constant name in turn. An action that matches
        // none maps to info, so every non-null action gets a type.
        if (getAction().equals(ActionTypes.new_inbox_message.name())) {
            actionType = ActionTypes.new_inbox_message;
        } else if (getAction().equals(ActionTypes.new_user_welcome.name())) {
            actionType = ActionTypes.new_user_welcome;
        } else if (getAction().equals(ActionTypes.pay_in_app.name())) {
            actionType = ActionTypes.pay_in_app;
        } else if (getAction().equals(ActionTypes.pay_in_app_action_required.name())) {
            actionType = ActionTypes.pay_in_app_action_required;
        } else if (getAction().equals(ActionTypes.new_ticket.name())) {
            actionType = ActionTypes.new_ticket;
        } else if (getAction().equals(ActionTypes.canceled_ticket.name())) {
            actionType = ActionTypes.canceled_ticket;
        } else if (getAction().equals(ActionTypes.free_admission_after_queue.name())) {
            actionType = ActionTypes.free_admission_after_queue;
        } else if (getAction().equals(ActionTypes.free_admission_after_queue_elapsed.name())) {
            actionType = ActionTypes.free_admission_after_queue_elapsed;
        } else if (getAction().equals(ActionTypes.free_admission_after_queue_accepted.name())) {
            actionType = ActionTypes.free_admission_after_queue_accepted;
        } else if (getAction().equals(ActionTypes.ticket_request_confirm_pending.name())) {
            actionType = ActionTypes.ticket_request_confirm_pending;
        } else if (getAction().equals(ActionTypes.ticket_send_reminder.name())) {
            actionType = ActionTypes.ticket_send_reminder;
        } else if (getAction().equals(ActionTypes.purchase.name())) {
            actionType = ActionTypes.purchase;
        } else if (getAction().equals(ActionTypes.info.name())) {
            actionType = ActionTypes.info;
        } else {
            actionType = ActionTypes.info;
        }

        return actionType;
    }

    /**
     * Copies the references into a list typed by the interface without setting a callback, so
     * click methods on these items need the callback set some other way.
     */
    public static ArrayList<NotificationLayer> fromList(ArrayList<Notification> list) {
        ArrayList<NotificationLayer> result = new ArrayList<>();
        result.addAll(list);
        return result;
    }

    public static ArrayList<NotificationLayer> fromList(ArrayList<Notification> list, NotificationClick callback) {
        ArrayList<NotificationLayer> result = new ArrayList<>();
        // Sets the same callback on each passed notification before adding it, so the returned
        // list holds the same, now changed, instances.
        for (Notification notification : list) {
            notification.setNotificationClickCallback(callback);
            result.add(notification);

        }
        return result;
    }

    /**
     * Implemented by the screen that hosts the list. The click and button methods above forward
     * navigation and card confirm or dismiss actions to it.
     */
    public interface NotificationClick {
        void goToInboxMessage(String id);

        void goToPurchaseList();

        void goToTicketList(TicketLayer ticket);

        void goToTicketListHistory(TicketLayer ticket);

        /**
         * The confirm and dismiss methods receive the notification and the loading view from
         * NotificationListAdapter so the implementer can show progress while the action runs.
         */
        void onNotificationCardConfirmQueueAction(NotificationLayer notification,  NotificationListAdapter.OnNotificationActionLoading onLoadingView);

        void onNotificationCardConfirmAction(NotificationLayer notification,  NotificationListAdapter.OnNotificationActionLoading onLoadingView);

        void onNotificationCardDismissQueueAction(NotificationLayer notification,  NotificationListAdapter.OnNotificationActionLoading onLoadingView);

        void onNotificationCardDismissAction(NotificationLayer notification,  NotificationListAdapter.OnNotificationActionLoading onLoadingView);

        void onNotificationCardDismissInAppAction(NotificationLayer notification,  NotificationListAdapter.OnNotificationActionLoading onLoadingView);

        void onNotificationCardConfirmInAppAction(NotificationLayer notification, NotificationListAdapter.OnNotificationActionLoading onLoadingView);

        void onNotificationCardConfirmInAppRequieresAction(Notification notification, NotificationListAdapter.OnNotificationActionLoading onLoadingView);


    }
}
