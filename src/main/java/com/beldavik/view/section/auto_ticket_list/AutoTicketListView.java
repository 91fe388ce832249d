package com.beldavik.view.section.auto_ticket_list;

import com.beldavik.model.data.layer.AutoTicketLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The automatic tickets list, filled a page at a time, with the delete confirmations.
 */
public interface AutoTicketListView extends BaseView {

    void addAutoTickets(ArrayList<AutoTicketLayer> autoTickets);

    void clearAllAutoTickets();

    void showAutoTicketDeleteDialog(AutoTicketLayer autoTicketLayer);

    /**
     * Tells the user this automatic ticket can't be deleted.
     */
    void showAutoTicketDeleteUnableDialog(AutoTicketLayer autoTicketLayer);
}
