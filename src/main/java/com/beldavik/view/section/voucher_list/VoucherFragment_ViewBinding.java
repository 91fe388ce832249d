/*
 * Binds the pager and bottom-sheet layout of a VoucherFragment on top of the base fragment's
 * bindings. The base constructor runs first, then the two fields are looked up by id; unbind
 * clears them and then hands over to the base unbind.
 */
package com.beldavik.view.section.voucher_list;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class VoucherFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VoucherFragment target;

  @UiThread
  public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerVoucher, "field 'viewPager'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayoutVoucherBottomSheet, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoucherFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.linearLayout = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
