/*
 * Holds one center as read from the backend JSON: Gson fills each private field from the key named
 * in its @SerializedName, and the class extends the DBFlow BaseModel. Every value uses a wrapper
 * or object type, so any key the response omits stays null rather than taking a primitive default.
 * The CommonBaseModel side exposes the id, and the CenterLayer side exposes the name as title and
 * row title, the avatar URL as icon, and the embedded public branch buildings. The static fromList
 * widens a list of centers to the CenterLayer element type without copying the centers themselves.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.model.data.layer.CenterLayer;

import java.util.ArrayList;

/**
 * A center (the business) with its module switches and app settings. Its branch buildings are
 * separate rows; the center list receives the public ones embedded in each center.
 */
public class Center extends BaseModel implements CommonBaseModel, CenterLayer {

    /**
     * Kept as a String although other ids here are Integer; Gson reads a JSON number into a String
     * field as its text, so both "12" and 12 arrive as "12".
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Integer rather than int, so a missing or null admin_id stays null; unboxing it into an int
     * throws a NullPointerException.
     */
    @SerializedName("admin_id")
    private Integer adminId;
    @SerializedName("address")
    private String address;
    /**
     * Contact fields are free text from the backend; no format is checked on read or set.
     */
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    /**
     * Timestamps in this class stay as the raw JSON text and are never parsed here, unlike the
     * Date fields of CenterItemCategory and CenterStory, so comparing two of them compares
     * strings, not instants.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("slug")
    private String slug;
    @SerializedName("description")
    private String description;
    @SerializedName("website")
    private String website;
    /**
     * Opening and closing times are raw strings too; no format is checked when they are read or
     * set.
     */
    @SerializedName("opening_time")
    private String openingTime;
    @SerializedName("closing_time")
    private String closingTime;
    /**
     * Latitude and longitude are nullable Doubles; either may be null while the other is set, so a
     * map position needs both checked.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("calendar_zoom")
    private Integer calendarZoom;
    /**
     * A single branch building name held on the center itself, separate from the
     * publicBranchBuildings list that the center list fills.
     */
    @SerializedName("branch_building_name")
    private String branchBuildingName;
    @SerializedName("notifications_sleep_at")
    private String notificationsSleepAt;
    @SerializedName("notifications_awake_at")
    private String notificationsAwakeAt;
    /**
     * Every Boolean switch in this class has three states: true, false, and null when the key is
     * absent; Boolean.TRUE.equals(value) treats null as off, while if (value) unboxes and throws
     * on null.
     */
    @SerializedName("has_custom")
    private Boolean hasCustom;
    /**
     * The app fields and the bundle ids further down are strings passed through unchanged.
     */
    @SerializedName("android_app")
    private String androidApp;
    @SerializedName("ios_app")
    private String iosApp;
    /**
     * Kept as the string the backend sends; it is not parsed into a color value here, so a
     * malformed value is only noticed where it is used.
     */
    @SerializedName("custom_color")
    private String customColor;
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("twitter")
    private String twitter;
    @SerializedName("appstore_id")
    private String appstoreId;
    @SerializedName("center_city_id")
    private Integer centerCityId;
    /**
     * Nested object that Gson builds from the avatar JSON object; getIconUrl reads its URL.
     */
    @SerializedName("avatar")
    private Avatar avatar;
    /**
     * The module_* flags arrive per center from the backend and are only stored and returned here;
     * nothing in this class acts on them.
     */
    @SerializedName("module_discover")
    private Boolean moduleDiscover;
    @SerializedName("module_invoicing")
    private Boolean moduleInvoicing;
    /**
     * Integer field: a fractional rating in the JSON, such as 4.5, makes Gson's integer read fail
     * instead of rounding, and the parse of the whole center fails with it.
     */
    @SerializedName("average_rating")
    private Integer averageRating;
    @SerializedName("module_clinics")
    private Boolean moduleClinics;
    @SerializedName("module_health")
    private Boolean moduleHealth;
    @SerializedName("demo_mode")
    private Boolean demoMode;
    /**
     * Calendar bounds are raw strings like the other times; nothing here checks that the start
     * comes before the end.
     */
    @SerializedName("calendars_start_at")
    private String calendarsStartAt;
    @SerializedName("calendars_end_at")
    private String calendarsEndAt;
    @SerializedName("module_insurances")
    private Boolean moduleInsurances;
    @SerializedName("module_signup")
    private Boolean moduleSignup;
    @SerializedName("module_turnomatic")
    private Boolean moduleTurnomatic;
    @SerializedName("module_prepay")
    private Boolean modulePrepay;
    /**
     * Double, so a value such as 2.5 keeps its fraction; null when the key is absent, which is
     * distinct from 0.0.
     */
    @SerializedName("module_prepay_commission")
    private Double modulePrepayCommission;
    @SerializedName("mute_mode")
    private Boolean muteMode;
    @SerializedName("module_test_customers")
    private Boolean moduleTestCustomers;
    @SerializedName("module_professional_schedules")
    private Boolean moduleProfessionalSchedules;
    @SerializedName("module_lock_if_not_paid")
    private Boolean moduleLockIfNotPaid;
    @SerializedName("apps_show_book_button")
    private Boolean appsShowBookButton;
    @SerializedName("apps_show_my_tokens_button")
    private Boolean appsShowMyTokensButton;
    @SerializedName("module_ticket_photo")
    private Boolean moduleTicketPhoto;
    @SerializedName("vat_name")
    private String vatName;
    /**
     * Push keys are plain strings carried as received; this class neither validates nor uses them.
     */
    @SerializedName("android_push_key")
    private String androidPushKey;
    @SerializedName("ios_push_key")
    private String iosPushKey;
    @SerializedName("apps_show_next_sessions")
    private Boolean appsShowNextSessions;
    /**
     * Raw text as well; the class does no comparison or parsing of it.
     */
    @SerializedName("last_center_event_at")
    private String lastCenterEventAt;
    @SerializedName("ses_email_verified")
    private Boolean sesEmailVerified;
    @SerializedName("module_sms")
    private Boolean moduleSms;
    @SerializedName("sms_for_welcome")
    private Boolean smsForWelcome;
    @SerializedName("sms_for_reminders")
    private Boolean smsForReminders;
    @SerializedName("apple_bundle_id")
    private String appleBundleId;
    /**
     * Free text stored as received; it may be null even when smsForWelcome is true, since the two
     * keys are read independently.
     */
    @SerializedName("sms_welcome_message")
    private String smsWelcomeMessage;
    @SerializedName("module_sms_not_interested")
    private Boolean moduleSmsNotInterested;
    @SerializedName("module_inbox_messages")
    private Boolean moduleInboxMessages;
    @SerializedName("android_bundle_id")
    private String androidBundleId;
    @SerializedName("module_inbox_messages_not_interested")
    private Boolean moduleInboxMessagesNotInterested;
    /**
     * Stored as the raw JSON text, not a date, so any expiry check has to parse it first.
     */
    @SerializedName("ios_push_cert_not_after")
    private String iosPushCertNotAfter;
    /**
     * Read and returned as received; no search runs in this class.
     */
    @SerializedName("text_search_column")
    private String textSearchColumn;
    /**
     * Image and Gallery are nested objects that Gson builds from their own JSON objects; each is
     * null when its key is absent.
     */
    @SerializedName("image")
    private Image image;
    @SerializedName("gallery")
    private Gallery gallery;
    /**
     * Sent with the center list only; not stored.
     */
    @SerializedName("public_branch_buildings")
    @ColumnIgnore
    private ArrayList<BranchBuilding> publicBranchBuildings = new ArrayList<>();

    /**
     * Implements CommonBaseModel, so code holding any model through that interface reaches this
     * id.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Setters here only assign the field; none calls save on the BaseModel, so a change reaches
     * storage only when the caller saves.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * May return null when the JSON had no name; getTitle and getRowTitle pass that null on.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Boxed return; null when admin_id was missing from the JSON.
     */
    public Integer getAdminId() {
        return adminId;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Boxed like getLatitude; check both for null before building a position.
     */
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getCalendarZoom() {
        return calendarZoom;
    }

    public void setCalendarZoom(Integer calendarZoom) {
        this.calendarZoom = calendarZoom;
    }

    public String getBranchBuildingName() {
        return branchBuildingName;
    }

    public void setBranchBuildingName(String branchBuildingName) {
        this.branchBuildingName = branchBuildingName;
    }

    public String getNotificationsSleepAt() {
        return notificationsSleepAt;
    }

    public void setNotificationsSleepAt(String notificationsSleepAt) {
        this.notificationsSleepAt = notificationsSleepAt;
    }

    public String getNotificationsAwakeAt() {
        return notificationsAwakeAt;
    }

    public void setNotificationsAwakeAt(String notificationsAwakeAt) {
        this.notificationsAwakeAt = notificationsAwakeAt;
    }

    /**
     * Named isHasCustom after the has_custom field; returns the Boolean as stored, null included.
     */
    public Boolean isHasCustom() {
        return hasCustom;
    }

    public void setHasCustom(Boolean hasCustom) {
        this.hasCustom = hasCustom;
    }

    public String getAndroidApp() {
        return androidApp;
    }

    public void setAndroidApp(String androidApp) {
        this.androidApp = androidApp;
    }

    public String getIosApp() {
        return iosApp;
    }

    public void setIosApp(String iosApp) {
        this.iosApp = iosApp;
    }

    public String getCustomColor() {
        return customColor;
    }

    public void setCustomColor(String customColor) {
        this.customColor = customColor;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getAppstoreId() {
        return appstoreId;
    }

    public void setAppstoreId(String appstoreId) {
        this.appstoreId = appstoreId;
    }

    public Integer getCenterCityId() {
        return centerCityId;
    }

    public void setCenterCityId(Integer centerCityId) {
        this.centerCityId = centerCityId;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the stored switch as is; a caller that needs a yes or no must decide what null
     * means.
     */
    public Boolean isModuleDiscover() {
        return moduleDiscover;
    }

    public void setModuleDiscover(Boolean moduleDiscover) {
        this.moduleDiscover = moduleDiscover;
    }

    public Boolean isModuleInvoicing() {
        return moduleInvoicing;
    }

    public void setModuleInvoicing(Boolean moduleInvoicing) {
        this.moduleInvoicing = moduleInvoicing;
    }

    /**
     * Whole number as parsed; null when no rating arrived.
     */
    public Integer getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Integer averageRating) {
        this.averageRating = averageRating;
    }

    public Boolean isModuleClinics() {
        return moduleClinics;
    }

    public void setModuleClinics(Boolean moduleClinics) {
        this.moduleClinics = moduleClinics;
    }

    public Boolean isModuleHealth() {
        return moduleHealth;
    }

    public void setModuleHealth(Boolean moduleHealth) {
        this.moduleHealth = moduleHealth;
    }

    public Boolean isDemoMode() {
        return demoMode;
    }

    public void setDemoMode(Boolean demoMode) {
        this.demoMode = demoMode;
    }

    public String getCalendarsStartAt() {
        return calendarsStartAt;
    }

    public void setCalendarsStartAt(String calendarsStartAt) {
        this.calendarsStartAt = calendarsStartAt;
    }

    public String getCalendarsEndAt() {
        return calendarsEndAt;
    }

    public void setCalendarsEndAt(String calendarsEndAt) {
        this.calendarsEndAt = calendarsEndAt;
    }

    public Boolean isModuleInsurances() {
        return moduleInsurances;
    }

    public void setModuleInsurances(Boolean moduleInsurances) {
        this.moduleInsurances = moduleInsurances;
    }

    public Boolean isModuleSignup() {
        return moduleSignup;
    }

    public void setModuleSignup(Boolean moduleSignup) {
        this.moduleSignup = moduleSignup;
    }

    public Boolean isModuleTurnomatic() {
        return moduleTurnomatic;
    }

    public void setModuleTurnomatic(Boolean moduleTurnomatic) {
        this.moduleTurnomatic = moduleTurnomatic;
    }

    public Boolean isModulePrepay() {
        return modulePrepay;
    }

    public void setModulePrepay(Boolean modulePrepay) {
        this.modulePrepay = modulePrepay;
    }

    /**
     * Returns the commission number exactly as received; no rounding or range check is applied
     * here.
     */
    public Double getModulePrepayCommission() {
        return modulePrepayCommission;
    }

    public void setModulePrepayCommission(Double modulePrepayCommission) {
        this.modulePrepayCommission = modulePrepayCommission;
    }

    public Boolean isMuteMode() {
        return muteMode;
    }

    public void setMuteMode(Boolean muteMode) {
        this.muteMode = muteMode;
    }

    public Boolean isModuleTestCustomers() {
        return moduleTestCustomers;
    }

    public void setModuleTestCustomers(Boolean moduleTestCustomers) {
        this.moduleTestCustomers = moduleTestCustomers;
    }

    public Boolean isModuleProfessionalSchedules() {
        return moduleProfessionalSchedules;
    }

    public void setModuleProfessionalSchedules(Boolean moduleProfessionalSchedules) {
        this.moduleProfessionalSchedules = moduleProfessionalSchedules;
    }

    public Boolean isModuleLockIfNotPaid() {
        return moduleLockIfNotPaid;
    }

    public void setModuleLockIfNotPaid(Boolean moduleLockIfNotPaid) {
        this.moduleLockIfNotPaid = moduleLockIfNotPaid;
    }

    public Boolean isAppsShowBookButton() {
        return appsShowBookButton;
    }

    public void setAppsShowBookButton(Boolean appsShowBookButton) {
        this.appsShowBookButton = appsShowBookButton;
    }

    public Boolean isAppsShowMyTokensButton() {
        return appsShowMyTokensButton;
    }

    public void setAppsShowMyTokensButton(Boolean appsShowMyTokensButton) {
        this.appsShowMyTokensButton = appsShowMyTokensButton;
    }

    public Boolean isModuleTicketPhoto() {
        return moduleTicketPhoto;
    }

    public void setModuleTicketPhoto(Boolean moduleTicketPhoto) {
        this.moduleTicketPhoto = moduleTicketPhoto;
    }

    public String getVatName() {
        return vatName;
    }

    public void setVatName(String vatName) {
        this.vatName = vatName;
    }

    public String getAndroidPushKey() {
        return androidPushKey;
    }

    public void setAndroidPushKey(String androidPushKey) {
        this.androidPushKey = androidPushKey;
    }

    public String getIosPushKey() {
        return iosPushKey;
    }

    public void setIosPushKey(String iosPushKey) {
        this.iosPushKey = iosPushKey;
    }

    public Boolean isAppsShowNextSessions() {
        return appsShowNextSessions;
    }

    public void setAppsShowNextSessions(Boolean appsShowNextSessions) {
        this.appsShowNextSessions = appsShowNextSessions;
    }

    public String getLastCenterEventAt() {
        return lastCenterEventAt;
    }

    public void setLastCenterEventAt(String lastCenterEventAt) {
        this.lastCenterEventAt = lastCenterEventAt;
    }

    public Boolean isSesEmailVerified() {
        return sesEmailVerified;
    }

    public void setSesEmailVerified(Boolean sesEmailVerified) {
        this.sesEmailVerified = sesEmailVerified;
    }

    public Boolean isModuleSms() {
        return moduleSms;
    }

    public void setModuleSms(Boolean moduleSms) {
        this.moduleSms = moduleSms;
    }

    public Boolean isSmsForWelcome() {
        return smsForWelcome;
    }

    public void setSmsForWelcome(Boolean smsForWelcome) {
        this.smsForWelcome = smsForWelcome;
    }

    public Boolean isSmsForReminders() {
        return smsForReminders;
    }

    public void setSmsForReminders(Boolean smsForReminders) {
        this.smsForReminders = smsForReminders;
    }

    public String getAppleBundleId() {
        return appleBundleId;
    }

    public void setAppleBundleId(String appleBundleId) {
        this.appleBundleId = appleBundleId;
    }

    public String getSmsWelcomeMessage() {
        return smsWelcomeMessage;
    }

    public void setSmsWelcomeMessage(String smsWelcomeMessage) {
        this.smsWelcomeMessage = smsWelcomeMessage;
    }

    public Boolean isModuleSmsNotInterested() {
        return moduleSmsNotInterested;
    }

    public void setModuleSmsNotInterested(Boolean moduleSmsNotInterested) {
        this.moduleSmsNotInterested = moduleSmsNotInterested;
    }

    public Boolean isModuleInboxMessages() {
        return moduleInboxMessages;
    }

    public void setModuleInboxMessages(Boolean moduleInboxMessages) {
        this.moduleInboxMessages = moduleInboxMessages;
    }

    public String getAndroidBundleId() {
        return androidBundleId;
    }

    public void setAndroidBundleId(String androidBundleId) {
        this.androidBundleId = androidBundleId;
    }

    public Boolean isModuleInboxMessagesNotInterested() {
        return moduleInboxMessagesNotInterested;
    }

    public void setModuleInboxMessagesNotInterested(Boolean moduleInboxMessagesNotInterested) {
        this.moduleInboxMessagesNotInterested = moduleInboxMessagesNotInterested;
    }

    /**
     * Returns the raw string; callers wanting a date must parse it with the backend's format.
     */
    public String getIosPushCertNotAfter() {
        return iosPushCertNotAfter;
    }

    public void setIosPushCertNotAfter(String iosPushCertNotAfter) {
        this.iosPushCertNotAfter = iosPushCertNotAfter;
    }

    public String getTextSearchColumn() {
        return textSearchColumn;
    }

    public void setTextSearchColumn(String textSearchColumn) {
        this.textSearchColumn = textSearchColumn;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Gallery getGallery() {
        return gallery;
    }

    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
    }

    /**
     * Returns the field itself, not a copy: adding to or clearing the returned list changes this
     * center. It is empty when the JSON had no public_branch_buildings key, but an explicit JSON
     * null replaces the initial list with null, because Gson assigns null to non-primitive fields.
     */
    @Override
    public ArrayList<BranchBuilding> getPublicBranchBuildings() {
        return publicBranchBuildings;
    }

    /**
     * The center's name, used as notification sender and as header row of the center list.
     */
    @Override
    public String getTitle() {
        // Goes through getName rather than the field, so both title methods follow the same value.
        return getName();
    }

    /**
     * Same value as getTitle; a null name gives a null row title as well.
     */
    @Override
    public String getRowTitle() {
        return getName();
    }

    /**
     * The avatar is the center's icon; null without one.
     */
    @Override
    public String getIconUrl() {
        // getAvatar() returns null when no avatar object arrived, and calling getUrl on it throws;
        // the catch turns that into a null icon URL. Any other NullPointerException raised while
        // the URL is read also ends as null.
        try {
            return getAvatar().getUrl();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Copies into a new list holding the same objects, since ArrayList<Center> cannot be passed
     * where ArrayList<CenterLayer> is expected. A null input fails in addAll.
     */
    public static ArrayList<CenterLayer> fromList(ArrayList<Center> centers) {
        // A fresh list, so adding to or removing from the result leaves the input list unchanged;
        // only the element objects are shared.
        ArrayList<CenterLayer> layers = new ArrayList<>();
        // addAll keeps iteration order: with centers [A, B, C] the result is [A, B, C] as
        // CenterLayer, and an empty input gives an empty list.
        layers.addAll(centers);
        return layers;
    }
}
