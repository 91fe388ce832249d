/*
 * Shows a fixed array of library credits as the rows of a plain dialog list. build wraps a
 * context, and each showDialog call creates a new dialog with the app's dialog theme.
 */
package com.beldavik.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.beldavik.R;

/**
 * Lists the open source libraries the app is built on, each with its licence, in a dialog.
 */
public class AttributionBuilder {

    /**
     * Name, author and licence of each library the app ships.
     */
    private static final String[] ATTRIBUTIONS = {
            "Android Support Library, Architecture Components - The Android Open Source Project - Apache License 2.0",
            "Butter Knife - Jake Wharton - Apache License 2.0",
            "Mosby - Hannes Dorfmann - Apache License 2.0",
            "Glide - Google, Inc. - BSD, part MIT and Apache License 2.0",
            "EventBus - greenrobot - Apache License 2.0",
            "Retrofit, OkHttp, Okio - Square, Inc. - Apache License 2.0",
            "Gson - Google, Inc. - Apache License 2.0",
            "Guava - Google, Inc. - Apache License 2.0",
            "Joda-Time - Joda.org - Apache License 2.0",
            "Material Dialogs - Aidan Follestad - MIT License",
            "Lottie - Airbnb, Inc. - Apache License 2.0",
            "Android Saripaar - Mobs and Geeks - Apache License 2.0",
            "CircleIndicator - relex - Apache License 2.0",
            "PhotoView - Chris Banes - Apache License 2.0",
            "MaterialProgressBar - Zhang Hai - Apache License 2.0",
            "Sticky Headers RecyclerView - Timehop - Apache License 2.0",
            "Android Device Names - Jared Rummler - Apache License 2.0",
            "Stripe Android SDK - Stripe, Inc. - MIT License",
            "card.io Android SDK - PayPal, Inc. - MIT License",
    };

    /**
     * Should be an activity context, because AlertDialog.show needs a window that an application
     * context cannot supply.
     */
    private final Context context;

    private AttributionBuilder(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new builder, and nothing is kept between dialogs.
     */
    public static AttributionBuilder build(Context context) {
        return new AttributionBuilder(context);
    }

    public void showDialog(String title) {
        // The rows get no click listener of their own. The close button's null listener still
        // closes the dialog, as the platform does by default.
        new AlertDialog.Builder(context, R.style.DialogTheme)
                .setTitle(title)
                .setItems(ATTRIBUTIONS, null)
                .setPositiveButton(R.string.generic_close, null)
                .show();
    }
}
