/*
 * Binds the title text view of a voucher list header row by id and nulls it on unbind. The lookup
 * fails if the row layout lacks the view; unbind drops the holder reference first, so a second
 * call throws IllegalStateException.
 */
package com.beldavik.view.section.voucher_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class VoucherListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private VoucherListAdapter.HeaderViewHolder target;

  @UiThread
  public VoucherListAdapter$HeaderViewHolder_ViewBinding(VoucherListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowNavigationHeader, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
