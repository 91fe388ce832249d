package com.beldavik.model.data.layer;

import android.os.Parcelable;

/**
 * A gallery image as the feed and its detail screen show it. It is Parcelable so it can be passed
 * to that screen.
 */
public interface ImageLayer extends Parcelable {

    String getId();

    String getCaption();

    String getDescription();

    String getUrl();

    String getThumb();
}
