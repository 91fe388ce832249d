/*
 * Binds the wall holder's ViewPager on top of the header bound by the parent. unbind clears the
 * pager, then lets the parent clear the header, and throws if called a second time.
 */
package com.beldavik.view.section.feed;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;

public class FeedAdapter$WallViewHolder_ViewBinding extends FeedAdapter$ViewHolder_ViewBinding {
  private FeedAdapter.WallViewHolder target;

  @UiThread
  public FeedAdapter$WallViewHolder_ViewBinding(FeedAdapter.WallViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup; a layout without this pager throws here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerFeedWallGallery, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.WallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
