/*
 * Attaches the dialog's view fields and click handlers to its inflated layout, then detaches them
 * again. The constructor looks up each view by id and casts it where a typed field needs it. Each
 * of the three buttons gets a debouncing listener that calls the matching handler method on the
 * dialog, and those buttons are kept so that unbind can take their listeners off. unbind nulls
 * every field and listener before the base class clears its own bindings.
 */
package com.beldavik.view.section.ticket_result;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseDialogFragment_ViewBinding;

public class TicketResultDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * Set to null by unbind, so a null value here marks the bindings as already cleared.
   */
  private TicketResultDialogFragment target;

  private View calendarButtonView;
  private View shareButtonView;
  private View closeButtonView;

  @UiThread
  public TicketResultDialogFragment_ViewBinding(final TicketResultDialogFragment target, View source) {
    // The base class binds its own fields first, before this class binds the dialog's.
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or has the wrong view type; the quoted text
    // names the field in that error message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarTicketResult, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.captionTextView = Utils.findRequiredViewAsType(source, R.id.textViewTicketResult, "field 'captionTextView'", TextView.class);
    target.calendarTipTextView = Utils.findRequiredViewAsType(source, R.id.textViewTicketResultTip, "field 'calendarTipTextView'", TextView.class);
    target.reminderTextView = Utils.findRequiredViewAsType(source, R.id.textViewTicketResultReminder, "field 'reminderTextView'", TextView.class);
    target.ticketRow = Utils.findRequiredView(source, R.id.ticketRowTicketResult, "field 'ticketRow'");

    View view;
    // The view is found once and used twice, cast for the field and used as the target of the
    // click listener.
    view = Utils.findRequiredView(source, R.id.buttonTicketResultCalendar, "field 'calendarButton' and method 'onAddToCalendar'");
    target.calendarButton = Utils.castView(view, R.id.buttonTicketResultCalendar, "field 'calendarButton'", AppCompatButton.class);
    calendarButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot start the calendar
    // flow twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddToCalendar();
      }
    });

    view = Utils.findRequiredView(source, R.id.floatingActionButtonTicketResult, "field 'shareFloatingActionButton' and method 'onShareClick'");
    target.shareFloatingActionButton = Utils.castView(view, R.id.floatingActionButtonTicketResult, "field 'shareFloatingActionButton'", FloatingActionButton.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareClick();
      }
    });

    // The close button has no field and only a handler, so this reference exists only so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.buttonTicketResultClose, "method 'onCloseButton'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseButton();
      }
    });
  }

  @Override
  public void unbind() {
    TicketResultDialogFragment target = this.target;
    // Calling unbind a second time fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.captionTextView = null;
    target.calendarTipTextView = null;
    target.reminderTextView = null;
    target.ticketRow = null;
    target.calendarButton = null;
    target.shareFloatingActionButton = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    calendarButtonView.setOnClickListener(null);
    calendarButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    // Runs last, after this class has released everything it bound.
    super.unbind();
  }
}
