/*
 * Looks up the notification list's RecyclerView in the inflated view and assigns it to the
 * fragment's field, after the base class binds its own views. unbind clears that field again.
 */
package com.beldavik.view.section.notification_list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class NotificationListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NotificationListFragment target;

  @UiThread
  public NotificationListFragment_ViewBinding(NotificationListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewNotificationList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationListFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
