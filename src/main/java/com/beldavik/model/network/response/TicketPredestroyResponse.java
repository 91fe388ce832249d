package com.beldavik.model.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer before a ticket is canceled: whether it may still be canceled, and the text
 * the confirmation dialog shows.
 */
public class TicketPredestroyResponse {
    @SerializedName("cancelable")
    private Boolean cancelable;

    @SerializedName("message")
    private String message;

    public Boolean getCancelable() {
        return cancelable;
    }

    public String getMessage() {
        return message;
    }
}
