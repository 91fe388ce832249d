/*
 * Puts the day and month text views of an admission date header into
 * FeaturedAdmissionAdapter.ViewHolderHeader and clears them again. Each lookup by id fails if the
 * view is missing or is not a TextView. unbind sets both fields and the target to null.
 */
package com.beldavik.view.section.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class FeaturedAdmissionAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private FeaturedAdmissionAdapter.ViewHolderHeader target;

  @UiThread
  public FeaturedAdmissionAdapter$ViewHolderHeader_ViewBinding(FeaturedAdmissionAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowFeaturedAdmissionHeaderDay, "field 'dayTextView'", TextView.class);
    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowFeaturedAdmissionHeaderMonth, "field 'monthTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedAdmissionAdapter.ViewHolderHeader target = this.target;
    // Calling unbind a second time throws, because the first call already removed target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTextView = null;
    target.monthTextView = null;
  }
}
