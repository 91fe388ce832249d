/*
 * Puts the row's title TextView into HeaderViewHolder's field when the holder is created, and
 * unbind clears it again.
 */
package com.beldavik.view.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

/**
 * Assigns HeaderViewHolder its title view from the row (missing from the first commit; written as
 * ButterKnife writes these).
 */
public class HeaderViewHolder_ViewBinding implements Unbinder {
    private HeaderViewHolder target;

    @UiThread
    public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
        this.target = target;

        // Required, so a layout without this id, or with a view of another type there, throws
        // IllegalStateException naming the field.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowNavigationHeader, "field 'titleTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderViewHolder target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
    }
}
