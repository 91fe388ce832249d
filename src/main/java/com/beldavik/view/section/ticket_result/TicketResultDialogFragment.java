/*
 * Shows the outcome of one ticket in a full-width dialog. The ticket id comes from the fragment
 * arguments and is passed to the presenter; after that the fragment only draws what the presenter
 * sends through the view methods. Status-dependent widgets start hidden in onViewCreated, and the
 * presenter's visibility calls reveal them. Share, calendar and close clicks go to the presenter,
 * which calls share or addToCalendar back once its data has loaded. Those two methods turn the
 * data into a plain-text send intent and a calendar insert intent, both started on the host
 * activity.
 */
package com.beldavik.view.section.ticket_result;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldavik.R;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.view.adapters.viewholders.TicketViewHolder;
import com.beldavik.view.section.BaseDialogFragment;

import java.util.Calendar;
import java.util.Date;

public class TicketResultDialogFragment extends BaseDialogFragment<TicketResultView, TicketResultPresenter> implements TicketResultView {

    /**
     * The id goes into the arguments bundle rather than a field, so Android restores it when the
     * fragment is recreated and onCreate can read it again.
     */
    public static TicketResultDialogFragment newInstance(String ticketId) {
        TicketResultDialogFragment fragment = new TicketResultDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TICKET_ID, ticketId);
        fragment.setArguments(args);
        return fragment;
    }

    /* VIEWS */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.appBarTicketResult) AppBarLayout appBarLayout;
    @BindView(R.id.textViewTicketResult) TextView captionTextView;
    @BindView(R.id.textViewTicketResultTip) TextView calendarTipTextView;
    @BindView(R.id.textViewTicketResultReminder) TextView reminderTextView;
    @BindView(R.id.ticketRowTicketResult) View ticketRow;

    @BindView(R.id.buttonTicketResultCalendar) AppCompatButton calendarButton;
    @BindView(R.id.floatingActionButtonTicketResult) FloatingActionButton shareFloatingActionButton;


    /** ARGS */
    private static final String ARG_TICKET_ID = "ticketId";
    /**
     * Stays null when the fragment has no arguments, and null is then passed unchanged to the
     * presenter.
     */
    private String ticketId;

    /** ROWS **/
    TicketViewHolder ticketViewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's own title bar, because the status title is shown on the toolbar
        // instead (see setStatusTitle).
        setStyle(STYLE_NO_TITLE, 0);

        if (getArguments() != null) {
            ticketId = getArguments().getString(ARG_TICKET_ID);
        }
    }
    @Override
    public TicketResultPresenter createPresenter() {
        // Reads ticketId, so it relies on onCreate having already copied the id from the
        // arguments; otherwise the presenter is built with null.
        return new TicketResultPresenter(getContext(), ticketId);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ticket_result_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The row view is wrapped once here, and setTicketRow needs this holder to exist, so the
        // presenter may push ticket data only after the view has been created.
        ticketViewHolder = new TicketViewHolder(ticketRow);

        // Share, calendar and reminder start hidden until the presenter picks the ones that fit
        // the ticket status; the tip keeps its layout visibility until setTipVisibility is called.
        shareFloatingActionButton.hide();
        calendarButton.setVisibility(View.GONE);
        reminderTextView.setVisibility(View.GONE);

        // Gives the button a white background with a dark ripple; the icon's tint is applied later
        // in setColor.
        shareFloatingActionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        shareFloatingActionButton.setRippleColor(ContextCompat.getColor(getContext(), R.color.black_54));
    }

    @Override
    public void setTicketRow(TicketLayer ticketLayer) {
        ticketViewHolder.bind(ticketLayer, false);
    }

    @Override
    public void setColor(@ColorRes int colorState) {
        // colorState is a color resource id that is resolved here; the share icon and calendar
        // text use the theme's current primary color rather than the status color.
        appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), colorState));
        shareFloatingActionButton.setColorFilter(ThemeRepository.getInstance().getCurrentPrimary().getValue());
        calendarButton.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
    }

    @Override
    public void setStatusTitle(@StringRes int title) {
        toolbar.setTitle(getString(title));
    }

    @Override
    public void setStatusSubtitle(@StringRes int subtitle) {
        captionTextView.setText(getString(subtitle));
    }

    @Override
    public void setShareButtonVisibility(Boolean visibility) {
        // show and hide animate the floating button instead of switching its visibility flag
        // directly.
        if (visibility) {
            shareFloatingActionButton.show();
        } else {
            shareFloatingActionButton.hide();
        }
    }

    @Override
    public void setCalendarButtonVisibility(Boolean visibility) {
        if (visibility) {
            calendarButton.setVisibility(View.VISIBLE);
        } else {
            calendarButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTipVisibility(Boolean visibility) {
        calendarTipTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReminderVisibility(Boolean visibility) {
        reminderTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.floatingActionButtonTicketResult)
    public void onShareClick() {
        presenter.onShare();
    }

    @OnClick(R.id.buttonTicketResultCalendar)
    public void onAddToCalendar() {
        presenter.onAddToCalendar();
    }

    @OnClick(R.id.buttonTicketResultClose)
    public void onCloseButton() {
        presenter.onClose();
    }

    @Override
    public void share(String shareString) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        sendIntent.setType("text/plain");
        getActivity().startActivity(sendIntent);
    }

    @Override
    public void addToCalendar(String title, String description, String location, Date startDate, Date endDate) {
        // The Calendar round trip gives the same epoch milliseconds as the Date itself; the intent
        // extras need those millisecond values.
        Calendar beginTime = Calendar.getInstance();
        beginTime.setTime(startDate);

        Calendar endTime = Calendar.getInstance();
        endTime.setTime(endDate);

        // Inserting into the calendar Events content URI opens a calendar editor already filled in
        // with the event, marked busy; nothing is written until the user confirms there.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        getActivity().startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by this point in onStart, so the layout can be set here: full
        // screen width, with height fitting the content.
        int width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        int height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
    }
}
