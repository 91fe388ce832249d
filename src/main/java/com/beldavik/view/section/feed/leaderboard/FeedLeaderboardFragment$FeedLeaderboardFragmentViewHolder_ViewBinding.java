/*
 * Binds the leaderboard card's title text view and header container onto its view holder from the
 * inflated source view, after the superclass binds its own fields. unbind clears both fields, then
 * lets the superclass clear its own.
 */
package com.beldavik.view.section.feed.leaderboard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.FragmentViewHolder_ViewBinding;

public class FeedLeaderboardFragment$FeedLeaderboardFragmentViewHolder_ViewBinding extends FragmentViewHolder_ViewBinding {
  private FeedLeaderboardFragment.FeedLeaderboardFragmentViewHolder target;

  @UiThread
  public FeedLeaderboardFragment$FeedLeaderboardFragmentViewHolder_ViewBinding(FeedLeaderboardFragment.FeedLeaderboardFragmentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view is not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowLeaderboardItemTitle, "field 'titleTextView'", TextView.class);
    target.headerView = Utils.findRequiredView(source, R.id.layoutLeaderboardHeaderRowLeaderboardItem, "field 'headerView'");
  }

  @Override
  public void unbind() {
    FeedLeaderboardFragment.FeedLeaderboardFragmentViewHolder target = this.target;
    // A second unbind finds the target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.headerView = null;

    super.unbind();
  }
}
