/*
 * Binds MyTicketsFragment's pager, app bar and tab layout to views in the inflated layout after
 * the base binding has run, and clears them again on unbind.
 */
package com.beldavik.view.section.ticket_list;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class MyTicketsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MyTicketsFragment target;

    @UiThread
    public MyTicketsFragment_ViewBinding(MyTicketsFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerMyTickets, "field 'viewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarMyTickets, "field 'appBarLayout'", AppBarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutMyTickets, "field 'tabLayout'", TabLayout.class);

    }

    @Override
    public void unbind() {
        MyTicketsFragment target = this.target;
        // A second unbind fails loudly. This class's fields are nulled before the base class
        // releases its own bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.viewPager = null;
        target.appBarLayout = null;
        target.tabLayout = null;
        super.unbind();

    }
}
