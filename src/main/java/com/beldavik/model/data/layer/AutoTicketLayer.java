package com.beldavik.model.data.layer;

/**
 * A recurring booking as the screens read it. Title, location and whether it can be cancelled
 * come through callbacks, since they need other records.
 */
public interface AutoTicketLayer {

    String getId();

    void getTitle(Layer.OnRetrieveStringCallback callback);

    void getLocation(Layer.OnRetrieveStringCallback callback);

    String getInterval();

    String getSchedule();

    boolean isDayIncluded(int day);

    void isCancelable(Layer.OnRetrieveBooleanCallback callback);
}
