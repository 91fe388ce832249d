/*
 * Connects a PaymentViewHolder's six view fields to the views inside its row and later disconnects
 * them. ButterKnife.bind in the holder's constructor creates this object with the row view as
 * source. unbind nulls the fields and may run only once.
 */
package com.beldavik.view.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class PaymentViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, which marks the bindings as cleared.
     */
    private PaymentViewHolder target;

    @UiThread
    public PaymentViewHolder_ViewBinding(PaymentViewHolder target, View source) {
        this.target = target;

        // If the layout lacks the id or the view has another type, each lookup fails with an error
        // naming the field, so layout and field declarations must match.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowPaymentTitle, "field 'titleTextView'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowPaymentSubtitle, "field 'subtitleTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowPaymentPrice, "field 'priceTextView'", TextView.class);
        // actionContainer is typed as a plain View, so no type check is made for it.
        target.actionContainer = Utils.findRequiredView(source, R.id.viewRowPaymentActionContainer, "field 'actionContainer'");
        target.statusImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowPaymentStatus, "field 'statusImageView'", ImageView.class);
        target.payButtonTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowPaymentAction, "field 'payButtonTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentViewHolder target = this.target;
        // A second unbind throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.subtitleTextView = null;
        target.priceTextView = null;
        target.actionContainer = null;
        target.statusImageView = null;
        target.payButtonTextView = null;
    }
}
