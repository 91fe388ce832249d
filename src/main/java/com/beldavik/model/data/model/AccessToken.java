/*
 * Gson sets each field from the JSON key named in its SerializedName annotation, and the getters
 * and setters only read and write those fields, with no checks or derived values. Extending
 * BaseModel gives the object DBFlow's save, update and delete calls. getId is the id accessor it
 * overrides from a supertype.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Session token that Gson fills from the login answer and DBFlow stores as the single row that
 * marks the user as authenticated. resourceId is the id of the user the token belongs to.
 */
public class AccessToken extends BaseModel implements CommonBaseModel {

    @SerializedName("id")
    private String id;
    @SerializedName("serial")
    private String serial;
    /**
     * Held as text, while some other models here keep related ids as Integer, so comparing it with
     * those needs a conversion.
     */
    @SerializedName("resource_id")
    private String resourceId;
    @SerializedName("resource_type")
    private String resourceType;
    /**
     * Both timestamps stay as the text the server sent; nothing here parses them, so any date
     * comparison must parse them first.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * A boxed Integer, so a login answer without this key leaves it null rather than zero.
     */
    @SerializedName("api_access_key_id")
    private Integer apiAccessKeyId;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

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

    public Integer getApiAccessKeyId() {
        return apiAccessKeyId;
    }

    public void setApiAccessKeyId(Integer apiAccessKeyId) {
        this.apiAccessKeyId = apiAccessKeyId;
    }
}
