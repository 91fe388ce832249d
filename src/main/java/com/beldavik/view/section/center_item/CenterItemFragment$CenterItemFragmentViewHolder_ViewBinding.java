/*
 * Binds the view fields of the center item holder to views in an inflated layout and later
 * releases them. The constructor first lets the superclass bind its own fields. It then looks up
 * each layout id under source and stores the view, cast to the field's type, on the holder. unbind
 * nulls those same fields and then hands over to the superclass, so an instance serves one bind
 * followed by one unbind.
 */
package com.beldavik.view.section.center_item;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.FragmentViewHolder_ViewBinding;

public class CenterItemFragment$CenterItemFragmentViewHolder_ViewBinding extends FragmentViewHolder_ViewBinding {
    /**
     * The holder whose fields are filled. unbind sets it to null so that a second unbind can be
     * detected.
     */
    private CenterItemFragment.CenterItemFragmentViewHolder target;

    /**
     * Each lookup is required: if source lacks the id, or the view is not of the given class,
     * Butter Knife throws with the quoted field name in its message. A layout change therefore
     * fails here at construction rather than later as a null field.
     */
    @UiThread
    public CenterItemFragment$CenterItemFragmentViewHolder_ViewBinding(CenterItemFragment.CenterItemFragmentViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // The ids and field names here must stay in step with the @BindView annotations on
        // CenterItemFragmentViewHolder.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutCenterItem, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarCenterItem, "field 'appBarLayout'", AppBarLayout.class);
        target.view = Utils.findRequiredView(source, R.id.viewCenterItemGallery, "field 'view'");
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textViewCenterItemDescription, "field 'descriptionTextView'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewCenterItemTitle, "field 'titleTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.textViewCenterItemBook, "field 'priceTextView'", TextView.class);
        target.payButton = Utils.findRequiredViewAsType(source, R.id.buttonCenterItemBuy, "field 'payButton'", Button.class);
        target.highlightedContainer = Utils.findRequiredView(source, R.id.viewCenterItemHighlightedContainer, "field 'highlightedContainer'");
        target.highlightedImageView = Utils.findRequiredViewAsType(source, R.id.imageViewCenterItemHighlighted, "field 'highlightedImageView'", ImageView.class);
        target.deliverIconImageView = Utils.findRequiredViewAsType(source, R.id.imageViewCenterItemInfoDeliverIcon, "field 'deliverIconImageView'", ImageView.class);
        target.deliverMethodTextView = Utils.findRequiredViewAsType(source, R.id.textViewCenterItemDeliverMethods, "field 'deliverMethodTextView'", TextView.class);
        target.buyBottomSheetContainerView = Utils.findRequiredView(source, R.id.frameLayoutCenterItemMainButtonContainer, "field 'buyBottomSheetContainerView'");
        target.confirmContainerView = Utils.findRequiredView(source, R.id.viewCenterItemConfirmContainer, "field 'confirmContainerView'");
        target.confirmContainerSeparatorView = Utils.findRequiredView(source, R.id.viewCenterItemConfirmSeparator, "field 'confirmContainerSeparatorView'");
        target.textViewDeliverAddressLine1 = Utils.findRequiredViewAsType(source, R.id.textViewCenterItemDeliverAddressLine1, "field 'textViewDeliverAddressLine1'", TextView.class);
        target.textViewDeliverAddressLine2 = Utils.findRequiredViewAsType(source, R.id.textViewCenterItemDeliverAddressLine2, "field 'textViewDeliverAddressLine2'", TextView.class);
        target.textViewCenterItemPriceDetails = Utils.findRequiredViewAsType(source, R.id.textViewCenterItemPriceDetails, "field 'textViewCenterItemPriceDetails'", TextView.class);
        target.confirmBuyButton = Utils.findRequiredViewAsType(source, R.id.buttomCenterItemConfirmBuy, "field 'confirmBuyButton'", Button.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the member before nulling the fields makes a
        // second call fail fast with the exception below instead of silently doing nothing.
        CenterItemFragment.CenterItemFragmentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.view = null;
        target.descriptionTextView = null;
        target.titleTextView = null;
        target.priceTextView = null;
        target.payButton = null;
        target.highlightedContainer = null;
        target.highlightedImageView = null;
        target.deliverIconImageView = null;
        target.deliverMethodTextView = null;
        target.buyBottomSheetContainerView = null;
        target.confirmContainerView = null;
        target.confirmContainerSeparatorView = null;
        target.textViewDeliverAddressLine1 = null;
        target.textViewDeliverAddressLine2 = null;
        target.textViewCenterItemPriceDetails = null;
        target.confirmBuyButton = null;

        // The superclass is released last, after this class's own fields, in the reverse of the
        // constructor, where it was bound first.
        super.unbind();
    }
}
