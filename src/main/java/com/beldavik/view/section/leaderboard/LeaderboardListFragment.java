/*
 * Shows the list of leaderboards and opens a leaderboard screen when one is tapped. onCreateView
 * builds the view holder, and onViewCreated sets the title, the layout manager and the refresh
 * callback. onActivityCreated, which runs after both, creates the adapter and starts observing the
 * activity-scoped view model. Each loading or success update of the leaderboard list replaces the
 * adapter's contents, and the holder's views are released through unbindViewHolder.
 */
package com.beldavik.view.section.leaderboard;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.Resource;
import com.beldavik.model.data.model.Leaderboard;
import com.beldavik.model.manager.Status;
import com.beldavik.view.adapters.BaseSimpleAdapter;
import com.beldavik.view.decorator.DividerItemDecoration;
import com.beldavik.view.helper.AutoClearedValue;
import com.beldavik.view.helper.ToolbarManager;
import com.beldavik.view.section.FragmentViewHolder;
import com.beldavik.view.section.LiveFragment;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

public class LeaderboardListFragment extends LiveFragment {
    /**
     * Obtained from the activity, so it is shared with other fragments of the same activity and
     * outlives this fragment's view.
     */
    private LeaderboardListViewModel leaderboardListViewModel;

    private LeaderboardListFragmentViewHolder viewHolder;
    /**
     * Created in onActivityCreated with this fragment as owner; every use goes through get().
     */
    private AutoClearedValue<LeaderboardAdapter> leaderboardAdapter;

    public static LeaderboardListFragment newInstance() {
        return new LeaderboardListFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        leaderboardListViewModel = ViewModelProviders.of(getActivity()).get(LeaderboardListViewModel.class);

        leaderboardAdapter = new AutoClearedValue<>(
                this,
                new LeaderboardAdapter(getContext(), new BaseSimpleAdapter.OnItemClickListener<Leaderboard>() {
                    @Override
                    public void onItemClickListener(Leaderboard item, int position, TransitionHolder transitionHolder) {
                        // A tap switches to the single-leaderboard screen for the tapped item's
                        // ID, passing on the transition holder from the row.
                        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.LEADERBOARD)
                                .setId(item.getId())
                                .setTransitionHolder(transitionHolder)
                                .show();
                    }
                })
        );

        // Needs the viewHolder built in onCreateView, which runs before onActivityCreated.
        viewHolder.recyclerView.setAdapter(leaderboardAdapter.get());
        viewHolder.recyclerView.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.divider_simple)
        ));

        // Dropping this fragment's earlier observers first keeps a repeated onActivityCreated from
        // adding a second observer and replacing the list twice per update.
        leaderboardListViewModel.getLeaderboards().removeObservers(this);
        leaderboardListViewModel.getLeaderboards().observe(this, new Observer<Resource<ArrayList<Leaderboard>>>() {
            @Override
            public void onChanged(@Nullable Resource<ArrayList<Leaderboard>> data) {
                // LOADING and SUCCESS both replace the list with the resource's data, so any data
                // carried while loading shows at once. Any other status leaves the current list
                // unchanged.
                if(data.status == Status.LOADING) {
                    leaderboardAdapter.get().replace(data.data);
                } else if(data.status == Status.SUCCESS) {
                    leaderboardAdapter.get().replace(data.data);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        viewHolder = new LeaderboardListFragmentViewHolder(this, inflater, container, R.layout.fragment_leaderboard_list);
        return viewHolder.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewHolder.setTitle(getString(R.string.leaderboard_title_list));

        // The layout manager is set here, before onActivityCreated attaches the adapter.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        viewHolder.setRefreshCallback(new FragmentViewHolder.OnRefresh() {
            @Override
            public void onRefresh() {
            }
        });
    }

    @Override
    protected void unbindViewHolder() {
        // Releases the holder's view bindings; viewHolder must already exist from onCreateView.
        viewHolder.unbind();
    }

    /**
     * An inner, non-static class, so it can reach the enclosing fragment's toolbarManager.
     */
    protected class LeaderboardListFragmentViewHolder extends FragmentViewHolder {
        @BindView(R.id.appBarLeaderBoardList)
        AppBarLayout appBarLayout;
        @BindView(R.id.recyclerViewLeaderBoardList)
        RecyclerView recyclerView;

        public LeaderboardListFragmentViewHolder(Fragment fragment, LayoutInflater layoutInflater, ViewGroup viewGroup, int rootViewID) {
            super(fragment, layoutInflater, viewGroup, rootViewID);
        }

        @Override
        public void onColorCurrentPrimary(Integer color) throws NullPointerException {
            // The base handling runs first, and then the toolbar takes the same color.
            super.onColorCurrentPrimary(color);
            LeaderboardListFragment.this.toolbarManager.setToolbarColor(color);
        }

        @Override
        protected ToolbarManager.ActionType getToolbarActionType() {
            // The toolbar shows a back action on this screen.
            return ToolbarManager.ActionType.BACK;
        }
    }
}
