/*
 * Wires the CenterItemViewHolder's view fields by id and unwires them again. The constructor looks
 * up each view in the row's source view and casts it, and unbind sets every field back to null. A
 * required lookup fails if its id is missing from the layout, while an optional one leaves the
 * field null, which is why the holder null-checks its subtitle, status and highlight views.
 */
package com.beldavik.view.section.center_item_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class CenterItemViewHolder_ViewBinding implements Unbinder {
  private CenterItemViewHolder target;

  @UiThread
  public CenterItemViewHolder_ViewBinding(CenterItemViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowCenterItemImage, "field 'imageView'", ImageView.class);
    target.highlightedImageView = Utils.findOptionalViewAsType(source, R.id.imageViewRowCenterItemHihglighted, "field 'highlightedImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowCenterItemTitle, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findOptionalViewAsType(source, R.id.textViewCenterItemSubtitle, "field 'subtitleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowCenterItemPrice, "field 'priceTextView'", TextView.class);
    target.statusTextView = Utils.findOptionalViewAsType(source, R.id.textViewRowCenterItemStatus, "field 'statusTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterItemViewHolder target = this.target;
    // A second unbind call is refused; the target reference is dropped before the fields are
    // cleared, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.highlightedImageView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.priceTextView = null;
    target.statusTextView = null;
  }
}
