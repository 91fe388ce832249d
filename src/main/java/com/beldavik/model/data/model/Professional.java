package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.model.data.layer.ProfessionalLayer;
import com.beldavik.util.NameUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Professional who runs admissions and may send inbox messages. It is Serializable because the
 * feed's service groups write their professionals into a Parcel as a list.
 */
public class Professional extends BaseModel implements CommonBaseModel, ProfessionalLayer, Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("surname")
    private String surname;
    @SerializedName("avatar")
    private Avatar avatar;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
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

    @Override
    public String getImageUrl() {
        // A professional without an avatar gives a null URL, and the chip shows the letter image.
        try {
            return getAvatar().getUrl();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Name and first word of the surname, so ("Ann", "Lee Smith") gives "Ann Lee".
     */
    @Override
    public String getShortName() {
        return NameUtils.getFullNameShort(getName(), getSurname());
    }

    /**
     * Copies into a new list, since ArrayList<Professional> cannot be passed where
     * ArrayList<ProfessionalLayer> is expected. The input must not be null.
     */
    public static ArrayList<ProfessionalLayer> fromList(ArrayList<Professional> professionals) {
        ArrayList<ProfessionalLayer> layers = new ArrayList<>();
        layers.addAll(professionals);
        return layers;
    }
}
