/*
 * Hosts one inbox list, either all messages or only favorites, chosen by a flag passed through the
 * fragment arguments. On view creation it wires the list adapter, a divider and an endless-scroll
 * listener that asks the presenter for more pages. The presenter then pushes pages and
 * single-message changes into the adapter through the view methods here, which also toggle the
 * empty view. Row, star and attachment clicks are forwarded to the pager callback, which must be
 * set through setCallback before any click.
 */
package com.beldavik.view.section.inbox_message_list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.AttachmentLayer;
import com.beldavik.model.data.layer.InboxMessageLayer;
import com.beldavik.view.components.EmptyView;
import com.beldavik.view.components.EndlessRecyclerViewScrollListener;
import com.beldavik.view.decorator.DividerItemDecoration;
import com.beldavik.view.section.BaseFragment;

import java.util.ArrayList;

public class InboxMessageListFragment extends BaseFragment<InboxMessageListView, InboxMessageListPresenter> implements InboxMessageListView, InboxMessageListAdapter.ItemClickListener, InboxMessageListAdapter.StarItemClickListener {


    private static final String ARG_ONLY_FAVORITES = "onlyFavorites";

    @BindView(R.id.recyclerViewInboxList)
    RecyclerView recyclerView;

    private InboxMessageListAdapter adapter;

    private InboxMessageListPagerAdapter.InboxPagerAdapterCallback callback;
    /**
     * Set from the arguments in onCreate; stays null if the fragment was created without
     * arguments.
     */
    private Boolean onlyFavorites;

    public static InboxMessageListFragment newInstance(Boolean onlyFavorites) {
        InboxMessageListFragment fragment = new InboxMessageListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ONLY_FAVORITES, onlyFavorites);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_inbox_message_list;
    }

    @Override
    public InboxMessageListPresenter createPresenter() {
        // Hands the presenter the flag read in onCreate, so it decides whether pinned or all
        // messages are loaded.
        return new InboxMessageListPresenter(getContext(), onlyFavorites);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments onlyFavorites stays null, and the unboxing in onCreateView would then
        // throw.
        if (getArguments() != null) {
            onlyFavorites = getArguments().getBoolean(ARG_ONLY_FAVORITES);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Chooses which empty state text matches this list before any data arrives.
        if (emptyView != null) {
            if (onlyFavorites) {
                emptyView.setState(EmptyView.Type.no_favorite_mailbox);
            } else {
                emptyView.setState(EmptyView.Type.no_mailbox);
            }
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        adapter = new InboxMessageListAdapter(getContext(), this, this, new InboxAttachmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AttachmentLayer attachment) {
                // Attachment clicks go straight to the pager callback, bypassing the presenter.
                callback.onInboxMessageAttachmentClick(attachment);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_simple)));
        // Fires as the user scrolls near the end; page and count are ignored because the
        // presenter's pagination helper keeps the page state.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.onLoadMore();
            }
        });
    }

    @Override
    public void addInboxMessages(ArrayList<InboxMessageLayer> list) {
        adapter.addInboxMessages(list);
    }

    @Override
    public void insertInboxMessage(InboxMessageLayer messageLayer) {
        adapter.addInboxMessage(messageLayer);

        // After the upsert the list holds at least this message, so the empty view is hidden.
        if (adapter.getItemCount() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }

    }

    @Override
    public void removeInboxMessage(InboxMessageLayer messageLayer) {
        adapter.removeInboxMessages(messageLayer);

        // Shows the empty view once the last row is removed, e.g. when the only favorite is
        // unstarred.
        if (adapter.getItemCount() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void updateInboxMessage(InboxMessageLayer inboxMessage) {
        // An update never changes the row count, so the empty view is left as is.
        adapter.update(inboxMessage);
    }

    @Override
    public void showModuleDisabled() {
        // Switches the empty view to its module-disabled state and hides both loading indicators
        // before showing it.
        emptyView.setState(EmptyView.Type.module_disable_inbox);
        hideLoading();
        hideHardLoading();
        showEmptyView();
    }

    public void setCallback(InboxMessageListPagerAdapter.InboxPagerAdapterCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onItemClickListener(InboxMessageLayer inboxMessage) {
        callback.onInboxMessageClick(inboxMessage);
    }

    @Override
    public void onItemStarClickListener(InboxMessageLayer inboxMessage) {
        callback.onItemStarClickListener(inboxMessage);
    }
}
