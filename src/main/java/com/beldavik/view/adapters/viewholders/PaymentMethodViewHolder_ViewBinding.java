/*
 * Connects the fourteen PaymentMethodViewHolder view fields to views in the payment method row and
 * clears them on unbind. The constructor fills every field before the holder's constructor
 * continues, so the holder can change visibilities right after ButterKnife.bind returns. unbind
 * can run only once, and it leaves the holder with null view fields.
 */
package com.beldavik.view.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class PaymentMethodViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are assigned; null once unbind has run.
     */
    private PaymentMethodViewHolder target;

    /**
     * Must run on the main thread because it reads the view hierarchy.
     */
    @UiThread
    public PaymentMethodViewHolder_ViewBinding(PaymentMethodViewHolder target, View source) {
        this.target = target;

        // Typed lookups throw when the id is missing or the view has another class, naming the
        // field in the message.
        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowPaymentMethodLogo, "field 'logoImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowPaymentMethodTitle, "field 'titleTextView'", TextView.class);
        // The three block fields are declared as plain View, so findRequiredView is used with no
        // type check, and any view with these ids is accepted.
        target.emptyCardBlockView = Utils.findRequiredView(source, R.id.viewRowPaymentMethodCardEmptyBlock, "field 'emptyCardBlockView'");
        target.emptyCardIcon = Utils.findRequiredViewAsType(source, R.id.imageViewRowPaymentMethodEmptyCardIcon, "field 'emptyCardIcon'", ImageView.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowPaymentMethodEmptyCardAdd, "field 'emptyTextView'", TextView.class);
        target.cardBlockView = Utils.findRequiredView(source, R.id.viewRowPaymentMethodCardBlock, "field 'cardBlockView'");
        target.cardIconImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowPaymentMethodCardIcon, "field 'cardIconImageView'", ImageView.class);
        target.cardTitleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowPaymentMethodCardTitle, "field 'cardTitleTextView'", TextView.class);
        target.cardSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowPaymentMethodCardSubtitle, "field 'cardSubtitleTextView'", TextView.class);
        target.cardCaptionTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowPaymentMethodCardCaption, "field 'cardCaptionTextView'", TextView.class);
        target.disableBlockView = Utils.findRequiredView(source, R.id.viewRowPaymentMethodCardDisableBlock, "field 'disableBlockView'");
        target.warningTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowPaymentMethodDebitWarning, "field 'warningTextView'", TextView.class);
        target.removeImageButton = Utils.findRequiredViewAsType(source, R.id.imageButtonRowPaymentMethodRemove, "field 'removeImageButton'", ImageButton.class);
        target.warningImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowPaymentMethodWarning, "field 'warningImageView'", ImageView.class);
    }

    /**
     * CallSuper requires any subclass overriding unbind to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        PaymentMethodViewHolder target = this.target;
        // A second unbind throws. target is cleared first, so afterwards the binding holds no
        // reference to the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the row views be released even while the holder object is still
        // referenced.
        target.logoImageView = null;
        target.titleTextView = null;
        target.emptyCardBlockView = null;
        target.emptyCardIcon = null;
        target.emptyTextView = null;
        target.cardBlockView = null;
        target.cardIconImageView = null;
        target.cardTitleTextView = null;
        target.cardSubtitleTextView = null;
        target.cardCaptionTextView = null;
        target.disableBlockView = null;
        target.warningTextView = null;
        target.removeImageButton = null;
        target.warningImageView = null;
    }
}
