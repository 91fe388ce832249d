package com.beldavik.model.helper;

/**
 * Anything that can be shown as a picture from a URL (an avatar or a gallery image).
 */
public interface ImageContent {

    String getUrl();
}
