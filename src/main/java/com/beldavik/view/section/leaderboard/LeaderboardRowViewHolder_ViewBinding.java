/*
 * Connects a LeaderboardRowViewHolder to its row layout by finding each of its six views by ID,
 * and clears those fields again in unbind.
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

public class LeaderboardRowViewHolder_ViewBinding implements Unbinder {
  private LeaderboardRowViewHolder target;

  @UiThread
  public LeaderboardRowViewHolder_ViewBinding(LeaderboardRowViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the ID is missing from source or the view has another class.
    // The quoted field name appears in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowLeaderboardRow, "field 'imageView'", ImageView.class);
    // The badge container is looked up as a plain View, so only its presence is checked.
    target.countContainer = Utils.findRequiredView(source, R.id.frameLayoutRowLeaderboardRowCount, "field 'countContainer'");
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowLeaderboardRowCount, "field 'countTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowLeaderboardRowTitle, "field 'titleTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowLeaderboardRowInfo, "field 'infoTextView'", TextView.class);
    target.editImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowLeaderboardRowEdit, "field 'editImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboardRowViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.countContainer = null;
    target.countTextView = null;
    target.titleTextView = null;
    target.infoTextView = null;
    target.editImageView = null;
  }
}
