/*
 * Base binding that every feed holder binding extends: it sets the shared header text view and
 * clears it on unbind.
 */
package com.beldavik.view.section.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class FeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.ViewHolder target;

  @UiThread
  public FeedAdapter$ViewHolder_ViewBinding(FeedAdapter.ViewHolder target, View source) {
    this.target = target;

    // An optional lookup: rows whose layout has no header view get null here instead of an
    // exception, which is why ViewHolder.bind checks for null.
    target.textViewHeader = Utils.findOptionalViewAsType(source, R.id.textViewRowNavigationHeader, "field 'textViewHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.textViewHeader = null;
  }
}
