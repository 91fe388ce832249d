/*
 * Fills the title, description and animation view fields of a TutorialPageFragment from its layout
 * by id, failing if any required view is missing, and unbind nulls them again. unbind works once:
 * the target reference is dropped on the first call, and a second call throws
 * IllegalStateException.
 */
package com.beldavik.view.section.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.beldavik.R;

public class TutorialPageFragment_ViewBinding implements Unbinder {
  private TutorialPageFragment target;

  @UiThread
  public TutorialPageFragment_ViewBinding(TutorialPageFragment target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view reports which field it was
    // meant for.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewTutorialPageTitle, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textViewTutorialPageSubtitle, "field 'descriptionTextView'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationViewTutorialPage, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.lottieAnimationView = null;
  }
}
