package com.beldavik.model.manager;

/**
 * Asked by a booking step that ended in a dialog: start the booking again, as it was or forcing
 * it (for instance to swap an existing ticket for the new one).
 */
public interface OnResetNewTicketTask {
    void shouldReset();

    void shouldResetWithForce();
}
