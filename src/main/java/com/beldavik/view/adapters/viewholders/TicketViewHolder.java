/*
 * Renders a ticket row with a three-part date block, a title fetched through a callback, a
 * subtitle, and optional status and not-paid icons. The constructor records the day label's
 * original text size, so setDate can restore it after shrinking a longer day text. bind records
 * the shown layer, so a title delivered after the holder has been rebound is discarded.
 */
package com.beldavik.view.adapters.viewholders;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.layer.Layer;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.util.DateUtils;

import java.util.Date;

public class TicketViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textViewRowTicketDateWeek)
    TextView dateWeekTextView;

    @BindView(R.id.textViewRowTicketDateDay)
    TextView dateDayTextView;

    @BindView(R.id.textViewRowTicketDateMonth)
    TextView dateMonthTextView;

    @BindView(R.id.textViewRowTicketTitle)
    TextView titleTextView;

    @BindView(R.id.textViewRowTicketSubtitle)
    TextView subtitleTextView;

    @BindView(R.id.imageViewRowTicketStatus)
    ImageView statusImageView;

    @BindView(R.id.imageViewRowTicketNotPaid)
    ImageView notPaidImageView;

    /**
     * A pixel size from getTextSize. It is captured right after binding, before any setDate call
     * can change it.
     */
    private final float defaultDayTextSize;

    /**
     * The ticket this row currently shows. A late title callback for another ticket is ignored.
     */
    private TicketLayer boundLayer;

    public static TicketViewHolder inflate(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(com.beldavik.R.layout.row_ticket, parent, false);
        return new TicketViewHolder(v);
    }

    public TicketViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        defaultDayTextSize = dateDayTextView.getTextSize();
    }

    /**
     * Title and subtitle are first set to the generic empty string, so stale text does not show
     * while the title is pending; the subtitle is then set directly. With showStatus, the status
     * icon and the title color both take the layer's status color. Without it, the icon is hidden
     * and the title color is left as it was.
     */
    public void bind(final TicketLayer layer, boolean showStatus) {
        boundLayer = layer;
        setDate(layer.getStartingAt());
        titleTextView.setText(Timp.getContext().getString(R.string.generic_empty));
        subtitleTextView.setText(Timp.getContext().getString(R.string.generic_empty));

        layer.getTitle(new Layer.OnRetrieveStringCallback() {
            @Override
            public void onStringRetrieved(String title) {
                // A reference comparison, so a title for a ticket bound earlier to this holder is
                // dropped.
                if (boundLayer == layer) {
                    titleTextView.setText(title);
                }
            }
        });
        subtitleTextView.setText(layer.getSubtitle());

        if (showStatus) {
            statusImageView.setImageResource(layer.getStatusIcon());
            statusImageView.setColorFilter(ContextCompat.getColor(Timp.getContext(), layer.getStatusColor()));

            titleTextView.setTextColor(ContextCompat.getColor(Timp.getContext(), layer.getStatusColor()));

            statusImageView.setVisibility(View.VISIBLE);
        }
        else {
            statusImageView.setVisibility(View.GONE);
        }

        // The not-paid icon appears only when status is shown and the layer asks for an alert;
        // with showStatus false it is hidden regardless of the layer.
        if (showStatus && layer.shouldShowAlert()) {
            notPaidImageView.setVisibility(View.VISIBLE);
        }
        else {
            notPaidImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Expects getShortUserFriendlyDate to return at least three strings, read as day, week and
     * month at indices 0, 1 and 2.
     */
    public void setDate(Date ticketDate) {
        String[] dateComponents = DateUtils.getShortUserFriendlyDate(ticketDate);

        dateDayTextView.setText(dateComponents[0]);

        // Longer day texts are shrunk: a 4-character day text is drawn at 18 sp, while 3 or fewer
        // are drawn at the layout's size.
        if (dateDayTextView.getText().length() > 3) {
            // The one-argument setTextSize uses sp units.
            dateDayTextView.setTextSize(18);
        }
        else {
            // COMPLEX_UNIT_PX is needed because defaultDayTextSize came from getTextSize in
            // pixels. The one-argument form would treat it as sp and scale it a second time.
            dateDayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultDayTextSize);
        }

        dateWeekTextView.setText(dateComponents[1]);
        dateMonthTextView.setText(dateComponents[2]);
    }
}
