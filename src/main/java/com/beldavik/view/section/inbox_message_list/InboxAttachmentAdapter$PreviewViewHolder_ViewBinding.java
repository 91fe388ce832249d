/*
 * Looks up the four views of an attachment preview row inside the given root view and stores them
 * in the holder's fields, then sets them back to null on unbind. The constructor must run before
 * unbind, and unbind may run only once per instance.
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

public class InboxAttachmentAdapter$PreviewViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null so that a second call can
   * be detected.
   */
  private InboxAttachmentAdapter.PreviewViewHolder target;

  @UiThread
  public InboxAttachmentAdapter$PreviewViewHolder_ViewBinding(
      InboxAttachmentAdapter.PreviewViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row or the view is of another class.
    // The quoted string names the field in that error.
    target.previewImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowAttachmentPreview, "field 'previewImageView'", ImageView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowAttachment, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowAttachment, "field 'titleTextView'", TextView.class);
    target.fileTypeTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowAttachmentFileType, "field 'fileTypeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxAttachmentAdapter.PreviewViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImageView = null;
    target.iconImageView = null;
    target.titleTextView = null;
    target.fileTypeTextView = null;
  }
}
