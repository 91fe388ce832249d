/*
 * Shows inbox messages as rows in a RecyclerView and keeps an in-memory list in step with calls
 * from the fragment. Each bind fills one row, wires row and star clicks to their listeners, and
 * shows a nested attachment list when there are attachments. It also starts a sender lookup that
 * may finish later, loading a round avatar and rewriting the body with the sender name. Add,
 * remove and update calls find messages by id and send the matching notify call so only affected
 * rows redraw. The holder's boundMessage field keeps a late sender result from landing on a row
 * that has since been rebound.
 */
package com.beldavik.view.section.inbox_message_list;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldavik.R;
import com.beldavik.model.data.layer.InboxMessageLayer;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.SpannedUtils;

import java.util.ArrayList;

public class InboxMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ItemClickListener listener;
    private final StarItemClickListener onStarListener;
    private final InboxAttachmentAdapter.OnItemClickListener attachmentListener;
    /**
     * Display order of the rows: pages from addInboxMessages go at the end, single new messages
     * from addInboxMessage go at index 0.
     */
    private final ArrayList<InboxMessageLayer> inboxMessages;
    private final Context context;

    public InboxMessageListAdapter(Context context, ItemClickListener listener, StarItemClickListener onStarListener, InboxAttachmentAdapter.OnItemClickListener attachmentListener) {
        this.context = context;
        this.listener = listener;
        this.onStarListener = onStarListener;
        this.attachmentListener = attachmentListener;
        inboxMessages = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_inbox, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // position comes from RecyclerView and is always below getItemCount, that is, within this
        // list.
        final InboxMessageLayer inboxMessage = inboxMessages.get(position);

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Records which message this holder now shows; the sender callback below compares against
        // it.
        itemViewHolder.boundMessage = inboxMessage;
        itemViewHolder.titleTextView.setText(inboxMessage.getTitle());
        // Read state picks the title weight; the current typeface is passed so only the style
        // changes, not the family.
        if (inboxMessage.isRead()) {
            itemViewHolder.titleTextView.setTypeface(itemViewHolder.titleTextView.getTypeface(), Typeface.NORMAL);
        } else {
            itemViewHolder.titleTextView.setTypeface(itemViewHolder.titleTextView.getTypeface(), Typeface.BOLD);
        }
        itemViewHolder.messageTextView.setText(SpannedUtils.getFromHtmlString(inboxMessage.getMessage()));
        itemViewHolder.dateTextView.setText(inboxMessage.getDate());

        // getAttachments must not be null; with zero attachments the nested list is GONE so it
        // takes no space in the row.
        if (inboxMessage.getAttachments().size() == 0) {
            itemViewHolder.recyclerView.setVisibility(View.GONE);
        } else {
            itemViewHolder.recyclerView.setVisibility(View.VISIBLE);
            // A fresh attachment adapter is built on every bind of a message with attachments.
            itemViewHolder.recyclerView.setAdapter(new InboxAttachmentAdapter(context, inboxMessage.hasLargeAttachment(), inboxMessage.getAttachments(), attachmentListener));
        }

        itemViewHolder.imageButtonStar.setSelected(inboxMessage.isStarred());
        // The star is tinted with the theme's current primary color on each bind, so a theme
        // change shows once rows rebind.
        itemViewHolder.imageButtonStar.setColorFilter(ThemeRepository.getInstance().getCurrentPrimary().getValue());
        itemViewHolder.imageButtonStar.setVisibility(View.VISIBLE);
        // Both listeners capture this bind's message; rebinding the holder replaces them, so a
        // click always reports the message currently shown.
        itemViewHolder.imageButtonStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStarListener.onItemStarClickListener(inboxMessage);
            }
        });

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClickListener(inboxMessage);
            }
        });

        itemViewHolder.indicatorCenterimageView.setVisibility(inboxMessage.isCenter() ? View.VISIBLE : View.GONE);

        // The sender may arrive after this method returns, when the holder may already show
        // another message.
        inboxMessage.loadSender(new InboxMessageLayer.SenderReadyListener() {
            @Override
            public void onSenderReadyListener(InboxMessageLayer.Sender sender) {

                // Identity check: if the holder was rebound in the meantime, this result belongs
                // to an old message and is dropped.
                if (((ItemViewHolder) holder).boundMessage != inboxMessage) {
                    return;
                }

                Glide
                        .with(context)
                        .load(sender.getImageUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .into(((ItemViewHolder) holder).iconImageView);

                // Replaces the plain message text set above with the sender name followed by the
                // message.
                setDescription(((ItemViewHolder) holder).messageTextView, sender.getName(), inboxMessage.getMessage());

            }
        });
    }

    /**
     * Cancels any pending avatar load so it cannot finish into a reused row, and clears the old
     * picture so it does not flash before the next sender loads.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ItemViewHolder) {
            Glide.with(context).clear(((ItemViewHolder) holder).iconImageView);
            ((ItemViewHolder) holder).iconImageView.setImageDrawable(null);
        }
    }

    // Shows "sender - " in a darker color followed by the message body
    private void setDescription(TextView textView, String senderName, String description) {

        // With a name, setText replaces the text set during bind, so the append below follows the
        // name rather than the old body.
        if (senderName != null) {
            // Formats the separator resource with the sender name as first argument and an empty
            // string as second.
            String titleStr = context.getResources().getString(R.string.separator_hyphen_spaces, senderName, "");
            Spannable spannableTitle = new SpannableString(titleStr);
            // The span covers the title from 0 to its length; EXCLUSIVE_EXCLUSIVE keeps text
            // appended later from taking this color.
            spannableTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_87)), 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableTitle);
        }

        // The parsed HTML is wrapped in a SpannableString so one color span can cover the whole
        // body.
        Spannable spannableDescription = new SpannableString(SpannedUtils.getFromHtmlString(description));
        spannableDescription.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_54)), 0, spannableDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableDescription);

    }

    /**
     * An empty list sends no notification; otherwise the range starts at the old size, e.g. 20
     * rows plus 10 new gives notifyItemRangeInserted(20, 10).
     */
    public void addInboxMessages(ArrayList<InboxMessageLayer> list) {
        if (list.size() > 0) {
            int index = inboxMessages.size();
            inboxMessages.addAll(list);
            notifyItemRangeInserted(index, list.size());
        }
    }

    /**
     * Upsert by id: a known id replaces the row in place and redraws it, an unknown one is
     * inserted at the top. Stored messages need non-null ids for the equals check.
     */
    public void addInboxMessage(InboxMessageLayer messageLayer) {

        int index = -1;

        for (int i = 0; i < inboxMessages.size(); i++) {
            if (inboxMessages.get(i).getId().equals(messageLayer.getId())) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            inboxMessages.set(index, messageLayer);
            notifyItemChanged(index);
        } else {
            inboxMessages.add(0, messageLayer);
            notifyItemRangeInserted(0, 1);
        }
    }

    /**
     * Removes only the first message with a matching id and does nothing if none matches; the
     * break is needed because removal shifts later indices.
     */
    public void removeInboxMessages(InboxMessageLayer messageLayer) {


        for (int i = 0; i < inboxMessages.size(); i++) {
            if (inboxMessages.get(i).getId().equals(messageLayer.getId())) {
                inboxMessages.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Like addInboxMessage, but a message whose id is not in the list is ignored and never
     * inserted.
     */
    public void update(InboxMessageLayer inboxMessage) {
        int index = -1;

        for (int i = 0; i < inboxMessages.size(); i++) {
            if (inboxMessages.get(i).getId().equals(inboxMessage.getId())) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            inboxMessages.set(index, inboxMessage);
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return inboxMessages.size();
    }

    public interface ItemClickListener {
        void onItemClickListener(InboxMessageLayer inboxMessage);
    }

    public interface StarItemClickListener {
        void onItemStarClickListener(InboxMessageLayer inboxMessage);
    }

    /**
     * Fields are package-visible so the binding class can assign them; ButterKnife.bind in the
     * constructor fills them from the row view.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewRowInbox)
        ImageView iconImageView;

        @BindView(R.id.textViewRowInboxTitle)
        TextView titleTextView;

        @BindView(R.id.textViewRowInboxCenterindicator)
        ImageView indicatorCenterimageView;

        @BindView(R.id.textViewRowInboxMessage)
        TextView messageTextView;

        @BindView(R.id.textViewRowInboxDate)
        TextView dateTextView;

        @BindView(R.id.imageButtonRowInboxStar)
        ImageButton imageButtonStar;

        @BindView(R.id.recyclerViewRowInbox)
        RecyclerView recyclerView;

        /**
         * Plain state set in onBindViewHolder, not a view binding.
         */
        InboxMessageLayer boundMessage;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
