/*
 * Loads the activity, sends its title and bookable days to the view, then marks the days that have
 * a ticket which is not canceled. setupData fetches the activity, and setActivityData and
 * setAvailableDays store the days and show them unmarked. setupTicketIndicator then fetches
 * tickets for the span from the first day to the last, and updateTicketIndicator recomputes the
 * marks, sends the list again and posts OnAdmissionUpdateEvent. A ticket update on the event bus
 * repeats the marking. The purchases and admission clicks each log a select-content analytics
 * event and post a screen switch.
 */
package com.beldavik.view.section.activity;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.events.Events;
import com.beldavik.events.OnAdmissionUpdateEvent;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.model.data.model.Activity;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.model.helper.ActivityDaysTransformer;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class ActivityPresenter extends BasePresenter<ActivityView>
{

    private final String activityId;
    /**
     * Null until the activity has loaded; the null checks below depend on this.
     */
    private ArrayList<ActivityDaysTransformer> formatedDays;

    public ActivityPresenter(Context context, String activityId)
    {
        super(context);
        this.activityId = activityId;
    }

    @Override
    public void setupData()
    {
        // The result only arrives through onData; nothing is shown until then.
        dataManager.getActivityRepository().get(activityId, false, new DefaultCallback.SingleCache<Activity>()
        {
            @Override
            public void onData(Activity activity)
            {
                setActivityData(activity);
            }
        });
    }



    /**
     * EventBus delivers to higher-priority subscribers first, so the day marks are refreshed
     * before subscribers with the default priority 0 that run in the same thread mode.
     */
    @Subscribe(priority = 1)
    public void onTicketUpdated(Events.TicketEvents.Updated event)
    {
        updateTicketIndicator();
        EventBus.getDefault().post(new OnAdmissionUpdateEvent());
    }

    private void setupTicketIndicator()
    {
        // At least one day is needed, because both ends of the fetch range come from the list.
        // With a single day, the start and end are that day's full date.
        if(formatedDays != null && formatedDays.size() > 0)
        {
            dataManager.clearActivityTickets(activityId);
            dataManager.getTicketRepository().getByActivity(activityId, formatedDays.get(0).getFullDate(), formatedDays.get(formatedDays.size()-1).getFullDate(), new DefaultCallback.MultipleCache<Ticket>()
            {
                @Override
                public void onData(ArrayList<Ticket> tickets)
                {
                    updateTicketIndicator();
                    EventBus.getDefault().post(new OnAdmissionUpdateEvent());
                }
            });
        }
    }

    private void updateTicketIndicator()
    {
        // With no view attached nothing is recomputed, and the existing flags stay as they were.
        if(getView() != null && formatedDays != null)
        {
            for(ActivityDaysTransformer activityDay : formatedDays)
            {
                // Cleared first so that a day whose only ticket was canceled loses its mark.
                activityDay.setIndicatorEnabled(false);
                for(Ticket ticket : dataManager.getTicketRepository().getByActivity(activityId))
                {
                    // Both sides are cut to the start of the day, so only the date counts. For
                    // example, a day entry at 10:00 and a ticket starting at 18:30 on the same
                    // date match.
                    boolean isSameDate = activityDay.getDateTime()
                            .withTimeAtStartOfDay()
                            .isEqual(new DateTime(ticket.getStartingAt()).withTimeAtStartOfDay());
                    if(isSameDate
                            && !ticket.isCanceled())
                    {
                        activityDay.setIndicatorEnabled(true);
                        // One matching ticket is enough to mark the day.
                        break;
                    }
                }
            }
            // The same list is sent again so the view rebuilds its tabs with the new flags.
            getView().setAllDays(formatedDays);
        }
    }

    private void setActivityData(Activity activity)
    {
        if(getView() != null)
            getView().setTitle(activity.getTitle());
        // The view is not checked here; setAvailableDays checks it.
        ArrayList<ActivityDaysTransformer> formatedDays = activity.setupAvailableDays();
        setAvailableDays(formatedDays);
    }

    private void setAvailableDays(ArrayList<ActivityDaysTransformer> formatedDays)
    {
        // If the view is detached, the days are dropped and no tickets are fetched.
        if(getView() != null)
        {
            this.formatedDays = formatedDays;
            // The days appear first without marks; the marks follow once the tickets arrive.
            getView().setAllDays(this.formatedDays);
            setupTicketIndicator();
        }
    }

    public void onShowPurchaseListClick()
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "activity_my_purchases");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity_my_purchases");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        // Logs the analytics event before switching screens; no id is needed for the voucher list.
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.VOUCHER_LIST).show(eventBus);
    }

    public void onItemClickListener(AdmissionLayer layer)
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, layer.getPhantomId());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity_admission_details");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        // The phantom id is used both as the analytics item and as the id of the details screen.
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ADMISSION_DETAILS).setId(layer.getPhantomId()).show(eventBus);
    }


}
