/*
 * Feeds a RecyclerView with credit card entries. onCreateViewHolder inflates a
 * PaymentMethodViewHolder. onBindViewHolder hands it the shared context, the entry at that
 * position and the shared action callback. The row count follows whatever list addAll last
 * supplied.
 */
package com.beldavik.view.section.credit_card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.beldavik.model.data.layer.CreditCardLayer;
import com.beldavik.view.adapters.viewholders.PaymentMethodViewHolder;

import java.util.ArrayList;

public class CreditCardAdapter extends RecyclerView.Adapter<PaymentMethodViewHolder> {

    private Context context;
    private PaymentMethodViewHolder.PaymentMethodAction callback;
    /**
     * Starts empty, so getItemCount returns zero until addAll is first called.
     */
    private ArrayList<CreditCardLayer> creditCardLayers = new ArrayList<>();

    public CreditCardAdapter(Context context, PaymentMethodViewHolder.PaymentMethodAction callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PaymentMethodViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        holder.bind(context, creditCardLayers.get(position), callback);
    }

    @Override
    public int getItemCount() {
        return creditCardLayers.size();
    }

    /**
     * Replaces the held list with the caller's own list instead of appending to it, then redraws
     * every row. A null argument would make getItemCount throw.
     */
    public void addAll(ArrayList<CreditCardLayer> creditCardLayers) {
        this.creditCardLayers = creditCardLayers;
        notifyDataSetChanged();
    }
}
