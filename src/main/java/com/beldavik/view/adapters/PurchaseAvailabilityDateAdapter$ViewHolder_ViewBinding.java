/*
 * Finds the date-range text and the status bars of a PurchaseAvailabilityDateAdapter.ViewHolder
 * inside its row and stores them in the holder's fields. Unbind nulls both fields and the target,
 * so calling it a second time throws IllegalStateException.
 */
package com.beldavik.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.components.BarsView;

public class PurchaseAvailabilityDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseAvailabilityDateAdapter.ViewHolder target;

  @UiThread
  public PurchaseAvailabilityDateAdapter$ViewHolder_ViewBinding(
      PurchaseAvailabilityDateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dateRangeTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowAvailableDateRange, "field 'dateRangeTextView'", TextView.class);
    // BarsView is a custom view, and the lookup also checks that the row's view is of that class.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.barsViewRowAvailableStatus, "field 'statusBarView'", BarsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseAvailabilityDateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateRangeTextView = null;
    target.statusBarView = null;
  }
}
