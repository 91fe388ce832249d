package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.model.data.layer.ActivityGroupLayer;

import java.util.ArrayList;

/**
 * Group of activities of a branch building, shown as a folder row in the activity list. Groups
 * can nest through parentActivitiesGroupId.
 */
public class ActivityGroup extends BaseModel implements CommonBaseModel, ActivityGroupLayer {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("branch_building_id")
    private Integer branchBuildingId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("removed")
    private Boolean removed;
    @SerializedName("description")
    private String description;
    @SerializedName("order_index")
    private Integer orderIndex;
    @SerializedName("parent_activities_group_id")
    private Integer parentActivitiesGroupId;
    @SerializedName("image")
    private Image image;
    @SerializedName("gallery")
    private Gallery gallery;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBranchBuildingId() {
        return branchBuildingId;
    }

    public void setBranchBuildingId(Integer branchBuildingId) {
        this.branchBuildingId = branchBuildingId;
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

    public Boolean isRemoved() {
        return removed;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public Integer getParentActivitiesGroupId() {
        return parentActivitiesGroupId;
    }

    public void setParentActivitiesGroupId(Integer parentActivitiesGroupId) {
        this.parentActivitiesGroupId = parentActivitiesGroupId;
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
     * The row and header title is the group name.
     */
    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public String getCaption() {
        return getDescription();
    }

    /**
     * Fixed type tag for this model. The activity list compares it with the simple class name to
     * tell group rows from activity rows.
     */
    @Override
    public String getResourceType() {
        return "ActivityGroup";
    }

    /**
     * Copies into a new list holding the same objects, since ArrayList<ActivityGroup> cannot be
     * passed where ArrayList<ActivityGroupLayer> is expected. A null input fails in addAll.
     */
    public static ArrayList<ActivityGroupLayer> layerList(ArrayList<ActivityGroup> data) {
        ArrayList<ActivityGroupLayer> layers = new ArrayList<>();
        layers.addAll(data);
        return layers;
    }
}
