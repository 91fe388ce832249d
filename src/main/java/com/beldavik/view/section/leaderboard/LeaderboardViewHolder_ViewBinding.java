/*
 * Connects a LeaderboardViewHolder's title and subtitle fields to views found by ID in the row,
 * and nulls them again in unbind.
 */
package com.beldavik.view.section.leaderboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class LeaderboardViewHolder_ViewBinding implements Unbinder {
  private LeaderboardViewHolder target;

  @UiThread
  public LeaderboardViewHolder_ViewBinding(LeaderboardViewHolder target, View source) {
    this.target = target;

    // Either lookup fails at once if its ID is missing or the view is not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.rowLeaderboardTitle, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.rowLeaderboardSubtitle, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboardViewHolder target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}
