/*
 * Binds TicketListFragment's recycler view from the inflated layout on top of the base binding,
 * and releases it on unbind.
 */
package com.beldavik.view.section.ticket_list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class TicketListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TicketListFragment target;


    @UiThread
    public TicketListFragment_ViewBinding(TicketListFragment target, View source) {

        super(target, source);
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewTicketList, "field 'recyclerView'", RecyclerView.class);

    }


    @Override
    public void unbind() {
        TicketListFragment target = this.target;
        // Unbinding twice throws. The field is cleared before the base class releases its own
        // bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.recyclerView = null;
        super.unbind();
    }
}
