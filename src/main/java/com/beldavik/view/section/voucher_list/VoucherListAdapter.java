/*
 * Flattens a map of grouped purchases into one RecyclerView list in which each group is a header
 * row followed by its purchase rows. addAll records the position of every header in a sparse
 * array, along with the total row count. getItemViewType tells headers from items by that array,
 * and getItem walks the groups again to turn an item position into an index inside its group. Both
 * walks use the same map, so they agree as long as its iteration order stays the same between
 * them.
 */
package com.beldavik.view.section.voucher_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.PurchaseLayer;
import com.beldavik.view.adapters.viewholders.PurchaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VoucherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;

    private static final int TYPE_ITEM = 1;

    /**
     * Maps adapter positions of header rows to their group titles; positions absent here are item
     * rows.
     */
    private final SparseArray<String> headers;
    private final Context context;
    private HashMap<String, ArrayList<PurchaseLayer>> purchases;
    /**
     * Total rows, headers included, as computed by addAll.
     */
    private Integer count;

    public VoucherListAdapter(Context context) {
        this.context = context;
        this.headers = new SparseArray<>();
        purchases = new HashMap<>();
        count = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_navigation_header, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchases_list, parent, false);
            return new PurchaseViewHolder(context, v);
        }
        // getItemViewType only yields the two types handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            String header = getHeader(position);
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.titleTextView.setText(header);
        } else if (holder instanceof PurchaseViewHolder) {
            PurchaseLayer purchase = getItem(position);
            ((PurchaseViewHolder) holder).onBind(purchase);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headers.get(position) != null) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    public void addAll(HashMap<String, ArrayList<PurchaseLayer>> purchases) {
        // getItem reads this same map later, so headers and count describe it only while it is
        // left as it was here.
        this.purchases = purchases;
        count = 0;
        headers.clear();
        // each group takes one header row followed by its items
        for (Map.Entry<String, ArrayList<PurchaseLayer>> entry : purchases.entrySet()) {
            // Example: groups "A" with 2 items and "B" with 3 give headers at 0 and 3, items at 1
            // to 2 and 4 to 6, and count 7.
            headers.put(count, entry.getKey());
            count++;
            count += entry.getValue().size();
        }
        notifyDataSetChanged();
    }

    private String getHeader(int position) {
        return headers.get(position);
    }

    /**
     * start is moved past each group's header before the range test. Continuing the example,
     * position 5 fails for A (1 to 2), start becomes 4 for B, and 5 - 4 = 1 picks B's second item.
     */
    private PurchaseLayer getItem(int position) {
        int start = 0;
        for (ArrayList<PurchaseLayer> list : purchases.values()) {
            start++;
            if (start <= position && position < start + list.size()) {
                return list.get(position - start);
            }

            start += list.size();
        }
        // Reached for header positions or positions past the end.
        return null;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewRowNavigationHeader)
        TextView titleTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
