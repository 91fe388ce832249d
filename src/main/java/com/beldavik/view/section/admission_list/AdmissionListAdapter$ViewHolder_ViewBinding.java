/*
 * Connects the five views of an admission row to the view holder's fields, then detaches them: the
 * constructor looks each view up by id inside the row and assigns it to a field, and unbind sets
 * the same five fields back to null.
 */
package com.beldavik.view.section.admission_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class AdmissionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdmissionListAdapter.ViewHolder target;

  @UiThread
  public AdmissionListAdapter$ViewHolder_ViewBinding(AdmissionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view has a different
    // class; the quoted field name is the text used in that failure.
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowAdmissionIcon, "field 'statusImageView'", ImageView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowAdmissionStatus, "field 'statusTextView'", TextView.class);
    target.capacityTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowAdmissionCapacity, "field 'capacityTextView'", TextView.class);
    target.scheduleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowAdmissionSchedule, "field 'scheduleTextView'", TextView.class);
    target.professionalTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowAdmissionProfessional, "field 'professionalTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmissionListAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call already cleared
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusImageView = null;
    target.statusTextView = null;
    target.capacityTextView = null;
    target.scheduleTextView = null;
    target.professionalTextView = null;
  }
}
