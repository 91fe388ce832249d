/*
 * Binds the fragment's list view by id on top of the base fragment's bindings. unbind clears that
 * field first, then lets the base class clear its own; a repeated unbind throws.
 */
package com.beldavik.view.section.inbox_message_list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class InboxMessageListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InboxMessageListFragment target;

  @UiThread
  public InboxMessageListFragment_ViewBinding(InboxMessageListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewInboxList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InboxMessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
