package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Ordered images of an activity, group, center, branch building or store item.
 */
public class Gallery {

    @SerializedName("images")
    private ArrayList<Image> images;

    public ArrayList<Image> getImages() {
        return images;
    }
}
