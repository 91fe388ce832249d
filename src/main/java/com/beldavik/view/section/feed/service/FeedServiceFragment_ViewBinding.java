/*
 * Binds the fragment's nine views from its inflated source after the superclass bindings. It
 * attaches debounced click listeners to the header image and the floating button, which call
 * onImageClickListener and onShowActivityGroup. Those two views are also kept in fields so unbind
 * can detach their listeners. unbind clears every bound field and both listeners, then calls the
 * superclass, and it throws if the bindings were already cleared.
 */
package com.beldavik.view.section.feed.service;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class FeedServiceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FeedServiceFragment target;

  /**
   * Holds the header image view so unbind can remove its click listener.
   */
  private View view2131296614;

  /**
   * Holds the floating action button so unbind can remove its click listener.
   */
  private View view2131296508;

  @UiThread
  public FeedServiceFragment_ViewBinding(final FeedServiceFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarFeedServicesDetails, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarFeedServicesDetails, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // The view is looked up once and then cast, because it serves both a field and a click method;
    // a failed lookup names both in its message.
    view = Utils.findRequiredView(source, R.id.imageViewSlideDetailsImage, "field 'mainImageView' and method 'onImageClickListener'");
    target.mainImageView = Utils.castView(view, R.id.imageViewSlideDetailsImage, "field 'mainImageView'", ImageView.class);
    view2131296614 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onImageClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageClickListener();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewSlideDetailsTitle, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textViewSlideDetailsDescription, "field 'descriptionTextView'", TextView.class);
    target.recyclerViewActivities = Utils.findRequiredViewAsType(source, R.id.recyclerViewSlideDetailsActivities, "field 'recyclerViewActivities'", RecyclerView.class);
    target.recyclerViewProfessionals = Utils.findRequiredViewAsType(source, R.id.recyclerViewSlideDetailsProfessionals, "field 'recyclerViewProfessionals'", RecyclerView.class);
    // Same pattern as the header image: the floating button backs both a field and the
    // onShowActivityGroup click method.
    view = Utils.findRequiredView(source, R.id.floatingActionButtonSlideDetails, "field 'floatingActionButton' and method 'onShowActivityGroup'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButtonSlideDetails, "field 'floatingActionButton'", FloatingActionButton.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowActivityGroup();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FeedServiceFragment target = this.target;
    // Calling unbind twice fails here, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means later callbacks find these views null, which the fragment checks
    // for in its layout listener and its image listener.
    target.appBarLayout = null;
    target.collapsingToolbar = null;
    target.mainImageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.recyclerViewActivities = null;
    target.recyclerViewProfessionals = null;
    target.floatingActionButton = null;
    target.nestedScrollView = null;

    // Detaching the listeners removes the views' references to the fragment through the anonymous
    // click handlers.
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;

    super.unbind();
  }
}
