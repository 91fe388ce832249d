/*
 * Holds one bookable activity: Gson fills its fields from JSON through the SerializedName keys,
 * and DBFlow persists it through BaseModel, leaving out the fields marked ColumnIgnore. Besides
 * plain getters and setters, it pages a list of admissions day by day. setupAvailableDays builds
 * and caches the bookable day strings from datesAvailableCache. Each getAdmissions(listener) call
 * then fetches the day at currentPage, appends that day's future admissions to the shared
 * admissions list, and advances the page. The loadingAdmissions flag keeps one request in flight
 * at a time; caption, group name, branch name and cancel policy come from related data or app
 * resources.
 */
package com.beldavik.model.data.model;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.layer.ActivityLayer;
import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.model.data.layer.Layer;
import com.beldavik.model.helper.ActivityDaysTransformer;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.model.network.response.ErrorResponse;
import com.beldavik.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Activity extends BaseModel implements CommonBaseModel, ActivityLayer {

    /**
     * Accumulates admissions from every page loaded so far, in page order. It is never cleared
     * here, and the same list object is handed to listeners and to getInitialAdmissions callers.
     */
    @ColumnIgnore
    private final ArrayList<AdmissionLayer> admissions = new ArrayList<>();

    /**
     * Index into formatedDays of the next day to request. It advances only when a day loads
     * successfully, so it also counts loaded days; once it equals formatedDays.size(), no further
     * requests are made.
     */
    @ColumnIgnore
    private int currentPage = 0;

    /**
     * True while a day's admissions request is in flight, so the same day is not requested twice.
     */
    @ColumnIgnore
    private boolean loadingAdmissions = false;

    @SerializedName("admission_duration_minutes")
    private Integer admissionDurationMinutes;

    @SerializedName("admissions_updated_at")
    private String admissionsUpdatedAt;

    @SerializedName("allow_customers_to_manage_autopurchase_settings")
    private Boolean allowCustomersToManageAutopurchaseSettings;

    @SerializedName("allow_new_tickets_without_tokens")
    private Boolean allowNewTicketsWithoutTokens;

    @SerializedName("average_rating")
    private Integer averageRating;

    @SerializedName("branch_building_id")
    private String branchBuildingId;

    /**
     * Unboxed to int in getCancelPolicy, so it must be non-null before that method is called.
     */
    @SerializedName("cancel_max_hours")
    private Integer cancelMaxHours;

    @SerializedName("description")
    private String description;

    @SerializedName("ending_date")
    private Date endingDate;

    /**
     * Null until setupAvailableDays first runs; after that the list is reused as is. The date
     * window is therefore fixed at the moment of that first call.
     */
    @ColumnIgnore
    private ArrayList<ActivityDaysTransformer> formatedDays;

    @SerializedName("hide_empty_at_center_calendar")
    private Boolean hideEmptyAtCenterCalendar;

    @SerializedName("hide_if_not_available")
    private Boolean hideIfNotAvailable;

    @SerializedName("hide_to_users")
    private Boolean hideToUsers;

    @SerializedName("id")
    private String id;

    @SerializedName("last_admission_at")
    private String lastAdmissionAt;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("max_tickets")
    private Integer maxTickets;

    @SerializedName("merge_admissions")
    private Boolean mergeAdmissions;

    @SerializedName("name")
    private String name;

    @SerializedName("next_admission_at")
    private Date nextAdmissionAt;

    @SerializedName("offer_each_minutes")
    private Integer offerEachMinutes;

    @SerializedName("one_per_day")
    private Boolean onePerDay;

    @SerializedName("only_one_special_per_period")
    private Boolean onlyOneSpecialPerPeriod;

    @SerializedName("order_index")
    private Integer orderIndex;

    /**
     * Upper bound, in hours from now, of the day window in setupAvailableDays; when null, 720
     * hours (30 days) is used.
     */
    @SerializedName("preorder_hours")
    private Integer preorderHours;

    /**
     * Lower bound, in hours from now, of the day window in setupAvailableDays; when null, 0 is
     * used, so today is the earliest day.
     */
    @SerializedName("preorder_hours_limit")
    private Integer preorderHoursLimit;

    @SerializedName("removed")
    private Boolean removed;

    @SerializedName("require_message")
    private Boolean requireMessage;

    @SerializedName("schedule_mode")
    private Integer scheduleMode;

    @SerializedName("send_confirmation_request_notifications")
    private Boolean sendConfirmationRequestNotifications;

    @SerializedName("send_reminder_hours")
    private Integer sendReminderHours;

    @SerializedName("show_availability")
    private Boolean showAvailability;

    @SerializedName("show_center_rooms")
    private Boolean showCenterRooms;

    @SerializedName("show_professionals")
    private Boolean showProfessionals;

    @SerializedName("show_tickets_count")
    private Boolean showTicketsCount;

    @SerializedName("starting_date")
    private Date startingDate;

    @SerializedName("tickets_per_month")
    private Integer ticketsPerMonth;

    @SerializedName("tokens_type_id")
    private Integer tokensTypeId;

    @SerializedName("updating_admissions")
    private Boolean updatingAdmissions;

    @SerializedName("warning_text")
    private String warningText;

    @SerializedName("notify_professional_on_event")
    private Boolean notifyProfessionalOnEvent;

    @SerializedName("reminder_by_sms")
    private Boolean reminderBySms;

    @SerializedName("image")
    private Image image;

    @SerializedName("activities_group_id")
    private String activitiesGroupId;

    @SerializedName("gallery")
    private Gallery gallery;

    /**
     * Day strings in yyyy-MM-dd form that setupAvailableDays parses and filters. It must be
     * non-null and parseable when that method first runs, since the loop iterates over it directly
     * and parses each entry.
     */
    @SerializedName("dates_available_cache")
    private ArrayList<String> datesAvailableCache;

    @SerializedName("activities_group")
    private ActivityGroup activityGroup;

    /**
     * Boxed getters like this one return null when the JSON omitted the key, because Gson leaves
     * absent reference fields at null; callers unboxing them must check first.
     */
    public Boolean isNotifyProfessionalOnEvent() {
        return notifyProfessionalOnEvent;
    }

    public String getActivitiesGroupId() {
        return activitiesGroupId;
    }

    public Date getStartingDate() {
        return startingDate;
    }

    public Date getEndingDate() {
        return endingDate;
    }

    public Integer getMaxTickets() {
        return maxTickets;
    }

    public Boolean isRemoved() {
        return removed;
    }

    public Integer getCancelMaxHours() {
        return cancelMaxHours;
    }

    public Boolean isShowAvailability() {
        return showAvailability;
    }

    @Override
    public Boolean isShowCenterRooms() {
        return showCenterRooms;
    }

    public Integer getTokensTypeId() {
        return tokensTypeId;
    }

    public Boolean isOnePerDay() {
        return onePerDay;
    }

    public Boolean isHideIfNotAvailable() {
        return hideIfNotAvailable;
    }

    public String getBranchBuildingId() {
        return branchBuildingId;
    }

    public Boolean isHideEmptyAtCenterCalendar() {
        return hideEmptyAtCenterCalendar;
    }

    public Boolean isMergeAdmissions() {
        return mergeAdmissions;
    }

    public String getAdmissionsUpdatedAt() {
        return admissionsUpdatedAt;
    }

    @Override
    public Boolean isShowProfessionals() {
        return showProfessionals;
    }

    public Boolean isAllowNewTicketsWithoutTokens() {
        return allowNewTicketsWithoutTokens;
    }

    public Integer getAverageRating() {
        return averageRating;
    }

    public Integer getTicketsPerMonth() {
        return ticketsPerMonth;
    }

    public Date getNextAdmissionAt() {
        return nextAdmissionAt;
    }

    @Override
    public Boolean isShowTicketsCount() {
        return showTicketsCount;
    }

    @Override
    public Boolean isAllowCustomersToManageAutopurchaseSettings() {
        return allowCustomersToManageAutopurchaseSettings;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public Integer getPreorderHours() {
        return preorderHours;
    }

    @Override
    public Boolean isRequireMessage() {
        return requireMessage;
    }

    @Override
    public String getWarningText() {
        return warningText;
    }

    public Boolean isHideToUsers() {
        return hideToUsers;
    }

    public Integer getScheduleMode() {
        return scheduleMode;
    }

    public Integer getPreorderHoursLimit() {
        return preorderHoursLimit;
    }

    public Integer getAdmissionDurationMinutes() {
        return admissionDurationMinutes;
    }

    public Integer getOfferEachMinutes() {
        return offerEachMinutes;
    }

    public Boolean isOnlyOneSpecialPerPeriod() {
        return onlyOneSpecialPerPeriod;
    }

    public Boolean isUpdatingAdmissions() {
        return updatingAdmissions;
    }

    public String getLastAdmissionAt() {
        return lastAdmissionAt;
    }

    public Integer getSendReminderHours() {
        return sendReminderHours;
    }

    public Boolean isReminderBySms() {
        return reminderBySms;
    }

    public Boolean isSendConfirmationRequestNotifications() {
        return sendConfirmationRequestNotifications;
    }

    public Image getImage() {
        return image;
    }

    public Gallery getGallery() {
        return gallery;
    }

    public ArrayList<String> getDatesAvailableCache() {
        return datesAvailableCache;
    }

    @Override
    public ActivityGroup getActivityGroup() {
        return activityGroup;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStartingDate(Date startingDate) {
        this.startingDate = startingDate;
    }

    public void setEndingDate(Date endingDate) {
        this.endingDate = endingDate;
    }

    public void setMaxTickets(Integer maxTickets) {
        this.maxTickets = maxTickets;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }

    public void setCancelMaxHours(Integer cancelMaxHours) {
        this.cancelMaxHours = cancelMaxHours;
    }

    public void setShowAvailability(Boolean showAvailability) {
        this.showAvailability = showAvailability;
    }

    public void setShowCenterRooms(Boolean showCenterRooms) {
        this.showCenterRooms = showCenterRooms;
    }

    public void setTokensTypeId(Integer tokensTypeId) {
        this.tokensTypeId = tokensTypeId;
    }

    public void setOnePerDay(Boolean onePerDay) {
        this.onePerDay = onePerDay;
    }

    public void setHideIfNotAvailable(Boolean hideIfNotAvailable) {
        this.hideIfNotAvailable = hideIfNotAvailable;
    }

    public void setBranchBuildingId(String branchBuildingId) {
        this.branchBuildingId = branchBuildingId;
    }

    public void setHideEmptyAtCenterCalendar(Boolean hideEmptyAtCenterCalendar) {
        this.hideEmptyAtCenterCalendar = hideEmptyAtCenterCalendar;
    }

    public void setMergeAdmissions(Boolean mergeAdmissions) {
        this.mergeAdmissions = mergeAdmissions;
    }

    public void setAdmissionsUpdatedAt(String admissionsUpdatedAt) {
        this.admissionsUpdatedAt = admissionsUpdatedAt;
    }

    public void setShowProfessionals(Boolean showProfessionals) {
        this.showProfessionals = showProfessionals;
    }

    public void setActivitiesGroupId(String activitiesGroupId) {
        this.activitiesGroupId = activitiesGroupId;
    }

    public void setAllowNewTicketsWithoutTokens(Boolean allowNewTicketsWithoutTokens) {
        this.allowNewTicketsWithoutTokens = allowNewTicketsWithoutTokens;
    }

    public void setAverageRating(Integer averageRating) {
        this.averageRating = averageRating;
    }

    public void setTicketsPerMonth(Integer ticketsPerMonth) {
        this.ticketsPerMonth = ticketsPerMonth;
    }

    public void setNextAdmissionAt(Date nextAdmissionAt) {
        this.nextAdmissionAt = nextAdmissionAt;
    }

    public void setShowTicketsCount(Boolean showTicketsCount) {
        this.showTicketsCount = showTicketsCount;
    }

    public void setAllowCustomersToManageAutopurchaseSettings(Boolean allowCustomersToManageAutopurchaseSettings) {
        this.allowCustomersToManageAutopurchaseSettings = allowCustomersToManageAutopurchaseSettings;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setPreorderHours(Integer preorderHours) {
        this.preorderHours = preorderHours;
    }

    public void setRequireMessage(Boolean requireMessage) {
        this.requireMessage = requireMessage;
    }

    public void setWarningText(String warningText) {
        this.warningText = warningText;
    }

    public void setHideToUsers(Boolean hideToUsers) {
        this.hideToUsers = hideToUsers;
    }

    public void setScheduleMode(Integer scheduleMode) {
        this.scheduleMode = scheduleMode;
    }

    /**
     * None of the setters touch formatedDays, so changing the preorder limits or the available
     * dates after setupAvailableDays has run does not change the cached days.
     */
    public void setPreorderHoursLimit(Integer preorderHoursLimit) {
        this.preorderHoursLimit = preorderHoursLimit;
    }

    public void setAdmissionDurationMinutes(Integer admissionDurationMinutes) {
        this.admissionDurationMinutes = admissionDurationMinutes;
    }

    public void setOfferEachMinutes(Integer offerEachMinutes) {
        this.offerEachMinutes = offerEachMinutes;
    }

    public void setOnlyOneSpecialPerPeriod(Boolean onlyOneSpecialPerPeriod) {
        this.onlyOneSpecialPerPeriod = onlyOneSpecialPerPeriod;
    }

    public void setUpdatingAdmissions(Boolean updatingAdmissions) {
        this.updatingAdmissions = updatingAdmissions;
    }

    public void setLastAdmissionAt(String lastAdmissionAt) {
        this.lastAdmissionAt = lastAdmissionAt;
    }

    public void setSendReminderHours(Integer sendReminderHours) {
        this.sendReminderHours = sendReminderHours;
    }

    public void setReminderBySms(Boolean reminderBySms) {
        this.reminderBySms = reminderBySms;
    }

    public void setSendConfirmationRequestNotifications(Boolean sendConfirmationRequestNotifications) {
        this.sendConfirmationRequestNotifications = sendConfirmationRequestNotifications;
    }

    public void setNotifyProfessionalOnEvent(Boolean notifyProfessionalOnEvent) {
        this.notifyProfessionalOnEvent = notifyProfessionalOnEvent;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
    }

    /**
     * Only takes effect for day paging if set before the first setupAvailableDays call, because
     * the derived day list is cached.
     */
    public void setDatesAvailableCache(ArrayList<String> datesAvailableCache) {
        this.datesAvailableCache = datesAvailableCache;
    }

    public void setActivityGroup(ActivityGroup activityGroup) {
        this.activityGroup = activityGroup;
    }

    /**
     * Common methods
     ********************************************************/

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        // The title shown for an activity is its name field.
        return getName();
    }

    @Override
    public String getCaption() {
        // A missing activity group makes getActivityGroup() return null; the resulting
        // NullPointerException is caught and turned into a null caption.
        try {
            return getActivityGroup().getName();
        } catch (NullPointerException e) {
            return null;
        }
    }

    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getCancelPolicy() {
        // The hours value is used twice: first as the quantity that picks the plural form, then as
        // the format argument. For example, 24 selects the form for 24 and inserts "24" into it.
        return Timp.getContext().getResources().getQuantityString(R.plurals.booking_details_message_min_cancel, getCancelMaxHours(), getCancelMaxHours());
    }

    @Override
    public void getActivityGroupName(final Layer.OnRetrieveStringCallback callback) {
        // With a group id, the name arrives through the repository callback; without one, the
        // callback is invoked at once with null.
        if (getActivitiesGroupId() != null)
            DataManagerImpl.getInstance().getActivityGroupRepository().get(getActivitiesGroupId(), false, new DefaultCallback.SingleCache<ActivityGroup>() {
                @Override
                public void onData(ActivityGroup item) {
                    callback.onStringRetrieved(item.getName());
                }
            });
        else
            callback.onStringRetrieved(null);
    }

    @Override
    public ArrayList<AdmissionLayer> getInitialAdmissions() {
        // Returns the live accumulated list rather than a copy, holding whatever pages have loaded
        // so far, possibly none.
        return admissions;
    }

    @Override
    public synchronized void getAdmissions(OnAdmissionsListener listener) {
        setupAvailableDays();
        // Skips the request while one is already in flight or when every day has been loaded. For
        // example, with 3 days and currentPage at 3, nothing is requested and the listener is not
        // called.
        if (!loadingAdmissions && formatedDays.size() > currentPage) {
            // Set before the request is issued, so a second call arriving before the response
            // finds the flag set and returns without requesting the same day again.
            loadingAdmissions = true;
            ActivityDaysTransformer activityDaysTransformer = formatedDays.get(currentPage);
            getAdmissions(activityDaysTransformer.getDate(), listener);
        }
    }

    private synchronized void getAdmissions(final String date, final OnAdmissionsListener admissionsListener) {
        // Requests the admissions of this activity for one yyyy-MM-dd day; the result arrives in
        // onData or onError below.
        DataManagerImpl.getInstance().getAdmissionRepository().getActivityAdmissions(getId(), date, new DefaultCallback.MultipleCache<Admission>() {

            @Override
            public void onData(ArrayList<Admission> admissions) {
                //Remove past admissions
                Iterables.removeIf(admissions, new Predicate<Admission>() {
                    @Override
                    public boolean apply(Admission admission) {
                        return admission.getStartingAt() != null && !admission.getStartingAt().after(new Date());
                    }
                });
                // Sort admissions list by date
                Collections.sort(admissions, new Comparator<Admission>() {
                    @Override
                    public int compare(Admission lhs, Admission rhs) {
                        // Orders the day's admissions by ascending start. Joda's DateTime treats a
                        // null instant as the current time, so an admission without a start sorts
                        // as "now", ahead of the remaining future ones.
                        return new DateTime(lhs.getStartingAt()).compareTo(new DateTime(rhs.getStartingAt()));
                    }
                });

                // Appends after earlier pages. Each page is sorted on its own, and pages follow
                // the order of formatedDays, which keeps the order of datesAvailableCache.
                Activity.this.admissions.addAll(admissions);
                currentPage++;
                // The flag is cleared before notifying so the listener can immediately call
                // getAdmissions for the next day.
                loadingAdmissions = false;
                // The listener receives the whole accumulated list, not just the newly loaded day.
                admissionsListener.onGetAdmissionListener(Activity.this.admissions);
            }

            @Override
            public void onError(ErrorResponse response) {
                super.onError(response);
                // Only the in-flight flag is reset: currentPage stays, so the next getAdmissions
                // call retries the same day, and the listener is not notified of the failure.
                loadingAdmissions = false;
            }
        });
    }

    @Override
    public ArrayList<ActivityDaysTransformer> setupAvailableDays() {
        if (formatedDays == null) {
            formatedDays = new ArrayList<ActivityDaysTransformer>();
            // Now, in the app time zone, plus preorderHoursLimit hours, truncated to a date. For
            // example, at 22:00 with a limit of 4 hours, the earliest day is tomorrow.
            final LocalDate earliestDate = new LocalDateTime(DateUtils.getDateTimeZone()).plusHours(getPreorderHoursLimit() != null ? getPreorderHoursLimit() : 0).toLocalDate();
            // Now plus preorderHours hours, truncated to a date. With the default of 720 hours,
            // the last day is 30 days ahead.
            final LocalDate latestDate = new LocalDateTime(DateUtils.getDateTimeZone()).plusHours(getPreorderHours() != null ? getPreorderHours() : 720).toLocalDate();
            LocalDate date;
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
            for (String availableDateString : getDatesAvailableCache()) {
                date = fmt.parseLocalDate(availableDateString);
                // Both bounds are inclusive. For example, at 10:00 with a limit of 0 and
                // preorderHours of 48, today, tomorrow and the day after are kept, and anything
                // later is dropped.
                if (((earliestDate.isEqual(date) || earliestDate.isBefore(date)) && (latestDate.isEqual(date) || latestDate.isAfter(date))))
                    formatedDays.add(new ActivityDaysTransformer(availableDateString));
            }
        }
        // Returns the cached list itself, so callers see the same object on every call.
        return formatedDays;
    }

    @Override
    public Boolean hasAvailableDays() {
        // Also triggers building the cached day list if it does not exist yet.
        return !setupAvailableDays().isEmpty();
    }

    @Override
    public void getBranchBuildingName(final Layer.OnRetrieveStringCallback onRetrieveStringCallback) {
        // The branch building is looked up by its id, which is passed on as is even when null.
        DataManagerImpl.getInstance().getBranchBuilding(getBranchBuildingId(), false, new DefaultCallback.SingleCache<BranchBuilding>() {

            @Override
            public void onData(BranchBuilding item) {
                onRetrieveStringCallback.onStringRetrieved(item.getName());
            }

            @Override
            public void onError(ErrorResponse response) {
                super.onError(response);
                // On failure the callback still gets a string, the generic empty text, so callers
                // always get a value to show.
                onRetrieveStringCallback.onStringRetrieved(Timp.getContext().getString(R.string.generic_empty));
            }
        });
    }

    @Override
    public String getResourceType() {
        // Fixed type tag for this model.
        return "Activity";
    }

    /**
     * Copies the references into a new list typed by the interface, because ArrayList<Activity> is
     * not assignable to ArrayList<ActivityLayer>; the Activity objects themselves are shared, not
     * copied.
     */
    public static ArrayList<ActivityLayer> fromList(ArrayList<Activity> data) {
        ArrayList<ActivityLayer> layerArrayList = new ArrayList<>();
        layerArrayList.addAll(data);
        return layerArrayList;
    }

}
