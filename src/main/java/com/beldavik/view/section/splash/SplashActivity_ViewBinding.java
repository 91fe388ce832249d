/*
 * Binds the four SplashActivity view fields by resource id and clears them again. The one-argument
 * constructor searches the activity's decor view, so the layout must already be set. The
 * findRequiredView helpers throw when an id is missing or the view has the wrong type. unbind
 * nulls the fields and works only once.
 */
package com.beldavik.view.section.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

import io.codetail.widget.RevealFrameLayout;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.containerView = Utils.findRequiredView(source, R.id.relativeLayoutSplashContainer, "field 'containerView'");
    target.poweredByTimpImageView = Utils.findRequiredViewAsType(source, R.id.imageViewSplashTimpLogo, "field 'poweredByTimpImageView'", ImageView.class);
    target.revealFrameLayout = Utils.findRequiredViewAsType(source, R.id.revealFrameLayoutSplash, "field 'revealFrameLayout'", RevealFrameLayout.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.imageViewSplashLogo, "field 'logoImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
    target.poweredByTimpImageView = null;
    target.revealFrameLayout = null;
    target.logoImageView = null;
  }
}
