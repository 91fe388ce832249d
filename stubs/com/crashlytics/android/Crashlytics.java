// Crashlytics (not served here): a plain stand-in. Exceptions are written to the log, and so is
// that the user tags were set (not their values); nothing is sent anywhere.
package com.crashlytics.android;

import android.util.Log;

/**
 * Tags crash reports with the user and records caught exceptions.
 */
public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void setUserIdentifier(String identifier) {
        Log.d(TAG, "user id set");
    }

    public static void setUserEmail(String email) {
        Log.d(TAG, "user email set");
    }

    public static void setUserName(String name) {
        Log.d(TAG, "user name set");
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
