/*
 * Binds the app bar and list of the leaderboard list screen's view holder on top of the base
 * FragmentViewHolder bindings, and releases them in reverse order.
 */
package com.beldavik.view.section.leaderboard;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.FragmentViewHolder_ViewBinding;

public class LeaderboardListFragment$LeaderboardListFragmentViewHolder_ViewBinding extends FragmentViewHolder_ViewBinding {
  private LeaderboardListFragment.LeaderboardListFragmentViewHolder target;

  @UiThread
  public LeaderboardListFragment$LeaderboardListFragmentViewHolder_ViewBinding(LeaderboardListFragment.LeaderboardListFragmentViewHolder target, View source) {
    // The base class binds its own fields first, so they exist before this class adds its two.
    super(target, source);

    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLeaderBoardList, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeaderBoardList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaderboardListFragment.LeaderboardListFragmentViewHolder target = this.target;
    // A second call throws before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.recyclerView = null;

    // The base unbind runs last, after this level's fields are cleared, mirroring the
    // constructor's order.
    super.unbind();
  }
}
