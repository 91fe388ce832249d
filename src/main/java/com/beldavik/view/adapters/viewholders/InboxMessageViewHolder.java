/*
 * Drives a message detail panel that is shown as a bottom sheet rather than as a list row. The
 * constructor binds the views, and init prepares the elevation, the close button, the attachment
 * list and a BottomSheetBehavior that starts hidden. The state methods then move the sheet between
 * hidden, collapsed and expanded. bind fills the panel for one message, loads the sender
 * asynchronously and routes star clicks to the supplied listener. Attachment clicks come back from
 * InboxAttachmentAdapter through onItemClick and go on to the attachment listener.
 */
package com.beldavik.view.adapters.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldavik.R;
import com.beldavik.model.data.layer.AttachmentLayer;
import com.beldavik.model.data.layer.InboxMessageLayer;
import com.beldavik.util.Metrics;
import com.beldavik.util.SpannedUtils;
import com.beldavik.view.section.inbox_message_list.InboxAttachmentAdapter;
import com.beldavik.view.section.inbox_message_list.InboxMessageListAdapter;

public class InboxMessageViewHolder implements InboxAttachmentAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textViewInboxMessageDetailTitle)
    TextView titleTextView;
    @BindView(R.id.imageViewInboxMessageDetailSender)
    ImageView senderImageView;
    @BindView(R.id.textViewInboxMessageDetailSender)
    TextView senderTextView;
    @BindView(R.id.textViewInboxMessageDetailDate)
    TextView dateTextView;
    @BindView(R.id.textViewInboxMessageDetailMessage)
    TextView messageTextView;
    @BindView(R.id.recyclerViewRowInbox)
    RecyclerView recyclerView;
    @BindView(R.id.imageButtonInboxMessageDetailStar)
    ImageButton starImageButton;

    private final Context context;
    private final View view;
    /**
     * Not set by the constructor. setOnAttachmentClickListener must be called before an attachment
     * can be clicked, because onItemClick uses this field directly.
     */
    private OnAttachmentClickListener listener;
    private final InboxMessageListAdapter.StarItemClickListener starListener;

    private InboxAttachmentAdapter attachmentAdapter;
    private BottomSheetBehavior behavior;
    /**
     * Message shown by the most recent bind call; the sender callback compares against it.
     */
    private InboxMessageLayer boundMessage;

    public InboxMessageViewHolder(Context context, View view, InboxMessageListAdapter.StarItemClickListener starListener) {
        this.context = context;
        this.view = view;
        this.starListener = starListener;

        ButterKnife.bind(this, view);

        init();
    }

    private void init() {
        // View.setElevation exists only from API 21, so older devices show the sheet without this
        // elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setElevation(Metrics.dpToPx(16));
        }

        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon hides the sheet outright rather than collapsing it.
                setHidden();
            }
        });

        toolbar.setBackgroundColor(Color.WHITE);
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_app_bar));

        attachmentAdapter = new InboxAttachmentAdapter(context, this);
        recyclerView.setAdapter(attachmentAdapter);

        // BottomSheetBehavior.from throws unless the view is a CoordinatorLayout child whose
        // layout params carry a BottomSheetBehavior. The sheet is hidden right away, so nothing
        // shows until a state method or toggle opens it.
        behavior = BottomSheetBehavior.from(view);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // With collapsed skipped, hiding from expanded goes straight to hidden instead of stopping
        // at the peek height.
        behavior.setSkipCollapsed(true);
    }

    /**
     * Usable only after construction, because behavior is created in init.
     */
    public void setBottomSheetCallback(BottomSheetBehavior.BottomSheetCallback callback) {
        behavior.setBottomSheetCallback(callback);
    }

    public void setOnAttachmentClickListener(OnAttachmentClickListener listener) {
        this.listener = listener;
    }

    public void setState(int state) {
        if (behavior != null) {
            behavior.setState(state);
        }
    }

    private void setHidden() {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void setCollapsed() {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void setExpanded() {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Only hidden and expanded are swapped; while collapsed, dragging or settling, the call does
     * nothing.
     */
    public void toggleBottomSheet() {
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Returns true when it used the back press to hide an expanded or collapsed sheet. It returns
     * false when the sheet is already hidden or in motion, so the caller can handle back itself.
     */
    public boolean onBackButton() {
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        } else if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        return false;
    }

    public void bind(final InboxMessageLayer inboxMessage) {
        // Assigned before loadSender so the check in the sender callback already sees this
        // message.
        boundMessage = inboxMessage;
        titleTextView.setText(inboxMessage.getTitle());
        messageTextView.setText(SpannedUtils.getFromHtmlString(inboxMessage.getMessage()));
        dateTextView.setText(inboxMessage.getLongDate());
        attachmentAdapter.addAll(inboxMessage.getAttachments(), inboxMessage.hasLargeAttachment());

        // The selected state reflects isStarred at bind time. A star click does not change it
        // here, so the icon updates only when bind runs again with the updated message.
        starImageButton.setSelected(inboxMessage.isStarred());

        inboxMessage.loadSender(new InboxMessageLayer.SenderReadyListener() {
            @Override
            public void onSenderReadyListener(InboxMessageLayer.Sender sender) {
                // A late sender of the message this sheet showed before is ignored.
                if (boundMessage != inboxMessage) return;
                // Glide.with(context) ties the request to that context's lifecycle, and
                // circleCropTransform draws the sender image cropped to a circle.
                Glide.with(context)
                        .load(sender.getImageUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .into(senderImageView);
                senderTextView.setText(sender.getName());
            }
        });

        starImageButton.setVisibility(View.VISIBLE);
        starImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the message captured by this bind, not whatever
                // boundMessage holds later.
                starListener.onItemStarClickListener(inboxMessage);
            }
        });
    }

    @Override
    public void onItemClick(AttachmentLayer attachment) {
        listener.onAttachmentClickListener(attachment);
    }

    /**
     * Receives the attachment the user picked in the sheet's attachment list.
     */
    public interface OnAttachmentClickListener {
        void onAttachmentClickListener(AttachmentLayer attachment);
    }

}
