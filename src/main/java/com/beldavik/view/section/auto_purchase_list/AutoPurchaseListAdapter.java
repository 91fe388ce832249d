/*
 * Holds a growing list of purchase layers for a RecyclerView and shows each one in a payment row;
 * the fragment appends each loaded page with add and empties the list with clearAll.
 */
package com.beldavik.view.section.auto_purchase_list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.beldavik.model.data.layer.PurchaseLayer;
import com.beldavik.view.adapters.viewholders.PaymentViewHolder;

import java.util.ArrayList;

public class AutoPurchaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PurchaseLayer> purchaseLayers = new ArrayList<>();
    private Context context;

    public AutoPurchaseListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // Every row uses this holder, which is why the cast in onBindViewHolder holds.
        return PaymentViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PurchaseLayer purchaseLayer = purchaseLayers.get(position);

        ((PaymentViewHolder) viewHolder).bind(purchaseLayer, true);
    }

    @Override
    public int getItemCount() {
        return purchaseLayers.size();
    }

    public void add(ArrayList<PurchaseLayer> purchaseLayers){
        this.purchaseLayers.addAll(purchaseLayers);
        notifyDataSetChanged();
    }

    public void clearAll() {
        // Size is read before clearing because getItemCount reads the list and would return zero
        // afterwards; with 20 rows this removes the range from 0 with count 20.
        int size = getItemCount();

        purchaseLayers.clear();

        notifyItemRangeRemoved(0, size);
    }
}
