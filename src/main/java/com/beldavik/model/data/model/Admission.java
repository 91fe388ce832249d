/*
 * Holds one scheduled admission as received from JSON through Gson and stored locally through
 * DBFlow, and exposes it through AdmissionLayer for display. Raw fields are plain getters and
 * setters. Derived values such as schedule text, day label, status and resources are computed on
 * demand from those fields. Some of them also use the branch building time zone or repository
 * queries reached through the DataManagerImpl singleton. save cascades to any held tickets before
 * persisting the admission itself. Parcelable support writes and reads fields in one fixed order,
 * so both sides must change together.
 */
package com.beldavik.model.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.model.data.layer.ProfessionalLayer;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.util.DateUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class Admission extends BaseModel implements CommonBaseModel, AdmissionLayer, Parcelable, Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("activity_id")
    private Integer activityId;

    @SerializedName("activity")
    public Activity activity;

    @SerializedName("starting_at")
    private Date startingAt;

    @SerializedName("ending_at")
    private Date endingAt;

    @SerializedName("professional_id")
    private String professionalId;

    @SerializedName("removed")
    private Boolean removed;

    @SerializedName("looking_at_queue")
    private Boolean lookingAtQueue;

    @SerializedName("linked_admission_id")
    private Integer linkedAdmissionId;

    @SerializedName("time_table_id")
    private Integer timeTableId;

    @SerializedName("center_room_id")
    private Integer centerRoomId;

    @SerializedName("capacity_cache")
    private Integer capacityCache;

    @SerializedName("capacity_total_cache")
    private Integer capacityTotalCache;

    @SerializedName("valid_tickets_cache")
    private Integer validTicketsCache;

    @SerializedName("valid_linked_tickets_cache")
    private Integer validLinkedTicketsCache;

    @SerializedName("at_queue_tickets_cache")
    private Integer atQueueTicketsCache;

    @SerializedName("users_name_list_cache")
    private String usersNameListCache;

    @SerializedName("custom_capacity")
    private Integer customCapacity;

    @SerializedName("details")
    private String details;

    @SerializedName("wday")
    private Integer wday;

    @SerializedName("center_id")
    private Integer centerId;

    @SerializedName("user_details")
    private String userDetails;

    @SerializedName("availability_time_table_id")
    private Integer availabilityTimeTableId;

    @SerializedName("time_table_mismatch")
    private Boolean timeTableMismatch;

    @SerializedName("branch_building_id")
    private Integer branchBuildingId;

    /**
     * Starts as an empty list so getCurrentUserTickets can copy it without a null check on an
     * instance that was never filled.
     */
    @SerializedName("full_linked_admissions_ids_cache")
    private ArrayList<String> fullLinkedAdmissionsIdsCache = new ArrayList<>();

    @SerializedName("tickets_count")
    private Integer ticketsCount;

    @SerializedName("professional")
    private Professional professional;

    /**
     * JSON object whose keys are listed as resource names by getResources; it crosses a parcel as
     * its JSON string form.
     */
    @SerializedName("center_room_schema")
    private JsonObject centerRooms;

    /**
     * Fallback identifier used by getPhantomId when the server id is null.
     */
    @SerializedName("id_for_phantom")
    private String idForPhantom;

    /**
     * Tickets filled from JSON or the setter and written by save; the getter below does not read
     * this field but queries the database instead.
     */
    @SerializedName("current_user_tickets")
    List<Ticket> currentUserTickets;

    public Admission(){

    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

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

    public String getProfessionalId() {
        return professionalId;
    }

    public void setProfessionalId(String professionalId) {
        this.professionalId = professionalId;
    }

    public Boolean isRemoved() {
        return removed;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }

    public Boolean isLookingAtQueue() {
        return lookingAtQueue;
    }

    public void setLookingAtQueue(Boolean lookingAtQueue) {
        this.lookingAtQueue = lookingAtQueue;
    }

    public Integer getLinkedAdmissionId() {
        return linkedAdmissionId;
    }

    public void setLinkedAdmissionId(Integer linkedAdmissionId) {
        this.linkedAdmissionId = linkedAdmissionId;
    }

    public Integer getTimeTableId() {
        return timeTableId;
    }

    public void setTimeTableId(Integer timeTableId) {
        this.timeTableId = timeTableId;
    }

    public Integer getCenterRoomId() {
        return centerRoomId;
    }

    public void setCenterRoomId(Integer centerRoomId) {
        this.centerRoomId = centerRoomId;
    }

    public Integer getCapacityCache() {
        return capacityCache;
    }

    public void setCapacityCache(Integer capacityCache) {
        this.capacityCache = capacityCache;
    }

    @Override
    public Integer getCapacityTotalCache() {
        return capacityTotalCache;
    }

    public void setCapacityTotalCache(Integer capacityTotalCache) {
        this.capacityTotalCache = capacityTotalCache;
    }

    public Integer getValidTicketsCache() {
        return validTicketsCache;
    }

    public void setValidTicketsCache(Integer validTicketsCache) {
        this.validTicketsCache = validTicketsCache;
    }

    @Override
    public Integer getValidLinkedTicketsCache() {
        return validLinkedTicketsCache;
    }

    public void setValidLinkedTicketsCache(Integer validLinkedTicketsCache) {
        this.validLinkedTicketsCache = validLinkedTicketsCache;
    }

    @Override
    public Integer getAtQueueTicketsCache() {
        return atQueueTicketsCache;
    }

    public void setAtQueueTicketsCache(Integer atQueueTicketsCache) {
        this.atQueueTicketsCache = atQueueTicketsCache;
    }

    public String getUsersNameListCache() {
        return usersNameListCache;
    }

    public void setUsersNameListCache(String usersNameListCache) {
        this.usersNameListCache = usersNameListCache;
    }

    public Integer getCustomCapacity() {
        return customCapacity;
    }

    public void setCustomCapacity(Integer customCapacity) {
        this.customCapacity = customCapacity;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Integer getWday() {
        return wday;
    }

    public void setWday(Integer wday) {
        this.wday = wday;
    }

    public Integer getCenterId() {
        return centerId;
    }

    public void setCenterId(Integer centerId) {
        this.centerId = centerId;
    }

    @Override
    public String getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(String userDetails) {
        this.userDetails = userDetails;
    }

    public Integer getAvailabilityTimeTableId() {
        return availabilityTimeTableId;
    }

    public void setAvailabilityTimeTableId(Integer availabilityTimeTableId) {
        this.availabilityTimeTableId = availabilityTimeTableId;
    }

    public Boolean isTimeTableMismatch() {
        return timeTableMismatch;
    }

    public void setTimeTableMismatch(Boolean timeTableMismatch) {
        this.timeTableMismatch = timeTableMismatch;
    }

    public Integer getBranchBuildingId() {
        return branchBuildingId;
    }

    public void setBranchBuildingId(Integer branchBuildingId) {
        this.branchBuildingId = branchBuildingId;
    }

    public ArrayList<String> getFullLinkedAdmissionsIdsCache() {
        return fullLinkedAdmissionsIdsCache;
    }

    public void setFullLinkedAdmissionsIdsCache(ArrayList<String> fullLinkedAdmissionsIdsCache) {
        this.fullLinkedAdmissionsIdsCache = fullLinkedAdmissionsIdsCache;
    }

    public Integer getTicketsCount() {
        return ticketsCount;
    }

    public void setTicketsCount(Integer ticketsCount) {
        this.ticketsCount = ticketsCount;
    }

    public Professional getProfessional() {
        return professional;
    }

    public void setProfessional(Professional professional) {
        this.professional = professional;
    }

    public JsonObject getCenterRooms() {
        return centerRooms;
    }

    public void setCenterRooms(JsonObject centerRooms) {
        this.centerRooms = centerRooms;
    }

    public String getIdForPhantom() {
        return idForPhantom;
    }

    public void setIdForPhantom(String idForPhantom) {
        this.idForPhantom = idForPhantom;
    }

    /**
     * Builds the result from the local database rather than from the currentUserTickets field. It
     * copies the linked-ids cache first so adding this admission's own id and linked id does not
     * change the cached list. Example: cache ["7","8"], id "5" and linked id 3 give the query set
     * ["7","8","5","3"].
     */
    public List<Ticket> getCurrentUserTickets() {
        ArrayList<String> currentUserAdmissionsIds = new ArrayList<>(getFullLinkedAdmissionsIdsCache());
        currentUserAdmissionsIds.add(getId());
        currentUserAdmissionsIds.add(String.valueOf(getLinkedAdmissionId()));
        return SQLite.select().from(Ticket.class).where(Ticket_Table.admissionId.in(currentUserAdmissionsIds))
                .queryList();
    }

    public void setCurrentUserTickets(ArrayList<Ticket> currentUserTickets) {
        this.currentUserTickets = currentUserTickets;
    }

    /**
     * Saves each held ticket first, then the admission. The returned value reflects only the
     * admission's own save, not the tickets'.
     */
    @Override
    public boolean save() {
        if(currentUserTickets != null)
            for (Ticket ticket : currentUserTickets) {
                ticket.save();
            }

        return super.save();
    }

    /**
     * Widens a list of concrete admissions into a new list typed by the layer interface. The
     * caller's list is left as it is.
     */
    public static ArrayList<AdmissionLayer> fromList(ArrayList<Admission> admissions){
        ArrayList<AdmissionLayer> layers = new ArrayList<>();
        layers.addAll(admissions);
        return layers;
    }

    /**
     * Delegates to the admission repository using getPhantomId, so admissions without a server id
     * are looked up by their phantom id.
     */
    @Override
    public AdmissionLayer updateSync() {
        return DataManagerImpl.getInstance().getAdmissionRepository().updateAdmission(getPhantomId());
    }

    @Override
    public boolean isConfirmed() {
        return DataManagerImpl.getInstance().getAdmissionRepository().hasValidTickets(this);
    }

    @Override
    public boolean isInQueue() {
        return DataManagerImpl.getInstance().getAdmissionRepository().hasAtQueueTickets(this);
    }

    @Override
    public TicketLayer getCurrentTicket() {
        return DataManagerImpl.getInstance().getTicketRepository().getCurrentByAdmission(this);
    }

    /**
     * Start of the calendar day of startingAt, taken in the zone from DateUtils rather than the
     * default zone.
     */
    @Override
    public DateTime getDateDay() {
        return new DateTime(getStartingAt(), DateUtils.getDateTimeZone()).withTimeAtStartOfDay();
    }

    /**
     * Formats start and end as 24-hour HH:mm in the branch building time zone and passes both to
     * the hyphen separator string resource. For example, 09:00 and 10:30 become the two format
     * arguments.
     */
    @Override
    public String getSchedule() {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone(DataManagerImpl.getInstance().getBranchBuildingTimeZone()));
        return Timp.getContext().getString(R.string.separator_hyphen_spaces, formatter.format(getStartingAt()), formatter.format(getEndingAt()));
    }

    /**
     * Uses Joda's locale-dependent short date style, printed in the DateUtils zone.
     */
    @Override
    public String getDate() {
        return DateTimeFormat.shortDate().withZone(DateUtils.getDateTimeZone()).print(new DateTime(getStartingAt()));
    }

    /**
     * Returns true once the current time passes endingAt minus the given hours. For example, an
     * end of 18:00 with 2 hours turns true after 16:00.
     */
    @Override
    public Boolean isDisabled(final Integer hoursForUnlock) {
        return DateTime.now().isAfter(new DateTime(getEndingAt()).minusHours(hoursForUnlock));
    }

    @Override
    public String getPhantomId(){
        return getId() != null
                ? getId()
                : getIdForPhantom();
    }


    /**
     * Joins the keys of the room schema with the comma separator resource, then strips the
     * trailing separator by dropping the last two characters. It returns the empty-string resource
     * when there is no schema or no keys.
     */
    @Override
    public String getResources(){
        JsonObject rooms = getCenterRooms();
        String rs = Timp.getContext().getString(R.string.generic_empty);
        if (rooms == null) {
            return rs;
        }
        for (Map.Entry<String, JsonElement> entry : rooms.entrySet()) {
            rs += entry.getKey() + Timp.getContext().getString(R.string.separator_comma_space);
        }
        if (rs.endsWith(Timp.getContext().getString(R.string.separator_comma_space))) {
            rs = rs.substring(0, rs.length() - 2);
        }
        return rs;
    }

    /**
     * Answers through the listener in one of three ways: at once with the embedded professional,
     * later through a DataManagerImpl callback when only the id is known, or at once with null
     * when neither is present.
     */
    @Override
    public void getProfessional(final ProfessionalLayer.ProfessionalListener listener){
        if (getProfessional() != null) {
            listener.onRetrieve(getProfessional());
        } else if (getProfessionalId() != null) {
            DataManagerImpl.getInstance().getProfessional(getProfessionalId(), false, new DefaultCallback.SingleCache<Professional>() {
                @Override
                public void onData(com.beldavik.model.data.model.Professional professional) {
                    listener.onRetrieve(professional);
                }
            });
        } else {
            listener.onRetrieve(null);
        }

    }

    /**
     * Spare capacity is total minus valid linked tickets. For example, 10 minus 7 gives 3 and
     * AVAILABLE, while 10 minus 10 gives 0 and FULL. If either cache is null, unboxing throws
     * NullPointerException, which is caught and turned into UNKNOWN.
     */
    @Override
    public STATUS getStatus(){
        try {
            return (getCapacityTotalCache() - getValidLinkedTicketsCache()) > 0
                    ? STATUS.AVAILABLE
                    : STATUS.FULL;
        } catch (NullPointerException e) {
            return STATUS.UNKNOWN;
        }
    }

    /**
     * Returns the upper-cased "today" string when the start falls on the current day. Otherwise it
     * returns the first letter of the upper-cased short weekday plus day and month. For example, a
     * Monday on the third of March prints "M 03/03" in an English locale.
     */
    @Override
    public String getDay() {
        if (new DateTime(getStartingAt()).withTimeAtStartOfDay().equals(new DateTime().withTimeAtStartOfDay())) {
            return Timp.getContext().getString(R.string.generic_today).toUpperCase();
        }

        DateFormat formaterOne = new SimpleDateFormat("EEE", Locale.getDefault());
        formaterOne.setTimeZone(TimeZone.getTimeZone(DataManagerImpl.getInstance().getBranchBuildingTimeZone()));
        String dayName = formaterOne.format(getStartingAt()).toUpperCase();

        SimpleDateFormat formatterTwo = new SimpleDateFormat("dd/MM", Locale.getDefault());
        formatterTwo.setTimeZone(TimeZone.getTimeZone(DataManagerImpl.getInstance().getBranchBuildingTimeZone()));
        String dayNumberAndMonth = formatterTwo.format(getStartingAt());

        return dayName.charAt(0) + " " + dayNumberAndMonth;
    }

    /**
     * Start time only, as 24-hour HH:mm in the branch building time zone.
     */
    @Override
    public String getHour() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(DataManagerImpl.getInstance().getBranchBuildingTimeZone()));
        return format.format(getStartingAt());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would shift every
     * later value. Dates come back from epoch milliseconds, with -1 restored as null. The
     * activity, professional and currentUserTickets fields are not carried across the parcel.
     */
    protected Admission(Parcel in) {
        id = in.readString();
        activityId = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpStartingAt = in.readLong();
        startingAt = tmpStartingAt == -1 ? null : new Date(tmpStartingAt);
        long tmpEndingAt = in.readLong();
        endingAt = tmpEndingAt == -1 ? null : new Date(tmpEndingAt);
        professionalId = in.readString();
        removed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        lookingAtQueue = (Boolean) in.readValue(Boolean.class.getClassLoader());
        linkedAdmissionId = (Integer) in.readValue(Integer.class.getClassLoader());
        timeTableId = (Integer) in.readValue(Integer.class.getClassLoader());
        centerRoomId = (Integer) in.readValue(Integer.class.getClassLoader());
        capacityCache = (Integer) in.readValue(Integer.class.getClassLoader());
        capacityTotalCache = (Integer) in.readValue(Integer.class.getClassLoader());
        validTicketsCache = (Integer) in.readValue(Integer.class.getClassLoader());
        validLinkedTicketsCache = (Integer) in.readValue(Integer.class.getClassLoader());
        atQueueTicketsCache = (Integer) in.readValue(Integer.class.getClassLoader());
        usersNameListCache = in.readString();
        customCapacity = (Integer) in.readValue(Integer.class.getClassLoader());
        details = in.readString();
        wday = (Integer) in.readValue(Integer.class.getClassLoader());
        centerId = (Integer) in.readValue(Integer.class.getClassLoader());
        userDetails = in.readString();
        availabilityTimeTableId = (Integer) in.readValue(Integer.class.getClassLoader());
        timeTableMismatch = (Boolean) in.readValue(Boolean.class.getClassLoader());
        branchBuildingId = (Integer) in.readValue(Integer.class.getClassLoader());
        fullLinkedAdmissionsIdsCache = in.createStringArrayList();
        ticketsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        idForPhantom = in.readString();
        // An empty string stands for no room schema. Parse failures are caught, so a bad value
        // leaves centerRooms null instead of failing the whole read.
        String centerRoomsSer = in.readString();
        try {
            centerRooms = !centerRoomsSer.equals("") ? new Gson().fromJson(centerRoomsSer, JsonObject.class) : null;
        } catch (Exception e){
            // missing or malformed room schema leaves centerRooms unset
        }

    }

    /**
     * Order of writes defines the parcel layout that the Parcel constructor reads back. Null dates
     * become -1, and a null room schema becomes an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeValue(activityId);
        dest.writeLong(startingAt != null ? startingAt.getTime() : -1L);
        dest.writeLong(endingAt != null ? endingAt.getTime() : -1L);
        dest.writeString(professionalId);
        dest.writeValue(removed);
        dest.writeValue(lookingAtQueue);
        dest.writeValue(linkedAdmissionId);
        dest.writeValue(timeTableId);
        dest.writeValue(centerRoomId);
        dest.writeValue(capacityCache);
        dest.writeValue(capacityTotalCache);
        dest.writeValue(validTicketsCache);
        dest.writeValue(validLinkedTicketsCache);
        dest.writeValue(atQueueTicketsCache);
        dest.writeString(usersNameListCache);
        dest.writeValue(customCapacity);
        dest.writeString(details);
        dest.writeValue(wday);
        dest.writeValue(centerId);
        dest.writeString(userDetails);
        dest.writeValue(availabilityTimeTableId);
        dest.writeValue(timeTableMismatch);
        dest.writeValue(branchBuildingId);
        dest.writeStringList(fullLinkedAdmissionsIdsCache);
        dest.writeValue(ticketsCount);
        dest.writeString(idForPhantom);
        dest.writeString(centerRooms != null ? centerRooms.toString() : "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so Android can rebuild Admission instances and arrays from a parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Admission> CREATOR = new Parcelable.Creator<Admission>() {
        @Override
        public Admission createFromParcel(Parcel in) {
            return new Admission(in);
        }

        @Override
        public Admission[] newArray(int size) {
            return new Admission[size];
        }
    };
}
