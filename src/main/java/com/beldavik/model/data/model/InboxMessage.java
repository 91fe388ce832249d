/*
 * Keeps one inbox message both as an object parsed by Gson and as a DBFlow model through
 * BaseModel, so one set of fields serves the network and the local database. The timestamps
 * created_at, updated_at and read_at are typed Date, so their text format depends on how the Gson
 * instance is set up, while until_date stays raw text. Every stored field has a setter, so state
 * such as readAt and pinUp can be changed on the object itself.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Date;

/**
 * Message sent to the user (toResource) by a Professional or an Admin (fromResource). readAt is
 * set once the message has been read, and pinUp marks it starred.
 */
public class InboxMessage extends BaseModel implements CommonBaseModel {

    /**
     * Kept as a String; getId returns it to satisfy CommonBaseModel.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("from_resource_id")
    private String fromResourceId;
    @SerializedName("from_resource_type")
    private String fromResourceType;
    /**
     * An Integer, while fromResourceId is a String, so sender and receiver ids cannot be compared
     * without a conversion.
     */
    @SerializedName("to_resource_id")
    private Integer toResourceId;
    @SerializedName("to_resource_type")
    private String toResourceType;
    /**
     * Integer here, unlike the String center_id of Suscription.
     */
    @SerializedName("center_id")
    private Integer centerId;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;
    /**
     * Plain text, not Date, so no date parsing is applied to it.
     */
    @SerializedName("until_date")
    private String untilDate;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("removed")
    private Boolean removed;
    /**
     * Null means the message is unread; setting it back to null makes it read as unread again.
     */
    @SerializedName("read_at")
    private Date readAt;
    @SerializedName("pin_up")
    private Boolean pinUp;
    @SerializedName("modifier")
    private Integer modifier;
    /**
     * Sent with the message only; not stored, so a message read back from the database has an
     * empty list.
     */
    @SerializedName("attachments")
    @ColumnIgnore
    private ArrayList<Attachment> attachments = new ArrayList<>();

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromResourceId() {
        return fromResourceId;
    }

    public void setFromResourceId(String fromResourceId) {
        this.fromResourceId = fromResourceId;
    }

    public String getFromResourceType() {
        return fromResourceType;
    }

    public void setFromResourceType(String fromResourceType) {
        this.fromResourceType = fromResourceType;
    }

    public Integer getToResourceId() {
        return toResourceId;
    }

    public void setToResourceId(Integer toResourceId) {
        this.toResourceId = toResourceId;
    }

    public String getToResourceType() {
        return toResourceType;
    }

    public void setToResourceType(String toResourceType) {
        this.toResourceType = toResourceType;
    }

    public Integer getCenterId() {
        return centerId;
    }

    public void setCenterId(Integer centerId) {
        this.centerId = centerId;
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

    public String getUntilDate() {
        return untilDate;
    }

    public void setUntilDate(String untilDate) {
        this.untilDate = untilDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the boxed value, which is null when the key was absent; using it directly in a
     * condition then throws NullPointerException.
     */
    public Boolean isRemoved() {
        return removed;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }

    public Date getReadAt() {
        return readAt;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    /**
     * Same boxed rule as isRemoved: null when absent, so Boolean.TRUE.equals is the way to test it
     * without unboxing.
     */
    public Boolean isPinUp() {
        return pinUp;
    }

    public void setPinUp(Boolean pinUp) {
        this.pinUp = pinUp;
    }

    public Integer getModifier() {
        return modifier;
    }

    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    /**
     * Returns the stored list itself, so adding to it changes this message.
     */
    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }
}
