package com.beldavik.model.data.layer;

import android.os.Parcelable;

/**
 * A wall story as the feed and its detail screen show it. It is Parcelable so it can be passed to
 * that screen.
 */
public interface CenterStoryLayer extends Parcelable {

    String getId();

    String getTitle();

    String getContent();

    String getDate();

    String getImageUrl();

    String getThumb();

    /**
     * YouTube id of the story's video; null when it has none.
     */
    String getVideoId();

    String getShareUrl();
}
