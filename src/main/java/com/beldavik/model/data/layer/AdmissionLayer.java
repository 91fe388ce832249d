package com.beldavik.model.data.layer;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * What the screens read of an admission (one session of an activity): its time, its places and
 * the current user's ticket in it.
 */
public interface AdmissionLayer {

    String getId();

    /**
     * The id, or for a session not yet created on the backend its placeholder id.
     */
    String getPhantomId();

    Date getEndingAt();

    Integer getCapacityTotalCache();

    Integer getValidLinkedTicketsCache();

    Integer getAtQueueTicketsCache();

    String getUserDetails();

    String getSchedule();

    String getDate();

    String getDay();

    String getHour();

    DateTime getDateDay();

    String getResources();

    /**
     * Fetches the admission again from the backend, on the calling thread.
     */
    AdmissionLayer updateSync();

    boolean isConfirmed();

    boolean isInQueue();

    TicketLayer getCurrentTicket();

    Boolean isDisabled(Integer hoursForUnlock);

    void getProfessional(ProfessionalLayer.ProfessionalListener listener);

    STATUS getStatus();

    /**
     * AVAILABLE while places remain, FULL when none do, UNKNOWN when the counts are missing.
     */
    enum STATUS {
        AVAILABLE,
        FULL,
        UNKNOWN
    }
}
