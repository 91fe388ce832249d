/*
 * Binds the fragment's RecyclerView field in addition to the base bindings, and on unbind clears
 * that field before the base class releases its own.
 */
package com.beldavik.view.section.admission_list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class AdmissionListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AdmissionListFragment target;

  @UiThread
  public AdmissionListFragment_ViewBinding(AdmissionListFragment target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewActivityAdmission, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdmissionListFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
