/*
 * Connects each ActionViewHolder view field to its view in the row layout and drops those
 * references on unbind. The constructor looks up every id inside the source view and assigns the
 * matching field. unbind clears the same set of fields, and after that the binding cannot be
 * unbound again.
 */
package com.beldavik.view.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class ActionViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; set to null by unbind, which marks the binding as cleared.
     */
    private ActionViewHolder target;

    /**
     * Must run on the main thread because it reads the view hierarchy.
     */
    @UiThread
    public ActionViewHolder_ViewBinding(ActionViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted field name appears in that error message.
        target.cardBackground = Utils.findRequiredViewAsType(source, R.id.linearLayoutRowNotificationCardBackground, "field 'cardBackground'", LinearLayout.class);
        target.cardWeek = Utils.findRequiredViewAsType(source, R.id.textViewRowNotificationCardDaysWeek, "field 'cardWeek'", TextView.class);
        target.cardDay = Utils.findRequiredViewAsType(source, R.id.textViewRowNotificationCardDaysDay, "field 'cardDay'", TextView.class);
        target.cardMonth = Utils.findRequiredViewAsType(source, R.id.textViewRowNotificationCardDaysMonth, "field 'cardMonth'", TextView.class);
        target.cardTitle = Utils.findRequiredViewAsType(source, R.id.textViewRowNotificationCardTitle, "field 'cardTitle'", TextView.class);
        target.cardMessage = Utils.findRequiredViewAsType(source, R.id.textViewRowNotificationCardText, "field 'cardMessage'", TextView.class);
        target.cardNegative = Utils.findRequiredViewAsType(source, R.id.buttonRowNotificationCardNegative, "field 'cardNegative'", Button.class);
        target.cardPositive = Utils.findRequiredViewAsType(source, R.id.buttonRowNotificationCardPositive, "field 'cardPositive'", TextView.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActionViewHolder target = this.target;
        // A second unbind call throws instead of doing nothing. target is cleared before the
        // fields, so afterwards the binding no longer references the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardBackground = null;
        target.cardWeek = null;
        target.cardDay = null;
        target.cardMonth = null;
        target.cardTitle = null;
        target.cardMessage = null;
        target.cardNegative = null;
        target.cardPositive = null;
    }
}
