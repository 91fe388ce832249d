/*
 * Holds one recurring booking rule read from JSON through Gson, with keys fixed by the
 * @SerializedName annotations, and presents it through AutoTicketLayer. Dates and times are kept
 * as the raw strings received and are parsed only when getInterval formats them. Title, location
 * and the cancel flag are not stored here. Each is fetched by looking up the activity with
 * activityId in the activity repository of DataManagerImpl.getInstance(), and the answer arrives
 * through the caller's callback. Location needs a second lookup by the activity's branch building
 * id.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.layer.AutoTicketLayer;
import com.beldavik.model.data.layer.Layer;
import com.beldavik.model.manager.DataManager;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.model.network.DefaultCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class AutoTicket implements Serializable, AutoTicketLayer {

    @SerializedName("id")
    private String id;
    @SerializedName("suscription_id")
    private Integer suscriptionId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("starting_at")
    private String startingAt;
    @SerializedName("starting_time_string")
    private String startingTimeString;
    @SerializedName("ending_time_string")
    private String endingTimeString;
    @SerializedName("activity_id")
    private String activityId;
    @SerializedName("professional_id")
    private Object professionalId;
    @SerializedName("fixed")
    private Boolean fixed;
    @SerializedName("ending_at")
    private String endingAt;
    /**
     * Starts as an empty list so an object built without wdays matches no day; setWdays may still
     * set it to null, which isDayIncluded guards against.
     */
    @SerializedName("wdays")
    private List<Integer> wdays = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getSuscriptionId() {
        return suscriptionId;
    }

    public void setSuscriptionId(Integer suscriptionId) {
        this.suscriptionId = suscriptionId;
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

    public String getStartingAt() {
        return startingAt;
    }

    public void setStartingAt(String startingAt) {
        this.startingAt = startingAt;
    }

    public String getStartingTimeString() {
        return startingTimeString;
    }

    public void setStartingTimeString(String startingTimeString) {
        this.startingTimeString = startingTimeString;
    }

    public String getEndingTimeString() {
        return endingTimeString;
    }

    public void setEndingTimeString(String endingTimeString) {
        this.endingTimeString = endingTimeString;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public Object getProfessionalId() {
        return professionalId;
    }

    public void setProfessionalId(Object professionalId) {
        this.professionalId = professionalId;
    }

    public Boolean getFixed() {
        return fixed;
    }

    public void setFixed(Boolean fixed) {
        this.fixed = fixed;
    }

    public String getEndingAt() {
        return endingAt;
    }

    public void setEndingAt(String endingAt) {
        this.endingAt = endingAt;
    }

    public List<Integer> getWdays() {
        return wdays;
    }

    public void setWdays(List<Integer> wdays) {
        this.wdays = wdays;
    }

    @Override
    public void getTitle(final Layer.OnRetrieveStringCallback callback) {
        // The callback fires only from onData, so the caller gets nothing back if the repository
        // never delivers the activity.
        DataManagerImpl.getInstance().getActivityRepository().get(getActivityId(), false, new DefaultCallback.SingleCache<Activity>() {
            @Override
            public void onData(Activity data) {
                callback.onStringRetrieved(data.getTitle());
            }
        });
    }

    @Override
    public void getLocation(final Layer.OnRetrieveStringCallback callback) {
        DataManagerImpl.getInstance().getActivityRepository().get(getActivityId(), false, new DefaultCallback.SingleCache<Activity>() {
            @Override
            public void onData(Activity data) {
                // Second, nested lookup: the activity's branch building id is turned into a
                // location string, which is passed straight to the caller's callback.
                DataManagerImpl.getInstance().getLocationStringBranchBuilding(data.getBranchBuildingId(), new DataManager.OnRetrieveStringCallback() {
                    @Override
                    public void onStringRetrieved(String stringData) {
                        callback.onStringRetrieved(stringData);
                    }
                });
            }
        });
    }

    @Override
    public String getInterval() {
        // Both dates are parsed with the year-month-day pattern and printed as day/month. With
        // both present the two-date resource is used. With only a start, or with no start at all,
        // the open-ended resource gets the start or an empty string. Text that does not fit the
        // pattern makes Joda-Time throw IllegalArgumentException.
        DateTime start = getStartingAt() == null ? null
                : DateTime.parse(getStartingAt(), DateTimeFormat.forPattern("yyyy-MM-dd"));
        if (getStartingAt() != null && getEndingAt() != null) {
            DateTime end = DateTime.parse(getEndingAt(), DateTimeFormat.forPattern("yyyy-MM-dd"));
            return Timp.getContext().getString(R.string.ticket_interval,
                    start.toString("dd/MM"),
                    end.toString("dd/MM"));
        } else {
            return Timp.getContext().getString(R.string.ticket_interval_without_edn,
                    start == null ? "" : start.toString("dd/MM"));
        }
    }

    @Override
    public String getSchedule() {
        // Fills the hyphen separator resource with the start and end time strings exactly as
        // received, without parsing them.
        return Timp.getContext().getString(R.string.separator_hyphen_spaces,
                getStartingTimeString(),
                getEndingTimeString());
    }

    @Override
    public boolean isDayIncluded(int day) {
        // A null wdays list makes contains throw NullPointerException, which is caught so the
        // answer is false; day is boxed to Integer, so it matches by value.
        try {
            return getWdays().contains(day);
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Override
    public void isCancelable(final Layer.OnRetrieveBooleanCallback callback) {
        DataManagerImpl.getInstance().getActivityRepository().get(getActivityId(), false, new DefaultCallback.SingleCache<Activity>() {
            @Override
            public void onData(Activity data) {
                // Passes the activity's flag for whether customers may manage autopurchase
                // settings.
                callback.onStringRetrieved(data.isAllowCustomersToManageAutopurchaseSettings());
            }
        });
    }

    /**
     * Copies the references into a list typed by the interface, since ArrayList<AutoTicket> cannot
     * be used where ArrayList<AutoTicketLayer> is expected; a null list makes addAll throw
     * NullPointerException.
     */
    public static ArrayList<AutoTicketLayer> fromList(ArrayList<AutoTicket> list) {
        ArrayList<AutoTicketLayer> listLayer = new ArrayList<>();
        listLayer.addAll(list);
        return listLayer;
    }
}
