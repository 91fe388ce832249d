/*
 * Connects ProfileNotificationsFragment's two view fields to the inflated layout and releases them
 * again. The constructor lets the base binding run first, then looks each view up by id, failing
 * when a view is absent or of the wrong type. unbind clears the fields and then hands over to the
 * base binding.
 */
package com.beldavik.view.section.profile.notification_settings_list;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class ProfileNotificationsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileNotificationsFragment target;

  @UiThread
  public ProfileNotificationsFragment_ViewBinding(ProfileNotificationsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayoutProfileNotificationSettings, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewProfileNotificationSettings, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileNotificationsFragment target = this.target;
    // A second unbind throws instead of doing nothing, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
