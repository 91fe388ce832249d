/*
 * Connects the eight InboxMessageViewHolder view fields to views inside the sheet view and clears
 * them on unbind. The constructor must run before the holder touches any field, which
 * ButterKnife.bind in the holder's constructor ensures. unbind can run only once.
 */
package com.beldavik.view.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class InboxMessageViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are assigned; null after unbind.
     */
    private InboxMessageViewHolder target;

    /**
     * Must run on the main thread because it reads the view hierarchy.
     */
    @UiThread
    public InboxMessageViewHolder_ViewBinding(InboxMessageViewHolder target, View source) {
        this.target = target;

        // Lookups run relative to source, so every id must exist inside the sheet view given to
        // the holder. A missing id or a view of another class makes the lookup throw, naming the
        // field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewInboxMessageDetailTitle, "field 'titleTextView'", TextView.class);
        target.senderImageView = Utils.findRequiredViewAsType(source, R.id.imageViewInboxMessageDetailSender, "field 'senderImageView'", ImageView.class);
        target.senderTextView = Utils.findRequiredViewAsType(source, R.id.textViewInboxMessageDetailSender, "field 'senderTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.textViewInboxMessageDetailDate, "field 'dateTextView'", TextView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textViewInboxMessageDetailMessage, "field 'messageTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewRowInbox, "field 'recyclerView'", RecyclerView.class);
        target.starImageButton = Utils.findRequiredViewAsType(source, R.id.imageButtonInboxMessageDetailStar, "field 'starImageButton'", ImageButton.class);
    }

    /**
     * CallSuper requires any subclass overriding unbind to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        InboxMessageViewHolder target = this.target;
        // Calling unbind twice throws. Only the view references are nulled; the context, listeners
        // and bottom sheet behavior held by the holder stay in place.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleTextView = null;
        target.senderImageView = null;
        target.senderTextView = null;
        target.dateTextView = null;
        target.messageTextView = null;
        target.recyclerView = null;
        target.starImageButton = null;
    }
}
