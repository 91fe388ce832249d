/*
 * Binds the row views of an inbox item holder. The constructor looks up each required view in the
 * inflated row by id and stores it in the matching holder field. It fails at once if a view is
 * missing or has the wrong type. unbind then clears those fields so the holder stops referencing
 * the row's views. unbind may succeed only once per binding.
 */
package com.beldavik.view.section.inbox_message_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class InboxMessageListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private InboxMessageListAdapter.ItemViewHolder target;

  @UiThread
  public InboxMessageListAdapter$ItemViewHolder_ViewBinding(InboxMessageListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is not of the
    // given class; the quoted field name is only used in that error message.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowInbox, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowInboxTitle, "field 'titleTextView'", TextView.class);
    // This id must belong to an ImageView in the row layout, or the lookup throws.
    target.indicatorCenterimageView = Utils.findRequiredViewAsType(source, R.id.textViewRowInboxCenterindicator, "field 'indicatorCenterimageView'", ImageView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowInboxMessage, "field 'messageTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowInboxDate, "field 'dateTextView'", TextView.class);
    target.imageButtonStar = Utils.findRequiredViewAsType(source, R.id.imageButtonRowInboxStar, "field 'imageButtonStar'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewRowInbox, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxMessageListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.titleTextView = null;
    target.indicatorCenterimageView = null;
    target.messageTextView = null;
    target.dateTextView = null;
    target.imageButtonStar = null;
    target.recyclerView = null;
  }
}
