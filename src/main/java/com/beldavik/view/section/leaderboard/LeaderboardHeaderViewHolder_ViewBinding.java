/*
 * Connects a LeaderboardHeaderViewHolder to its layout by looking up each view by ID and storing
 * it in the holder's fields, and later releases them. The constructor fills the two placeholder
 * fields and builds each of the five slot arrays from three views in header 1, 2, 3 order, which
 * is the index order the holder relies on. unbind drops the target reference first and then nulls
 * every field, so the holder's views are unusable afterwards.
 */
package com.beldavik.view.section.leaderboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class LeaderboardHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private LeaderboardHeaderViewHolder target;

  @UiThread
  public LeaderboardHeaderViewHolder_ViewBinding(LeaderboardHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the ID is missing from source or the view is not of the named
    // class. The quoted field name is used in that failure message.
    target.emptyPlaceholderImageView = Utils.findRequiredViewAsType(source, R.id.imageViewLeaderboardHeaderEmptyPlaceholder, "field 'emptyPlaceholderImageView'", ImageView.class);
    target.emptyPlaceholderTextView = Utils.findRequiredViewAsType(source, R.id.textViewLeaderboardHeaderEmptyPlaceholder, "field 'emptyPlaceholderTextView'", TextView.class);
    // Utils.arrayOf keeps argument order, so element 0 is header 1 here and in the other arrays.
    target.headerImages = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.imageViewLeaderboardHeader1, "field 'headerImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imageViewLeaderboardHeader2, "field 'headerImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imageViewLeaderboardHeader3, "field 'headerImages'", ImageView.class));
    target.headerTitleTextViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.textViewLeaderboardHeader1Title, "field 'headerTitleTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textViewLeaderboardHeader2Title, "field 'headerTitleTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textViewLeaderboardHeader3Title, "field 'headerTitleTextViews'", TextView.class));
    target.headerInfoTextViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.textViewLeaderboardHeader1Info, "field 'headerInfoTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textViewLeaderboardHeader2Info, "field 'headerInfoTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textViewLeaderboardHeader3Info, "field 'headerInfoTextViews'", TextView.class));
    target.headerCountTextViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.textViewLeaderboardHeader1Count, "field 'headerCountTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textViewLeaderboardHeader2Count, "field 'headerCountTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textViewLeaderboardHeader3Count, "field 'headerCountTextViews'", TextView.class));
    // The count containers are stored as plain View, so only the presence check applies, with no
    // type check.
    target.countContainerViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.frameLayoutLeaderboardHeader1Count, "field 'countContainerViews'"),
        Utils.findRequiredView(source, R.id.frameLayoutLeaderboardHeader2Count, "field 'countContainerViews'"),
        Utils.findRequiredView(source, R.id.frameLayoutLeaderboardHeader3Count, "field 'countContainerViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboardHeaderViewHolder target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // holder.
    this.target = null;

    target.emptyPlaceholderImageView = null;
    target.emptyPlaceholderTextView = null;
    target.headerImages = null;
    target.headerTitleTextViews = null;
    target.headerInfoTextViews = null;
    target.headerCountTextViews = null;
    target.countContainerViews = null;
  }
}
