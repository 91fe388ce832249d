/*
 * Binds the avatar image and title text of a CenterListAdapter branch-building row by id and
 * clears both on unbind. Both lookups are required, so the row layout must contain both ids or
 * construction fails.
 */
package com.beldavik.view.section.center_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class CenterListAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private CenterListAdapter.ContentViewHolder target;

  @UiThread
  public CenterListAdapter$ContentViewHolder_ViewBinding(CenterListAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowCenterSwapper, "field 'avatarImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowCenterSwapper, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterListAdapter.ContentViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.titleTextView = null;
  }
}
