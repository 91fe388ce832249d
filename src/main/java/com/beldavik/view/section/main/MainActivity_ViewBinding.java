/*
 * Looks up the hub's drawer, navigation view and the header's views by id, stores them in
 * MainActivity's fields, and routes taps on the user row and the center switch button to
 * onUserClick and onCenterSwitchClick. Each lookup is required, so the constructor throws when an
 * id is absent or its view has another type. It must therefore run once the activity's content
 * holds these views. unbind() undoes both parts and may run only once.
 */
package com.beldavik.view.section.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldavik.R;

/**
 * Binds the hub's drawer and the views of its header, and wires the header's two clicks.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind(), which is how a second unbind()
   * is caught.
   */
  private MainActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the center switch button.
   */
  private View viewCenterSwitch;

  /**
   * Kept only so unbind() can detach the click listener from the user row.
   */
  private View viewUser;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayoutMain, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationViewMain, "field 'navigationView'", NavigationView.class);
    // The header lies in the navigation view's list, which holds it only once laid out, so its
    // views are looked up in the header itself.
    View header = target.navigationView.getHeaderView(0);
    target.logoImageView = Utils.findRequiredViewAsType(header, R.id.imageViewMainDrawerLogo, "field 'logoImageView'", ImageView.class);
    target.branchBuildingTextView = Utils.findRequiredViewAsType(header, R.id.textViewMainDrawerBranchBuilding, "field 'branchBuildingTextView'", TextView.class);
    view = Utils.findRequiredView(header, R.id.linearLayoutMainDrawerUser, "field 'userView' and method 'onUserClick'");
    target.userView = view;
    viewUser = view;
    // DebouncingOnClickListener drops a click that arrives before the last one has been
    // dispatched, so a quick double tap calls onUserClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
    target.avatarImageView = Utils.findRequiredViewAsType(header, R.id.imageViewMainDrawerUserAvatar, "field 'avatarImageView'", ImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(header, R.id.textViewMainDrawerUserName, "field 'userNameTextView'", TextView.class);
    target.userEmailTextView = Utils.findRequiredViewAsType(header, R.id.textViewMainDrawerUserEmail, "field 'userEmailTextView'", TextView.class);
    view = Utils.findRequiredView(header, R.id.buttonMainDrawerCenterSwitch, "method 'onCenterSwitchClick'");
    viewCenterSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCenterSwitchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;
    target.logoImageView = null;
    target.branchBuildingTextView = null;
    target.userView = null;
    target.avatarImageView = null;
    target.userNameTextView = null;
    target.userEmailTextView = null;

    // Detaches the listeners, which capture target, so the views no longer reach the activity
    // after unbinding.
    viewCenterSwitch.setOnClickListener(null);
    viewCenterSwitch = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
  }
}
