/*
 * Screen that lists auto tickets with endless scrolling and a cancel flow. The adapter is made in
 * onCreate and kept across view rebuilds. onViewCreated builds a fresh layout manager, restores
 * its scroll state from the saved bundle and wires up the list. Tapping a row goes to the
 * presenter, which shows either the cancel confirmation or the dialog saying the ticket cannot be
 * cancelled; confirming calls back into the presenter to remove the ticket. The presenter fills
 * and empties the list through addAutoTickets and clearAllAutoTickets.
 */
package com.beldavik.view.section.auto_ticket_list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.AutoTicketLayer;
import com.beldavik.view.components.EndlessRecyclerViewScrollListener;
import com.beldavik.view.section.BaseFragment;

import java.util.ArrayList;

public class AutoTicketListFragment extends BaseFragment<AutoTicketListView, AutoTicketListPresenter> implements AutoTicketListView, AutoTicketListAdapter.OnItemClickListener {

    @BindView(R.id.recyclerViewAutoTicketList) RecyclerView recyclerView;

    private AutoTicketListAdapter adapter;
    private LinearLayoutManager manager;

    /**
     * Bundle key under which the layout manager's scroll state is saved and read back.
     */
    private static final String LIST_STATE_KEY = "LIST_STATE_KEY";

    public static AutoTicketListFragment newInstance() {
        return new AutoTicketListFragment();
    }

    @Override
    public AutoTicketListPresenter createPresenter() {
        return new AutoTicketListPresenter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment itself is the click listener, so row taps arrive in onItemClickListener.
        adapter = new AutoTicketListAdapter(getContext(), this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_auto_ticket_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarManager.setToolbarWithBackButton(getToolbar());
        getToolbar().setTitle(getString(R.string.auto_ticket_title));

        manager = new LinearLayoutManager(getContext());

        // Saved state goes into the manager before the manager is attached to the list; on first
        // creation there is no bundle and the list starts at the top.
        if(savedInstanceState != null){
            Parcelable parcelable = savedInstanceState.getParcelable(LIST_STATE_KEY);
            manager.onRestoreInstanceState(parcelable);
        }

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The page number is passed on, but the presenter's pagination helper decides
                // which page is fetched.
                presenter.onLoadMoreCallback(page);
            }
        });
    }

    @Override
    public void onColorCurrentPrimary(Integer colorCurrentPrimary) throws NullPointerException {
        super.onColorCurrentPrimary(colorCurrentPrimary);
        toolbarManager.setToolbarColor(colorCurrentPrimary);
    }

    @Override
    public void addAutoTickets(ArrayList<AutoTicketLayer> autoTickets) {
        adapter.addAll(autoTickets);
    }

    @Override
    public void clearAllAutoTickets() {
        adapter.clearAll();
    }

    @Override
    public void showAutoTicketDeleteDialog(final AutoTicketLayer autoTicketLayer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        builder.setTitle(R.string.auto_ticket_cancel_title);
        builder.setMessage(R.string.auto_ticket_cancel_message);
        // Only confirming starts the removal; the negative button's empty handler just lets the
        // dialog close.
        builder.setPositiveButton(R.string.auto_ticket_cancel_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.onRemoveAutoTicket(autoTicketLayer);
            }
        });
        builder.setNegativeButton(R.string.auto_ticket_cancel_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();
    }

    @Override
    public void showAutoTicketDeleteUnableDialog(AutoTicketLayer autoTicketLayer) {
        // This dialog has a single acknowledge button, and pressing it does nothing beyond closing
        // the dialog.
        new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setTitle(R.string.auto_ticket_cancel_title)
                .setMessage(R.string.info_message_autoticket_cancel_unable)
                .setNegativeButton(getString(R.string.action_understood), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();
    }

    @Override
    public void onItemClickListener(AutoTicketLayer autoTicketLayer) {
        presenter.onAutoTicketClick(autoTicketLayer);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // manager is created in onViewCreated, so this relies on the view having been built before
        // state is saved.
        outState.putParcelable(LIST_STATE_KEY, manager.onSaveInstanceState());
    }
}
