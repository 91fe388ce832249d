/*
 * Shows subscription payments in a RecyclerView as two groups, unpaid ones first and paid ones
 * after, each led by a header row whose text comes from string resources. add splits incoming
 * payments into two lists by isPaid. Every position method maps the flat adapter index onto those
 * lists, so getItemCount, getItemViewType, getItem and getHeader must agree on one layout. Taps on
 * a row and on its pay button go to the listener given at construction.
 */
package com.beldavik.view.section.payment_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.beldavik.R;
import com.beldavik.model.data.layer.SuscriptionPaymentLayer;
import com.beldavik.view.adapters.viewholders.HeaderViewHolder;
import com.beldavik.view.adapters.viewholders.PaymentViewHolder;

import java.util.ArrayList;

/**
 * Lists subscription payments, pending ones first, each group preceded by a header.
 */
public class SuscriptionPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative so it can never clash with TYPE_ITEM; only these two values reach
     * onCreateViewHolder.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_ITEM = 0;

    /**
     * Unpaid payments, shown right after the first header.
     */
    private ArrayList<SuscriptionPaymentLayer>
            pendingSuscriptionPaymentLayers = new ArrayList<>();

    /**
     * Paid payments, shown after the second header.
     */
    private ArrayList<SuscriptionPaymentLayer>
            suscriptionPaymentLayers = new ArrayList<>();

    private Context context;

    private SuscriptionPaymentPayListener actionListener;

    public SuscriptionPaymentAdapter(Context context, SuscriptionPaymentPayListener actionListener) {
        this.context = context;
        this.actionListener = actionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return HeaderViewHolder.inflate(parent);
        } else {
            return PaymentViewHolder.inflate(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the branch, and it matches the position because
        // onCreateViewHolder built the holder from getItemViewType.
        if (holder instanceof PaymentViewHolder) {
            final SuscriptionPaymentLayer suscriptionPaymentLayer = getItem(position);
            PaymentViewHolder paymentHolder = (PaymentViewHolder) holder;
            paymentHolder.bind(suscriptionPaymentLayer);
            // Listeners are set again on each bind so a recycled holder reports its current
            // payment, not the one it showed before.
            paymentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onSuscriptionPaymentClickListener(suscriptionPaymentLayer);
                }
            });
            paymentHolder.setOnPayClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onSuscriptionPaymentPayListener(suscriptionPaymentLayer);
                }
            });
        } else {
            ((HeaderViewHolder) holder).bind(getHeader(position));
        }
    }

    @Override
    public int getItemCount() {
        // Each group adds a header only when it has rows. Example: 2 pending and 3 paid give 2 + 1
        // + 3 + 1 = 7 rows; with no pending payments the first header is dropped.
        return pendingSuscriptionPaymentLayers.size() +
                (pendingSuscriptionPaymentLayers.isEmpty() ? 0 : 1) +
                suscriptionPaymentLayers.size() +
                (suscriptionPaymentLayers.isEmpty() ? 0 : 1);
    }

    private SuscriptionPaymentLayer getItem(int position) {
        // Pending rows sit at 1..P after the header at 0, so position 2 maps to index 1. With no
        // pending payments P is 0 and item positions are never 0, so the else branch is taken.
        if (position <= pendingSuscriptionPaymentLayers.size()) {
            return pendingSuscriptionPaymentLayers.get(position - 1);
        } else {
            // Subtracts the pending rows and their header, then the extra minus one skips the paid
            // header. Example with 2 pending: position 4 becomes 4 - 3 - 1 = 0, the first paid
            // payment.
            position = position - (pendingSuscriptionPaymentLayers.size() +
                    (pendingSuscriptionPaymentLayers.isEmpty() ? 0 : 1));
            return suscriptionPaymentLayers.get(position - 1);
        }
    }

    private String getHeader(int position) {
        // Headers only sit at 0 or at P + 1, so this test is true just for the pending header at
        // 0.
        if (!pendingSuscriptionPaymentLayers.isEmpty()
                && position < pendingSuscriptionPaymentLayers.size()) {
            return context.getString(R.string.purchase_status_pending);
        } else {
            return context.getString(R.string.purchase_status_done);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The second header follows the pending block at P + 1, or sits at 0 when there are no
        // pending payments, in which case both tests hit the same row.
        if (position == 0 || position == pendingSuscriptionPaymentLayers.size() +
                (pendingSuscriptionPaymentLayers.isEmpty() ? 0 : 1)) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Appends to what is already held rather than replacing it, so passing the same list twice
     * shows each payment twice; clearAll empties both groups for a fresh load.
     */
    public void add(ArrayList<SuscriptionPaymentLayer> suscriptionPaymentLayers) {
        for (SuscriptionPaymentLayer suscriptionPaymentLayer : suscriptionPaymentLayers) {
            if (!suscriptionPaymentLayer.isPaid()) {
                pendingSuscriptionPaymentLayers.add(suscriptionPaymentLayer);
            } else {
                this.suscriptionPaymentLayers.add(suscriptionPaymentLayer);
            }
        }

        // A full refresh is used because new rows can land in either group and can add a header.
        notifyDataSetChanged();
    }

    public void clearAll() {
        // The count is read before the lists are emptied, since afterwards it would be 0 and the
        // removal notice would cover no rows.
        int itemCount = getItemCount();
        pendingSuscriptionPaymentLayers.clear();
        suscriptionPaymentLayers.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    public interface SuscriptionPaymentPayListener {
        void onSuscriptionPaymentClickListener(SuscriptionPaymentLayer suscriptionPaymentLayer);

        void onSuscriptionPaymentPayListener(SuscriptionPaymentLayer suscriptionPaymentLayer);
    }
}
