package com.beldavik;

import android.app.Application;
import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * The application: keeps the application context for the code that reads it statically and
 * starts what the app needs before any screen opens.
 */
public class Timp extends Application {

    private static final String FLAVOR_TIMP = "timp";

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FlowManager.init(new FlowConfig.Builder(this).build());
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getAppIdentifier() {
        return BuildConfig.APPLICATION_ID;
    }

    public static String getGoogleAPIKey() {
        return context.getString(R.string.google_api_key);
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isTimp() {
        return FLAVOR_TIMP.equals(BuildConfig.FLAVOR);
    }
}
