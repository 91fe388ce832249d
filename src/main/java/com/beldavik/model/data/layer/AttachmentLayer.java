/*
 * Wraps each Attachment model in a display object that records whether a file name and a preview
 * URL are present, and sorts the file into a display type by its name's extension. fromList
 * converts a whole list, one layer per attachment in the same order. The private constructor
 * decides both presence flags and then picks a FileType whose title comes from a string resource
 * and whose icon is a drawable resource. Callers should check hasFileName and hasPreview before
 * using getFileName and getPreview, which stay null when their flag is false.
 */
package com.beldavik.model.data.layer;

import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.model.Attachment;

import java.util.ArrayList;

public class AttachmentLayer {

    /**
     * True only when the attachment had a non-null, non-empty file name; fileName is set only in
     * that case.
     */
    private boolean hasFileName;
    private String fileName;
    private final FileType fileType;
    private final String fileUrl;
    /**
     * True only when the preview file and its URL were both present and the URL was non-empty;
     * preview is set only then.
     */
    private boolean hasPreview;
    private String preview;

    public static ArrayList<AttachmentLayer> fromList(ArrayList<Attachment> attachments) {
        ArrayList<AttachmentLayer> attachmentsFiles = new ArrayList<>();
        for (Attachment attachment : attachments) {
            attachmentsFiles.add(new AttachmentLayer(attachment));
        }
        return attachmentsFiles;
    }

    private AttachmentLayer(Attachment attachment) {
        try {
            // A null name makes length() throw NullPointerException, and an empty name throws one
            // on purpose, so both cases reach the catch and leave hasFileName false.
            if (attachment.getFileName().length() > 0) {
                this.hasFileName = true;
                this.fileName = attachment.getFileName();
            } else
                throw new NullPointerException();
        } catch (NullPointerException ex) {
            this.hasFileName = false;
        }

        // A null name is replaced by an empty string so the extension check cannot fail and the
        // attachment falls through to the "other" type.
        this.fileType = getFileTypeByAttachmentFileName(attachment.getFileName() != null ? attachment.getFileName() : "");
        // The file's URL is read without a guard, so this needs a non-null file on the attachment.
        this.fileUrl = attachment.getFile().getUrl();

        try {
            // A null preview file, a null URL or an empty URL all end in the catch below, which
            // leaves hasPreview false.
            if (attachment.getPreviewFile().getUrl().length() > 0) {
                this.hasPreview = true;
                this.preview = attachment.getPreviewFile().getUrl();
            } else
                throw new NullPointerException();
        } catch (NullPointerException ex) {
            this.hasPreview = false;
        }
    }

    public boolean hasFileName() {
        return this.hasFileName;
    }

    public String getFileName() {
        return fileName;
    }

    public FileType getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public boolean hasPreview() {
        return hasPreview;
    }

    public String getPreview() {
        return preview;
    }

    /**
     * Matching is case-sensitive and uses only the end of the name: "report.docx" gives the Word
     * type, while "photo.JPG" gives the "other" type.
     */
    private FileType getFileTypeByAttachmentFileName(String attachmentFileName) {
        if (attachmentFileName.endsWith(".pdf"))
            return new FileType(Timp.getContext().getString(R.string.inbox_message_attachment_file_type_pdf), R.drawable.ic_attachment_pdf);
        else if (attachmentFileName.endsWith(".doc") ||
                attachmentFileName.endsWith(".docx"))
            return new FileType(Timp.getContext().getString(R.string.inbox_message_attachment_file_type_word), R.drawable.ic_attachment_word);
        else if (attachmentFileName.endsWith(".xlsx") ||
                attachmentFileName.endsWith(".xls"))
            return new FileType(Timp.getContext().getString(R.string.inbox_message_attachment_file_type_excel), R.drawable.ic_attachment_excel);
        else if (attachmentFileName.endsWith(".jpg") ||
                attachmentFileName.endsWith(".jpeg") ||
                attachmentFileName.endsWith(".gif") ||
                attachmentFileName.endsWith(".png"))

            return new FileType(Timp.getContext().getString(R.string.inbox_message_attachment_file_type_image), R.drawable.ic_attachment_image);
        else
            return new FileType(Timp.getContext().getString(R.string.inbox_message_attachment_file_type_other), R.drawable.ic_attachment_other);
    }

    /**
     * Declared as an inner class, not a static one, so each FileType is tied to an AttachmentLayer
     * instance.
     */
    public class FileType {

        final String title;
        final int iconResource;

        public FileType(String title, int iconResource) {
            this.title = title;
            this.iconResource = iconResource;
        }

        public String getTitle() {
            return title;
        }

        public int getIcon() {
            return iconResource;
        }
    }
}
