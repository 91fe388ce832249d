/*
 * Supplies the two ticket-list pages of the my-tickets pager, giving each page its position as
 * list type along with the shared click callback.
 */
package com.beldavik.view.section.ticket_list;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.beldavik.model.data.layer.TicketLayer;

public class TicketsPagerAdapter extends FragmentStatePagerAdapter {

    private final TicketListCallback callback;

    public TicketsPagerAdapter(FragmentManager fm, TicketListCallback ticketListCallback) {
        super(fm);
        this.callback = ticketListCallback;
    }

    @Override
    public TicketListFragment getItem(int position) {
        // Position 0 gives the pending list and 1 the history, matching the tab labels.
        return TicketListFragment.newInstance(position, callback);
    }

    @Override
    public int getCount() {
        return 2;
    }

    public interface TicketListCallback {
        void onTicketClick(TicketLayer ticket);
    }
}
