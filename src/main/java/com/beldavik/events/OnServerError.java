package com.beldavik.events;

/**
 * A server answer the app can only report: the message shown to the user as it came from the
 * server (or the generic text when the server gave none).
 */
public class OnServerError {
    private final String message;

    public OnServerError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
