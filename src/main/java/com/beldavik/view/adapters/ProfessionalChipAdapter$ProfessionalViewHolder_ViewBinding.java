/*
 * Finds the photo and name views of a ProfessionalChipAdapter.ProfessionalViewHolder inside its
 * row and writes them into the holder's public fields. Unbind nulls both fields and the target, so
 * a second unbind throws IllegalStateException.
 */
package com.beldavik.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class ProfessionalChipAdapter$ProfessionalViewHolder_ViewBinding implements Unbinder {
  private ProfessionalChipAdapter.ProfessionalViewHolder target;

  @UiThread
  public ProfessionalChipAdapter$ProfessionalViewHolder_ViewBinding(
      ProfessionalChipAdapter.ProfessionalViewHolder target, View source) {
    this.target = target;

    // Both ids must be present under source with the stated view types, or the lookup fails with
    // the quoted field name in its message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewChipPhoto, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textViewChipName, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalChipAdapter.ProfessionalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
