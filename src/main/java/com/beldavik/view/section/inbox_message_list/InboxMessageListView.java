package com.beldavik.view.section.inbox_message_list;

import com.beldavik.model.data.layer.InboxMessageLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The inbox message list, filled a page at a time and kept in step with message changes.
 */
public interface InboxMessageListView extends BaseView {

    void addInboxMessages(ArrayList<InboxMessageLayer> list);

    void insertInboxMessage(InboxMessageLayer messageLayer);

    void removeInboxMessage(InboxMessageLayer messageLayer);

    void updateInboxMessage(InboxMessageLayer inboxMessage);

    /**
     * Tells the user the inbox is off for this branch building.
     */
    void showModuleDisabled();
}
