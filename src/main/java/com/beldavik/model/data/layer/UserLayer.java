package com.beldavik.model.data.layer;

import org.joda.time.DateTime;

/**
 * The user's profile as the screens show it.
 */
public interface UserLayer {

    String getId();

    String getName();

    String getSurname();

    String getFullName();

    String getEmail();

    String getPhone();

    String getGender();

    DateTime getBirthDate();

    String getImageUrl();

    String getThumbUrl();

    /**
     * The stored card's expiry as month and year; null without a card.
     */
    String getExpireString();
}
