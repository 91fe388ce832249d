/*
 * Finds the three views by id in the inflated layout and assigns them to the fragment's fields,
 * after the base class has done its own bindings. unbind nulls those fields and releases the
 * target, so the fragment holds no references to a destroyed view.
 */
package com.beldavik.view.section.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class ActivityFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ActivityFragment target;

  @UiThread
  public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has a different type; the quoted field name is used
    // in that error message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarActivity, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutActivity, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerActivity, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityFragment target = this.target;
    // A second unbind fails here, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The base bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
