package com.beldavik.model.helper;

/**
 * A row of the activity list: an activity or an activity group. getResourceType tells which, so a
 * click opens the right screen for getId.
 */
public interface BaseRowModelTransformer {

    String getId();

    String getTitle();

    /**
     * Second line of the row; null hides it.
     */
    String getCaption();

    String getResourceType();
}
