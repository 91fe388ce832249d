/*
 * Gives the app one data access point that joins a local DBFlow SQLite cache, values kept by
 * SharedPreferencesManager, and Retrofit calls to the server. Most lookups query the local table
 * by id and call the server only when remote is true or the row is missing. Async variants hand
 * results to a DefaultCallback, while sync variants call execute() and block the calling thread.
 * The current user comes from the stored AccessToken, and the current center and branch building
 * come from preference ids, so setCurrentBranchBuilding has to run before methods that read them.
 * The nested repositories are subclasses that reuse these outer helpers.
 */
package com.beldavik.model.manager;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.jaredrummler.android.device.DeviceName;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.events.Events;
import com.beldavik.events.Exceptions;
import com.beldavik.model.data.database.AppDatabase;
import com.beldavik.model.data.layer.AppConfigLayer;
import com.beldavik.model.data.layer.BranchBuildingLayer;
import com.beldavik.model.data.layer.SuscriptionLayer;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.data.model.Activity;
import com.beldavik.model.data.model.ActivityGroup;
import com.beldavik.model.data.model.ActivityGroup_Table;
import com.beldavik.model.data.model.Activity_Table;
import com.beldavik.model.data.model.Admin;
import com.beldavik.model.data.model.Admin_Table;
import com.beldavik.model.data.model.Admission;
import com.beldavik.model.data.model.Admission_Table;
import com.beldavik.model.data.model.AppConfig;
import com.beldavik.model.data.model.Attachment;
import com.beldavik.model.data.model.AutoTicket;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.BranchBuilding_Table;
import com.beldavik.model.data.model.Center;
import com.beldavik.model.data.model.CenterStory;
import com.beldavik.model.data.model.CenterStory_Table;
import com.beldavik.model.data.model.Center_Table;
import com.beldavik.model.data.model.CreditCard;
import com.beldavik.model.data.model.CreditCard_Table;
import com.beldavik.model.data.model.Device;
import com.beldavik.model.data.model.FeedItem;
import com.beldavik.model.data.model.InboxMessage;
import com.beldavik.model.data.model.InboxMessage_Table;
import com.beldavik.model.data.model.Notification;
import com.beldavik.model.data.model.NotificationSettings;
import com.beldavik.model.data.model.Professional;
import com.beldavik.model.data.model.Professional_Table;
import com.beldavik.model.data.model.Purchase;
import com.beldavik.model.data.model.Purchase_Table;
import com.beldavik.model.data.model.Suscription;
import com.beldavik.model.data.model.SuscriptionPayment;
import com.beldavik.model.data.model.SuscriptionPayment_Table;
import com.beldavik.model.data.model.Suscription_Table;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.model.data.model.Ticket_Table;
import com.beldavik.model.data.model.User;
import com.beldavik.model.data.model.User_Table;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.model.network.Server;
import com.beldavik.model.network.response.ErrorResponse;
import com.beldavik.model.network.response.FileUploadMetadata;
import com.beldavik.model.network.response.TicketPredestroyResponse;
import com.beldavik.model.network.response.WebObject;
import com.beldavik.util.LogUtils;
import com.beldavik.util.ValidatorUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.FutureTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The nested repository classes extend this class, so each one inherits helpers such as
 * getCurrentUserId and getCurrentSuscription. All fields here are static, so a repository instance
 * carries no state of its own beyond what the singleton shares.
 */
public class DataManagerImpl implements DataManager {

    /**
     * Singleton created lazily by getInstance; the repository fields below are created in the same
     * step.
     */
    private static DataManagerImpl mInstance;
    /**
     * Shared Gson used by AdmissionRepositoryImpl.getAdmission to turn its include list into a
     * JSON array string.
     */
    private static Gson gson = new Gson();
    /**
     * The repository fields are static and stay null until getInstance first runs, because nothing
     * else assigns them.
     */
    private static TicketRepository ticketRepository;
    private static SettingsRepository settingsRepository;
    private static AdmissionRepository admissionRepository;
    private static ActivityRepository activityRepository;
    private static ActivityGroupRepository activityGroupRepository;
    private static InboxMessageRepository inboxMessageRepository;

    /**
     * The method is synchronized, so two threads cannot both see mInstance as null and build two
     * sets of objects. Building the repositories inside the same check means they are created
     * exactly once, together with the singleton. Their implicit constructors do not call
     * getInstance, so the nesting does not recurse.
     */
    public static synchronized DataManager getInstance() {
        if (mInstance == null) {
            mInstance = new DataManagerImpl();
            ticketRepository = new TicketRepositoryImpl();
            admissionRepository = new AdmissionRepositoryImpl();
            activityRepository = new ActivityRepositoryImpl();
            activityGroupRepository = new ActivityGroupRepositoryImpl();
            settingsRepository = new SettingsRepositoryImpl();
            inboxMessageRepository = new InboxMessageRepositoryImpl();
        }
        return mInstance;
    }

    //# Repositories

    @Override
    public DataManagerImpl.SettingsRepository getSettingsRepository() {
        // Returns the shared static repository, whichever DataManagerImpl object is asked,
        // including the repository subclasses themselves.
        return settingsRepository;
    }

    @Override
    public DataManagerImpl.TicketRepository getTicketRepository() {
        return ticketRepository;
    }

    @Override
    public DataManagerImpl.AdmissionRepository getAdmissionRepository() {
        return admissionRepository;
    }

    @Override
    public DataManagerImpl.ActivityRepository getActivityRepository() {
        return activityRepository;
    }

    @Override
    public DataManagerImpl.ActivityGroupRepository getActivityGroupRepository() {
        return activityGroupRepository;
    }

    @Override
    public DataManagerImpl.InboxMessageRepository getInboxMessageRepository() {
        return inboxMessageRepository;
    }

    //# Settings

    /**
     * Utilizado cuando se borra o cierra una sesión
     */
    @Override
    public void clearUserData() {
        // Preferences are cleared first, and then the User, Suscription and AccessToken tables are
        // emptied in one transaction. After this, isUserAuthenticated returns false and
        // getCurrentUserId throws NullPointerException. Other cached tables such as Ticket are
        // left for clearCacheData.
        SharedPreferencesManager.getInstance().clearUserData();
        FlowManager.getDatabase(AppDatabase.class).executeTransaction(databaseWrapper -> Delete.tables(
                User.class,
                Suscription.class,
                AccessToken.class));
    }

    /**
     * Metodo utilizado para borrar los datos cacheados en base de datos:
     * actividades, suscripciones, etc.
     */
    @Override
    public void clearCacheData() {
        // Empties every cached entity table in one transaction, so the tables are either all
        // cleared or none are. AccessToken and AppConfig are not in the list, so the session and
        // config survive. Preferences are not touched, so the selected branch building id is still
        // stored even though its row is gone.
        FlowManager.getDatabase(AppDatabase.class).executeTransaction(databaseWrapper -> Delete.tables(
                ActivityGroup.class,
                com.beldavik.model.data.model.Activity.class,
                Admin.class,

                Admission.class,

                Attachment.class,
                BranchBuilding.class,

                Center.class,

                CenterStory.class,

                CreditCard.class,

                InboxMessage.class,

                Professional.class,

                Purchase.class,

                User.class,

                Suscription.class,

                SuscriptionPayment.class,

                Ticket.class));
    }

    @Override
    public User loadUser() throws IOException, NullPointerException {
        // Blocks on the request. getCurrentUserId throws NullPointerException when no token is
        // stored. If the response is not successful, body() is null and user.save() throws
        // NullPointerException; both cases fit the throws clause.
        User user = Server.getInstance().getApi().getUserById(getCurrentUserId()).execute().body();
        user.save();
        // The user is already saved at this point. A NullPointerException while tagging
        // Crashlytics is swallowed, so crash-report tagging never stops the user from being
        // returned.
        try {
            Crashlytics.setUserIdentifier(user.getId());
            Crashlytics.setUserEmail(user.getEmail());
            Crashlytics.setUserName(user.getName() + " " + user.getSurname());
        } catch (NullPointerException e) {
        }
        return user;
    }

    @Override
    public ArrayList<Suscription> loadSuscriptions() throws IOException, NullPointerException {
        // Blocking fetch. A null body makes the loop throw NullPointerException. Each subscription
        // is saved so that getCurrentSuscription and isMultiBranchBuilding can later find it
        // locally. Rows missing from the response are not deleted.
        ArrayList<Suscription> suscriptions = Server.getInstance().getApi().getUserSuscriptions(getCurrentUserId()).execute().body();
        for (Suscription suscription : suscriptions)
            suscription.save();
        return suscriptions;
    }

    @Override
    public boolean checkTOS() {
        // Any failure gives false rather than an exception: no token, an IO error, a null body, or
        // the wait being interrupted. Exceptions thrown inside loadUser reach here wrapped by
        // FutureTask.get in an ExecutionException.
        try {
            if (isUserAuthenticated()) {
                // loadUser runs on the network executor, and get() then blocks the caller until it
                // finishes, so this method must not be called on a thread that executor depends
                // on. Running loadUser also refreshes the cached user.
                FutureTask<User> futureTaskUser = new FutureTask<>(this::loadUser);
                AppExecutors.getInstance().networkIO().execute(futureTaskUser);
                User user = futureTaskUser.get();
                return user.isTosSigned();
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Setea el branch building por defecto. Dispara un IndexOutOfBoundsException si no hay Centro
     */
    @Override
    public void setupDefaultBranchBuilding(AppConfig ac) throws IndexOutOfBoundsException {
        // Does nothing when isTimp is true or a building is already chosen. Otherwise it fetches
        // the buildings of the config's first center with a blocking call. An empty center list
        // throws IndexOutOfBoundsException at get(0). A failed request makes getBranchBuildings
        // return null, and the loop then throws NullPointerException.
        if (!getSettingsRepository().isTimp() && getCurrentBranchBuildingId() == null) {
            for (BranchBuilding bb : getBranchBuildings(ac.getCenters().get(0).getId())) {
                // Buildings are saved in response order until the first main one, which becomes
                // current. Example: for [A, B(main), C], A and B are saved, B is selected, and C
                // is neither saved nor selected. With no main building, all are saved and the
                // current id stays null.
                bb.save();
                if (bb.isMain()) {
                    setCurrentBranchBuilding(bb);
                    break;
                }
            }
        }
    }

    /**
     * Devuleve el id del BranchBuilding seleccionado por el usuario actualmente
     * para el centro actualmente seleccionado.
     * Retorna null si el usuario nunca seleccionó un BranchBuilding
     *
     * @return IdBrachBuilding | null
     */
    @Override
    public String getCurrentBranchBuildingId() {
        // The preference holds the id last written by setCurrentBranchBuilding; null means no
        // building has been chosen yet.
        return SharedPreferencesManager.getInstance().getCurrentBranchBuildingId();
    }

    /**
     * OJO: Si no existe no dispara un NPE, devuelve null
     *
     * @return DbFlow Object
     */
    @Override
    public BranchBuildingLayer getCurrentBranchBuilding() {
        // Reads only the local table and never calls the server. It returns null both when no id
        // is stored and when the stored id has no cached row.
        return getCurrentBranchBuildingId() != null ? SQLite.select().from(BranchBuilding.class).where(BranchBuilding_Table.id.eq(getCurrentBranchBuildingId())).querySingle() : null;
    }

    @Override
    public void setCurrentBranchBuilding(BranchBuildingLayer branchBuilding) {
        // Stores the building id together with its center id, so getCurrentCenter and
        // getCurrentSuscription follow the new building. Both preferences are written before the
        // Switch event is posted, so subscribers that read them see the new values.
        SharedPreferencesManager.getInstance().setCurrentBranchBuildingId(branchBuilding.getId());
        SharedPreferencesManager.getInstance().setCurrentCenter(branchBuilding.getCenterId());
        EventBus.getDefault().post(new Events.BranchBuilding.Switch(branchBuilding));
    }

    /**
     * Retorna el branchbuilding actualmente seleccionado.
     * Si no hay ninguno seleccionado, llama a onError(null)
     */
    @Override
    public void getCurrentBranchBuilding(Boolean remote, DefaultCallback.SingleCache<BranchBuilding> callback) {
        // Passes the remote flag through to getBranchBuilding. When no building is chosen, onError
        // receives null rather than an ErrorResponse, so callbacks must accept null.
        String bbId = SharedPreferencesManager.getInstance().getCurrentBranchBuildingId();
        if (bbId != null)
            getBranchBuilding(bbId, remote, callback);
        else
            callback.onError(null);
    }

    @Override
    public void getCurrentCenter(DefaultCallback.SingleCache<Center> callback) {
        // Always tries the cache first (remote false) and asks the server only when the Center row
        // is missing. With no stored center, onError(null) is called.
        String centerId = SharedPreferencesManager.getInstance().getCurrentCenter();
        if (centerId != null)
            getCenter(centerId, false, callback);
        else
            callback.onError(null);
    }

    @Override
    public String getBranchBuildingTimeZone() {
        // Falls back to the device's default time zone id when no building is chosen or the chosen
        // one is not cached.
        BranchBuildingLayer bb = getCurrentBranchBuilding();
        return bb != null ? bb.getTimeZone() : TimeZone.getDefault().getID();
    }

    /**
     * Obtiene la suscripción para el centro seleccionado
     *
     * @return Susbcripcion o null si no existe
     */
    @Override
    public SuscriptionLayer getCurrentSuscription() {
        // Matches the cached subscription whose centerId equals the stored current center. Callers
        // such as getSuscriptionPayments call getId() on the result directly, so they throw
        // NullPointerException when there is no match.
        return SQLite.select().from(Suscription.class)
                .where(Suscription_Table.centerId.eq(SharedPreferencesManager.getInstance().getCurrentCenter()))
                .querySingle();
    }

    /**
     * Retorna el id del usuario actualmente logeado.
     *
     * @return String
     * @throws NullPointerException if no current user
     */
    @Override
    public String getCurrentUserId() throws NullPointerException {
        // The user id is the resource id of the stored AccessToken. With no token,
        // getCurrentAccessToken returns null and this call throws NullPointerException, which
        // several callers catch to mean logged out.
        return getCurrentAccessToken().getResourceId();
    }

    @Override
    public void getCurrentUser(Boolean remote, DefaultCallback.SingleCache<User> callback) {
        try {
            // A NullPointerException from getCurrentUserId, or from unboxing a null remote below,
            // is caught and turned into onData(null).
            User user = SQLite
                    .select()
                    .from(User.class)
                    .where(User_Table.id.eq(getCurrentUserId())).querySingle();

            // With a cached user and remote false, the callback fires at once on the calling
            // thread. Otherwise the request is queued and the callback gets the server result.
            if (user == null || remote)
                Server.getInstance().getApi().getUserById(getCurrentUserId()).enqueue(callback);
            else
                callback.onData(user);
        } catch (NullPointerException e) {
            // A missing session is reported as onData(null), not onError, so callers must
            // null-check the user.
            callback.onData(null);
        }
    }

    @Override
    public void isUserEmailVerified(OnRetrieveBooleanCallback callback) {
        // Reports true every time, without reading any state or calling the server.
        callback.onBooleanRetrieved(true);
    }

    /**
     * Obtiene el AccessToken en base de datos
     *
     * @return AccessToken o null si no existe
     */
    @Override
    public AccessToken getCurrentAccessToken() {
        // Returns the first AccessToken row, or null. Every method that needs the user id reads it
        // from this row.
        return SQLite.select().from(AccessToken.class).querySingle();
    }

    @Override
    public void getUserSuscriptions(String userId, DefaultCallback.MultipleCache<Suscription> callback) {
        // Saves nothing itself, unlike loadSuscriptions; the callback receives the server list
        // directly.
        Server.getInstance().getApi().getUserSuscriptions(userId).enqueue(callback);
    }

    @Override
    public ArrayList<Suscription> getUserSuscriptions(String userId) throws IOException {
        // Blocks on the request. An IOException propagates, and a non-successful response gives a
        // null list.
        return Server.getInstance().getApi().getUserSuscriptions(userId).execute().body();
    }

    @Override
    public boolean isUserAuthenticated() {
        // Counts as authenticated when any AccessToken row exists. It does not check expiry or
        // call the server.
        return SQLite.selectCountOf().from(AccessToken.class).count() > 0;
    }

    @Override
    public void restoreDataFromV1() throws IOException {
        // Copies the token, device id and current center from the previous storage into the
        // current storage, then clears the previous values before any network call. If the request
        // below throws IOException, the token and center are therefore already migrated.
        AccessToken accessToken = SharedPreferencesManager.getInstance().getPreviousAccessToken();
        if (accessToken != null) {
            accessToken.save();
            SharedPreferencesManager.getInstance().setDeviceId(SharedPreferencesManager.getInstance().getPreviousDeviceId());
            SharedPreferencesManager.getInstance().setCurrentCenter(SharedPreferencesManager.getInstance().getPreviousCurrentCenterId());
            SharedPreferencesManager.getInstance().clearPrevious();
            ArrayList<Suscription> suscriptions = getUserSuscriptions(accessToken.getResourceId());
            // The first subscription's building is loaded cache-first, with a blocking fetch when
            // it is missing, and becomes current. A null or empty list leaves the selection
            // unchanged.
            if (suscriptions != null && !suscriptions.isEmpty())
                setCurrentBranchBuilding(getBranchBuilding(suscriptions.get(0).getBranchBuildingId(), false));
        }
    }

    //# User

    /**
     * Set data user
     *
     * @param name
     * @param surname
     * @param email
     * @param password
     * @param dni
     * @param birthday
     * @param phone
     * @param callback
     */

    @Override
    public void setUserData(String name, String surname, String email, String password, String dni, String birthday, String phone, DefaultCallback.SingleCache<User> callback) {
        // Sends the profile fields to the setUser endpoint. setUser below takes the same arguments
        // but calls setNewUser.
        Server.getInstance().getApi().setUser(name, surname, email, password, dni, birthday, phone).enqueue(callback);
    }

    /**
     * @param name
     * @param surname
     * @param email
     * @param password
     * @param dni
     * @param birthday
     * @param phone
     * @param callback
     */

    @Override
    public void setUser(String name, String surname, String email, String password, String dni, String birthday, String phone, DefaultCallback.SingleCache<User> callback) {
        Server.getInstance().getApi().setNewUser(name, surname, email, password, dni, birthday, phone).enqueue(callback);
    }

    @Override
    public void uploadUserAvatar(String timpId, String userId, String name, String surname, String email, String password, String dni, String birthday, String contentType, String filePath, File file, Callback<Void> callback) {
        // The file is sent as a form-data part named "file", typed by contentType. MediaType.parse
        // returns null for an unparsable type, and the part is then sent without a content type.
        RequestBody fileBody = RequestBody.create(MediaType.parse(contentType), file);
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // Each text field, password included, becomes its own form-data body, sent in the order
        // the API method declares them.
        Server.getInstance().getApi().uploadUserAvatar(timpId,
                RequestBody.create(MultipartBody.FORM, userId),
                RequestBody.create(MultipartBody.FORM, name),
                RequestBody.create(MultipartBody.FORM, surname),
                RequestBody.create(MultipartBody.FORM, email),
                RequestBody.create(MultipartBody.FORM, password),
                RequestBody.create(MultipartBody.FORM, dni),
                RequestBody.create(MultipartBody.FORM, birthday),
                RequestBody.create(MultipartBody.FORM, contentType),
                RequestBody.create(MultipartBody.FORM, filePath),
                fileBodyPart).enqueue(callback);
    }

    @Override
    public void setUserAvatar(String id, String avatar, DefaultCallback.SingleCache<User> callback) {
        Server.getInstance().getApi().setUserAvatar(id, avatar).enqueue(callback);
    }

    @Override
    public void setUserPassword(String currentPassword, String newPassword, String rePassword, String userId, DefaultCallback.SingleCache<User> callback) {
        Server.getInstance().getApi().setUserPassword(currentPassword, newPassword, rePassword, userId).enqueue(callback);
    }

    @Override
    public void getFileUploadMetadata(String filename, DefaultCallback.SingleCache<FileUploadMetadata> callback) {
        Server.getInstance().getApi().getFileUploadMetadata(filename).enqueue(callback);
    }

    //# Actions

    @Override
    public void setSuscriptionSignTos(DefaultCallback.SingleCache<Suscription> callback) {
        // Signing the terms goes through signUserTos, and the callback is typed for a Suscription
        // result.
        Server.getInstance().getApi().signUserTos().enqueue(callback);
    }

    @Override
    public void removeSession(final OnRetrieveBooleanCallback callback) {
        // The session to remove is identified by the device id that updateDevice stored. If
        // updateDevice never stored one, whatever SharedPreferencesManager returns is sent as is.
        Server.getInstance().getApi().removeSession(SharedPreferencesManager.getInstance().getDeviceId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // onResponse fires for any HTTP status, so local user data is cleared even on an
                // error code. It is cleared before the callback, so the callback already sees a
                // logged-out state.
                clearUserData();
                callback.onBooleanRetrieved(true);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // On a network failure nothing is cleared and the session stays local.
                callback.onBooleanRetrieved(false);
            }
        });
    }

    //# Query
    @Override
    public void getUser(String userId, Boolean remote, DefaultCallback.SingleCache<User> callback) {
        // This cache-first pattern repeats below. The row is read by primary key. If remote is
        // true or the row is missing, the request is queued and the callback gets the server
        // object. Otherwise onData runs at once with the cached row. Example: remote false and a
        // cached row means no request is made.
        User user = SQLite.select().from(User.class).where(User_Table.id.eq(userId)).querySingle();
        if (remote || user == null)
            Server.getInstance().getApi().getUserById(userId).enqueue(callback);
        else
            callback.onData(user);
    }

    @Override
    public void getPurchase(String purchaseId, Boolean remote, DefaultCallback.SingleCache<Purchase> callback) {
        // Same cache-first pattern for Purchase.
        Purchase purchase = SQLite.select().from(Purchase.class).where(Purchase_Table.id.eq(purchaseId)).querySingle();
        if (remote || purchase == null)
            Server.getInstance().getApi().getPurchaseById(purchaseId).enqueue(callback);
        else
            callback.onData(purchase);
    }

    @Override
    public Purchase getPurchase(String purchaseId, Boolean remote) {
        // Sync variant: an IOException gives null. The fetched purchase is not saved here, so a
        // later call with remote false still misses the cache.
        Purchase purchase = SQLite.select().from(Purchase.class).where(Purchase_Table.id.eq(purchaseId)).querySingle();
        if (remote || purchase == null)
            try {
                purchase = Server.getInstance().getApi().getPurchaseById(purchaseId).execute().body();
                return purchase;
            } catch (IOException e) {
                return null;
            }
        else
            return purchase;
    }

    @Override
    public Purchase loadPurchase(String purchaseId) {
        // Local lookup only; returns null when the purchase is not cached.
        return SQLite.select().from(Purchase.class).where(Purchase_Table.id.eq(purchaseId)).querySingle();
    }

    @Override
    public void getCenter(String centerId, Boolean remote, DefaultCallback.SingleCache<Center> callback) {
        // Cache-first, but remote lookups go through the getDeprecatedCenter endpoint.
        Center center = SQLite.select().from(Center.class).where(Center_Table.id.eq(centerId)).querySingle();
        if (remote || center == null)
            Server.getInstance().getApi().getDeprecatedCenter(centerId).enqueue(callback);
        else
            callback.onData(center);
    }

    @Override
    public Center getCenter(String centerId, Boolean remote) {
        // Blocking variant: it prints the IOException and returns null, and does not save a
        // fetched center.
        Center center = SQLite.select().from(Center.class).where(Center_Table.id.eq(centerId)).querySingle();
        if (remote || center == null)
            try {
                center = Server.getInstance().getApi().getDeprecatedCenter(centerId).execute().body();
                return center;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        else
            return center;
    }

    @Override
    public void getCenterStory(String centerStoryId, Boolean remote, DefaultCallback.SingleCache<CenterStory> cb) {
        // The remote request is scoped by the current branch building id from preferences, not by
        // the story's own building.
        CenterStory centerStory = SQLite.select().from(CenterStory.class).where(CenterStory_Table.id.eq(centerStoryId)).querySingle();
        if (remote || centerStory == null)
            Server.getInstance().getApi().getCenterStory(getCurrentBranchBuildingId(), centerStoryId).enqueue(cb);
        else
            cb.onData(centerStory);
    }

    @Override
    public void getBranchBuilding(String branchBuildingId, Boolean remote, DefaultCallback.SingleCache<BranchBuilding> callback) {
        // The local query runs even with a null id.
        BranchBuilding bb = SQLite.select().from(BranchBuilding.class).where(BranchBuilding_Table.id.eq(branchBuildingId)).querySingle();
        if (remote || bb == null) {
            // When a fetch is needed but the id is null, no request is made and the callback is
            // never invoked.
            if (branchBuildingId != null)
                Server.getInstance().getApi().getDeprecatedBranchBuildingById(branchBuildingId).enqueue(callback);
        } else
            callback.onData(bb);
    }

    @Override
    public BranchBuilding getBranchBuilding(String branchBuildingId, Boolean remote) throws IOException {
        BranchBuilding bb = SQLite.select().from(BranchBuilding.class).where(BranchBuilding_Table.id.eq(branchBuildingId)).querySingle();
        // Unlike the other sync getters, an IOException propagates here. A non-successful response
        // returns a null body.
        return remote || bb == null ? Server.getInstance().getApi().getDeprecatedBranchBuildingById(branchBuildingId).execute().body() : bb;
    }

    @Override
    public void getAdmin(String adminId, Boolean remote, DefaultCallback.SingleCache<Admin> callback) {
        // Same cache-first pattern for Admin.
        Admin admin = SQLite.select().from(Admin.class).where(Admin_Table.id.eq(adminId)).querySingle();
        if (remote || admin == null)
            Server.getInstance().getApi().getAdminById(adminId).enqueue(callback);
        else
            callback.onData(admin);
    }

    @Override
    public void getProfessional(String professionalId, Boolean remote, DefaultCallback.SingleCache<Professional> callback) {
        // Same cache-first pattern for Professional.
        Professional professional = SQLite.select().from(Professional.class).where(Professional_Table.id.eq(professionalId)).querySingle();
        if (remote || professional == null)
            Server.getInstance().getApi().getProfessionalById(professionalId).enqueue(callback);
        else
            callback.onData(professional);
    }

    @Override
    public void getSuscriptionPayment(String paymentId, Boolean remote, DefaultCallback.SingleCache<SuscriptionPayment> callback) {
        // Same cache-first pattern for SuscriptionPayment.
        SuscriptionPayment suscriptionPayment = SQLite.select().from(SuscriptionPayment.class).where(SuscriptionPayment_Table.id.eq(paymentId)).querySingle();
        if (remote || suscriptionPayment == null)
            Server.getInstance().getApi().getSuscriptionPaymentById(paymentId).enqueue(callback);
        else
            callback.onData(suscriptionPayment);
    }

    @Override
    public SuscriptionPayment getSuscriptionPayment(String paymentId, Boolean remote) {
        // Blocking variant: it prints the IOException and returns null, and does not cache the
        // server result.
        SuscriptionPayment suscriptionPayment = SQLite.select().from(SuscriptionPayment.class).where(SuscriptionPayment_Table.id.eq(paymentId)).querySingle();
        if (remote || suscriptionPayment == null) {
            try {
                return Server.getInstance().getApi().getSuscriptionPaymentById(paymentId).execute().body();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else
            return suscriptionPayment;
    }

    @Override
    public void setPaymentMethod(String methodId, String brand, String expYear, String expMonth, String cardNumber, String expiration_date, DefaultCallback.SingleCache<CreditCard> callback) {
        // Only the last two characters of cardNumber are sent. Math.max keeps the start index
        // non-negative for short input. Example: "4242" sends "42", and "7" starts at max(0, -1) =
        // 0 and sends "7". A null cardNumber throws NullPointerException before any request.
        Server.getInstance().getApi().setPaymentMethod(methodId, brand, expYear, expMonth, cardNumber.substring(Math.max(0, cardNumber.length() - 2)), expiration_date).enqueue(callback);
    }

    @Override
    public void setPaymentMethod(String activityId, String methodId, DefaultCallback.SingleCache<CreditCard> callback) {
        // Overload that sends an activity id with an existing method id instead of card details.
        Server.getInstance().getApi().setPaymentMethod(activityId, methodId).enqueue(callback);
    }

    //# Session

    @Override
    public void doLoginByPassword(String email, String password, DefaultCallback.SingleCache<AccessToken> callback) {
        // The callback receives the AccessToken; this method does not save it, so
        // isUserAuthenticated stays false until it is stored elsewhere.
        Server.getInstance().getApi().getSession(email, password).enqueue(callback);
    }

    @Override
    public void doLoginByMagicLink(String email, DefaultCallback.SingleCache<Void> callback) {
        // Only asks the server to send a sign-in email; no token comes back here.
        Server.getInstance().getApi().sendSessionEmail(email).enqueue(callback);
    }

    /**
     * Resetear el password en base al mail
     *
     * @param email
     * @param callback
     */
    @Override
    public void resetPassword(String email, DefaultCallback.SingleCache<Void> callback) {
        Server.getInstance().getApi().sendResetPassword(email).enqueue(callback);
    }

    //# Notifications
    @Override
    public void getNotifications(Integer page, DefaultCallback.MultiplePaginationCache<Notification> callback) {
        // The page number is passed through unchanged to the paginated callback.
        Server.getInstance().getApi().getNotifications(page).enqueue(callback);
    }

    @Override
    public void getNotification(String id, DefaultCallback.SingleCache<Notification> callback) {
        Server.getInstance().getApi().getNotification(id).enqueue(callback);
    }

    @Override
    public void removeNotification(String id, DefaultCallback.SingleCache<Notification> callback) {
        Server.getInstance().getApi().removeNotification(id).enqueue(callback);
    }

    @Override
    public void seenAllNotifications(String notificationId, DefaultCallback.MultiplePaginationCache<Notification> callback) {
        // Marks notifications as seen, starting from the given notification id.
        Server.getInstance().getApi().seenAllNotifications(notificationId).enqueue(callback);
    }

    @Override
    public void hideAllNotifications(String notificationId, DefaultCallback.MultiplePaginationCache<Notification> callback) {
        // A null or empty id skips the request, and the callback is then never called.
        if (notificationId != null && notificationId.length() > 0)
            Server.getInstance().getApi().hideAllNotifications(notificationId).enqueue(callback);
    }

    @Override
    public void getSuscriptionNotificationSettings(String suscriptionId, DefaultCallback.SingleCache<NotificationSettings> callback) {
        Server.getInstance().getApi().getSuscriptionNotificationSettings(suscriptionId).enqueue(callback);
    }

    @Override
    public void setNotificationSettings(String suscriptionId, Boolean smsPaymentError, Boolean smsPaymentReceived, Boolean emailPaymentError, Boolean emailPaymentReceived, Boolean mobileNewsLetter, Boolean mobileAutoTicketSettings, Boolean emailAutoTicketSettings, Boolean smsFound, DefaultCallback.SingleCache<NotificationSettings> callback) {
        Server.getInstance().getApi().setNotificationSettings(suscriptionId, smsPaymentError, smsPaymentReceived, emailPaymentError, emailPaymentReceived, mobileNewsLetter, mobileAutoTicketSettings, emailAutoTicketSettings, smsFound).enqueue(callback);
    }

    //# Entity
    @Override
    public void getBranchBuildings(String centerId, DefaultCallback.MultipleCache<BranchBuilding> callback) {
        // Async variant of the building list; nothing is saved here.
        Server.getInstance().getApi().getBranchBuildings(centerId).enqueue(callback);
    }

    @Override
    public ArrayList<BranchBuilding> getBranchBuildings(String centerId) {
        // Blocking variant: it returns null on IOException and on a non-successful response, and
        // saves nothing.
        try {
            return Server.getInstance().getApi().getBranchBuildings(centerId).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void getCenters(Integer brandId, DefaultCallback.MultiplePaginationCache<Center> callback) {
        Server.getInstance().getApi().getCenters(brandId).enqueue(callback);
    }

    @Override
    public void getAppCenters(DefaultCallback.MultipleCache<Center> callback) {
        // Reads every cached Center on DBFlow's async transaction queue rather than the calling
        // thread, and never calls the server.
        SQLite.select().from(Center.class).async().queryListResultCallback(new QueryTransaction.QueryResultListCallback<Center>() {
            @Override
            public void onListQueryResult(QueryTransaction transaction, @Nullable List<Center> centers) {
                // The List is cast to ArrayList to fit MultipleCache.onData; a null result passes
                // through the cast as null.
                callback.onData((ArrayList<Center>) centers);
            }
        }).execute();
    }

    //# Feed

    @Override
    public void getBranchBuildingFeed(DefaultCallback.MultipleCache<FeedItem> callback) {
        // Without a chosen building, no request is made and the callback is never called.
        if (SharedPreferencesManager.getInstance().getCurrentBranchBuildingId() != null) {
            // Uses the device's default time zone and locale. It resolves to the Monday of the
            // current week, stepping back six days on a Sunday, and sdf formats that day as
            // yyyy-MM-dd.
            Calendar calendar = Calendar.getInstance();
            if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            } else {
                // Example: on a Wednesday the date moves back two days. On a Sunday it moves back
                // six days, to the Monday that began that week.
                calendar.add(Calendar.DAY_OF_MONTH, -6);
            }
            // This SimpleDateFormat uses the device's default locale and time zone, matching the
            // Calendar above.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(calendar.getTime());
            // The building id is read again from preferences and sent with the week-start date.
            Server.getInstance().getApi().getFeed(SharedPreferencesManager.getInstance().getCurrentBranchBuildingId(), date).enqueue(callback);
        }
    }

    //# Suscription

    @Override
    public void getSuscriptionPurchases(String suscriptionId, DefaultCallback.MultipleCache<Purchase> callback) {
        // Purchases for the given subscription id; nothing is cached here.
        Server.getInstance().getApi().getSuscriptionPurchases(suscriptionId).enqueue(callback);
    }

    @Override
    public void getSuscriptionPayments(Integer page, DefaultCallback.MultiplePaginationCache<SuscriptionPayment> callback) {
        // Needs a cached subscription for the current center. Without one, getCurrentSuscription
        // returns null and this throws NullPointerException on the calling thread, before any
        // request or callback.
        Server.getInstance().getApi().getSuscriptionPayments(getCurrentSuscription().getId(), page).enqueue(callback);
    }

    @Override
    public void getSuscriptionDebits(Integer page, DefaultCallback.MultiplePaginationCache<Purchase> callback) {
        // Same requirement as getSuscriptionPayments: it throws NullPointerException when the
        // current center has no cached subscription.
        Server.getInstance().getApi().getSuscriptionDebits(getCurrentSuscription().getId(), page).enqueue(callback);
    }

    @Override
    public void getAutoPurchases(Integer page, DefaultCallback.MultiplePaginationCache<Purchase> callback) {
        // Uses the getAutoPurchases overload that takes a subscription id and a page.
        Server.getInstance().getApi().getAutoPurchases(getCurrentSuscription().getId(), page).enqueue(callback);
    }

    @Override
    public void getPurchaseReceipt(String purchaseId, DefaultCallback.SingleCache<WebObject> callback) {
        Server.getInstance().getApi().getPurchaseReceipt(purchaseId).enqueue(callback);
    }

    @Override
    public void setVoucherBought(String items, String paymentMethodId, DefaultCallback.SingleCache<Purchase> callback) {
        Server.getInstance().getApi().setVoucherBought(items, paymentMethodId).enqueue(callback);
    }

    @Override
    public void setSuscriptionPaymentAcceptInApp(String paymentId, DefaultCallback.SingleCache<Purchase> callback) {
        Server.getInstance().getApi().setSuscriptionPaymentAcceptInApp(paymentId).enqueue(callback);
    }

    @Override
    public void setSuscriptionPaymentDismissInApp(String paymentId, DefaultCallback.SingleCache<Void> callback) {
        Server.getInstance().getApi().setSuscriptionPaymentDismissInApp(paymentId).enqueue(callback);
    }

    @Override
    public void getAutoTickets(Integer page, DefaultCallback.MultiplePaginationCache<AutoTicket> callback) {
        // Uses the page-only getAutoPurchases overload, with no subscription id, and the callback
        // is typed for AutoTicket.
        Server.getInstance().getApi().getAutoPurchases(page).enqueue(callback);
    }

    @Override
    public void removeAutoTicket(String id, DefaultCallback.SingleCache<Void> callback) {
        // The auto ticket is removed through the removeAutoPurchases endpoint.
        Server.getInstance().getApi().removeAutoPurchases(id).enqueue(callback);
    }

    @Override
    public void clearActivityTickets(String activityId) {
        // Local-only delete of every cached ticket for the activity, canceled ones included; the
        // server is not told.
        SQLite.delete().from(Ticket.class).where(Ticket_Table.activityId.eq(activityId)).execute();
    }

    /**
     * Retorna el String de direccion del BranchBuildings al que pertenece la suscripcion
     *
     * @param suscriptionId
     * @param onRetrieveStringCallback
     */
    @Override
    public void getLocationStringBranchBuildingBySuscriptionId(String suscriptionId, OnRetrieveStringCallback onRetrieveStringCallback) {
        // Chain: cached subscription, then its building, then the location string. If the
        // subscription is not cached, nothing is called. Only onData is overridden, so lookup
        // errors go to SingleCache's own onError and the string callback never fires.
        getBranchBuildingBySuscriptionId(suscriptionId, new DefaultCallback.SingleCache<BranchBuilding>() {
            @Override
            public void onData(BranchBuilding data) {
                getLocationStringBranchBuilding(data.getId(), onRetrieveStringCallback);
            }
        });
    }


    /**
     * Retorna el String de direccion del BranchBuilding indicado
     *
     * @param branchBuildingId
     * @param onRetrieveStringCallback
     */
    @Override
    public void getLocationStringBranchBuilding(String branchBuildingId, OnRetrieveStringCallback onRetrieveStringCallback) {
        // Looks up the building cache-first. In isTimp mode it also looks up the building's center
        // so the string can name both.
        getBranchBuilding(branchBuildingId, false, new DefaultCallback.SingleCache<BranchBuilding>() {
            @Override
            public void onData(BranchBuilding branchBuilding) {
                if (getSettingsRepository().isTimp()) {
                    getCenter(branchBuilding.getCenterId(), false, new DefaultCallback.SingleCache<Center>() {
                        @Override
                        public void onData(Center data) {
                            // Formats the center name and the building name, in that order, into
                            // the separator_point_spaces string resource.
                            onRetrieveStringCallback.onStringRetrieved(Timp.getContext().getString(R.string.separator_point_spaces, data.getName(), branchBuilding.getName()));
                        }
                    });
                } else {
                    // Outside isTimp mode, only the building name is returned.
                    onRetrieveStringCallback.onStringRetrieved(branchBuilding.getName());
                }
            }
        });
    }

    /**
     * Actualiza el token de push y registra la app en el device actual
     */
    @Override
    public void updateDevice(Context context) {
        // Runs only when an AccessToken row exists. Registration still goes ahead if the push
        // token cannot be read, in which case the token sent is null.
        if (isUserAuthenticated()) {
            String token = null;
            try {
                // FirebaseInstanceId.getToken can return null when no token has been generated
                // yet. That null is then stored and sent.
                token = FirebaseInstanceId.getInstance().getToken();
                SharedPreferencesManager.getInstance().setPushToken(token);
                LogUtils.d("push token updated");
            } catch (Exception e) {
            }
            // token is reassigned above, so this final copy is what the anonymous callback
            // captures.
            final String finalToken = token;
            // DeviceName resolves the device details asynchronously. The server registration is
            // sent from inside onFinished, after that lookup ends.
            DeviceName.with(context).request(new DeviceName.Callback() {
                @Override
                public void onFinished(DeviceName.DeviceInfo info, Exception error) {
                    JSONObject deviceInfo = new JSONObject();
                    // When the lookup failed, deviceInfo stays empty and is still sent, as "{}".
                    if (error == null) {
                        try {
                            // If any step throws, for example the package lookup, the fields
                            // already put are kept, so a partial JSON object is sent.
                            deviceInfo.put("timp_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                            deviceInfo.put("device_manufacturer", info.manufacturer);
                            deviceInfo.put("device_codename", info.codename);
                            deviceInfo.put("device_model", info.model);
                            deviceInfo.put("device_market", info.marketName);
                            deviceInfo.put("device_os_version", Build.VERSION.RELEASE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Registers the device under the platform "android", with the push token and
                    // the device info as a JSON string.
                    Server.getInstance().getApi().setDeviceToken("android", finalToken, deviceInfo.toString()).enqueue(new Callback<Device>() {
                        @Override
                        public void onResponse(Call<Device> call, Response<Device> response) {
                            try {
                                // Stores the server's device id for removeSession to send later. A
                                // null body raises NullPointerException, which is ignored, so the
                                // previous device id is kept.
                                SharedPreferencesManager.getInstance().setDeviceId(response.body().getId());
                            } catch (NullPointerException ignore) {
                            }
                        }

                        @Override
                        public void onFailure(Call<Device> call, Throwable t) {
                            // A failure is only logged; the stored device id is left as it was.
                            t.printStackTrace();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void validateEmailRequest(DefaultCallback.SingleCache<Void> callback) {
        // The user id comes from the current center's subscription rather than the AccessToken, so
        // this throws NullPointerException when that subscription is not cached.
        Server.getInstance().getApi().sendValidateEmailRequest(getCurrentSuscription().getUserId()).enqueue(callback);
    }

    @Override
    public void validateEmail(String token, DefaultCallback.SingleCache<User> callback) {
        // Sends the token with the same subscription-derived user id as validateEmailRequest, so
        // it has the same requirement.
        Server.getInstance().getApi().sendValidateEmail(getCurrentSuscription().getUserId(), token).enqueue(callback);
    }

    @Override
    public void getFeaturedActivity(String branchBuildingId, Integer page, DefaultCallback.MultiplePaginationCache<Activity> callback) {
        // Paginated featured activities for one building; nothing is cached here.
        Server.getInstance().getApi().getFeaturedActivities(branchBuildingId, page).enqueue(callback);
    }

    @Override
    public void getFeaturedActivitiesByGroup(String activityGroupId, String branchBuildingId, Integer page, DefaultCallback.MultiplePaginationCache<Activity> callback) {
        Server.getInstance().getApi().getFeaturedActivitiesByGroup(activityGroupId, branchBuildingId, page).enqueue(callback);
    }

    @Override
    public Suscription getSuscriptionByBranchBuildingId(String branchBuildingId) {
        // Local lookup only; it returns the first subscription cached for the building, or null.
        return SQLite.select().from(Suscription.class).where(Suscription_Table.branchBuildingId.eq(branchBuildingId)).querySingle();
    }

    /**
     * Retorna el BranchBuildings al que pertenece la suscripcion
     *
     * @param suscriptionId
     * @param callback
     */
    @Override
    public void getBranchBuildingBySuscriptionId(String suscriptionId, DefaultCallback.SingleCache<BranchBuilding> callback) {
        // If the subscription is not cached, the method returns without calling the callback.
        Suscription suscription = SQLite.select().from(Suscription.class).where(Suscription_Table.id.eq(suscriptionId)).querySingle();
        if (suscription != null)
            getBranchBuilding(suscription.getBranchBuildingId(), false, callback);
    }

    @Override
    public void getTos(String language, DefaultCallback.SingleCache<String> callback) {
        Server.getInstance().getApi().getUserTos().enqueue(callback);
    }

    @Override
    public void getPaymentMethods(DefaultCallback.MultipleCache<CreditCard> callback) {
        // Delete.table runs on the calling thread before the request is sent, so cached cards are
        // gone at once. Until something refills the table, and permanently if the request fails,
        // getCreditCard returns null.
        Delete.table(CreditCard.class);
        Server.getInstance().getApi().getPaymentMethods(getCurrentUserId()).enqueue(callback);
    }

    @Override
    public void removePaymentMethods(String id, DefaultCallback.SingleCache<CreditCard> callback) {
        Server.getInstance().getApi().deletePaymentMethods(id).enqueue(callback);
    }

    @Override
    public CreditCard getCreditCard(String suscriptionId) {
        // Returns the subscription's cached card only if it is not marked removed; otherwise null.
        return SQLite.select().from(CreditCard.class).where(CreditCard_Table.suscriptionId.eq(suscriptionId)).and(CreditCard_Table.removed.eq(false)).querySingle();
    }

    //# InboxMessage
    private static class InboxMessageRepositoryImpl extends DataManagerImpl implements InboxMessageRepository {

        @Override
        public void getInboxMessage(String id, Boolean remote, DefaultCallback.SingleCache<InboxMessage> callback) {
            // Same cache-first pattern for InboxMessage.
            InboxMessage inboxMessage = SQLite.select().from(InboxMessage.class).where(InboxMessage_Table.id.eq(id)).querySingle();
            if (remote || inboxMessage == null)
                Server.getInstance().getApi().getInboxMessageById(id).enqueue(callback);
            else
                callback.onData(inboxMessage);
        }

        @Override
        public InboxMessage getInboxMessage(String id, Boolean remote) {
            // Blocking variant: it prints the IOException and returns null, and a fetched message
            // is not saved here.
            InboxMessage inboxMessage = SQLite.select().from(InboxMessage.class).where(InboxMessage_Table.id.eq(id)).querySingle();
            if (remote || inboxMessage == null)
                try {
                    return Server.getInstance().getApi().getInboxMessageById(id).execute().body();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            else
                return inboxMessage;
        }

        @Override
        public void getUserInboxMessages(Integer page, DefaultCallback.MultiplePaginationCache<InboxMessage> callback) {
            // All inbox messages of the user, one page per call.
            Server.getInstance().getApi().getUserInboxMessages(page).enqueue(callback);
        }

        @Override
        public void getPinnedInboxMessages(Integer page, DefaultCallback.MultiplePaginationCache<InboxMessage> callback) {
            // Pinned messages use their own paginated endpoint.
            Server.getInstance().getApi().getPinnedInboxMessages(page).enqueue(callback);
        }

        @Override
        public void setInboxMessageStarred(String inboxMessageId, DefaultCallback.SingleCache<InboxMessage> callback) {
            Server.getInstance().getApi().setInboxMessageStarred(inboxMessageId).enqueue(callback);
        }

        @Override
        public void setInboxMessageRead(String inboxMessageId, DefaultCallback.SingleCache<InboxMessage> callback) {
            Server.getInstance().getApi().setInboxMessageRead(inboxMessageId).enqueue(callback);
        }

    }

    //# Activity Group
    private static class ActivityGroupRepositoryImpl extends DataManagerImpl implements ActivityGroupRepository {
        @Override
        public void get(String id, Boolean remote, DefaultCallback.SingleCache<ActivityGroup> callback) {
            // Same cache-first pattern for ActivityGroup.
            ActivityGroup activityGroup = SQLite.select().from(ActivityGroup.class).where(ActivityGroup_Table.id.eq(id)).querySingle();
            if (remote || activityGroup == null)
                Server.getInstance().getApi().getActivityGroupById(id).enqueue(callback);
            else
                callback.onData(activityGroup);
        }

        @Override
        public void getByBranchBuilding(String branchBuildingId, DefaultCallback.MultipleCache<ActivityGroup> callback) {
            // Server-only list of groups for a building; no cache is consulted.
            Server.getInstance().getApi().getActivityGroupsByBranchBuildingId(branchBuildingId).enqueue(callback);
        }

        @Override
        public void getByActivityGroup(String activityGroupId, DefaultCallback.MultipleCache<ActivityGroup> callback) {
            // Server-only list of the groups under a parent group.
            Server.getInstance().getApi().getActivityGroupsByActivityGroupId(activityGroupId).enqueue(callback);
        }
    }

    //# Activity
    private static class ActivityRepositoryImpl extends DataManagerImpl implements ActivityRepository {
        @Override
        public void get(String id, Boolean remote, DefaultCallback.SingleCache<Activity> callback) {
            // Same cache-first pattern for Activity.
            Activity activity = SQLite.select().from(Activity.class).where(Activity_Table.id.eq(id)).querySingle();
            if (remote || activity == null)
                Server.getInstance().getApi().getActivityById(id).enqueue(callback);
            else
                callback.onData(activity);
        }

        @Override
        public Activity getSync(String id, Boolean remote) {
            // Blocking variant: it prints the IOException and returns null, and does not save the
            // fetched activity.
            Activity activity = SQLite.select().from(Activity.class).where(Activity_Table.id.eq(id)).querySingle();
            if (remote || activity == null)
                try {
                    return Server.getInstance().getApi().getActivityById(id).execute().body();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            else
                return activity;
        }

        @Override
        public void getByBranchBuilding(String branchBuildingId, DefaultCallback.MultipleCache<Activity> callback) {
            // Server-only list of activities for a building.
            Server.getInstance().getApi().getActivitiesByBranchBuildingId(branchBuildingId).enqueue(callback);
        }

        @Override
        public void getByActivityGroup(String activityGroupId, DefaultCallback.MultipleCache<Activity> callback) {
            // Server-only list of activities in a group.
            Server.getInstance().getApi().getActivitiesByActivityGroupId(activityGroupId).enqueue(callback);
        }
    }

    //# Admission
    private static class AdmissionRepositoryImpl extends DataManagerImpl implements AdmissionRepository {

        @Override
        public void getAdmission(String admissionId, Boolean remote, DefaultCallback.SingleCache<Admission> callback) {
            // The cached row is returned without the relations that the remote request asks for.
            Admission admission = SQLite.select().from(Admission.class).where(Admission_Table.id.eq(admissionId)).querySingle();
            if (remote || admission == null)
                Server.getInstance().getApi().getAdmissionById(admissionId, gson.toJson(new String[]{"professional", "activity", "current_user_tickets"})).enqueue(callback);
            else
                callback.onData(admission);
        }

        @Override
        public Admission updateAdmission(String admissionId) {
            try {
                // Always remote and with no include list. A ClassCastException,
                // NullPointerException or IOException gives null instead of being thrown.
                return Server.getInstance().getApi().getAdmissionById(admissionId, null).execute().body();
            } catch (ClassCastException | NullPointerException | IOException e) {
                return null;
            }
        }

        @Override
        public void getActivityAdmissions(String activityId, String branchBuildingId, DefaultCallback.MultipleCache<Admission> callback) {
            // Both optional arguments are null, so no include list is sent.
            Server.getInstance().getApi().getActivityAdmissions(activityId, branchBuildingId, null, null).enqueue(callback);
        }

        @Override
        public void getActivityAdmissionsWithProfessional(String activityId, String branchBuildingId, DefaultCallback.MultipleCache<Admission> callback) {
            // Here the include array is passed directly rather than converted to a JSON string
            // with gson as in getAdmission.
            Server.getInstance().getApi().getActivityAdmissions(activityId, branchBuildingId, null, new String[]{"professional"}).enqueue(callback);
        }

        @Override
        public void addTicket(String admissionId, Boolean first, Boolean last, @Nullable String time, DefaultCallback.MultipleCache<Ticket> callback) {
            // A null first becomes false, but last is passed as given. The API takes the arguments
            // in the order time, last, first, which differs from this method's order.
            if (first == null) first = false;
            Server.getInstance().getApi().addAdmissionTicket(admissionId, time, last, first).enqueue(callback);
        }

        @Override
        public Boolean hasValidTickets(Admission admission) {
            // OperatorGroup.clause groups the three id tests, so the query reads (admission id OR
            // linked admission id OR any cached linked id) AND atQueue is false AND canceled is
            // false.
            return SQLite.selectCountOf().from(Ticket.class).where(OperatorGroup.clause()
                    .or(Ticket_Table.admissionId.is(admission.getId()))
                    .or(Ticket_Table.admissionId.eq(String.valueOf(admission.getLinkedAdmissionId())))
                    .or(Ticket_Table.admissionId.in(admission.getFullLinkedAdmissionsIdsCache())))
                    .and(Ticket_Table.atQueue.is(false))
                    .and(Ticket_Table.canceled.is(false))
                    .hasData();
        }

        @Override
        public Boolean hasAtQueueTickets(Admission admission) {
            // Same id grouping as hasValidTickets, but this counts tickets that are at the queue
            // and not canceled.
            return SQLite.selectCountOf().from(Ticket.class).where(OperatorGroup.clause()
                    .or(Ticket_Table.admissionId.is(admission.getId()))
                    .or(Ticket_Table.admissionId.eq(String.valueOf(admission.getLinkedAdmissionId())))
                    .or(Ticket_Table.admissionId.in(admission.getFullLinkedAdmissionsIdsCache())))
                    .and(Ticket_Table.atQueue.is(true))
                    .and(Ticket_Table.canceled.is(false))
                    .hasData();
        }

    }

    //# Tickets
    private static class TicketRepositoryImpl extends DataManagerImpl implements TicketRepository {

        @Override
        public void get(String id, Boolean remote, DefaultCallback.SingleCache<Ticket> callback) {
            // Same cache-first pattern for Ticket.
            Ticket ticket = SQLite.select().from(Ticket.class).where(Ticket_Table.id.eq(id)).querySingle();
            if (remote || ticket == null)
                Server.getInstance().getApi().getTicketById(id).enqueue(callback);
            else
                callback.onData(ticket);
        }

        @Override
        public Ticket getSync(String id, Boolean remote) throws IOException {
            Ticket ticket = SQLite.select().from(Ticket.class).where(Ticket_Table.id.eq(id)).querySingle();
            // Blocking; an IOException propagates to the caller, and a fetched ticket is not saved
            // here.
            if (remote || ticket == null)
                return Server.getInstance().getApi().getTicketById(id).execute().body();
            return ticket;
        }

        @Override
        public void getByActivity(String activityId, String active, String canceled, DefaultCallback.MultipleCache<Ticket> callback) {
            // The active and canceled filters are passed through as strings, exactly as given.
            Server.getInstance().getApi().getActivityTickets(activityId, active, canceled).enqueue(callback);
        }

        @Override
        public List<Ticket> getByActivity(String activityId) {
            // Local only; keeps every non-canceled ticket for the activity, queued ones included.
            return SQLite.select().from(Ticket.class).where(Ticket_Table.activityId.eq(activityId)).and(Ticket_Table.canceled.is(false)).queryList();
        }

        @Override
        public List<Ticket> getByAdmissions(Admission admission) {
            // Local only; it uses the same three-way id grouping but no status filter, so canceled
            // and queued tickets are included.
            return SQLite.select().from(Ticket.class).where(OperatorGroup.clause()
                    .or(Ticket_Table.admissionId.is(admission.getId()))
                    .or(Ticket_Table.admissionId.eq(String.valueOf(admission.getLinkedAdmissionId())))
                    .or(Ticket_Table.admissionId.in(admission.getFullLinkedAdmissionsIdsCache())))
                    .queryList();
        }

        @Override
        public Ticket getCurrentByAdmission(Admission admission) {
            // Ordering canceled ascending puts stored false (0) before true (1), and querySingle
            // takes the first row. A canceled ticket comes back only when every matching ticket is
            // canceled; the order among non-canceled tickets is not fixed.
            return SQLite.select().from(Ticket.class).where(OperatorGroup.clause()
                    .or(Ticket_Table.admissionId.is(admission.getId()))
                    .or(Ticket_Table.admissionId.eq(String.valueOf(admission.getLinkedAdmissionId())))
                    .or(Ticket_Table.admissionId.in(admission.getFullLinkedAdmissionsIdsCache())))
                    .orderBy(Ticket_Table.canceled, true)
                    .querySingle();
        }

        @Override
        public void getPending(Integer page, DefaultCallback.MultiplePaginationCache<Ticket> callback) {
            // Needs a cached subscription for the current center, otherwise it throws
            // NullPointerException.
            Server.getInstance().getApi().getPendingTickets(getCurrentSuscription().getId(), page).enqueue(callback);
        }

        @Override
        public void getHistory(Integer page, DefaultCallback.MultiplePaginationCache<Ticket> callback) {
            // History uses the same subscription id as getPending, so it has the same requirement.
            Server.getInstance().getApi().getHistoryTickets(getCurrentSuscription().getId(), page).enqueue(callback);
        }

        @Override
        public void setConfirmed(String id, DefaultCallback.SingleCache<Ticket> callback) {
            Server.getInstance().getApi().setTicketConfirmed(id).enqueue(callback);
        }

        @Override
        public void setConfirmedFromQueue(String id, Boolean payTickets, DefaultCallback.MultipleCache<Ticket> callback) {
            // A null payTickets is sent as false.
            if (payTickets == null)
                payTickets = false;
            Server.getInstance().getApi().setTicketConfirmedFromQueue(id, payTickets).enqueue(callback);
        }

        @Override
        public void getPredestroy(String id, DefaultCallback.SingleCache<TicketPredestroyResponse> callback) {
            Server.getInstance().getApi().getTicketPredestroy(id).enqueue(callback);
        }

        @Override
        public void remove(String id, DefaultCallback.SingleCache<Ticket> callback) {
            Server.getInstance().getApi().removeTicketById(id).enqueue(callback);
        }

    }

    //# Settings
    private static class SettingsRepositoryImpl extends DataManagerImpl implements SettingsRepository {

        @Override
        public boolean isTimp() {
            // Delegates to the static Timp flag, which several settings checks below depend on.
            return Timp.isTimp();
        }

        @Override
        public boolean isMultiBranchBuilding() {
            try {
                // True only when more than one cached subscription belongs to the current user.
                // Example: 2 rows give true and 1 gives false. With no session, the
                // NullPointerException gives false.
                return (SQLite.selectCountOf().from(Suscription.class).where(Suscription_Table.userId.eq(getCurrentUserId())).count() > 1);
            } catch (NullPointerException e) {
                return false;
            }
        }

        @Override
        public boolean isMultiCenter() {
            // Counts cached centers. Example: 0 gives true, 1 gives false and 3 gives true; isTimp
            // forces true.
            return isTimp() || SQLite.selectCountOf().from(Center.class).count() != 1;
        }

        @Override
        public AppConfig loadAppConfig() throws IOException, NullPointerException {
            // Blocking. A null body makes save() throw NullPointerException, which the signature
            // declares. A successful call caches the config that getAppConfigLayer and
            // checkMinVersion read.
            AppConfig appConfig = Server.getInstance().getApi().getAppConfig().execute().body();
            appConfig.save();
            return appConfig;
        }

        @Override
        public AppConfigLayer getAppConfigLayer() {
            // First cached AppConfig row, or null before loadAppConfig has succeeded.
            return SQLite.select().from(AppConfig.class).querySingle();
        }

        @Override
        public boolean isRegisterModuleEnable() {
            // Registration is enabled only outside isTimp mode, and only when at least one cached
            // center has moduleSignup set.
            return !isTimp() && SQLite.selectCountOf().from(Center.class).where(Center_Table.moduleSignup.eq(true)).count() > 0;
        }

        @Override
        public boolean isInboxModuleEnable() {
            // The inbox is enabled in isTimp mode, or when any cached center has
            // moduleInboxMessages set.
            return isTimp() || SQLite.selectCountOf().from(Center.class).where(Center_Table.moduleInboxMessages.eq(true)).count() > 0;
        }

        @Override
        public void isVoucherModuleEnable(OnRetrieveBooleanCallback callback) {
            // getCurrentCenter is cache-first. With no current center it calls onError(null),
            // which reports false here.
            getCurrentCenter(new DefaultCallback.SingleCache<Center>() {
                @Override
                public void onData(Center data) {
                    callback.onBooleanRetrieved(data.isAppsShowMyTokensButton());
                }

                @Override
                public void onError(ErrorResponse errorResponse) {
                    callback.onBooleanRetrieved(false);
                }
            });
        }

        @Override
        public void checkMinVersion() throws Exceptions.MinVersionRequired {
            // A negative versionCompare result means the app version is below the configured
            // minimum, which throws. loadAppConfig must have cached a config first, since
            // getAppConfigLayer returns null otherwise.
            if (ValidatorUtil.versionCompare(Timp.getAppVersion(), getAppConfigLayer().getMinVersionRequired()) < 0)
                throw new Exceptions.MinVersionRequired(Timp.getAppVersion());
        }

    }


}
