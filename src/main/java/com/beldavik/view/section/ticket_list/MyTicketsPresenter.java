/*
 * Turns clicks from the my-tickets screen into screen-switch events posted on the presenter's
 * event bus; it loads no data itself.
 */
package com.beldavik.view.section.ticket_list;

import android.content.Context;

import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.view.section.BasePresenter;

public class MyTicketsPresenter extends BasePresenter<MyTicketsView> {

    public MyTicketsPresenter(Context context) {
        super(context);
    }

    @Override
    protected void setupData() {

    }

    public void onShowAutoTicketsClick() {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.AUTO_TICKETS).show(this.eventBus);
    }

    public void onTicketClick(TicketLayer ticket) {
        // Ticket details receive the admission id as the id and the ticket's own id as the string
        // object; ticket must not be null.
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_DETAILS)
                .setId(ticket.getAdmissionId())
                .setStringObject(ticket.getId())
                .show(this.eventBus);
    }
}
