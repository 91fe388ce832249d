/*
 * Connects the image and title views of a small card row to the view holder's fields, and clears
 * them again on unbind. After the first unbind the target reference is null, so a repeated unbind
 * throws.
 */
package com.beldavik.view.section.feed.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class FeedServicesAdapter$ServiceDetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private FeedServicesAdapter.ServiceDetailsViewHolder target;

  @UiThread
  public FeedServicesAdapter$ServiceDetailsViewHolder_ViewBinding(FeedServicesAdapter.ServiceDetailsViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error quoting the field description string if the id is missing or the view is
    // not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowSimpleSmallCard, "field 'imageView'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewRowSimpleSmallCard, "field 'textViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedServicesAdapter.ServiceDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the holder's view references so the views can be collected.
    target.imageView = null;
    target.textViewTitle = null;
  }
}
