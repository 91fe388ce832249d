/*
 * Shows a message's attachments in a RecyclerView using one of two row styles chosen by isLarge.
 * One is a plain icon-and-title row; the other is a larger row with a file-type label and an
 * optional image preview loaded through Glide. onCreateViewHolder picks the layout from isLarge,
 * onBindViewHolder fills whichever holder class it receives, and every row click hands that row's
 * AttachmentLayer to the listener. addAll replaces the list and the style together and then
 * redraws every row.
 */
package com.beldavik.view.section.inbox_message_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.beldavik.R;
import com.beldavik.model.data.layer.AttachmentLayer;

import java.util.ArrayList;

public class InboxAttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * The four-argument constructor stores the caller's list reference itself, so the caller and
     * addAll both change this same list.
     */
    private final ArrayList<AttachmentLayer> attachments;
    /**
     * One style applies to every row. Every row reports the default view type 0, so this flag, not
     * the item, decides the layout.
     */
    private boolean isLarge = false;

    public interface OnItemClickListener {
        void onItemClick(AttachmentLayer attachment);
    }

    public InboxAttachmentAdapter(Context context, boolean isLarge, ArrayList<AttachmentLayer> attachments, OnItemClickListener listener) {
        this.context = context;
        this.isLarge = isLarge;
        this.listener = listener;
        this.attachments = attachments;
    }

    public InboxAttachmentAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.isLarge = false;
        this.listener = listener;
        this.attachments = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one view type, so holders made under an earlier flag value can still be
        // recycled after addAll changes it. onBindViewHolder accepts either holder class, so those
        // holders still bind.
        if (isLarge) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_inbox_attachment_preview, parent, false);
            return new PreviewViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.row_inbox_attachment_simple, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AttachmentLayer attachmentLayer = attachments.get(position);

        if (holder instanceof SimpleViewHolder) {
            // When there is no file name the title falls back to the file type's title, so the
            // simple row always shows some text.
            if (attachmentLayer.hasFileName()) {
                ((SimpleViewHolder) holder).titleTextView.setText(attachmentLayer.getFileName());
            } else {
                ((SimpleViewHolder) holder).titleTextView.setText(attachmentLayer.getFileType().getTitle());
            }
            ((SimpleViewHolder) holder).iconImageView.setImageResource(attachmentLayer.getFileType().getIcon());

        } else if (holder instanceof PreviewViewHolder) {
            // The preview row hides the title instead of falling back, because the type title is
            // already shown in fileTypeTextView.
            if (attachmentLayer.hasFileName()) {
                ((PreviewViewHolder) holder).titleTextView.setVisibility(View.VISIBLE);
                ((PreviewViewHolder) holder).titleTextView.setText(attachmentLayer.getFileName());
            } else {
                ((PreviewViewHolder) holder).titleTextView.setVisibility(View.GONE);
            }
            ((PreviewViewHolder) holder).iconImageView.setImageResource(attachmentLayer.getFileType().getIcon());
            ((PreviewViewHolder) holder).fileTypeTextView.setText(attachmentLayer.getFileType().getTitle());

            // Visibility is set in both branches because holders are recycled. Without the GONE
            // branch, a reused row could keep showing the previous attachment's preview.
            if (attachmentLayer.hasPreview()) {
                ((PreviewViewHolder) holder).previewImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(attachmentLayer.getPreview()).into(((PreviewViewHolder) holder).previewImageView);
            } else {
                ((PreviewViewHolder) holder).previewImageView.setVisibility(View.GONE);
            }
        }

        // Each bind sets a new listener on the recycled itemView, replacing the old one. The
        // listener captures this position's attachment, so a click reports the item last bound to
        // the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(attachmentLayer);
            }
        });
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Replaces both the contents and the row style in one step. It then refreshes every row, since
     * the data and the layout may both have changed.
     */
    public void addAll(ArrayList<AttachmentLayer> attachments, boolean isLarge) {
        this.attachments.clear();
        this.attachments.addAll(attachments);
        this.isLarge = isLarge;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills both fields from the row_inbox_attachment_simple
     * views.
     */
    class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewRowAttachment)
        ImageView iconImageView;
        @BindView(R.id.textViewRowAttachment)
        TextView titleTextView;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills all four fields from the
     * row_inbox_attachment_preview views.
     */
    class PreviewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewRowAttachmentPreview)
        ImageView previewImageView;
        @BindView(R.id.imageViewRowAttachment)
        ImageView iconImageView;
        @BindView(R.id.textViewRowAttachment)
        TextView titleTextView;
        @BindView(R.id.textViewRowAttachmentFileType)
        TextView fileTypeTextView;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
