/*
 * Binds the recycler view of a VoucherListFragment after the base fragment's bindings, and on
 * unbind nulls it before releasing the base bindings. A second unbind throws because the first
 * clears the target reference.
 */
package com.beldavik.view.section.voucher_list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class VoucherListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VoucherListFragment target;

  @UiThread
  public VoucherListFragment_ViewBinding(VoucherListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewVoucherList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoucherListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
