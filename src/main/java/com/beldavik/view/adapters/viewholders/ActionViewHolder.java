/*
 * Renders one notification card row in a RecyclerView list and lets a pending action lock its
 * buttons. The constructor binds the views through ButterKnife and records the day label's
 * starting text size. onBind then fills the texts, applies the current theme primary colour and
 * resizes the day label. It also shows or hides each action button, depending on whether the
 * notification layer supplies text for it. A button click hands this holder to the layer, and
 * onStartLoading and onStopLoading disable and re-enable both buttons while the action runs.
 */
package com.beldavik.view.adapters.viewholders;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.NotificationLayer;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.view.section.notification_list.NotificationListAdapter;

public class ActionViewHolder extends RecyclerView.ViewHolder implements NotificationListAdapter.OnNotificationActionLoading {

    @BindView(R.id.linearLayoutRowNotificationCardBackground)
    LinearLayout cardBackground;
    @BindView(R.id.textViewRowNotificationCardDaysWeek)
    TextView cardWeek;
    @BindView(R.id.textViewRowNotificationCardDaysDay)
    TextView cardDay;
    @BindView(R.id.textViewRowNotificationCardDaysMonth)
    TextView cardMonth;
    @BindView(R.id.textViewRowNotificationCardTitle)
    TextView cardTitle;
    @BindView(R.id.textViewRowNotificationCardText)
    TextView cardMessage;
    @BindView(R.id.buttonRowNotificationCardNegative)
    Button cardNegative;
    @BindView(R.id.buttonRowNotificationCardPositive)
    TextView cardPositive;

    /**
     * Day label size in pixels as inflated, captured once so adjust can restore it after a
     * recycled row was switched to the fixed size of 18.
     */
    private final float cardDayDefaultTextSize;

    public ActionViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        cardDayDefaultTextSize = cardDay.getTextSize();
    }

    public void onBind(final NotificationLayer notificationLayer) {
        cardTitle.setText(notificationLayer.getCardTitle());
        cardTitle.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());

        cardMessage.setText(notificationLayer.getCardSubtitle());
        cardDay.setText(notificationLayer.getCardDay());
        cardWeek.setText(notificationLayer.getCardWeek());
        cardMonth.setText(notificationLayer.getCardMonth());

        cardBackground.setBackgroundColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());

        // Runs after the day text is set, because adjust measures the text currently in the label.
        adjust(cardDay);

        // Each button is set GONE or VISIBLE on every bind, because a reused holder keeps the
        // visibility and listener left by its previous notification.
        if (notificationLayer.getPositiveButtonText() == null) {
            cardPositive.setVisibility(View.GONE);
        } else {
            cardPositive.setText(notificationLayer.getPositiveButtonText());
            cardPositive.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());

            cardPositive.setVisibility(View.VISIBLE);
            cardPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures this bind's layer, so each rebind replaces the
                    // previous notification's handler.
                    notificationLayer.onPositiveButtonClick(ActionViewHolder.this);
                }
            });
        }

        if (notificationLayer.getNegativeButtonText() == null) {
            cardNegative.setVisibility(View.GONE);
        } else {
            cardNegative.setText(notificationLayer.getNegativeButtonText());

            cardNegative.setVisibility(View.VISIBLE);
            cardNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notificationLayer.onNegativeButtonClick(ActionViewHolder.this);
                }
            });
        }

        // The row is made visible only after every field is set; nothing in this class hides it.
        itemView.setVisibility(View.VISIBLE);
    }

    /**
     * Labels longer than three characters get 18 in scaled pixels, the unit of one-argument
     * setTextSize; shorter ones return to the saved pixel size. For example, a two-character day
     * keeps its default, while a four-character one is set to 18sp. The else branch matters
     * because holders are reused.
     */
    private void adjust(TextView textView) {
        if (textView.getText().length() > 3) {
            textView.setTextSize(18);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cardDayDefaultTextSize);
        }
    }

    /**
     * Both buttons are disabled together, so no second action can start from this card until
     * onStopLoading re-enables them.
     */
    @Override
    public void onStartLoading() {
        cardPositive.setEnabled(false);
        cardNegative.setEnabled(false);
    }

    @Override
    public void onStopLoading() {
        cardPositive.setEnabled(true);
        cardNegative.setEnabled(true);
    }

}
