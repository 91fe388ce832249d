/*
 * Holds one store item category as Gson reads it from the backend, linked to a branch building
 * through branchBuildingId and extending the DBFlow BaseModel. Unlike Center, its timestamps are
 * typed as Date, so Gson parses them during deserialization.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * Category of the store items of one branch building. A category built with the no-arg
 * constructor and no id stands for "all categories" in the store's chips.
 */
public class CenterItemCategory extends BaseModel implements CommonBaseModel {

    @SerializedName("id")
    private String id;
    @SerializedName("branch_building_id")
    private String branchBuildingId;
    @SerializedName("name")
    private String name;
    /**
     * Nullable Boolean: an absent key leaves it null, which is neither removed nor kept; unboxing
     * it in a condition throws.
     */
    @SerializedName("removed")
    private Boolean removed;
    /**
     * Gson parses these from the JSON text using its configured date format; text that does not
     * match makes the whole parse fail.
     */
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranchBuildingId() {
        return branchBuildingId;
    }

    public void setBranchBuildingId(String branchBuildingId) {
        this.branchBuildingId = branchBuildingId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isRemoved() {
        return removed;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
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
}
