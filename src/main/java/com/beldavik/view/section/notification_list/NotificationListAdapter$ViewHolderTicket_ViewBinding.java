/*
 * Connects a ticket row to its holder: after the base binding fills the shared row views, this one
 * looks up the card and the ticket row, and the holder passes the ticket row to its ticket view
 * holder. Unbind clears both before the base fields, and a second call throws.
 */
package com.beldavik.view.section.notification_list;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;

public class NotificationListAdapter$ViewHolderTicket_ViewBinding extends NotificationListAdapter$ViewHolder_ViewBinding {
    private NotificationListAdapter.ViewHolderTicket target;

    @UiThread
    public NotificationListAdapter$ViewHolderTicket_ViewBinding(NotificationListAdapter.ViewHolderTicket target, View source) {
        super(target, source);

        this.target = target;

        // A typed lookup, so it fails if the view is missing or is not a CardView.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardViewRowNotificationActionCard, "field 'cardView'", CardView.class);
        target.ticketRow = Utils.findRequiredView(source, R.id.ticketRowNotificationTicketCard, "field 'ticketRow'");
    }

    @Override
    public void unbind() {
        NotificationListAdapter.ViewHolderTicket target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.ticketRow = null;

        super.unbind();
    }
}
