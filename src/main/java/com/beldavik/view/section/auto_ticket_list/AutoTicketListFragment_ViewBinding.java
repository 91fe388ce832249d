/*
 * Binds the fragment's recyclerView to its view in the inflated layout, on top of the base
 * binding, and clears it on unbind.
 */
package com.beldavik.view.section.auto_ticket_list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class AutoTicketListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AutoTicketListFragment target;

  @UiThread
  public AutoTicketListFragment_ViewBinding(AutoTicketListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewAutoTicketList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AutoTicketListFragment target = this.target;
    // Nulling target first means a repeated unbind is rejected here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
