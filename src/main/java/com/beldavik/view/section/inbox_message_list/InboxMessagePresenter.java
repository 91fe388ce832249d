/*
 * Handles actions on inbox messages for one screen: opening a message, starring it and downloading
 * an attachment, logging each to Firebase Analytics. Built with a message id, it fetches that
 * message and opens it as if it had been tapped. Starring sends the change to the repository, then
 * posts the returned message on the event bus so list presenters can insert, remove or refresh it.
 * Opening marks an unread message read and shows it without waiting for that call.
 */
package com.beldavik.view.section.inbox_message_list;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.events.OnInboxMessageUpdateEvent;
import com.beldavik.model.data.layer.AttachmentLayer;
import com.beldavik.model.data.layer.InboxMessageLayer;
import com.beldavik.model.data.model.InboxMessage;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.view.section.BasePresenter;

public class InboxMessagePresenter extends BasePresenter<InboxMessageView> {


    public InboxMessagePresenter(Context context, String messageId) {
        super(context);

        // A null id skips the fetch, and only the list-view analytics event is logged.
        if (messageId != null) {
            dataManager.getInboxMessageRepository().getInboxMessage(messageId, true, new DefaultCallback.SingleCache<InboxMessage>() {
                @Override
                public void onData(InboxMessage inboxMessage) {
                    // The fetched message takes the tap path, so it is logged, marked read if
                    // unread, and shown if a view is attached.
                    onItemClickListener(new InboxMessageLayer(inboxMessage));
                }
            });
        }

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "InboxMessage");
        // Logged once for each presenter created.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);

    }

    @Override
    public void setupData() {
    }

    private void updateInboxMessage(InboxMessageLayer inboxMessage) {
        hideLoadingView();
        if (getView() != null) {
            getView().updateInboxMessage(inboxMessage);
        }
    }

    public void onInboxMessageAttachmentClick(AttachmentLayer attachment) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, attachment.getFileUrl());
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "inbox_download");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        if (getView() != null) {
            // The attachment's file name fills both name arguments of downloadFile, and the URL is
            // the third.
            getView().downloadFile(attachment.getFileName(), attachment.getFileName(), attachment.getFileUrl());
        }
    }

    public void onItemStarClickListener(InboxMessageLayer inboxMessage) {

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, inboxMessage.getId());
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "inbox_highlight");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        // The loading view stays up until the repository answers; onData hides it.
        showLoadingView();
        dataManager.getInboxMessageRepository().setInboxMessageStarred(inboxMessage.getId(), new DefaultCallback.SingleCache<InboxMessage>() {
            @Override
            public void onData(InboxMessage data) {
                // The event carries the message returned by the repository, so subscribers act on
                // its new starred state, e.g. the favorites list inserts it when starred and
                // removes it when not.
                eventBus.post(new OnInboxMessageUpdateEvent(data));
                hideLoadingView();
            }
        });
    }

    public void onItemClickListener(InboxMessageLayer inboxMessage) {

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, inboxMessage.getId());
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "inbox_read");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        // Only unread messages trigger the read call; its result is ignored.
        if (!inboxMessage.isRead()) {
            dataManager.getInboxMessageRepository().setInboxMessageRead(inboxMessage.getId(), new DefaultCallback.SingleCache<InboxMessage>() {
                @Override
                public void onData(InboxMessage data) {
                }
            });
        }

        // Shows the layer that was passed in, whose read flag still holds its value from before
        // this click.
        if (getView() != null) {
            getView().showInboxMessage(inboxMessage);

        }

    }


}
