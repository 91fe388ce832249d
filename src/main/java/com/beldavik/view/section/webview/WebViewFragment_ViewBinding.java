/*
 * Binds and releases WebViewFragment's three view fields by id. The constructor looks each one up
 * in the inflated layout and throws if it is missing or of the wrong type; unbind sets them back
 * to null.
 */
package com.beldavik.view.section.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarWebView, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webViewWebView, "field 'webView'", WebView.class);
    target.toolbarWebView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarWebView'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // target is nulled after the first call, so a second unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.toolbarWebView = null;
  }
}
