/*
 * Fills and clears the two view fields of a PurchaseViewHolder. The holder's ButterKnife.bind call
 * creates this object against the row view. unbind nulls both fields and throws if called twice.
 */
package com.beldavik.view.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class PurchaseViewHolder_ViewBinding implements Unbinder {
    private PurchaseViewHolder target;

    @UiThread
    public PurchaseViewHolder_ViewBinding(PurchaseViewHolder target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewPurchaseListTitle, "field 'titleTextView'", TextView.class);
        // The nested list must be a RecyclerView in the layout; a missing or differently typed
        // view fails with an error naming the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewPurchasesListAvailableDates, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.recyclerView = null;
    }
}
