/*
 * Binds the tickets holder's ViewPager once the parent has bound the optional header. On unbind it
 * clears the pager before the parent clears the header.
 */
package com.beldavik.view.section.feed;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;

public class FeedAdapter$TicketsViewHolder_ViewBinding extends FeedAdapter$ViewHolder_ViewBinding {
  private FeedAdapter.TicketsViewHolder target;

  @UiThread
  public FeedAdapter$TicketsViewHolder_ViewBinding(FeedAdapter.TicketsViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerFeedTickets, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.TicketsViewHolder target = this.target;
    // The first call set target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
