package com.beldavik.model.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * A page the server renders, such as a purchase receipt: its HTML body.
 */
public class WebObject {
    @SerializedName("body")
    private String body;

    public String getBody() {
        return body;
    }
}
