/*
 * Shows a purchase row with its caption and a nested vertical list of availability dates.
 * onBind(PurchaseLayer) creates a new date adapter on every call. The notification overload rounds
 * the card corners and then delegates to it with the notification's purchase.
 */
package com.beldavik.view.adapters.viewholders;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.NotificationLayer;
import com.beldavik.model.data.layer.PurchaseLayer;
import com.beldavik.util.Metrics;
import com.beldavik.view.adapters.PurchaseAvailabilityDateAdapter;

public class PurchaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used to build the nested list's layout manager; the caller supplies it rather than having it
     * taken from the parent.
     */
    private final Context context;

    public static PurchaseViewHolder inflate(ViewGroup parent, Context context) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_purchases_list, parent, false);
        return new PurchaseViewHolder(context, v);
    }

    public PurchaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.textViewPurchaseListTitle)
    TextView titleTextView;
    @BindView(R.id.recyclerViewPurchasesListAvailableDates)
    RecyclerView recyclerView;

    public void onBind(PurchaseLayer purchaseResource) {
        titleTextView.setText(purchaseResource.getCaption());

        // A fresh adapter and layout manager are set on every bind, so the nested list shows only
        // the dates of the purchase just bound.
        PurchaseAvailabilityDateAdapter adapter = new PurchaseAvailabilityDateAdapter(purchaseResource.getAvailabilityDates());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Forces the row visible on each bind, whatever visibility the recycled view had before.
        itemView.setVisibility(View.VISIBLE);
    }

    /**
     * The row's root view must be a CardView, or the cast throws ClassCastException. The corner
     * radius is 2 dp converted to pixels.
     */
    public void onBind(NotificationLayer notificationResource) {
        ((CardView) itemView).setRadius(Metrics.dpToPx(2));
        onBind(notificationResource.getPurchaseResource());
        itemView.setVisibility(View.VISIBLE);
    }
}
