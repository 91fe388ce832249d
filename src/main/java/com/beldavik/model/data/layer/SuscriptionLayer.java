package com.beldavik.model.data.layer;

/**
 * The current user's subscription at the current center, as the screens use it.
 */
public interface SuscriptionLayer {

    String getId();

    String getUserId();
}
