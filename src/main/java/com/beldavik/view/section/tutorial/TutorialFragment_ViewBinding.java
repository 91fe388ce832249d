/*
 * Binds the four TutorialFragment views from an inflated layout and clears them again. The
 * constructor looks up each view by id in source and casts it to the field's type, failing if a
 * required view is absent; unbind nulls the same fields and may run only once.
 */
package com.beldavik.view.section.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

import me.relex.circleindicator.CircleIndicator;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  @UiThread
  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerTutorial, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicatorTutorial, "field 'circleIndicator'", CircleIndicator.class);
    target.appCompatButton = Utils.findRequiredViewAsType(source, R.id.appCompatButtonTutorialLogin, "field 'appCompatButton'", AppCompatButton.class);
    target.shadowImageView = Utils.findRequiredViewAsType(source, R.id.imageViewTutorialPageShadow, "field 'shadowImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.viewPager = null;
    target.circleIndicator = null;
    target.appCompatButton = null;
    target.shadowImageView = null;
  }
}
