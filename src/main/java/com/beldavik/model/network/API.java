/*
 * Declares the backend's HTTP endpoints as a Retrofit service, grouped by resource: user, session,
 * entities, subscription, notifications, inbox, activities, admissions and tickets. Each method's
 * return type sets how a caller consumes it. A Call<T> matches DefaultCallback.SingleCache, a
 * Call<ArrayList<T>> matches MultipleCache, and a Call<PaginationResponse<T>> matches
 * MultiplePaginationCache, which stores the database rows before handing the data on. The last
 * group returns LiveData<ApiResponse<...>> instead, which Retrofit can only build when a call
 * adapter for LiveData is registered on the instance that creates this interface. Ids always
 * travel as text in the path, and paging travels as a page query.
 */
package com.beldavik.model.network;

import android.arch.lifecycle.LiveData;

import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.data.model.Activity;
import com.beldavik.model.data.model.ActivityGroup;
import com.beldavik.model.data.model.Admin;
import com.beldavik.model.data.model.Admission;
import com.beldavik.model.data.model.AppConfig;
import com.beldavik.model.data.model.AutoTicket;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.Center;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.CenterItemCategory;
import com.beldavik.model.data.model.CenterStory;
import com.beldavik.model.data.model.CreditCard;
import com.beldavik.model.data.model.Device;
import com.beldavik.model.data.model.FeedItem;
import com.beldavik.model.data.model.InboxMessage;
import com.beldavik.model.data.model.Leaderboard;
import com.beldavik.model.data.model.LeaderboardRow;
import com.beldavik.model.data.model.Notification;
import com.beldavik.model.data.model.NotificationSettings;
import com.beldavik.model.data.model.Professional;
import com.beldavik.model.data.model.Purchase;
import com.beldavik.model.data.model.Suscription;
import com.beldavik.model.data.model.SuscriptionPayment;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.model.data.model.User;
import com.beldavik.model.network.response.ApiResponse;
import com.beldavik.model.network.response.FileUploadMetadata;
import com.beldavik.model.network.response.PaginationResponse;
import com.beldavik.model.network.response.TicketPredestroyResponse;
import com.beldavik.model.network.response.WebObject;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend's endpoints. Parameters are named after what the callers really pass, which is not
 * always what the DataManager's parameter names say. Writes are form-encoded; Retrofit leaves out
 * a null field or query value, so partial updates send only what is set. The user is known from
 * the ACCESS_TOKEN_SERIAL header that Server adds to every request.
 */
public interface API {

    /**
     * Identifies this app to the backend, sent as the API-ACCESS-KEY header.
     */
    String ACCESS_KEY = "beldavik-android-v4";

    //# User

    @GET("users/{id}")
    Call<User> getUserById(@Path("id") String userId);

    /**
     * Answers a plain list with no paging, so the whole set arrives in one call and fits
     * MultipleCache.
     */
    @GET("users/{id}/suscriptions")
    Call<ArrayList<Suscription>> getUserSuscriptions(@Path("id") String userId);

    /**
     * birthday is an ISO date-time text or null.
     */
    @FormUrlEncoded
    @PUT("users/{id}")
    Call<User> setUser(@Path("id") String userId,
                       @Field("name") String name,
                       @Field("surname") String surname,
                       @Field("email") String email,
                       @Field("phone") String phone,
                       @Field("gender") String gender,
                       @Field("birthday") String birthday);

    /**
     * Registers a user together with a subscription at the given branch building.
     */
    @FormUrlEncoded
    @POST("users")
    Call<User> setNewUser(@Field("name") String name,
                          @Field("surname") String surname,
                          @Field("email") String email,
                          @Field("phone") String phone,
                          @Field("password") String password,
                          @Field("comment") String comment,
                          @Field("branch_building_id") String branchBuildingId);

    /**
     * Posts the file to the upload url given by getFileUploadMetadata, with the signed form fields
     * that came with it.
     */
    @Multipart
    @POST
    Call<Void> uploadUserAvatar(@Url String uploadUrl,
                                @Part("policy") RequestBody policy,
                                @Part("key") RequestBody key,
                                @Part("x-amz-algorithm") RequestBody xAmzAlgorithm,
                                @Part("x-amz-credential") RequestBody xAmzCredential,
                                @Part("x-amz-date") RequestBody xAmzDate,
                                @Part("x-amz-signature") RequestBody xAmzSignature,
                                @Part("acl") RequestBody acl,
                                @Part("Content-Type") RequestBody contentType,
                                @Part("success_action_status") RequestBody successActionStatus,
                                @Part MultipartBody.Part file);

    /**
     * The key argument is sent as the avatar form field, so the user record is pointed at a stored
     * file rather than receiving the file's bytes. The answer is the updated User, which
     * SingleCache saves before onData.
     */
    @FormUrlEncoded
    @PUT("users/{id}/avatar")
    Call<User> setUserAvatar(@Path("id") String userId, @Field("avatar") String key);

    /**
     * All three values go as separate form fields; this interface makes no comparison between
     * password and password_confirmation and leaves that to the backend.
     */
    @FormUrlEncoded
    @PUT("users/{id}/password")
    Call<User> setUserPassword(@Path("id") String userId,
                               @Field("current_password") String currentPassword,
                               @Field("password") String password,
                               @Field("password_confirmation") String passwordConfirmation);

    /**
     * The content_type query lets the answer's upload URL and signed fields match the file later
     * posted through uploadUserAvatar, whose Content-Type part carries the same kind of value.
     */
    @GET("uploads/metadata")
    Call<FileUploadMetadata> getFileUploadMetadata(@Query("content_type") String contentType);

    /**
     * Has no id and no body. The user it applies to comes only from the request headers, so it
     * must be called after a session exists. The answer is read as a Suscription, not as a User.
     */
    @POST("users/sign_tos")
    Call<Suscription> signUserTos();

    /**
     * The body is declared as a single String, so whatever converter the Retrofit instance uses
     * must turn the whole answer into one text value.
     */
    @GET("users/tos")
    Call<String> getUserTos();

    /**
     * Lists cards by user id, while setPaymentMethod and deletePaymentMethods address cards
     * through a subscription id or the card's own id.
     */
    @GET("users/{id}/payment_methods")
    Call<ArrayList<CreditCard>> getPaymentMethods(@Path("id") String userId);

    /**
     * Returns Void, so the body is discarded and only success or failure reaches the callback; the
     * token for sendValidateEmail is not returned here.
     */
    @POST("users/{id}/verify_my_email_request")
    Call<Void> sendValidateEmailRequest(@Path("id") String userId);

    /**
     * The token field is the only input besides the user id; the answer is the refreshed User.
     */
    @FormUrlEncoded
    @POST("users/{id}/verify_my_email")
    Call<User> sendValidateEmail(@Path("id") String userId, @Field("token") String token);

    //# Session

    @FormUrlEncoded
    @POST("sessions")
    Call<AccessToken> getSession(@Field("email") String email, @Field("password") String password);

    /**
     * Takes only the email, and a Void answer tells the caller just whether the backend accepted
     * it.
     */
    @FormUrlEncoded
    @POST("sessions/login_by_mail")
    Call<Void> sendSessionEmail(@Field("email") String email);

    /**
     * Unlike the other user calls, this path has no user id: the address alone identifies the
     * account, so it works without a session.
     */
    @FormUrlEncoded
    @POST("users/reset_password")
    Call<Void> sendResetPassword(@Field("email") String email);

    /**
     * The device_id query ties the logout to one registered device. A null id drops the query, and
     * the request then names only the current session.
     */
    @DELETE("sessions/current")
    Call<Void> removeSession(@Query("device_id") String deviceId);

    /**
     * Form fields only; the Device answer, being a Call<T>, goes through SingleCache like any
     * single model.
     */
    @FormUrlEncoded
    @POST("devices")
    Call<Device> setDeviceToken(@Field("platform") String platform,
                                @Field("token") String token,
                                @Field("device_info") String deviceInfo);

    //# Entities

    @GET("purchases/{id}")
    Call<Purchase> getPurchaseById(@Path("id") String purchaseId);

    /**
     * The receipt comes back as a WebObject rather than as a Purchase, a separate model from
     * getPurchaseById's answer.
     */
    @GET("purchases/{id}/receipt")
    Call<WebObject> getPurchaseReceipt(@Path("id") String purchaseId);

    /**
     * Requests the same path as getCenter at the end of this interface; the two differ only in how
     * the answer is delivered, Call here and LiveData there.
     */
    @GET("centers/{id}")
    Call<Center> getDeprecatedCenter(@Path("id") String centerId);

    /**
     * A null page leaves the query out, and the backend then picks the page;
     * MultiplePaginationCache reports which one in currentPage.
     */
    @GET("centers")
    Call<PaginationResponse<Center>> getCenters(@Query("page") Integer page);

    /**
     * Branch buildings are listed under a center id, and the later branch-building endpoints take
     * the ids found here.
     */
    @GET("centers/{id}/branch_buildings")
    Call<ArrayList<BranchBuilding>> getBranchBuildings(@Path("id") String centerId);

    /**
     * Both ids go in the path, so a story is always fetched within its branch building and never
     * by its own id alone.
     */
    @GET("branch_buildings/{bb}/center_stories/{id}")
    Call<CenterStory> getCenterStory(@Path("bb") String branchBuildingId, @Path("id") String centerStoryId);

    /**
     * Same path as getBranchBuildingById among the LiveData methods; only the delivery type
     * differs.
     */
    @GET("branch_buildings/{id}")
    Call<BranchBuilding> getDeprecatedBranchBuildingById(@Path("id") String branchBuildingId);

    /**
     * date is the Monday of the current week, yyyy-MM-dd.
     */
    @GET("branch_buildings/{id}/feed")
    Call<ArrayList<FeedItem>> getFeed(@Path("id") String branchBuildingId, @Query("date") String date);

    /**
     * Admins and professionals are fetched one by one by id, with no list endpoint here.
     */
    @GET("admins/{id}")
    Call<Admin> getAdminById(@Path("id") String adminId);

    @GET("professionals/{id}")
    Call<Professional> getProfessionalById(@Path("id") String professionalId);

    /**
     * Takes no arguments; the configuration is global, with only the request headers sent.
     */
    @GET("app_config")
    Call<AppConfig> getAppConfig();

    //# Suscription

    @GET("suscription_payments/{id}")
    Call<SuscriptionPayment> getSuscriptionPaymentById(@Path("id") String paymentId);

    /**
     * Links a card by its data (year as its last two digits).
     */
    @FormUrlEncoded
    @POST("suscriptions/{id}/payment_methods")
    Call<CreditCard> setPaymentMethod(@Path("id") String suscriptionId,
                                      @Field("holder") String holder,
                                      @Field("number") String number,
                                      @Field("exp_month") String expMonth,
                                      @Field("exp_year") String expYear,
                                      @Field("cvc") String cvc);

    /**
     * Links a card through the payment method JSON the card form produced.
     */
    @FormUrlEncoded
    @POST("suscriptions/{id}/payment_methods")
    Call<CreditCard> setPaymentMethod(@Path("id") String suscriptionId,
                                      @Field("stripe_payment_method") String stripePaymentMethod);

    /**
     * Although it is a DELETE, the answer is parsed as a CreditCard, so the callback receives the
     * removed card's data.
     */
    @DELETE("payment_methods/{id}")
    Call<CreditCard> deletePaymentMethods(@Path("id") String creditCardId);

    /**
     * The answer's id addresses setNotificationSettings, which takes the settings id, not the
     * subscription id.
     */
    @GET("suscriptions/{id}/notification_settings")
    Call<NotificationSettings> getSuscriptionNotificationSettings(@Path("id") String suscriptionId);

    /**
     * Callers set one flag and leave the others null, so only that one is sent.
     */
    @FormUrlEncoded
    @PUT("notification_settings/{id}")
    Call<NotificationSettings> setNotificationSettings(@Path("id") String notificationSettingsId,
                                                       @Field("purchase_confirm_push") Boolean purchaseConfirmPush,
                                                       @Field("purchase_confirm_email") Boolean purchaseConfirmEmail,
                                                       @Field("queue_alert_push") Boolean queueAlertPush,
                                                       @Field("queue_alert_email") Boolean queueAlertEmail,
                                                       @Field("cancelation_alert_push") Boolean cancelationAlertPush,
                                                       @Field("cancelation_alert_email") Boolean cancelationAlertEmail,
                                                       @Field("promo_push") Boolean promoPush,
                                                       @Field("promo_email") Boolean promoEmail);

    /**
     * Returns every purchase at once as a list, while the three endpoints after it page their
     * results.
     */
    @GET("suscriptions/{id}/purchases")
    Call<ArrayList<Purchase>> getSuscriptionPurchases(@Path("id") String suscriptionId);

    /**
     * Paged like debits and auto purchases: each page arrives with its number, the total row count
     * and the total page count.
     */
    @GET("suscriptions/{id}/suscription_payments")
    Call<PaginationResponse<SuscriptionPayment>> getSuscriptionPayments(@Path("id") String suscriptionId, @Query("page") Integer page);

    /**
     * Debits are answered as Purchase rows, so they share a model, and a database table, with
     * ordinary purchases.
     */
    @GET("suscriptions/{id}/debits")
    Call<PaginationResponse<Purchase>> getSuscriptionDebits(@Path("id") String suscriptionId, @Query("page") Integer page);

    /**
     * Overloaded with the getAutoPurchases below, and Java picks by the arguments. For example,
     * getAutoPurchases("7", 1) requests suscriptions/7/auto_purchases?page=1 and yields Purchase
     * pages, while getAutoPurchases(1) requests auto_purchase_settings?page=1 and yields
     * AutoTicket pages.
     */
    @GET("suscriptions/{id}/auto_purchases")
    Call<PaginationResponse<Purchase>> getAutoPurchases(@Path("id") String suscriptionId, @Query("page") Integer page);

    /**
     * The user's automatic booking settings.
     */
    @GET("auto_purchase_settings")
    Call<PaginationResponse<AutoTicket>> getAutoPurchases(@Query("page") Integer page);

    /**
     * Takes the id of an AutoTicket setting from the one-argument getAutoPurchases, not the id of
     * a Purchase from the subscription overload.
     */
    @DELETE("auto_purchase_settings/{id}")
    Call<Void> removeAutoPurchases(@Path("id") String autoTicketId);

    /**
     * The admission_id field names the admission the voucher is bought for; the answer is the
     * resulting Purchase.
     */
    @FormUrlEncoded
    @POST("in_app_vouchers/{id}/purchase")
    Call<Purchase> setVoucherBought(@Path("id") String inAppVoucherId, @Field("admission_id") String admissionId);

    /**
     * Shares the payment id with setSuscriptionPaymentDismissInApp below. Accepting returns a
     * Purchase, while dismissing returns nothing.
     */
    @POST("suscription_payments/{id}/pay_in_app")
    Call<Purchase> setSuscriptionPaymentAcceptInApp(@Path("id") String paymentId);

    /**
     * A Void answer, so the caller learns only whether the dismissal succeeded.
     */
    @POST("suscription_payments/{id}/dismiss_in_app")
    Call<Void> setSuscriptionPaymentDismissInApp(@Path("id") String paymentId);

    //# Notifications

    @GET("notifications")
    Call<PaginationResponse<Notification>> getNotifications(@Query("page") Integer page);

    /**
     * Fetches one notification by id, the same id that removeNotification, seenAllNotifications
     * and hideAllNotifications take.
     */
    @GET("notifications/{id}")
    Call<Notification> getNotification(@Path("id") String notificationId);

    /**
     * The deleted notification is echoed back, and SingleCache saves the answer like any fetched
     * row.
     */
    @DELETE("notifications/{id}")
    Call<Notification> removeNotification(@Path("id") String notificationId);

    /**
     * Marks that notification and every older one as seen; answers with the first page.
     */
    @PUT("notifications/{id}/seen_all")
    Call<PaginationResponse<Notification>> seenAllNotifications(@Path("id") String notificationId);

    /**
     * Hides that notification and every older one; answers with the first page.
     */
    @PUT("notifications/{id}/hide_all")
    Call<PaginationResponse<Notification>> hideAllNotifications(@Path("id") String notificationId);

    //# Inbox

    @GET("inbox_messages/{id}")
    Call<InboxMessage> getInboxMessageById(@Path("id") String inboxMessageId);

    /**
     * All of the user's messages, paged; the pinned subset comes from getPinnedInboxMessages with
     * the same page parameter.
     */
    @GET("inbox_messages")
    Call<PaginationResponse<InboxMessage>> getUserInboxMessages(@Query("page") Integer page);

    @GET("inbox_messages/pinned")
    Call<PaginationResponse<InboxMessage>> getPinnedInboxMessages(@Query("page") Integer page);

    /**
     * A toggle with no body: each call flips the pin, so two calls in a row undo each other. The
     * updated message is returned.
     */
    @PUT("inbox_messages/{id}/toggle_pin")
    Call<InboxMessage> setInboxMessageStarred(@Path("id") String inboxMessageId);

    /**
     * Marks the message read, with no way here to mark it unread again.
     */
    @PUT("inbox_messages/{id}/read")
    Call<InboxMessage> setInboxMessageRead(@Path("id") String inboxMessageId);

    //# Activities

    @GET("branch_buildings/{id}/featured_activities")
    Call<PaginationResponse<Activity>> getFeaturedActivities(@Path("id") String branchBuildingId, @Query("page") Integer page);

    /**
     * The caller passes the branch building first and the group second. Retrofit takes no @Path
     * after a @Query, so the branch building goes as a header; the group alone names the list.
     */
    @GET("activities_groups/{id}/featured_activities")
    Call<PaginationResponse<Activity>> getFeaturedActivitiesByGroup(@Header("BRANCH-BUILDING-ID") String branchBuildingId,
                                                                    @Path("id") String activityGroupId,
                                                                    @Query("page") Integer page);

    /**
     * Groups nest: a group can list child groups and activities of its own, as the endpoints below
     * show.
     */
    @GET("activities_groups/{id}")
    Call<ActivityGroup> getActivityGroupById(@Path("id") String activityGroupId);

    /**
     * The top level of the hierarchy, reached through a branch building;
     * getActivityGroupsByActivityGroupId then descends one level per call.
     */
    @GET("branch_buildings/{id}/activities_groups")
    Call<ArrayList<ActivityGroup>> getActivityGroupsByBranchBuildingId(@Path("id") String branchBuildingId);

    @GET("activities_groups/{id}/activities_groups")
    Call<ArrayList<ActivityGroup>> getActivityGroupsByActivityGroupId(@Path("id") String activityGroupId);

    /**
     * Fetches one activity by id. The list endpoints below return an activity collection for a
     * branch building or for a group.
     */
    @GET("activities/{id}")
    Call<Activity> getActivityById(@Path("id") String activityId);

    @GET("branch_buildings/{id}/activities")
    Call<ArrayList<Activity>> getActivitiesByBranchBuildingId(@Path("id") String branchBuildingId);

    @GET("activities_groups/{id}/activities")
    Call<ArrayList<Activity>> getActivitiesByActivityGroupId(@Path("id") String activityGroupId);

    //# Admissions and tickets

    /**
     * admissionId may be a phantom id; expand is JSON text naming the relations to embed.
     */
    @GET("admissions/{id}")
    Call<Admission> getAdmissionById(@Path("id") String admissionId, @Query("expand") String expand);

    /**
     * The admissions of one day (yyyy-MM-dd); each name in expand is sent as its own value.
     */
    @GET("activities/{id}/admissions")
    Call<ArrayList<Admission>> getActivityAdmissions(@Path("id") String activityId,
                                                     @Query("date") String date,
                                                     @Query("branch_building_id") String branchBuildingId,
                                                     @Query("expand") String[] expand);

    /**
     * The answer is a list of tickets, not one, and the caller receives all of them through
     * MultipleCache. Booking is addressed through the admission id; the ticket ids come from that
     * answer.
     */
    @FormUrlEncoded
    @POST("admissions/{id}/tickets")
    Call<ArrayList<Ticket>> addAdmissionTicket(@Path("id") String admissionId,
                                               @Field("comment") String comment,
                                               @Field("auto_purchase") Boolean autoPurchase,
                                               @Field("force") Boolean force);

    /**
     * Fetches one ticket; the confirm, queue, predestroy and delete calls below all address a
     * ticket by this same id.
     */
    @GET("tickets/{id}")
    Call<Ticket> getTicketById(@Path("id") String ticketId);

    /**
     * The current user's tickets for the activity between two days (yyyy-MM-dd).
     */
    @GET("activities/{id}/tickets")
    Call<ArrayList<Ticket>> getActivityTickets(@Path("id") String activityId, @Query("from") String from, @Query("to") String to);

    /**
     * Pending and history tickets are separate paged lists under the subscription, each with its
     * own page count.
     */
    @GET("suscriptions/{id}/tickets/pending")
    Call<PaginationResponse<Ticket>> getPendingTickets(@Path("id") String suscriptionId, @Query("page") Integer page);

    @GET("suscriptions/{id}/tickets/history")
    Call<PaginationResponse<Ticket>> getHistoryTickets(@Path("id") String suscriptionId, @Query("page") Integer page);

    /**
     * Takes no body; only the ticket id is sent.
     */
    @PUT("tickets/{id}/confirm")
    Call<Ticket> setTicketConfirmed(@Path("id") String ticketId);

    /**
     * Like addAdmissionTicket, it answers a list of tickets and accepts a force flag.
     */
    @FormUrlEncoded
    @PUT("tickets/{id}/accept_from_queue")
    Call<ArrayList<Ticket>> setTicketConfirmedFromQueue(@Path("id") String ticketId, @Field("force") Boolean force);

    /**
     * Answers a TicketPredestroyResponse rather than a Ticket, which suits a check made before
     * calling removeTicketById.
     */
    @GET("tickets/{id}/predestroy")
    Call<TicketPredestroyResponse> getTicketPredestroy(@Path("id") String ticketId);

    /**
     * The removed ticket is returned, and saved by SingleCache like any other answer.
     */
    @DELETE("tickets/{id}")
    Call<Ticket> removeTicketById(@Path("id") String ticketId);

    //# Delivered as LiveData

    @GET("leaderboards/{id}")
    LiveData<ApiResponse<Leaderboard>> getLeaderboard(@Path("id") String leaderboardId);

    /**
     * Lists a branch building's leaderboards, whose ids feed getLeaderboard and the row endpoints.
     */
    @GET("branch_buildings/{id}/leaderboards")
    LiveData<ApiResponse<ArrayList<Leaderboard>>> getAllLeaderboards(@Path("id") String branchBuildingId);

    /**
     * expand is JSON text naming the relations to embed in each row.
     */
    @GET("leaderboards/{id}/leaderboard_rows")
    LiveData<ApiResponse<ArrayList<LeaderboardRow>>> getLeaderboardRows(@Path("id") String leaderboardId, @Query("expand") String expand);

    /**
     * values is a JSON object of column name to value.
     */
    @FormUrlEncoded
    @POST("leaderboards/{id}/leaderboard_rows")
    LiveData<ApiResponse<LeaderboardRow>> setLeaderboardRow(@Path("id") String leaderboardId, @Field("values") String values);

    /**
     * From here on the methods return LiveData, so no DefaultCallback is involved and nothing is
     * saved to the database by these calls.
     */
    @GET("center_items/{id}")
    LiveData<ApiResponse<CenterItem>> getCenterItem(@Path("id") String centerItemId);

    /**
     * The page is a primitive int and cannot be null, so the page query is always sent, unlike the
     * Integer pages of the Call methods.
     */
    @GET("branch_buildings/{id}/center_items")
    LiveData<ApiResponse<PaginationResponse<CenterItem>>> getCenterItems(@Path("id") String branchBuildingId, @Query("page") int page);

    /**
     * Same paging rule as getCenterItems, but it lists the items of one category.
     */
    @GET("center_categories/{id}/center_items")
    LiveData<ApiResponse<PaginationResponse<CenterItem>>> getCenterItemsByCategoryId(@Path("id") String categoryId, @Query("page") int page);

    /**
     * Fetches one category by id; getCenterItemCategories lists all categories of a branch
     * building.
     */
    @GET("center_categories/{id}")
    LiveData<ApiResponse<CenterItemCategory>> getCenterItemCategory(@Path("id") String categoryId);

    @GET("branch_buildings/{id}/center_categories")
    LiveData<ApiResponse<ArrayList<CenterItemCategory>>> getCenterItemCategories(@Path("id") String branchBuildingId);

    /**
     * A POST with no body: the item id alone says what is bought, and the answer is the new
     * Purchase.
     */
    @POST("center_items/{id}/purchases")
    LiveData<ApiResponse<Purchase>> postCenterItemPurchase(@Path("id") String centerItemId);

    /**
     * Same path as getDeprecatedBranchBuildingById, but the answer is delivered as LiveData
     * instead of through a callback.
     */
    @GET("branch_buildings/{id}")
    LiveData<ApiResponse<BranchBuilding>> getBranchBuildingById(@Path("id") String branchBuildingId);

    /**
     * Same path as getDeprecatedCenter; here the answer is delivered as LiveData.
     */
    @GET("centers/{id}")
    LiveData<ApiResponse<Center>> getCenter(@Path("id") String centerId);
}
