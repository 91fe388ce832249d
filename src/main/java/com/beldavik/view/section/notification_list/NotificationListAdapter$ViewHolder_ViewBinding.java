/*
 * Fills the four views that every notification row shares and clears them on unbind. The card
 * bindings extend it, calling this constructor first and this unbind last, so the base fields are
 * set before each card's own fields and cleared after them.
 */
package com.beldavik.view.section.notification_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NotificationListAdapter.ViewHolder target;

    @UiThread
    public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each typed lookup fails if the row has no view with this id or the view has another
        // type, so all four row layouts must contain these ids.
        target.icon = Utils.findRequiredViewAsType(source, R.id.imageViewRowNotificationIcon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.textViewRowNotificationTitle, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.textViewRowNotificationMessage, "field 'message'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.textViewRowNotificationDate, "field 'date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and nulls the target first, so a second unbind throws instead of clearing twice;
        // @CallSuper makes subclasses chain here.
        NotificationListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.message = null;
        target.date = null;
    }
}
