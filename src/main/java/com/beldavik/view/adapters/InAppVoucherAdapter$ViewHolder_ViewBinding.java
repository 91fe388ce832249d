/*
 * ButterKnife view binding for a voucher row holder. The constructor looks up the row's three
 * TextViews by id and assigns them to the holder's fields. unbind clears those fields and drops
 * the holder, so a second call throws IllegalStateException.
 */
package com.beldavik.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class InAppVoucherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InAppVoucherAdapter.ViewHolder target;

  @UiThread
  public InAppVoucherAdapter$ViewHolder_ViewBinding(InAppVoucherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the error ButterKnife raises when the view is
    // missing or has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.textViewRowInAppVoucherTitle, "field 'title'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.textViewRowInAppVoucherQuantity, "field 'quantity'", TextView.class);
    target.availability = Utils.findRequiredViewAsType(source, R.id.textViewRowInAppVoucherDate, "field 'availability'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InAppVoucherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns any later unbind call into the exception above.
    this.target = null;

    target.title = null;
    target.quantity = null;
    target.availability = null;
  }
}
