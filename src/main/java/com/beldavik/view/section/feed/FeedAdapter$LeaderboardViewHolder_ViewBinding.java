/*
 * Binds the leaderboard holder's pager and the button that opens all leaderboards, after the
 * parent binds the optional header. unbind sets both fields to null and then calls the parent, so
 * the header is cleared too. A repeated call throws because target is already null.
 */
package com.beldavik.view.section.feed;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.beldavik.R;

public class FeedAdapter$LeaderboardViewHolder_ViewBinding extends FeedAdapter$ViewHolder_ViewBinding {
  private FeedAdapter.LeaderboardViewHolder target;

  @UiThread
  public FeedAdapter$LeaderboardViewHolder_ViewBinding(FeedAdapter.LeaderboardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerFeedLeaderboard, "field 'viewPager'", ViewPager.class);
    // Both lookups are required and checked by type, so a missing view or a view of another type
    // throws here.
    target.goToLeaderboards = Utils.findRequiredViewAsType(source, R.id.buttonFeedLeaderboard, "field 'goToLeaderboards'", Button.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.LeaderboardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.viewPager = null;
    target.goToLeaderboards = null;

    super.unbind();
  }
}
