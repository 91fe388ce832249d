package com.beldavik.view.helper;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The host activity's Google API client, built with the Credentials API (Smart Lock), for the
 * screens that read, save or disable stored credentials.
 */
public interface GoogleApiBridge {

    GoogleApiClient getGoogleApiClient();
}
