package com.beldavik.view.section.ticket_list;

import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * One page of tickets (next or past), filled a page at a time.
 */
public interface TicketListView extends BaseView {

    void addTickets(ArrayList<TicketLayer> tickets);

    void clearAllTickets();
}
