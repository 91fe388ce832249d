/*
 * Turns an InboxMessage model into ready-to-display values. The constructor copies the sender
 * reference, texts, read flag, star flag and recipient kind, and formats the creation time once
 * into a short label and a long label, so the getters do no work later. Attachments are wrapped
 * through AttachmentLayer.fromList, and a scan marks the message when any attachment has a
 * preview. The sender's display data is not part of the model: loadSender fetches it on demand
 * through the data manager and caches it in the sender field.
 */
package com.beldavik.model.data.layer;

import com.beldavik.model.data.model.Admin;
import com.beldavik.model.data.model.InboxMessage;
import com.beldavik.model.data.model.Professional;
import com.beldavik.model.network.DefaultCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class InboxMessageLayer extends Layer {

    private final String senderId;
    private final String senderType;
    private final String title;
    private final String message;
    private final boolean isRead;

    private final String date;
    private final String longDate;

    private final ArrayList<AttachmentLayer> attachments;
    /**
     * Stays false when there are no attachments or when none of them reports a preview.
     */
    private boolean hasLargeAttachment;
    private boolean isStarred = false;
    private final boolean isCenter;

    private Sender sender;

    public InboxMessageLayer(InboxMessage inboxMessage) {
        super(inboxMessage.getId());

        senderId = inboxMessage.getFromResourceId();
        senderType = inboxMessage.getFromResourceType();

        title = inboxMessage.getTitle();
        message = inboxMessage.getMessage();

        isRead = inboxMessage.getReadAt() != null;

        date = getShortTimeBy(inboxMessage.getCreatedAt());
        longDate = getLongDateBy(inboxMessage.getCreatedAt());

        attachments = AttachmentLayer.fromList(inboxMessage.getAttachments());
        hasLargeAttachment = false;
        for (AttachmentLayer attach :
                attachments) {
            if (attach.hasPreview()) {
                hasLargeAttachment = true;
                break;
            }
        }
        isStarred = inboxMessage.isPinUp();

        // True only when the recipient type is exactly "BranchBuilding"; the comparison is
        // case-sensitive.
        isCenter = inboxMessage.getToResourceType().equals("BranchBuilding");
    }

    public static ArrayList<InboxMessageLayer> fromList(ArrayList<InboxMessage> originList) {
        ArrayList<InboxMessageLayer> list = new ArrayList<>();
        for (InboxMessage inboxMessage : originList) {
            list.add(new InboxMessageLayer(inboxMessage));
        }
        return list;
    }

    /**
     * Messages newer than 24 hours show only hour and minute; older ones show a short date in the
     * device locale. If now is 14:00, a message from 09:15 today gives "09:15", and one from 30
     * hours ago gives the locale's short date. The comparison is strict, so a message exactly 24
     * hours old falls on the date branch.
     */
    private String getShortTimeBy(Date date) {
        final DateTime yesterday = DateTime.now().minusHours(24);
        DateTime messageTime = new DateTime(date);

        if (yesterday.isBefore(messageTime)) {
            return DateTimeFormat.forPattern("HH:mm").print(messageTime);
        } else {
            return DateTimeFormat.shortDate().withLocale(Locale.getDefault()).print(messageTime);
        }
    }

    private String getLongDateBy(Date date) {
        DateTime messageTime = new DateTime(date);
        return DateTimeFormat.mediumDateTime().withLocale(Locale.getDefault()).print(messageTime);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }


    public boolean hasLargeAttachment() {
        return hasLargeAttachment;
    }

    public ArrayList<AttachmentLayer> getAttachments() {
        return attachments;
    }

    /**
     * Delivers the sender to the listener, fetching it only while nothing is cached. A
     * Professional or Admin sender is requested by id from the data manager. When the data arrives
     * it is stored in sender before the listener runs, so later calls take the else branch and
     * answer at once with the cached object. Calls made before the first fetch returns start
     * another request.
     */
    public void loadSender(final SenderReadyListener listener) {
        if (sender == null) {
            if (senderType.equals("Professional")) {
                getDataManager().getProfessional(senderId, false, new DefaultCallback.SingleCache<Professional>() {
                    @Override
                    public void onData(Professional professional) {
                        sender = new Sender(professional);
                        listener.onSenderReadyListener(sender);
                    }
                });
            } else if (senderType.equals("Admin")) {
                getDataManager().getAdmin(senderId, false, new DefaultCallback.SingleCache<Admin>() {
                    @Override
                    public void onData(Admin admin) {
                        sender = new Sender(admin);
                        listener.onSenderReadyListener(sender);
                    }
                });
            }
        } else {
            listener.onSenderReadyListener(sender);
        }
    }

    public boolean isStarred() {
        return isStarred;
    }

    public boolean isRead() {
        return isRead;
    }

    public String getId() {
        return id;
    }

    public String getLongDate() {
        return longDate;
    }

    /**
     * Display name and avatar url of a message sender, built from either an Admin or a
     * Professional.
     */
    public class Sender {
        String name;
        String imageUrl;
        public Sender(Admin admin) {
            this.name = admin.getName();
            // The surname is appended after a space only when it is present and non-empty: name
            // "A" with surname "B" gives "A B", while an empty surname leaves "A".
            if(admin.getSurname()!=null && admin.getSurname().length()>0)
                this.name = this.name + " " +admin.getSurname();
            try {
                // If the avatar object is missing, the chained call throws, the exception is
                // swallowed and imageUrl stays null, so callers must handle a null url.
                this.imageUrl = admin.getAvatar().getUrl();
            } catch (NullPointerException ignore) {
                //there is no avatar
            }
        }

        public Sender(Professional professional) {
            this.name = professional.getName();
            if(professional.getSurname()!=null && professional.getSurname().length()>0)
                this.name = this.name + " " +professional.getSurname();
            try {
                this.imageUrl = professional.getAvatar().getUrl();
            } catch (NullPointerException ignore) {
                //there is no avatar
            }
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public interface SenderReadyListener {
        void onSenderReadyListener(Sender sender);
    }

    public boolean isCenter() {
        return isCenter;
    }
}
