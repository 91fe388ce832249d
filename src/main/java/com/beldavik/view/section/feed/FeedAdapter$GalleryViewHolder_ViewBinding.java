/*
 * Binds the gallery holder's single ViewPager on top of the header that the parent binds. unbind
 * clears the pager before the parent clears the header, and calling unbind twice throws.
 */
package com.beldavik.view.section.feed;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;

public class FeedAdapter$GalleryViewHolder_ViewBinding extends FeedAdapter$ViewHolder_ViewBinding {
  private FeedAdapter.GalleryViewHolder target;

  @UiThread
  public FeedAdapter$GalleryViewHolder_ViewBinding(FeedAdapter.GalleryViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // This lookup is required, so a row layout without this pager fails here when the holder is
    // built.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerFeedImageGallery, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.GalleryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
