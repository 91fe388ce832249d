package com.beldavik.model.network.response;

import com.google.gson.annotations.SerializedName;
import com.beldavik.model.data.model.InAppVoucher;
import com.beldavik.model.data.model.Ticket;

import java.util.ArrayList;

/**
 * The error body of a booking the server refused: the user's other ticket in the same period,
 * a ticket that can be swapped for this one, or the vouchers that can be bought to book.
 */
public class TicketUnableResponse {
    @SerializedName("other_ticket_at_same_period")
    private Ticket otherTicketAtSamePeriod;

    @SerializedName("ticket_for_swap")
    private Ticket ticketForSwap;

    @SerializedName("in_app_vouchers")
    private ArrayList<InAppVoucher> inAppVouchers;

    public Ticket getOtherTicketAtSamePeriod() {
        return otherTicketAtSamePeriod;
    }

    public Ticket getTicketForSwap() {
        return ticketForSwap;
    }

    public ArrayList<InAppVoucher> getInAppVouchers() {
        return inAppVouchers;
    }
}
