/*
 * Supplies exactly two inbox pages, each a new list fragment. Both fragments get the same
 * callback, so message, attachment and star clicks from either page reach one handler.
 */
package com.beldavik.view.section.inbox_message_list;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.beldavik.model.data.layer.AttachmentLayer;
import com.beldavik.model.data.layer.InboxMessageLayer;

public class InboxMessageListPagerAdapter extends FragmentStatePagerAdapter {

    private final InboxPagerAdapterCallback callback;

    public InboxMessageListPagerAdapter(FragmentManager supportFragmentManager, InboxPagerAdapterCallback callback) {
        super(supportFragmentManager);
        this.callback = callback;
    }



    // Page 0 lists all messages, page 1 only the starred ones
    @Override
    public InboxMessageListFragment getItem(int position) {
        // Any position other than 0 yields a favorites-only list.
        InboxMessageListFragment fragment = InboxMessageListFragment.newInstance(position != 0);
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Receives the message, attachment and star clicks that the list fragments forward.
     */
    public interface InboxPagerAdapterCallback {
        void onInboxMessageClick(InboxMessageLayer inboxMessage);
        void onInboxMessageAttachmentClick(AttachmentLayer attachment);
        void onItemStarClickListener(InboxMessageLayer inboxMessage);

    }
}
