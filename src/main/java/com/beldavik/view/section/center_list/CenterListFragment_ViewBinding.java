/*
 * Binds the fragment's RecyclerView by id on top of the base dialog binding. On unbind it clears
 * its own field first and then calls super.unbind().
 */
package com.beldavik.view.section.center_list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseDialogFragment_ViewBinding;

public class CenterListFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private CenterListFragment target;

  @UiThread
  public CenterListFragment_ViewBinding(CenterListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewCenterSwapper, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CenterListFragment target = this.target;
    // A repeated unbind throws before anything is cleared, the base binding included.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
