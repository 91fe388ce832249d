/*
 * Puts the hour text and the capacity bar of one admission cell into
 * FeaturedAdmissionAdapter.ViewHolder and clears them again. Each lookup by id fails if the view
 * is missing or has the wrong type. unbind releases both fields and the target.
 */
package com.beldavik.view.section.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class FeaturedAdmissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeaturedAdmissionAdapter.ViewHolder target;

  @UiThread
  public FeaturedAdmissionAdapter$ViewHolder_ViewBinding(FeaturedAdmissionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.hourTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowFeaturedAdmissionHour, "field 'hourTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarRowFeaturedAdmissionCapacity, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedAdmissionAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourTextView = null;
    target.progressBar = null;
  }
}
