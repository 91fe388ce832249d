/*
 * Gson fills the fields from the keys in the SerializedName annotations, and BaseModel gives
 * DBFlow persistence. The accessors only read and write fields, so name and surname are never
 * joined here.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Center staff member, known here only as the sender of inbox messages.
 */
public class Admin extends BaseModel implements CommonBaseModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("surname")
    private String surname;
    /**
     * A missing avatar key leaves this null, so callers must check it before reading any of its
     * URLs.
     */
    @SerializedName("avatar")
    private Avatar avatar;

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

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }
}
