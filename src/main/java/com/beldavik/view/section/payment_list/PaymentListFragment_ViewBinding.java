/*
 * Binds the payment list fragment's recycler view and app bar from its layout on construction, and
 * clears them again on unbind. The base binding takes the shared views first and is unbound last,
 * so setup and teardown run in reverse order.
 */
package com.beldavik.view.section.payment_list;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class PaymentListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentListFragment target;

  @UiThread
  public PaymentListFragment_ViewBinding(PaymentListFragment target, View source) {
    super(target, source);

    this.target = target;

    // A layout without these ids makes construction fail here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewPaymentList, "field 'recyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarPaymentList, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    PaymentListFragment target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.appBarLayout = null;

    super.unbind();
  }
}
