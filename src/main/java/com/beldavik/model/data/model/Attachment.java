/*
 * Gson fills the fields from the keys in the SerializedName annotations, and BaseModel gives
 * DBFlow persistence. The class only stores and returns values. Its two file fields are AppImage
 * objects rather than plain URLs, so each of them can be null independently of the other.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * File attached to an inbox message. file is the document itself and previewFile an optional
 * image preview of it.
 */
public class Attachment extends BaseModel implements CommonBaseModel {

    @SerializedName("id")
    private String id;
    /**
     * resourceId and resourceType together name the record the file belongs to; resourceId is an
     * Integer, while the ids of the models here are strings.
     */
    @SerializedName("resource_id")
    private Integer resourceId;
    @SerializedName("resource_type")
    private String resourceType;
    @SerializedName("file")
    private AppImage file;
    /**
     * Stored apart from file, because its AppImage holds only URLs and no name.
     */
    @SerializedName("file_name")
    private String fileName;
    /**
     * Null when the answer has no preview, and getPreviewFile then returns null rather than an
     * empty AppImage.
     */
    @SerializedName("preview_file")
    private AppImage previewFile;
    @SerializedName("modifier")
    private Integer modifier;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public AppImage getFile() {
        return file;
    }

    public void setFile(AppImage file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public AppImage getPreviewFile() {
        return previewFile;
    }

    public void setPreviewFile(AppImage previewFile) {
        this.previewFile = previewFile;
    }

    public Integer getModifier() {
        return modifier;
    }

    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }
}
