/*
 * Shows auto tickets in a RecyclerView and reports a tapped row to the listener given at
 * construction. addAll appends a page and notifies only the inserted range, and clearAll removes
 * every row at once.
 */
package com.beldavik.view.section.auto_ticket_list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.beldavik.model.data.layer.AutoTicketLayer;
import com.beldavik.view.adapters.viewholders.TicketAutoViewHolder;

import java.util.ArrayList;

public class AutoTicketListAdapter extends RecyclerView.Adapter<TicketAutoViewHolder> {

    private final Context context;
    private final ArrayList<AutoTicketLayer> tickets = new ArrayList<>();
    private final OnItemClickListener listener;

    public AutoTicketListAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.listener = onItemClickListener;
    }

    @NonNull
    @Override
    public TicketAutoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return TicketAutoViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketAutoViewHolder viewHolder, int i) {
        final AutoTicketLayer autoTicketLayer = tickets.get(i);

        viewHolder.bind(context, autoTicketLayer);

        // A new listener is set on each bind, so a recycled row reports the ticket it now shows
        // rather than the one it held before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClickListener(autoTicketLayer);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public void addAll(ArrayList<AutoTicketLayer> data) {
        tickets.addAll(data);
        // The start is the first new index: with 10 rows and 5 added, size is 15, so the range
        // starts at 10 with count 5.
        notifyItemRangeInserted(tickets.size() - data.size(), data.size());
    }

    public void clearAll() {
        // Read before clearing, since the list is empty afterwards.
        int size = tickets.size();

        tickets.clear();

        notifyItemRangeRemoved(0, size);
    }

    public interface OnItemClickListener {
        void onItemClickListener(AutoTicketLayer autoTicketLayer);
    }
}
