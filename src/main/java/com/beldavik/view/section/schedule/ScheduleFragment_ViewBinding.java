/*
 * Finds the activity list view for ScheduleFragment, on top of the base fragment's bindings, and
 * releases it again. The lookup fails if no view has that id or the view is not a RecyclerView.
 */
package com.beldavik.view.section.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class ScheduleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ScheduleFragment target;

  @UiThread
  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.featuredRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewFeaturedActivity, "field 'featuredRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featuredRecyclerView = null;

    // The base bindings are released only after this class's own field is cleared.
    super.unbind();
  }
}
