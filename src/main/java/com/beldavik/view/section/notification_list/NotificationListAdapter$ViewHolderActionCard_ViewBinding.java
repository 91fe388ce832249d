/*
 * Connects an action card row to its holder: the base binding fills the shared row views first,
 * then this one looks up the action layout. Unbind clears the local field before the base fields,
 * and a second call throws.
 */
package com.beldavik.view.section.notification_list;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;

public class NotificationListAdapter$ViewHolderActionCard_ViewBinding extends NotificationListAdapter$ViewHolder_ViewBinding {
    private NotificationListAdapter.ViewHolderActionCard target;

    @UiThread
    public NotificationListAdapter$ViewHolderActionCard_ViewBinding(NotificationListAdapter.ViewHolderActionCard target, View source) {
        super(target, source);

        this.target = target;

        // Fails fast if the inflated row lacks this id; the quoted name only labels the error.
        target.actionView = Utils.findRequiredView(source, R.id.layoutRowNotificationActionCard, "field 'actionView'");
    }

    @Override
    public void unbind() {
        NotificationListAdapter.ViewHolderActionCard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionView = null;

        super.unbind();
    }
}
