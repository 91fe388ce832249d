/*
 * Wraps the given InboxMessage in a new InboxMessageLayer once, at construction, so receivers only
 * ever get the layer form.
 */
package com.beldavik.events;

import com.beldavik.model.data.layer.InboxMessageLayer;
import com.beldavik.model.data.model.InboxMessage;

public class OnInboxMessageUpdateEvent {
    private final InboxMessageLayer inboxMessage;

    public OnInboxMessageUpdateEvent(InboxMessage inboxMessage) {
        this.inboxMessage = new InboxMessageLayer(inboxMessage);
    }

    public InboxMessageLayer getInboxMessage() {
        return inboxMessage;
    }
}
