/*
 * Renders an automatic-ticket row. Title and location arrive through callbacks, interval and
 * schedule are set directly, and seven day labels are colored by whether each day is included. The
 * private constructor means rows come only from inflate. Title and location may be delivered after
 * the holder has been rebound, so bind records the layer it shows and the callbacks write only
 * while that layer still matches.
 */
package com.beldavik.view.adapters.viewholders;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.AutoTicketLayer;
import com.beldavik.model.data.layer.Layer;
import com.beldavik.model.data.repo.ThemeRepository;

import java.util.List;

public class TicketAutoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textViewAutoTicketRowTitle)
    public TextView textViewAutoTicketRowTitle;

    @BindView(R.id.textViewAutoTicketRowBranchBuilding)
    public TextView textViewAutoTicketRowBranchBuilding;

    @BindView(R.id.textViewAutoTicketRowInterval)
    public TextView textViewAutoTicketRowInterval;

    @BindView(R.id.textViewAutoTicketRowSchedule)
    public TextView textViewAutoTicketRowSchedule;

    /**
     * Order matters: index 0 is the Sun label and index 6 the Sat label. bind passes the same
     * index to isDayIncluded, so the layer's day numbering must follow this order.
     */
    @BindViews({
            R.id.textViewAutoTicketRowSun,
            R.id.textViewAutoTicketRowMon,
            R.id.textViewAutoTicketRowTue,
            R.id.textViewAutoTicketRowWen,
            R.id.textViewAutoTicketRowThu,
            R.id.textViewAutoTicketRowFri,
            R.id.textViewAutoTicketRowSat
    })
    public List<TextView> weekTextViews;

    /**
     * The ticket this row currently shows. Late title and location callbacks for another ticket
     * are ignored.
     */
    private AutoTicketLayer boundLayer;

    private TicketAutoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static TicketAutoViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ticket_auto, parent, false);
        return new TicketAutoViewHolder(view);
    }

    /**
     * Title and location are cleared first, so a recycled row does not show the previous ticket's
     * text while the callbacks are pending. A callback that runs synchronously sets the text
     * immediately.
     */
    public void bind(final Context context, final AutoTicketLayer layer) {
        boundLayer = layer;
        textViewAutoTicketRowTitle.setText(null);
        textViewAutoTicketRowBranchBuilding.setText(null);

        layer.getTitle(new Layer.OnRetrieveStringCallback() {
            @Override
            public void onStringRetrieved(String title) {
                // This is a reference comparison. Bind ticket A, then ticket B, and A's late title
                // finds boundLayer == B, so it is dropped.
                if (boundLayer == layer) {
                    textViewAutoTicketRowTitle.setText(title);
                }
            }
        });

        layer.getLocation(new Layer.OnRetrieveStringCallback() {
            @Override
            public void onStringRetrieved(String location) {
                if (boundLayer == layer) {
                    textViewAutoTicketRowBranchBuilding.setText(location);
                }
            }
        });

        textViewAutoTicketRowInterval.setText(layer.getInterval());
        textViewAutoTicketRowSchedule.setText(layer.getSchedule());

        // Read once per bind: included days get the theme's primary color, excluded ones the
        // divider color.
        int primaryColor = ThemeRepository.getInstance().getCurrentPrimary().getValue();
        int disabledColor = ContextCompat.getColor(context, R.color.divider);

        // The loop is bounded by the list size, which is the seven bound labels.
        for (int i = 0; i < weekTextViews.size(); i++) {
            if (layer.isDayIncluded(i)) {
                weekTextViews.get(i).setTextColor(primaryColor);

                // Keeps the label's current font family and sets its style to normal.
                weekTextViews.get(i)
                        .setTypeface(weekTextViews.get(i).getTypeface(),
                                Typeface.NORMAL);
            }
            else {
                weekTextViews.get(i).setTextColor(disabledColor);

                weekTextViews.get(i)
                        .setTypeface(weekTextViews.get(i).getTypeface(),
                                Typeface.NORMAL);
            }
        }
    }
}
