/*
 * Connects SlideDetailsFragment's annotated fields and click methods to the views of its layout.
 * The constructor looks up each required view by id and type and stores it in the fragment. It
 * also attaches debounced click listeners that call onImageClickListener and onPlayButtonClick.
 * unbind clears those fields and listeners, then lets the superclass unbind its own bindings.
 */
package com.beldavik.view.section.feed.slide;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class SlideDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SlideDetailsFragment target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View mainImageClickView;

  private View playButtonClickView;

  @UiThread
  public SlideDetailsFragment_ViewBinding(final SlideDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarCenterStory, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarCenterStory, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewSlideDetailsImage, "field 'mainImageView' and method 'onImageClickListener'");
    target.mainImageView = Utils.castView(view, R.id.imageViewSlideDetailsImage, "field 'mainImageView'", ImageView.class);
    mainImageClickView = view;
    // The debouncing listener ignores rapid repeated clicks, so one tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageClickListener();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewSlideDetailsTitle, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.textViewSlideDetailsDate, "field 'dateTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textViewSlideDetailsDescription, "field 'descriptionTextView'", TextView.class);
    target.youTubeThumbnailView = Utils.findRequiredViewAsType(source, R.id.youTubeThumbnailViewSlideDetails, "field 'youTubeThumbnailView'", YouTubeThumbnailView.class);
    view = Utils.findRequiredView(source, R.id.buttonImageButtonSlideDetails, "field 'playButton' and method 'onPlayButtonClick'");
    target.playButton = Utils.castView(view, R.id.buttonImageButtonSlideDetails, "field 'playButton'", ImageButton.class);
    playButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlayButtonClick();
      }
    });
    target.mediaContainer = Utils.findRequiredViewAsType(source, R.id.frameLayoutSlideDetailsMediaContainer, "field 'mediaContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SlideDetailsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolbar = null;
    target.mainImageView = null;
    target.titleTextView = null;
    target.dateTextView = null;
    target.descriptionTextView = null;
    target.youTubeThumbnailView = null;
    target.playButton = null;
    target.mediaContainer = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the fragment.
    mainImageClickView.setOnClickListener(null);
    mainImageClickView = null;
    playButtonClickView.setOnClickListener(null);
    playButtonClickView = null;

    // The superclass unbinds last, after this class's fields are cleared.
    super.unbind();
  }
}
