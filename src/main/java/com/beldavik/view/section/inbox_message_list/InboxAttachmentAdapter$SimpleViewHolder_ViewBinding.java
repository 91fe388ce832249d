/*
 * Looks up the icon and title views of a plain attachment row and stores them on its holder, then
 * sets them to null on unbind. Setting the target reference to null is what allows only one
 * unbind.
 */
package com.beldavik.view.section.inbox_message_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class InboxAttachmentAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private InboxAttachmentAdapter.SimpleViewHolder target;

  @UiThread
  public InboxAttachmentAdapter$SimpleViewHolder_ViewBinding(
      InboxAttachmentAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or holds a view of a different class.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowAttachment, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowAttachment, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxAttachmentAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.titleTextView = null;
  }
}
