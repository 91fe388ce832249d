/*
 * Backs a recycler view with a list of tickets that it owns, inflating one row per ticket and
 * forwarding row clicks to a listener. Tickets are only added through addAll and only removed, all
 * at once, through clearAll.
 */
package com.beldavik.view.section.ticket_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldavik.R;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.view.adapters.viewholders.TicketViewHolder;

import java.util.ArrayList;

public class TicketsAdapter extends RecyclerView.Adapter<TicketViewHolder> {

    private final ArrayList<TicketLayer> tickets = new ArrayList<>();
    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Passed to each row's bind to decide whether the ticket's state is shown.
     */
    private final boolean shouldShowState;

    public TicketsAdapter(Context context, boolean showState, OnItemClickListener listener) {
        this.context = context;
        this.shouldShowState = showState;
        this.listener = listener;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_ticket, parent, false);
        return new TicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        final TicketLayer ticket = tickets.get(position);
        holder.bind(ticket, shouldShowState);
        // Rows are recycled, so the listener is replaced on every bind and captures the ticket
        // currently at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickListener(ticket);
            }

        });
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public void addAll(ArrayList<TicketLayer> tickets) {
        this.tickets.addAll(tickets);
        // The whole list is reported as changed, so an appended page redraws every row instead of
        // animating inserts.
        notifyDataSetChanged();
    }


    public void clearAll() {
        // Size is read before clearing so the removal range is right. For example, 5 tickets give
        // notifyItemRangeRemoved(0, 5), and an empty list gives a zero-length range.
        int size = tickets.size();
        tickets.clear();
        notifyItemRangeRemoved(0, size);
    }

    public interface OnItemClickListener {
        void onItemClickListener(TicketLayer ticket);
    }
}
