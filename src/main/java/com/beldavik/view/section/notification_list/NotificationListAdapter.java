/*
 * Shows notification rows in a RecyclerView, using one of four row layouts per item.
 * getItemViewType picks the type from the item's card flags, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills the shared fields, then the card part,
 * then the click handlers. A countdown row keeps a CountDownTimer on its holder; the timer is
 * cancelled when the row is rebound or recycled, and when it finishes it removes its item. add,
 * clear and removeItemByPosition change the list and send the matching notify call.
 */
package com.beldavik.view.section.notification_list;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.layer.NotificationLayer;
import com.beldavik.util.SpannedUtils;
import com.beldavik.view.adapters.viewholders.ActionViewHolder;
import com.beldavik.view.adapters.viewholders.PurchaseViewHolder;
import com.beldavik.view.adapters.viewholders.TicketViewHolder;

import java.util.ArrayList;

import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Seconds;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    /**
     * Built in a static initializer, so Timp.getContext() must already work when this class first
     * loads. Hours and minutes always print, each with at least two digits; for example, 3725
     * seconds normalized to time fields prints 01, 02 and 05, joined by the separator_colon
     * string.
     */
    private static final PeriodFormatter FORMAT_HOURS_MINUTES_SECONDS = new PeriodFormatterBuilder()
            .appendHours().printZeroIfSupported().minimumPrintedDigits(2).appendSeparator(Timp.getContext().getString(R.string.separator_colon))
            .appendMinutes().printZeroIfSupported().minimumPrintedDigits(2).appendSeparator(Timp.getContext().getString(R.string.separator_colon))
            .appendSeconds().minimumPrintedDigits(2)
            .toFormatter();
    private static final int TYPE_REGULAR = 0;
    private static final int TYPE_ACTION = 1;
    private static final int TYPE_PURCHASE = 2;
    private static final int TYPE_TICKET = 3;
    /**
     * Backing list; its indexes are the adapter positions, so every change to it must be followed
     * by a notify call.
     */
    private final ArrayList<NotificationLayer> notifications;
    private final Context context;

    public NotificationListAdapter(Context context) {
        this.context = context;
        notifications = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these four values, so the final null branch is not reached
        // from this adapter.
        if (viewType == TYPE_REGULAR) {
            View row = LayoutInflater.from(context).inflate(R.layout.row_notification, parent, false);
            return new ViewHolder(context, row);
        } else if (viewType == TYPE_ACTION) {
            View row = LayoutInflater.from(context).inflate(R.layout.row_notification_action_card, parent, false);
            return new ViewHolderActionCard(context, row);
        } else if (viewType == TYPE_PURCHASE) {
            View row = LayoutInflater.from(context).inflate(R.layout.row_notification_purchase, parent, false);
            return new ViewHolderPurchaseCard(context, row);
        } else if (viewType == TYPE_TICKET) {
            View row = LayoutInflater.from(context).inflate(R.layout.row_notification_ticket, parent, false);
            return new ViewHolderTicket(context, row);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Cards show only when shouldShowCard is true, and the checks run in this order, so an
        // item flagged as both action and purchase gets TYPE_ACTION; everything else falls through
        // to TYPE_REGULAR.
        if (notifications.get(position).shouldShowCard() && notifications.get(position).isActionCard()) {
            return TYPE_ACTION;
        } else if (notifications.get(position).shouldShowCard() && notifications.get(position).isPurchaseCard()) {
            return TYPE_PURCHASE;
        } else if (notifications.get(position).shouldShowCard() && notifications.get(position).isTicketCard()) {
            return TYPE_TICKET;
        } else {
            return TYPE_REGULAR;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NotificationLayer notification = notifications.get(position);

        // The shared fields are set on every bind, because a recycled holder still shows the
        // previous item's text, icon and timer.
        setRead(holder, notification);
        setIcon(holder, notification);
        setTitle(holder, notification);
        setMessage(holder, notification);
        setDate(holder, notification);

        if (holder instanceof ViewHolderActionCard) {
            ViewHolderActionCard card = (ViewHolderActionCard) holder;
            card.actionViewHolder.onBind(notification);
            // The card's inner view gets onCardClick, while the whole row below gets onItemClick;
            // both listeners are replaced on each bind, so they capture the current notification.
            card.actionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notification.onCardClick();
                }
            });
        } else if (holder instanceof ViewHolderPurchaseCard) {
            ViewHolderPurchaseCard card = (ViewHolderPurchaseCard) holder;
            card.purchaseViewHolder.onBind(notification);
            card.purchaseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notification.onCardClick();
                }
            });
        } else if (holder instanceof ViewHolderTicket) {
            ViewHolderTicket card = (ViewHolderTicket) holder;
            // The ticket holder receives the notification's ticket resource and false, not the
            // notification itself.
            card.ticketViewHolder.bind(notification.getTicketResource(), false);
            card.ticketViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notification.onCardClick();
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notification.onItemClick();
            }
        });
    }

    /**
     * Shows either the fixed date or a live countdown, resetting the weight to normal first so
     * that a reused countdown row does not stay bold.
     */
    private void setDate(final ViewHolder holder, NotificationLayer layer) {
        // A row bound again without being recycled stops the countdown it showed before.
        if (holder.getCountDownTimer() != null) {
            holder.getCountDownTimer().cancel();
        }
        holder.date.setTypeface(holder.date.getTypeface(), Typeface.NORMAL);

        if (!layer.isCountDown()) {
            holder.date.setTypeface(holder.date.getTypeface(), Typeface.NORMAL);
            holder.date.setText(layer.getDate());
            holder.date.setTextColor(layer.getDateTextColor(context));
        } else {
            // Countdown.
            holder.date.setTypeface(holder.date.getTypeface(), Typeface.BOLD);
            holder.date.setTextColor(layer.getDateTextColor(context));

            // Ticks every 1000 ms from getMillisUntilFinish(); the timer is stored on the holder
            // so that a rebind or a recycle can cancel it.
            CountDownTimer timer = new CountDownTimer(layer.getMillisUntilFinish(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Truncates to whole seconds: 90500 ms left gives 90 seconds, normalized to 0
                    // hours, 1 minute and 30 seconds, and printed as 00, 01 and 30.
                    Seconds duration = Seconds.seconds((int) (millisUntilFinished / 1000));
                    Period period = new Period(duration);
                    String text = FORMAT_HOURS_MINUTES_SECONDS.print(period.normalizedStandard(PeriodType.time()));
                    holder.date.setText(text);
                }

                @Override
                public void onFinish() {
                    // Removes the row whose countdown ended, at the holder's current adapter
                    // position; exceptions of the two caught types are ignored.
                    try {
                        notifications.remove(holder.getAdapterPosition());
                        notifyItemRemoved(holder.getAdapterPosition());
                    } catch (IllegalStateException | ArrayIndexOutOfBoundsException ignored) {
                    }
                }
            };

            holder.setCountDownTimer(timer);
            timer.start();
        }
    }

    private void setMessage(ViewHolder holder, NotificationLayer layer) {
        // Starts from the generic_empty string so that text from the previously bound item is
        // dropped before anything is appended.
        holder.message.setText(context.getString(R.string.generic_empty));

        String title = layer.getTitle();
        String message = layer.getMessage();

        if (title != null) {
            // Visibility is set again here because a recycled row may have been hidden by an
            // earlier bind.
            holder.message.setVisibility(View.VISIBLE);
            // Formats the title through separator_hyphen_spaces with an empty second argument and
            // colors the whole result black_87.
            Spannable rowSubject = new SpannableString(context.getString(R.string.separator_hyphen_spaces, title, ""));
            rowSubject.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_87)), 0, rowSubject.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.message.setText(rowSubject);
        }

        if (message != null) {
            holder.message.setVisibility(View.VISIBLE);
            // The message is parsed as HTML, colored black_54 over its full length and appended
            // after the title, so both parts share one TextView.
            Spannable rowMessage = new SpannableString(SpannedUtils.getFromHtmlString(message));
            rowMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_54)), 0, rowMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.message.append(rowMessage);
        }
        if (message == null && title == null) {
            holder.message.setVisibility(View.GONE);
        }

    }

    private void setTitle(ViewHolder holder, NotificationLayer layer) {
        // The title view shows the sender; the notification's own title goes into the message line
        // instead.
        String title = layer.getSender();
        holder.title.setText(title);
        holder.title.setVisibility(title != null ? View.VISIBLE : View.GONE);
    }

    private void setRead(ViewHolder holder, NotificationLayer layer) {
        // Resets the title and the message to normal weight on every bind.
        holder.title.setTypeface(holder.title.getTypeface(), Typeface.NORMAL);
        holder.message.setTypeface(holder.message.getTypeface(), Typeface.NORMAL);
    }

    private void setIcon(ViewHolder holder, NotificationLayer layer) {
        holder.icon.setImageResource(layer.getIcon());
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        try {
            // A holder that never got a timer returns null here; the NullPointerException is
            // caught so that recycling still reaches super.
            holder.getCountDownTimer().cancel();
        } catch (NullPointerException ignored) {
        }

        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public void add(ArrayList<NotificationLayer> notifications) {
        // Inserts after the current end: with 5 rows and 3 new items, this notifies start 5 with
        // count 3. The count comes from the parameter, which shadows the field.
        int last = getItemCount();
        this.notifications.addAll(notifications);
        notifyItemRangeInserted(last, notifications.size());
    }

    public void clear() {
        // The size is read before clearing because it is the count of removed rows.
        int last = notifications.size();
        notifications.clear();
        notifyItemRangeRemoved(0, last);
    }

    public NotificationLayer removeItemByPosition(int position) {
        // Returns the removed item; an out-of-range position throws from the list before any
        // notify call.
        NotificationLayer layer = notifications.get(position);
        notifications.remove(position);
        notifyItemRemoved(position);
        return layer;
    }

    public interface OnNotificationActionLoading {
        void onStartLoading();

        void onStopLoading();
    }

    /**
     * Base holder for all four row types; the binding class fills its ButterKnife fields, and it
     * also holds the row's current countdown timer.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewRowNotificationDate)
        TextView date;
        @BindView(R.id.textViewRowNotificationMessage)
        TextView message;
        @BindView(R.id.textViewRowNotificationTitle)
        TextView title;
        @BindView(R.id.imageViewRowNotificationIcon)
        ImageView icon;
        private CountDownTimer countDownTimer;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            // ButterKnife binds by the runtime class, so for a card subclass this also fills the
            // card's own fields before the subclass constructor continues.
            ButterKnife.bind(this, itemView);
        }

        public CountDownTimer getCountDownTimer() {
            return countDownTimer;
        }

        public void setCountDownTimer(CountDownTimer countDownTimer) {
            this.countDownTimer = countDownTimer;
        }
    }

    public class ViewHolderPurchaseCard extends ViewHolder {
        final PurchaseViewHolder purchaseViewHolder;
        @BindView(R.id.layoutRowNotificationPurchaseCard)
        View actionView;

        public ViewHolderPurchaseCard(Context context, View itemView) {
            super(context, itemView);
            // actionView is already bound here, because the base constructor's ButterKnife.bind
            // call ran the subclass binding.
            purchaseViewHolder = new PurchaseViewHolder(context, actionView);
            // Card rows let the message use any number of lines.
            message.setMaxLines(Integer.MAX_VALUE);
        }
    }

    public class ViewHolderTicket extends ViewHolder {
        final TicketViewHolder ticketViewHolder;
        @BindView(R.id.cardViewRowNotificationActionCard)
        CardView cardView;
        @BindView(R.id.ticketRowNotificationTicketCard)
        View ticketRow;

        public ViewHolderTicket(Context context, View itemView) {
            super(context, itemView);
            ticketViewHolder = new TicketViewHolder(ticketRow);
            message.setMaxLines(Integer.MAX_VALUE);
        }
    }

    public class ViewHolderActionCard extends ViewHolder {
        final ActionViewHolder actionViewHolder;
        @BindView(R.id.layoutRowNotificationActionCard)
        View actionView;

        public ViewHolderActionCard(Context context, View itemView) {
            super(context, itemView);

            actionViewHolder = new ActionViewHolder(actionView);
            message.setMaxLines(Integer.MAX_VALUE);
        }
    }
}
