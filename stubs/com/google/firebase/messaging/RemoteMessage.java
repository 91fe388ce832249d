// Firebase Cloud Messaging (served only in versions that need AndroidX and newer Play services than
// the app's support library 28 and play-services-auth 16): a plain stand-in of a received push
// message, made from the bundle of extras it is delivered in.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: its data payload and the time it was sent.
 */
public class RemoteMessage {
    private static final String SENT_TIME = "google.sent_time";

    private final Bundle bundle;

    /**
     * Every string extra other than the "google." ones is a data payload entry; the send time is
     * in "google.sent_time", in milliseconds.
     */
    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<String, String>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public long getSentTime() {
        return bundle.getLong(SENT_TIME);
    }

    @Override
    public String toString() {
        return "RemoteMessage" + getData();
    }
}
