package com.beldavik.model.data.layer;

import java.util.Date;

/**
 * A booking as the screens show it: its session, its status (booked, queued or canceled) with
 * the matching icon, colour and texts, and whether it still needs the user's attention.
 */
public interface TicketLayer {

    String getId();

    String getAdmissionId();

    String getActivityId();

    String getBranchBuildingId();

    String getUserDetails();

    Date getStartingAt();

    Date getEndingAt();

    String getStartingAtText();

    String getSubtitle();

    void getTitle(Layer.OnRetrieveStringCallback callback);

    Boolean isAtQueue();

    Boolean isCanceled();

    Boolean isPaid();

    Boolean shouldShowAlert();

    int getStatusIcon();

    int getStatusColor();

    int getStatusString();

    int getAlertString();

    STATUS getStatus();

    ActivityLayer getActivity();

    enum STATUS {
        CANCELED,
        AT_QUEUE,
        BOOKED
    }
}
