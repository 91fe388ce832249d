/*
 * Fills the seven view fields of a TicketViewHolder from its row view and nulls them on unbind,
 * which throws if repeated. The holder's constructor reads dateDayTextView's text size right after
 * ButterKnife.bind, so this constructor must have filled that field by then.
 */
package com.beldavik.view.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class TicketViewHolder_ViewBinding implements Unbinder {
    private TicketViewHolder target;

    @UiThread
    public TicketViewHolder_ViewBinding(TicketViewHolder target, View source) {
        this.target = target;

        // If the layout lacks the id or the view is not of the expected type, each lookup fails
        // with an error naming the field.
        target.dateWeekTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowTicketDateWeek, "field 'dateWeekTextView'", TextView.class);
        target.dateDayTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowTicketDateDay, "field 'dateDayTextView'", TextView.class);
        target.dateMonthTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowTicketDateMonth, "field 'dateMonthTextView'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowTicketTitle, "field 'titleTextView'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowTicketSubtitle, "field 'subtitleTextView'", TextView.class);
        target.statusImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowTicketStatus, "field 'statusImageView'", ImageView.class);
        target.notPaidImageView = Utils.findRequiredViewAsType(source, R.id.imageViewRowTicketNotPaid, "field 'notPaidImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateWeekTextView = null;
        target.dateDayTextView = null;
        target.dateMonthTextView = null;
        target.titleTextView = null;
        target.subtitleTextView = null;
        target.statusImageView = null;
        target.notPaidImageView = null;
    }
}
