package com.beldavik.model.data.layer.standard;

/**
 * A row of a plain list: a title and an icon (the center list shows centers and their branch
 * buildings this way).
 */
public interface SimpleRow {

    String getRowTitle();

    /**
     * Null shows the letter image of the title instead.
     */
    String getIconUrl();
}
