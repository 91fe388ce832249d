/*
 * Connects the seven views of an activity row to the view holder's public fields by resource id,
 * and later clears them. The constructor resolves each view from the row with a typed lookup that
 * requires the view to exist. unbind drops the holder reference before nulling the fields, so the
 * binding is good for exactly one unbind.
 */
package com.beldavik.view.section.feed.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class FeedServicesActivityAdapter$FeedServiceActivityViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  private FeedServicesActivityAdapter.FeedServiceActivityViewHolder target;

  @UiThread
  public FeedServicesActivityAdapter$FeedServiceActivityViewHolder_ViewBinding(FeedServicesActivityAdapter.FeedServiceActivityViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error that quotes the field description string if the id is absent
    // from the row or the view has a different type.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewRowFeedServicesActivityTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewDuration = Utils.findRequiredViewAsType(source, R.id.imageViewRowFeedServicesActivityDuration, "field 'imageViewDuration'", ImageView.class);
    target.textViewDuration = Utils.findRequiredViewAsType(source, R.id.textViewRowFeedServicesActivityDuration, "field 'textViewDuration'", TextView.class);
    target.imageViewSchedule = Utils.findRequiredViewAsType(source, R.id.imageViewRowFeedServicesActivitySchedule, "field 'imageViewSchedule'", ImageView.class);
    target.textViewSchedule = Utils.findRequiredViewAsType(source, R.id.textViewRowFeedServicesActivitySchedule, "field 'textViewSchedule'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewRowFeedServicesActivityDescription, "field 'textViewDescription'", TextView.class);
    target.buttonShow = Utils.findRequiredViewAsType(source, R.id.buttonRowFeedServicesActivityShow, "field 'buttonShow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedServicesActivityAdapter.FeedServiceActivityViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be collected even if the holder object outlives the
    // binding.
    target.textViewTitle = null;
    target.imageViewDuration = null;
    target.textViewDuration = null;
    target.imageViewSchedule = null;
    target.textViewSchedule = null;
    target.textViewDescription = null;
    target.buttonShow = null;
  }
}
