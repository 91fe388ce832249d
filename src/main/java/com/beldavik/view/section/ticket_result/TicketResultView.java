package com.beldavik.view.section.ticket_result;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.view.section.BaseView;

import java.util.Date;

/**
 * The result of booking or cancelling a ticket, shown as a dialog, with share and calendar
 * actions.
 */
public interface TicketResultView extends BaseView {

    void setTicketRow(TicketLayer ticketLayer);

    /**
     * Colours the dialog after the ticket's status.
     */
    void setColor(@ColorRes int colorState);

    void setStatusTitle(@StringRes int title);

    void setStatusSubtitle(@StringRes int subtitle);

    void setShareButtonVisibility(Boolean visibility);

    void setCalendarButtonVisibility(Boolean visibility);

    void setTipVisibility(Boolean visibility);

    void setReminderVisibility(Boolean visibility);

    void share(String shareString);

    /**
     * Opens the calendar to add the session.
     */
    void addToCalendar(String title, String description, String location, Date startDate, Date endDate);
}
