/*
 * Binds and releases the views of the gallery slide view holder. The constructor first lets the
 * base binding fill the inherited fields, then looks up seven layout views by id and stores them
 * in the holder's fields. unbind clears those fields and then hands back to the base binding. A
 * binding is constructed once and can be unbound at most once.
 */
package com.beldavik.view.section.gallery;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.beldavik.R;
import com.beldavik.view.section.FragmentViewHolder_ViewBinding;

public class GallerySlideFragment$GallerySlideFragmentViewHolder_ViewBinding extends FragmentViewHolder_ViewBinding {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private GallerySlideFragment.GallerySlideFragmentViewHolder target;

  @UiThread
  public GallerySlideFragment$GallerySlideFragmentViewHolder_ViewBinding(GallerySlideFragment.GallerySlideFragmentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Utils.findRequiredView throws an exception naming the quoted field when the id is absent
    // from the source view, so each of these views must exist in the layout.
    target.container = Utils.findRequiredView(source, R.id.viewRowFeedGalleryContainer, "field 'container'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowFeedGalleryPage, "field 'imageView'", ImageView.class);
    target.youTubeThumbnailView = Utils.findRequiredViewAsType(source, R.id.youTubeThumbnailViewFeedGalleryPage, "field 'youTubeThumbnailView'", YouTubeThumbnailView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewFeedGalleryTitle, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textViewFeedGalleryMessage, "field 'messageTextView'", TextView.class);
    target.textContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayoutFeedGalleryPageTextContainer, "field 'textContainerLinearLayout'", LinearLayout.class);
    target.playImageButton = Utils.findRequiredViewAsType(source, R.id.buttonImageFeedGalleryPagePlay, "field 'playImageButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    GallerySlideFragment.GallerySlideFragmentViewHolder target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.imageView = null;
    target.youTubeThumbnailView = null;
    target.titleTextView = null;
    target.messageTextView = null;
    target.textContainerLinearLayout = null;
    target.playImageButton = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
