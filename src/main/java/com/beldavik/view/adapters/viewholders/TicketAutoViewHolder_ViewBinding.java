/*
 * Connects and disconnects the fields of a TicketAutoViewHolder: four text fields and a
 * seven-element list of weekday labels. ButterKnife.bind in the holder's constructor creates this
 * object with the row view. unbind nulls every field and can run only once.
 */
package com.beldavik.view.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class TicketAutoViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private TicketAutoViewHolder target;

    @UiThread
    public TicketAutoViewHolder_ViewBinding(TicketAutoViewHolder target, View source) {
        this.target = target;

        // If the id is missing from the row layout or the view is not a TextView, each lookup
        // fails with an error naming the field.
        target.textViewAutoTicketRowTitle = Utils.findRequiredViewAsType(source, R.id.textViewAutoTicketRowTitle, "field 'textViewAutoTicketRowTitle'", TextView.class);
        target.textViewAutoTicketRowBranchBuilding = Utils.findRequiredViewAsType(source, R.id.textViewAutoTicketRowBranchBuilding, "field 'textViewAutoTicketRowBranchBuilding'", TextView.class);
        target.textViewAutoTicketRowInterval = Utils.findRequiredViewAsType(source, R.id.textViewAutoTicketRowInterval, "field 'textViewAutoTicketRowInterval'", TextView.class);
        target.textViewAutoTicketRowSchedule = Utils.findRequiredViewAsType(source, R.id.textViewAutoTicketRowSchedule, "field 'textViewAutoTicketRowSchedule'", TextView.class);
        // Utils.listOf keeps argument order, Sun first and Sat last, and the holder's bind loop
        // relies on that order for isDayIncluded. All seven lookups report the same field name, so
        // a failure names the list rather than the individual day.
        target.weekTextViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.textViewAutoTicketRowSun, "field 'weekTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textViewAutoTicketRowMon, "field 'weekTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textViewAutoTicketRowTue, "field 'weekTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textViewAutoTicketRowWen, "field 'weekTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textViewAutoTicketRowThu, "field 'weekTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textViewAutoTicketRowFri, "field 'weekTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textViewAutoTicketRowSat, "field 'weekTextViews'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketAutoViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewAutoTicketRowTitle = null;
        target.textViewAutoTicketRowBranchBuilding = null;
        target.textViewAutoTicketRowInterval = null;
        target.textViewAutoTicketRowSchedule = null;
        // Only the list reference is cleared; the holder no longer reaches the seven labels
        // through it.
        target.weekTextViews = null;
    }
}
