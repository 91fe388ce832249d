/*
 * Connects CenterItemCategoryViewHolder to its layout. The constructor finds the chip container,
 * photo and name views by id in the row view and stores them in the holder's fields, failing if
 * any view is missing or of the wrong type. unbind clears those fields and the stored holder.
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

public class CenterItemCategoryViewHolder_ViewBinding implements Unbinder {
  private CenterItemCategoryViewHolder target;

  @UiThread
  public CenterItemCategoryViewHolder_ViewBinding(CenterItemCategoryViewHolder target,
      View source) {
    this.target = target;

    target.containerView = Utils.findRequiredView(source, R.id.viewChipContainer, "field 'containerView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewChipPhoto, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textViewChipName, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterItemCategoryViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
    target.imageView = null;
    target.textView = null;
  }
}
