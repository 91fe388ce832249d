/*
 * Connects the fragment's view fields to the views in its inflated layout and disconnects them
 * later. The constructor lets the base binding bind its own fields first, then looks up each id in
 * the given root view and assigns the typed view; unbind clears these fields and the stored target
 * before calling the base unbind, and works only once.
 */
package com.beldavik.view.section.activity_list;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class ActivityListFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment only between construction and unbind; null marks the bindings as cleared.
   */
  private ActivityListFragment target;

  @UiThread
  public ActivityListFragment_ViewBinding(ActivityListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time if the layout lacks the id or the view has another type,
    // naming the field in the message, so a layout change that drops one of these views fails here
    // rather than later.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarActivityGroup, "field 'appBarLayout'", AppBarLayout.class);
    target.headerGroups = Utils.findRequiredViewAsType(source, R.id.textViewActivityGroupHeaderGroup, "field 'headerGroups'", TextView.class);
    target.activityGroupsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewActivityGroup, "field 'activityGroupsRecyclerView'", RecyclerView.class);
    target.headerOrphanActivities = Utils.findRequiredViewAsType(source, R.id.textViewActivityGroupHeaderOrphan, "field 'headerOrphanActivities'", TextView.class);
    target.orphanActivityRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewActivityGroupOrphan, "field 'orphanActivityRecyclerView'", RecyclerView.class);
    target.headerRecentActivities = Utils.findRequiredViewAsType(source, R.id.textViewActivityRecentHeader, "field 'headerRecentActivities'", TextView.class);
    target.recentActivityRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewActivityRecent, "field 'recentActivityRecyclerView'", RecyclerView.class);
    target.groupCardView = Utils.findRequiredViewAsType(source, R.id.cardViewActivityGroup, "field 'groupCardView'", CardView.class);
    target.orphanCardView = Utils.findRequiredViewAsType(source, R.id.cardViewActivityGroupOrphan, "field 'orphanCardView'", CardView.class);
    target.recentCardView = Utils.findRequiredViewAsType(source, R.id.cardViewActivityRecent, "field 'recentCardView'", CardView.class);
    // These ids are the ones the list rows also use; here they are searched for in the fragment's
    // root view passed as source.
    target.iconScheduleImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowSimpleLineIcon, "field 'iconScheduleImageView'", ImageView.class);
    target.titleScheduleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowSimpleLineText, "field 'titleScheduleTextView'", TextView.class);
    target.scheduleCardView = Utils.findRequiredViewAsType(source, R.id.cardViewSchedule, "field 'scheduleCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ActivityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree once the view is
    // torn down.
    target.appBarLayout = null;
    target.headerGroups = null;
    target.activityGroupsRecyclerView = null;
    target.headerOrphanActivities = null;
    target.orphanActivityRecyclerView = null;
    target.headerRecentActivities = null;
    target.recentActivityRecyclerView = null;
    target.groupCardView = null;
    target.orphanCardView = null;
    target.recentCardView = null;
    target.iconScheduleImageView = null;
    target.titleScheduleTextView = null;
    target.scheduleCardView = null;

    super.unbind();
  }
}
