package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * This device as registered with the backend for push notifications. Only its id is kept, to be
 * sent back when the session is removed.
 */
public class Device {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
