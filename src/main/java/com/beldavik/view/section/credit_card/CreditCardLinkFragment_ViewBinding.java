/*
 * Links CreditCardLinkFragment's webView field to the view with id webViewCreditCardLink, on top
 * of the base binding, and clears that field again on unbind.
 */
package com.beldavik.view.section.credit_card;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class CreditCardLinkFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CreditCardLinkFragment target;

  @UiThread
  public CreditCardLinkFragment_ViewBinding(CreditCardLinkFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webViewCreditCardLink, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CreditCardLinkFragment target = this.target;
    // A null target marks the bindings as already released, so a second unbind throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
