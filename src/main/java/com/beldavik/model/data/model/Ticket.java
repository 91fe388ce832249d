/*
 * Holds one booking record read from JSON by Gson and stored through DBFlow's BaseModel, and
 * presents it through TicketLayer for list display. getStatus derives the state from the canceled
 * and atQueue flags, and the icon, colour and label methods each map that state to an Android
 * resource id. The alert text and shouldShowAlert test the same condition over paid, canceled and
 * atQueue. The related Activity is not a stored column: getTitle fetches it asynchronously through
 * the activity repository and keeps it, so getActivity is only filled after that callback has run.
 * Two static helpers convert a ticket list to the layer type and order tickets by start time.
 */
package com.beldavik.model.data.model;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.google.common.collect.Ordering;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.layer.ActivityLayer;
import com.beldavik.model.data.layer.Layer;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Ticket extends BaseModel implements CommonBaseModel, TicketLayer {

    @SerializedName("id")
    private String id;
    @SerializedName("admission_id")
    private String admissionId;
    @SerializedName("at_queue")
    private Boolean atQueue;
    @SerializedName("canceled")
    private Boolean canceled;
    @SerializedName("user_details")
    private String userDetails;
    @SerializedName("activity_id")
    private String activityId;
    @SerializedName("branch_building_id")
    private String branchBuildingId;
    @SerializedName("center_id")
    private Integer centerId;
    @ColumnIgnore
    private Activity activity;
    /**
     * The start and end instants feed getStartingAtText, getSubtitle and OrderingByStartDate; the
     * comparator needs startingAt to be non-null.
     */
    @SerializedName("starting_at")
    private Date startingAt;
    @SerializedName("ending_at")
    private Date endingAt;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("confirmed")
    private Boolean confirmed;
    @SerializedName("suscription_id")
    private Integer suscriptionId;
    @SerializedName("auto_purchase_setting_id")
    private Integer autoPurchaseSettingId;
    @SerializedName("admin_id")
    private Integer adminId;
    @SerializedName("admin_type")
    private String adminType;
    @SerializedName("canceler_id")
    private Integer cancelerId;
    @SerializedName("canceler_type")
    private String cancelerType;
    @SerializedName("canceled_at")
    private Date canceledAt;
    @SerializedName("paid")
    private Boolean paid;
    @SerializedName("payment_id")
    private Integer paymentId;
    @SerializedName("payment_type")
    private String paymentType;
    /**
     * Kept as received: getStatus does not read these two, since status is derived from the
     * canceled and atQueue flags instead.
     */
    @SerializedName("status_code")
    private Integer statusCode;
    @SerializedName("status_number")
    private Integer statusNumber;
    @SerializedName("center_referer_id")
    private Integer centerRefererId;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getAdmissionId() {
        return admissionId;
    }

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }

    /**
     * Returns the boxed flag as stored; getStatus and the alert methods unbox it, so it must be
     * non-null whenever they reach it.
     */
    @Override
    public Boolean isAtQueue() {
        return atQueue;
    }

    public void setAtQueue(Boolean atQueue) {
        this.atQueue = atQueue;
    }

    @Override
    public Boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(Boolean canceled) {
        this.canceled = canceled;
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

    public Integer getSuscriptionId() {
        return suscriptionId;
    }

    public void setSuscriptionId(Integer suscriptionId) {
        this.suscriptionId = suscriptionId;
    }

    @Override
    public Boolean isPaid() {
        return paid;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public Boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }

    public Integer getAutoPurchaseSettingId() {
        return autoPurchaseSettingId;
    }

    public void setAutoPurchaseSettingId(Integer autoPurchaseSettingId) {
        this.autoPurchaseSettingId = autoPurchaseSettingId;
    }

    public Integer getAdminId() {
        return adminId;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public String getAdminType() {
        return adminType;
    }

    public void setAdminType(String adminType) {
        this.adminType = adminType;
    }

    public Integer getCancelerId() {
        return cancelerId;
    }

    public void setCancelerId(Integer cancelerId) {
        this.cancelerId = cancelerId;
    }

    public String getCancelerType() {
        return cancelerType;
    }

    public void setCancelerType(String cancelerType) {
        this.cancelerType = cancelerType;
    }

    public Date getCanceledAt() {
        return canceledAt;
    }

    public void setCanceledAt(Date canceledAt) {
        this.canceledAt = canceledAt;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public Integer getStatusNumber() {
        return statusNumber;
    }

    public void setStatusNumber(Integer statusNumber) {
        this.statusNumber = statusNumber;
    }

    public Integer getCenterRefererId() {
        return centerRefererId;
    }

    public void setCenterRefererId(Integer centerRefererId) {
        this.centerRefererId = centerRefererId;
    }

    @Override
    public String getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(String userDetails) {
        this.userDetails = userDetails;
    }

    public Integer getCenterId() {
        return centerId;
    }

    public void setCenterId(Integer centerId) {
        this.centerId = centerId;
    }

    @Override
    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public Date getStartingAt() {
        return startingAt;
    }

    public void setStartingAt(Date startingAt) {
        this.startingAt = startingAt;
    }

    @Override
    public Date getEndingAt() {
        return endingAt;
    }

    public void setEndingAt(Date endingAt) {
        this.endingAt = endingAt;
    }

    @Override
    public String getBranchBuildingId() {
        return branchBuildingId;
    }

    public void setBranchBuildingId(String branchBuildingId) {
        this.branchBuildingId = branchBuildingId;
    }

    /**
     * Formats the start with Joda's medium date-time style in the zone from
     * DateUtils.getDateTimeZone(); a NullPointerException raised while formatting becomes an empty
     * string instead of propagating.
     */
    @Override
    public String getStartingAtText() {
        try {
            return DateTimeFormat.mediumDateTime().withZone(DateUtils.getDateTimeZone()).print(new DateTime(getStartingAt()));
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * Looks the activity up by activityId through the repository with false as the second
     * argument, stores it, then hands its title to the callback. The title arrives through the
     * callback rather than a return value, so getActivity() may still be null right after this
     * call returns.
     */
    @Override
    public void getTitle(final Layer.OnRetrieveStringCallback callback) {
        DataManagerImpl.getInstance().getActivityRepository().get(getActivityId(), false, new DefaultCallback.SingleCache<Activity>() {
            @Override
            public void onData(Activity activity) {
                // Storing before calling back lets getActivity return this same object once the
                // title has been delivered.
                Ticket.this.activity = activity;
                callback.onStringRetrieved(Ticket.this.activity.getTitle());
            }
        });
    }

    /**
     * Prints start and end with Joda's short time style in the default locale and the DateUtils
     * zone, then passes both texts to the separator_hyphen_spaces string; a 09:00 start and 10:00
     * end become its first and second format arguments.
     */
    @Override
    public String getSubtitle() {
        DateTimeFormatter dtfOut = DateTimeFormat.shortTime().withLocale(Locale.getDefault()).withZone(DateUtils.getDateTimeZone());
        return Timp.getContext().getString(R.string.separator_hyphen_spaces, dtfOut.print(new DateTime(getStartingAt())), dtfOut.print(new DateTime(getEndingAt())));
    }

    /**
     * Maps getStatus() to a drawable; the default branch repeats the CANCELED icon, so any other
     * status value still gets one.
     */
    @Override
    public int getStatusIcon() {
        switch (getStatus()) {
            case BOOKED:
                return R.drawable.ic_done_all_white_24dp;
            case AT_QUEUE:
                return R.drawable.ic_hourglass_empty_white_24dp;
            case CANCELED:
                return R.drawable.ic_clear_black_24dp;
            default:
                return R.drawable.ic_clear_black_24dp;
        }
    }

    /**
     * Same mapping as getStatusIcon but to colour resources; AT_QUEUE uses status_full.
     */
    @Override
    @ColorRes
    public int getStatusColor() {
        switch (getStatus()) {
            case BOOKED:
                return R.color.status_booked;
            case AT_QUEUE:
                return R.color.status_full;
            case CANCELED:
                return R.color.status_canceled;
            default:
                return R.color.status_canceled;
        }
    }

    /**
     * Label counterpart of the two methods above; as there, anything not BOOKED or AT_QUEUE falls
     * back to the canceled resource.
     */
    @Override
    @StringRes
    public int getStatusString() {
        switch (getStatus()) {
            case BOOKED:
                return R.string.booking_status_booked;
            case AT_QUEUE:
                return R.string.booking_status_at_queue;
            case CANCELED:
                return R.string.booking_status_canceled;
            default:
                return R.string.booking_status_canceled;
        }
    }

    /**
     * Returns a string resource for two flag combinations and 0, meaning no alert, for every other
     * one. Example: paid=false, canceled=false, atQueue=true fails both branches and returns 0.
     * Unboxing needs paid non-null, canceled non-null once paid is read, and atQueue non-null when
     * the second branch gets that far.
     */
    @Override
    @StringRes
    public int getAlertString() {
        if (isPaid() && isCanceled()) {
            return R.string.booking_status_alert_consumed;
        } else if (!isPaid() && !isCanceled() && !isAtQueue()) {
            return R.string.booking_status_alert_pending_to_redeem;
        }
        return 0;
    }

    /**
     * Canceled wins over queued: canceled=true with atQueue=true reports CANCELED. BOOKED results
     * only when both flags are false; paid and confirmed play no part.
     */
    @Override
    public STATUS getStatus() {
        if (isCanceled()) {
            return STATUS.CANCELED;
        } else if (isAtQueue()) {
            return STATUS.AT_QUEUE;
        }
        return STATUS.BOOKED;
    }

    /**
     * Same condition as getAlertString (&& binds tighter than ||), so this is true exactly when
     * that method returns a resource rather than 0; change both together.
     */
    @Override
    public Boolean shouldShowAlert() {
        return isPaid() && isCanceled() || !isPaid() && !isCanceled() && !isAtQueue();
    }

    @Override
    public ActivityLayer getActivity() {
        return activity;
    }

    /**
     * Always returns a new list, empty for null or empty input, so callers never receive null; the
     * same Ticket objects are added, typed as TicketLayer, not copies.
     */
    public static ArrayList<TicketLayer> fromList(ArrayList<Ticket> tickets) {
        ArrayList<TicketLayer> ticketLayers = new ArrayList<>();
        if (tickets != null && !tickets.isEmpty()) {
            ticketLayers.addAll(tickets);
        }
        return ticketLayers;
    }

    /**
     * Guava Ordering that sorts tickets by ascending startingAt; Date.compareTo is called on the
     * first ticket's start with the second's, so both must be non-null.
     */
    public static class OrderingByStartDate extends Ordering<Ticket> {
        @Override
        public int compare(Ticket t1, Ticket t2) {
            return t1.getStartingAt().compareTo(t2.getStartingAt());
        }
    }
}
