/*
 * Fills the fragment's detail view, pager and tab layout fields from its root view after the base
 * binding has run. unbind sets these fields to null first and then calls the base unbind.
 */
package com.beldavik.view.section.inbox_message_list;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class InboxMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InboxMessageFragment target;

  @UiThread
  public InboxMessageFragment_ViewBinding(InboxMessageFragment target, View source) {
    // The base binding runs first, so its fields are set before this class's own fields.
    super(target, source);
    this.target = target;

    // findRequiredView returns a plain View, so the detail container needs no class check, unlike
    // the pager and the tabs.
    target.viewInboxMessageDetail = Utils.findRequiredView(source, R.id.viewInboxMessageDetail, "field 'viewInboxMessageDetail'");
    target.viewPagerInbox = Utils.findRequiredViewAsType(source, R.id.viewPagerInbox, "field 'viewPagerInbox'", ViewPager.class);
    target.tabLayoutInbox = Utils.findRequiredViewAsType(source, R.id.tabLayoutInbox, "field 'tabLayoutInbox'", TabLayout.class);
  }

  @Override
  public void unbind() {
    InboxMessageFragment target = this.target;
    // A second unbind throws here instead of clearing the fields and calling the base unbind
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewInboxMessageDetail = null;
    target.viewPagerInbox = null;
    target.tabLayoutInbox = null;

    super.unbind();
  }
}
