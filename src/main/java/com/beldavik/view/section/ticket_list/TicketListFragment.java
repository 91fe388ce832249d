/*
 * Shows one list of tickets, pending for type 0 and history for type 1, loading further pages as
 * the user scrolls. The type comes from the arguments and is passed to the presenter. The
 * presenter fetches pages and pushes tickets back through addTickets and clearAllTickets into the
 * adapter. Scroll position is saved with the layout manager state and restored when the view is
 * rebuilt. Row clicks travel from the adapter to onItemClickListener and on to the hosting
 * screen's callback.
 */
package com.beldavik.view.section.ticket_list;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.view.components.EmptyView;
import com.beldavik.view.components.EndlessRecyclerViewScrollListener;
import com.beldavik.view.decorator.DividerItemDecoration;
import com.beldavik.view.section.BaseFragment;

import java.util.ArrayList;

public class TicketListFragment extends BaseFragment<TicketListView, TicketListPresenter>
        implements TicketListView, TicketsAdapter.OnItemClickListener {

    private static final String LIST_STATE_KEY = "LIST_STATE_KEY";
    /**
     * Expected to be 0 or 1. Any other value gets no empty-view state and, in the presenter, no
     * request.
     */
    private int type;
    private static final String ARG_TYPE = "param1";

    private TicketsAdapter adapter;
    private LinearLayoutManager manager;

    @BindView(R.id.recyclerViewTicketList)
    RecyclerView recyclerView;
    private TicketsPagerAdapter.TicketListCallback ticketAdapterCallback;

    /**
     * The callback is held only in a field, not in the arguments; an instance without it looks
     * it up from its parent fragment or activity on a click.
     */
    public static TicketListFragment newInstance(Integer type, TicketsPagerAdapter.TicketListCallback ticketListCallback) {
        TicketListFragment fragment = new TicketListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        fragment.setTicketAdapterCallback(ticketListCallback);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ticket_list;
    }

    @Override
    public TicketListPresenter createPresenter() {
        // Uses type as read in onCreate; a presenter created before that would get the default 0.
        return new TicketListPresenter(getContext(), type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE);
        }

        // true asks each row to show the ticket's state.
        adapter = new TicketsAdapter(getContext(), true, this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        manager = new LinearLayoutManager(getContext());

        // Restoring into the manager before it is attached lets the list come back at the saved
        // scroll position.
        if (savedInstanceState != null) {
            Parcelable listState = savedInstanceState.getParcelable(LIST_STATE_KEY);
            manager.onRestoreInstanceState(listState);
        }


        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_simple)));
        // The page number from the listener is passed on, but the presenter's pagination helper
        // picks the next page itself.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.onLoadMoreCallback(page);
            }
        });

        // emptyView comes from the base class and may be absent from the layout.
        if (emptyView != null)
            switch (type) {
                case 0:
                    emptyView.setState(EmptyView.Type.no_bookings_pending);
                    break;
                case 1:
                    emptyView.setState(EmptyView.Type.no_bookings_history);
                    break;
            }


        return v;
    }

    @Override
    public void addTickets(ArrayList<TicketLayer> tickets) {
        adapter.addAll(tickets);
    }

    @Override
    public void clearAllTickets() {
        adapter.clearAll();
    }

    @Override
    public void onItemClickListener(TicketLayer ticket) {
        // A fragment recreated by the system from saved state is built without newInstance, so the
        // field is null. The parent fragment is tried before the activity, and the one found is
        // cached for later clicks. If neither matches, the click is ignored.
        if (ticketAdapterCallback == null && getParentFragment() instanceof TicketsPagerAdapter.TicketListCallback) {
            ticketAdapterCallback = (TicketsPagerAdapter.TicketListCallback) getParentFragment();
        } else if (ticketAdapterCallback == null && getActivity() instanceof TicketsPagerAdapter.TicketListCallback) {
            ticketAdapterCallback = (TicketsPagerAdapter.TicketListCallback) getActivity();
        }
        if (ticketAdapterCallback != null) {
            ticketAdapterCallback.onTicketClick(ticket);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // manager holds the scroll position that onCreateView reads back.
        savedInstanceState.putParcelable(LIST_STATE_KEY, manager.onSaveInstanceState());
    }

    public void setTicketAdapterCallback(TicketsPagerAdapter.TicketListCallback ticketAdapterCallback) {
        this.ticketAdapterCallback = ticketAdapterCallback;
    }
}
