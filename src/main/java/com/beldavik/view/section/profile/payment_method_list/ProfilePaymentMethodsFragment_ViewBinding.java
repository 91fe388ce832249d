/*
 * Fills the fragment's app bar and RecyclerView fields from the inflated layout and clears them on
 * unbind, leaving inherited fields to BaseFragment_ViewBinding.
 */
package com.beldavik.view.section.profile.payment_method_list;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class ProfilePaymentMethodsFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ProfilePaymentMethodsFragment target;

    @UiThread
    public ProfilePaymentMethodsFragment_ViewBinding(ProfilePaymentMethodsFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name is used in that error message.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayoutProfileCreditCard, "field 'appBarLayout'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewProfileCreditCard, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProfilePaymentMethodsFragment target = this.target;
        // target is set to null on the first unbind, so a second call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.appBarLayout = null;
        target.recyclerView = null;
        super.unbind();
    }
}
