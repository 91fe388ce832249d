/*
 * Declares the single entry point the screens use for data. It groups the session and settings,
 * lookups by id, notifications, subscriptions and payments, plus the nested repository interfaces
 * that the first six getters hand out. Many lookups come in pairs: one form delivers its result to
 * a DefaultCallback (SingleCache for one row, MultipleCache for a list, MultiplePaginationCache
 * for a page), and the other returns it directly. Every method with an Integer page parameter
 * takes a MultiplePaginationCache. The two small callback interfaces at the end carry back a lone
 * Boolean or String.
 */
package com.beldavik.model.manager;

import android.content.Context;

import com.beldavik.events.Exceptions;
import com.beldavik.model.data.layer.AppConfigLayer;
import com.beldavik.model.data.layer.BranchBuildingLayer;
import com.beldavik.model.data.layer.SuscriptionLayer;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.data.model.Activity;
import com.beldavik.model.data.model.ActivityGroup;
import com.beldavik.model.data.model.Admin;
import com.beldavik.model.data.model.Admission;
import com.beldavik.model.data.model.AppConfig;
import com.beldavik.model.data.model.AutoTicket;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.Center;
import com.beldavik.model.data.model.CenterStory;
import com.beldavik.model.data.model.CreditCard;
import com.beldavik.model.data.model.FeedItem;
import com.beldavik.model.data.model.InboxMessage;
import com.beldavik.model.data.model.Notification;
import com.beldavik.model.data.model.NotificationSettings;
import com.beldavik.model.data.model.Professional;
import com.beldavik.model.data.model.Purchase;
import com.beldavik.model.data.model.Suscription;
import com.beldavik.model.data.model.SuscriptionPayment;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.model.data.model.User;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.model.network.response.FileUploadMetadata;
import com.beldavik.model.network.response.TicketPredestroyResponse;
import com.beldavik.model.network.response.WebObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

/**
 * Everything the screens ask of the data: the session, the stored rows and the backend. Methods
 * with a callback answer later (from the database or the backend); the others answer at once and
 * those that go to the backend block, so they run off the main thread. A "remote" flag asks for
 * the backend even when a row is stored.
 */
public interface DataManager {

    //# Repositories

    SettingsRepository getSettingsRepository();

    /**
     * Like getSettingsRepository, each of these returns an implementation of the nested interface
     * of the same name declared further down.
     */
    TicketRepository getTicketRepository();

    AdmissionRepository getAdmissionRepository();

    ActivityRepository getActivityRepository();

    ActivityGroupRepository getActivityGroupRepository();

    InboxMessageRepository getInboxMessageRepository();

    //# Settings and session

    void clearUserData();

    void clearCacheData();

    /**
     * IOException is checked, so callers must handle it. The declared NullPointerException is
     * unchecked, so the compiler does not force a catch, and callers that must not crash have to
     * catch it themselves.
     */
    User loadUser() throws IOException, NullPointerException;

    /**
     * Same failure contract as loadUser: IOException must be caught, and NullPointerException is
     * declared but unchecked.
     */
    ArrayList<Suscription> loadSuscriptions() throws IOException, NullPointerException;

    boolean checkTOS();

    /**
     * The declared IndexOutOfBoundsException is unchecked, so nothing forces a caller to catch it,
     * and it propagates unless caught.
     */
    void setupDefaultBranchBuilding(AppConfig ac) throws IndexOutOfBoundsException;

    String getCurrentBranchBuildingId();

    /**
     * This form answers at once with the layer view. The overload with remote and a callback
     * delivers the full BranchBuilding model later. setCurrentBranchBuilding takes the same layer
     * type this form returns.
     */
    BranchBuildingLayer getCurrentBranchBuilding();

    void setCurrentBranchBuilding(BranchBuildingLayer branchBuilding);

    void getCurrentBranchBuilding(Boolean remote, DefaultCallback.SingleCache<BranchBuilding> callback);

    void getCurrentCenter(DefaultCallback.SingleCache<Center> callback);

    String getBranchBuildingTimeZone();

    SuscriptionLayer getCurrentSuscription();

    /**
     * Declares NullPointerException, whereas getCurrentUser reports through its callback instead.
     */
    String getCurrentUserId() throws NullPointerException;

    void getCurrentUser(Boolean remote, DefaultCallback.SingleCache<User> callback);

    /**
     * Answers through OnRetrieveBooleanCallback, which has only onBooleanRetrieved, so this
     * interface offers no separate error path.
     */
    void isUserEmailVerified(OnRetrieveBooleanCallback callback);

    AccessToken getCurrentAccessToken();

    void getUserSuscriptions(String userId, DefaultCallback.MultipleCache<Suscription> callback);

    /**
     * The blocking overload. It declares IOException, so failures reach the caller as exceptions
     * rather than through a callback.
     */
    ArrayList<Suscription> getUserSuscriptions(String userId) throws IOException;

    boolean isUserAuthenticated();

    void restoreDataFromV1() throws IOException;

    //# User

    void setUserData(String name, String surname, String email, String password, String dni, String birthday, String phone, DefaultCallback.SingleCache<User> callback);

    /**
     * Takes exactly the same arguments and callback type as setUserData just above.
     */
    void setUser(String name, String surname, String email, String password, String dni, String birthday, String phone, DefaultCallback.SingleCache<User> callback);

    /**
     * Unlike the other user updates, this answers through a plain Retrofit Callback<Void>. Success
     * and failure arrive in onResponse and onFailure with no body, so the updated user is not
     * handed back. It takes both a filePath string and a File.
     */
    void uploadUserAvatar(String timpId, String userId, String name, String surname, String email, String password, String dni, String birthday, String contentType, String filePath, File file, Callback<Void> callback);

    void setUserAvatar(String id, String avatar, DefaultCallback.SingleCache<User> callback);

    void setUserPassword(String currentPassword, String newPassword, String rePassword, String userId, DefaultCallback.SingleCache<User> callback);

    void getFileUploadMetadata(String filename, DefaultCallback.SingleCache<FileUploadMetadata> callback);

    void setSuscriptionSignTos(DefaultCallback.SingleCache<Suscription> callback);

    void removeSession(OnRetrieveBooleanCallback callback);

    //# Query

    void getUser(String userId, Boolean remote, DefaultCallback.SingleCache<User> callback);

    void getPurchase(String purchaseId, Boolean remote, DefaultCallback.SingleCache<Purchase> callback);

    Purchase getPurchase(String purchaseId, Boolean remote);

    /**
     * Takes no remote flag, unlike the getPurchase pair above it.
     */
    Purchase loadPurchase(String purchaseId);

    void getCenter(String centerId, Boolean remote, DefaultCallback.SingleCache<Center> callback);

    Center getCenter(String centerId, Boolean remote);

    void getCenterStory(String centerStoryId, Boolean remote, DefaultCallback.SingleCache<CenterStory> cb);

    void getBranchBuilding(String branchBuildingId, Boolean remote, DefaultCallback.SingleCache<BranchBuilding> callback);

    /**
     * Unlike the blocking getCenter and getPurchase, this form declares IOException, so a caller
     * must catch it.
     */
    BranchBuilding getBranchBuilding(String branchBuildingId, Boolean remote) throws IOException;

    void getAdmin(String adminId, Boolean remote, DefaultCallback.SingleCache<Admin> callback);

    void getProfessional(String professionalId, Boolean remote, DefaultCallback.SingleCache<Professional> callback);

    void getSuscriptionPayment(String paymentId, Boolean remote, DefaultCallback.SingleCache<SuscriptionPayment> callback);

    SuscriptionPayment getSuscriptionPayment(String paymentId, Boolean remote);

    /**
     * The first of two overloads, which sends card details, including expiry as separate year and
     * month and also as one expiration_date. The next overload links an existing method id to an
     * activity. Both answer with a CreditCard.
     */
    void setPaymentMethod(String methodId, String brand, String expYear, String expMonth, String cardNumber, String expiration_date, DefaultCallback.SingleCache<CreditCard> callback);

    void setPaymentMethod(String activityId, String methodId, DefaultCallback.SingleCache<CreditCard> callback);

    //# Session

    void doLoginByPassword(String email, String password, DefaultCallback.SingleCache<AccessToken> callback);

    /**
     * Answers Void, so the caller learns only success or failure and gets no AccessToken, unlike
     * doLoginByPassword.
     */
    void doLoginByMagicLink(String email, DefaultCallback.SingleCache<Void> callback);

    void resetPassword(String email, DefaultCallback.SingleCache<Void> callback);

    //# Notifications

    void getNotifications(Integer page, DefaultCallback.MultiplePaginationCache<Notification> callback);

    void getNotification(String id, DefaultCallback.SingleCache<Notification> callback);

    void removeNotification(String id, DefaultCallback.SingleCache<Notification> callback);

    /**
     * Takes a single notification id, yet answers with a page of notifications through the
     * paginated callback. hideAllNotifications has the same shape.
     */
    void seenAllNotifications(String notificationId, DefaultCallback.MultiplePaginationCache<Notification> callback);

    void hideAllNotifications(String notificationId, DefaultCallback.MultiplePaginationCache<Notification> callback);

    void getSuscriptionNotificationSettings(String suscriptionId, DefaultCallback.SingleCache<NotificationSettings> callback);

    /**
     * The eight flags are all boxed Booleans, so swapping two of them still compiles and silently
     * changes another setting. Pass them in exactly the declared order.
     */
    void setNotificationSettings(String suscriptionId, Boolean smsPaymentError, Boolean smsPaymentReceived, Boolean emailPaymentError, Boolean emailPaymentReceived, Boolean mobileNewsLetter, Boolean mobileAutoTicketSettings, Boolean emailAutoTicketSettings, Boolean smsFound, DefaultCallback.SingleCache<NotificationSettings> callback);

    //# Entity

    void getBranchBuildings(String centerId, DefaultCallback.MultipleCache<BranchBuilding> callback);

    ArrayList<BranchBuilding> getBranchBuildings(String centerId);

    /**
     * The Integer here is a brand id, not a page number, even though the callback is the paginated
     * kind.
     */
    void getCenters(Integer brandId, DefaultCallback.MultiplePaginationCache<Center> callback);

    void getAppCenters(DefaultCallback.MultipleCache<Center> callback);

    void getBranchBuildingFeed(DefaultCallback.MultipleCache<FeedItem> callback);

    //# Suscription

    void getSuscriptionPurchases(String suscriptionId, DefaultCallback.MultipleCache<Purchase> callback);

    /**
     * Payments answer with SuscriptionPayment rows, while debits and auto purchases answer with
     * Purchase rows.
     */
    void getSuscriptionPayments(Integer page, DefaultCallback.MultiplePaginationCache<SuscriptionPayment> callback);

    void getSuscriptionDebits(Integer page, DefaultCallback.MultiplePaginationCache<Purchase> callback);

    void getAutoPurchases(Integer page, DefaultCallback.MultiplePaginationCache<Purchase> callback);

    void getPurchaseReceipt(String purchaseId, DefaultCallback.SingleCache<WebObject> callback);

    /**
     * The items travel as one String, not as a list.
     */
    void setVoucherBought(String items, String paymentMethodId, DefaultCallback.SingleCache<Purchase> callback);

    /**
     * Accepting answers with the resulting Purchase, while dismissing, on the next line, answers
     * only Void.
     */
    void setSuscriptionPaymentAcceptInApp(String paymentId, DefaultCallback.SingleCache<Purchase> callback);

    void setSuscriptionPaymentDismissInApp(String paymentId, DefaultCallback.SingleCache<Void> callback);

    void getAutoTickets(Integer page, DefaultCallback.MultiplePaginationCache<AutoTicket> callback);

    void removeAutoTicket(String id, DefaultCallback.SingleCache<Void> callback);

    /**
     * Has no callback and no return value, so by the interface's rule it acts at once.
     */
    void clearActivityTickets(String activityId);

    /**
     * Both location lookups answer through OnRetrieveStringCallback: this one by subscription id,
     * the next by branch building id.
     */
    void getLocationStringBranchBuildingBySuscriptionId(String suscriptionId, OnRetrieveStringCallback onRetrieveStringCallback);

    void getLocationStringBranchBuilding(String branchBuildingId, OnRetrieveStringCallback onRetrieveStringCallback);

    void updateDevice(Context context);

    void validateEmailRequest(DefaultCallback.SingleCache<Void> callback);

    void validateEmail(String token, DefaultCallback.SingleCache<User> callback);

    void getFeaturedActivity(String branchBuildingId, Integer page, DefaultCallback.MultiplePaginationCache<Activity> callback);

    void getFeaturedActivitiesByGroup(String activityGroupId, String branchBuildingId, Integer page, DefaultCallback.MultiplePaginationCache<Activity> callback);

    /**
     * Answers at once with the Suscription. The reverse lookup below, from subscription to branch
     * building, goes through a callback.
     */
    Suscription getSuscriptionByBranchBuildingId(String branchBuildingId);

    void getBranchBuildingBySuscriptionId(String suscriptionId, DefaultCallback.SingleCache<BranchBuilding> callback);

    void getTos(String language, DefaultCallback.SingleCache<String> callback);

    void getPaymentMethods(DefaultCallback.MultipleCache<CreditCard> callback);

    void removePaymentMethods(String id, DefaultCallback.SingleCache<CreditCard> callback);

    /**
     * Looks up by subscription id and answers at once.
     */
    CreditCard getCreditCard(String suscriptionId);

    /**
     * The app's settings and the modules its centers turn on.
     */
    interface SettingsRepository {
        boolean isTimp();

        boolean isMultiBranchBuilding();

        boolean isMultiCenter();

        /**
         * Same failure contract as loadUser, with a checked IOException and an unchecked
         * NullPointerException.
         */
        AppConfig loadAppConfig() throws IOException, NullPointerException;

        AppConfigLayer getAppConfigLayer();

        boolean isRegisterModuleEnable();

        boolean isInboxModuleEnable();

        /**
         * Answers through a callback, while the two module checks above return a boolean at once.
         */
        void isVoucherModuleEnable(OnRetrieveBooleanCallback callback);

        /**
         * Reports only by throwing Exceptions.MinVersionRequired and returns nothing when the
         * check passes.
         */
        void checkMinVersion() throws Exceptions.MinVersionRequired;
    }

    interface TicketRepository {
        void get(String id, Boolean remote, DefaultCallback.SingleCache<Ticket> callback);

        /**
         * Declares IOException, unlike ActivityRepository.getSync.
         */
        Ticket getSync(String id, Boolean remote) throws IOException;

        /**
         * This form filters by active and canceled, both passed as strings. The overload below
         * takes only the activity id and returns a list at once.
         */
        void getByActivity(String activityId, String active, String canceled, DefaultCallback.MultipleCache<Ticket> callback);

        List<Ticket> getByActivity(String activityId);

        /**
         * Returns every ticket for the admission, while getCurrentByAdmission returns a single
         * one.
         */
        List<Ticket> getByAdmissions(Admission admission);

        Ticket getCurrentByAdmission(Admission admission);

        void getPending(Integer page, DefaultCallback.MultiplePaginationCache<Ticket> callback);

        void getHistory(Integer page, DefaultCallback.MultiplePaginationCache<Ticket> callback);

        void setConfirmed(String id, DefaultCallback.SingleCache<Ticket> callback);

        /**
         * Answers with a list of tickets and takes a payTickets flag, while setConfirmed answers
         * with one ticket.
         */
        void setConfirmedFromQueue(String id, Boolean payTickets, DefaultCallback.MultipleCache<Ticket> callback);

        void getPredestroy(String id, DefaultCallback.SingleCache<TicketPredestroyResponse> callback);

        void remove(String id, DefaultCallback.SingleCache<Ticket> callback);
    }

    interface AdmissionRepository {
        void getAdmission(String admissionId, Boolean remote, DefaultCallback.SingleCache<Admission> callback);

        /**
         * Has no remote flag and returns the Admission at once.
         */
        Admission updateAdmission(String admissionId);

        void getActivityAdmissions(String activityId, String branchBuildingId, DefaultCallback.MultipleCache<Admission> callback);

        void getActivityAdmissionsWithProfessional(String activityId, String branchBuildingId, DefaultCallback.MultipleCache<Admission> callback);

        /**
         * Answers with a list rather than a single ticket. The first and last flags and the time
         * string travel as separate arguments.
         */
        void addTicket(String admissionId, Boolean first, Boolean last, String time, DefaultCallback.MultipleCache<Ticket> callback);

        /**
         * Both checks return a boxed Boolean, so a caller that unboxes the result needs it to be
         * non-null.
         */
        Boolean hasValidTickets(Admission admission);

        Boolean hasAtQueueTickets(Admission admission);
    }

    interface ActivityRepository {
        void get(String id, Boolean remote, DefaultCallback.SingleCache<Activity> callback);

        Activity getSync(String id, Boolean remote);

        void getByBranchBuilding(String branchBuildingId, DefaultCallback.MultipleCache<Activity> callback);

        void getByActivityGroup(String activityGroupId, DefaultCallback.MultipleCache<Activity> callback);
    }

    interface ActivityGroupRepository {
        void get(String id, Boolean remote, DefaultCallback.SingleCache<ActivityGroup> callback);

        void getByBranchBuilding(String branchBuildingId, DefaultCallback.MultipleCache<ActivityGroup> callback);

        /**
         * Lists activity groups under a parent group id, whereas
         * ActivityRepository.getByActivityGroup lists activities.
         */
        void getByActivityGroup(String activityGroupId, DefaultCallback.MultipleCache<ActivityGroup> callback);
    }

    interface InboxMessageRepository {
        void getInboxMessage(String id, Boolean remote, DefaultCallback.SingleCache<InboxMessage> callback);

        InboxMessage getInboxMessage(String id, Boolean remote);

        void getUserInboxMessages(Integer page, DefaultCallback.MultiplePaginationCache<InboxMessage> callback);

        void getPinnedInboxMessages(Integer page, DefaultCallback.MultiplePaginationCache<InboxMessage> callback);

        void setInboxMessageStarred(String inboxMessageId, DefaultCallback.SingleCache<InboxMessage> callback);

        void setInboxMessageRead(String inboxMessageId, DefaultCallback.SingleCache<InboxMessage> callback);
    }

    /**
     * The value is a boxed Boolean, so a handler that unboxes it throws NullPointerException if an
     * implementation passes null.
     */
    interface OnRetrieveBooleanCallback {
        void onBooleanRetrieved(Boolean value);
    }

    interface OnRetrieveStringCallback {
        void onStringRetrieved(String value);
    }
}
