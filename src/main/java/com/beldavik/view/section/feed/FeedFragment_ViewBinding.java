/*
 * Finds FeedFragment's widgets in the inflated layout, stores them in its fields, and wires the
 * booking button's click to onNewBookingClick. unbind undoes this, clearing the fields and the
 * listener. The constructor calls super first, and unbind releases this class's bindings before
 * super.unbind. The required lookups throw if a view is missing or has the wrong type, naming the
 * field in the message.
 */
package com.beldavik.view.section.feed;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class FeedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FeedFragment target;

  private View floatingBookActionView;

  @UiThread
  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    super(target, source);
    this.target = target;

    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarWall, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayoutWall, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.imageViewWallToolbarBackground, "field 'toolbarBackgroundImageView'", ImageView.class);
    target.toolbarForegroundImageView = Utils.findRequiredViewAsType(source, R.id.imageViewWallToolbarForeground, "field 'toolbarForegroundImageView'", ImageView.class);
    target.toolbarLogoImageView = Utils.findRequiredViewAsType(source, R.id.imageViewWallToolbarLogo, "field 'toolbarLogoImageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewWall, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The button view is also kept in its own field, so unbind can still remove the listener after
    // the fragment's field is nulled. The debouncing listener drops repeated clicks that come in a
    // rapid burst.
    view = Utils.findRequiredView(source, R.id.floatingBookAction, "field 'floatingActionButton' and method 'onNewBookingClick'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingBookAction, "field 'floatingActionButton'", FloatingActionButton.class);
    floatingBookActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNewBookingClick(clickedView);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    // A second unbind throws, because the first one nulls target before clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.toolbarBackgroundImageView = null;
    target.toolbarForegroundImageView = null;
    target.toolbarLogoImageView = null;
    target.recyclerView = null;
    target.floatingActionButton = null;
    target.swipeRefreshLayout = null;

    // Removing the listener frees the view's reference to the callback, which holds the fragment.
    floatingBookActionView.setOnClickListener(null);
    floatingBookActionView = null;

    super.unbind();
  }
}
