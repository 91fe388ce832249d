/*
 * Looks up the icon and title views of a single-line activity row inside the inflated row view and
 * stores them in the holder's fields; unbind nulls them and drops the holder reference, and the
 * two-line row binding extends this class to add its caption.
 */
package com.beldavik.view.section.activity_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class ActivityListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ActivityListAdapter.ItemViewHolder target;

  @UiThread
  public ActivityListAdapter$ItemViewHolder_ViewBinding(ActivityListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks this id or holds another view type.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowSimpleLineIcon, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowSimpleLineText, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.titleTextView = null;
  }
}
