/*
 * Connects a purchase card row to its holder: the base binding fills the shared row views, then
 * this one looks up the purchase layout that the holder wraps in its purchase view holder. A
 * second unbind throws.
 */
package com.beldavik.view.section.notification_list;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;

public class NotificationListAdapter$ViewHolderPurchaseCard_ViewBinding extends NotificationListAdapter$ViewHolder_ViewBinding {
    private NotificationListAdapter.ViewHolderPurchaseCard target;

    @UiThread
    public NotificationListAdapter$ViewHolderPurchaseCard_ViewBinding(NotificationListAdapter.ViewHolderPurchaseCard target, View source) {
        super(target, source);

        this.target = target;

        target.actionView = Utils.findRequiredView(source, R.id.layoutRowNotificationPurchaseCard, "field 'actionView'");
    }

    @Override
    public void unbind() {
        NotificationListAdapter.ViewHolderPurchaseCard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first is what makes any later unbind call fail the check above.
        this.target = null;

        target.actionView = null;

        super.unbind();
    }
}
