// Firebase Instance ID (served only in versions that need AndroidX and newer Play services than the
// app's support library 28 and play-services-auth 16): a plain stand-in. It hands out one made-up
// push token per run of the app.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * The push token of this app install.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }
}
