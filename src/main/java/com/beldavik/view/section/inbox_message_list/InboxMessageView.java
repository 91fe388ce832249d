package com.beldavik.view.section.inbox_message_list;

import com.beldavik.model.data.layer.InboxMessageLayer;
import com.beldavik.view.section.BaseView;

/**
 * The inbox screen with its message pages and the detail sheet of one message.
 */
public interface InboxMessageView extends BaseView {

    void updateInboxMessage(InboxMessageLayer inboxMessageLayer);

    /**
     * Downloads an attachment of the message.
     */
    void downloadFile(String fileType, String fileName, String fileUrl);

    /**
     * Opens the detail sheet of the message.
     */
    void showInboxMessage(InboxMessageLayer inboxMessageLayer);
}
