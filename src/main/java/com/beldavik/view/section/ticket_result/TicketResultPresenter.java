/*
 * Loads one ticket by id, sets up the result dialog according to the ticket status, and handles
 * the dialog's share, calendar and close actions. setupData fetches the ticket, and setTicket
 * stores it in a field that onShare and onAddToCalendar read later. Those two actions therefore
 * depend on the ticket having loaded. Every path that sends results to the view first checks
 * getView(), because a callback can arrive after the view is gone. Calendar data loads in two
 * nested steps, building first and then activity, and the loading view is hidden only after both
 * have returned.
 */
package com.beldavik.view.section.ticket_result;

import android.content.Context;

import com.beldavik.R;
import com.beldavik.events.FragmentBackEvent;
import com.beldavik.model.data.layer.ActivityLayer;
import com.beldavik.model.data.layer.Layer;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.model.data.model.Activity;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.view.section.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class TicketResultPresenter extends BasePresenter<TicketResultView> {

    private String ticketId;
    /**
     * Null until the repository callback in setupData delivers the ticket; onShare and
     * onAddToCalendar dereference it.
     */
    private TicketLayer ticket;

    public TicketResultPresenter(Context context, String ticketId) {
        super(context);
        this.ticketId = ticketId;
    }

    @Override
    protected void setupData() {
        dataManager.getTicketRepository().get(ticketId, false, new DefaultCallback.SingleCache<Ticket>() {
            @Override
            public void onData(Ticket ticket) {
                setTicket(ticket);
            }
        });
    }

    private void setTicket(TicketLayer ticket) {
        // The ticket is stored even when no view is attached, so the actions can still use it
        // later.
        this.ticket = ticket;
        if (getView() != null) {
            getView().setColor(ticket.getStatusColor());
            // Every switch branch below replaces this status-string title with a fixed resource
            // title.
            getView().setStatusTitle(ticket.getStatusString());
            getView().setTicketRow(ticket);

            // BOOKED shows share, calendar and tip; AT_QUEUE shows only share; CANCELED shows only
            // the reminder. The default branch uses the canceled texts but never calls
            // setTipVisibility, so the tip keeps whatever visibility it already had.
            switch (ticket.getStatus()) {
                case BOOKED:
                    getView().setStatusTitle(R.string.booking_result_done_title);
                    getView().setStatusSubtitle(R.string.booking_result_done_message);
                    getView().setShareButtonVisibility(true);
                    getView().setCalendarButtonVisibility(true);
                    getView().setReminderVisibility(false);
                    getView().setTipVisibility(true);
                    break;
                case AT_QUEUE:
                    getView().setStatusTitle(R.string.booking_result_queue_title);
                    getView().setStatusSubtitle(R.string.booking_result_queue_message);
                    getView().setShareButtonVisibility(true);
                    getView().setCalendarButtonVisibility(false);
                    getView().setReminderVisibility(false);
                    getView().setTipVisibility(false);
                    break;
                case CANCELED:
                    getView().setStatusTitle(R.string.booking_result_canceled_title);
                    getView().setStatusSubtitle(R.string.booking_result_canceled_message);
                    getView().setShareButtonVisibility(false);
                    getView().setCalendarButtonVisibility(false);
                    getView().setReminderVisibility(true);
                    getView().setTipVisibility(false);
                    break;
                default:
                    getView().setStatusTitle(R.string.booking_result_canceled_title);
                    getView().setStatusSubtitle(R.string.booking_result_canceled_message);
                    getView().setShareButtonVisibility(false);
                    getView().setCalendarButtonVisibility(false);
                    getView().setReminderVisibility(true);
                    break;
            }
        }
    }

    public void onShare() {
        showLoadingView();
        // The title arrives asynchronously. The shared text joins it to the subtitle, so a title
        // "A" and subtitle "B" give "A: B".
        ticket.getTitle(new Layer.OnRetrieveStringCallback() {
            @Override
            public void onStringRetrieved(String title) {
                // The loading view is hidden before the view check, so this happens whether or not
                // a view is still attached.
                hideLoadingView();
                if (getView() != null) {
                    getView().share(title + ": " + ticket.getSubtitle());
                }
            }
        });
    }

    public void onAddToCalendar() {
        showLoadingView();
        // The building is fetched first; its result is final so the nested activity callback can
        // capture it, and the activity id also comes from the stored ticket.
        dataManager.getBranchBuilding(ticket.getBranchBuildingId(), false, new DefaultCallback.SingleCache<BranchBuilding>() {
            @Override
            public void onData(final BranchBuilding branchBuilding) {
                dataManager.getActivityRepository().get(ticket.getActivityId(), false, new DefaultCallback.SingleCache<Activity>() {
                    @Override
                    public void onData(Activity activity) {
                        // Only the innermost callback hides the loading view, so it stays up while
                        // either fetch is still pending.
                        hideLoadingView();
                        addToCalendar(branchBuilding, activity, ticket);
                    }
                });
            }
        });
    }

    /**
     * Maps the data onto the event: the activity title becomes the title, its warning text the
     * description, the building address the location, and the ticket supplies the start and end
     * times.
     */
    private void addToCalendar(BranchBuilding branchBuilding, ActivityLayer activity, TicketLayer ticketLayer) {
        if (getView() != null) {
            getView().addToCalendar(activity.getTitle(),
                    activity.getWarningText(),
                    branchBuilding.getAddress(),
                    ticketLayer.getStartingAt(),
                    ticketLayer.getEndingAt());
        }
    }

    public void onClose() {
        // Only posts a back event on the default EventBus; closing the dialog depends on whichever
        // subscriber handles FragmentBackEvent.
        EventBus.getDefault().post(new FragmentBackEvent());
    }

}
