/*
 * Shows one leaderboard: a header fed the full sorted row list, a scrolling list of rows from the
 * fourth on, and the row from getSuscriptionLeaderboardRow, which opens an edit dialog when
 * tapped. The leaderboard id arrives in the arguments read by onCreate. onActivityCreated
 * registers observers on the view model's live data and then hands it the id. Leaderboard data
 * sets the title, the column list used by both the sort menu and the edit dialog, and whether the
 * row can be edited. Confirming the dialog sends the edited values and, on success, asks the view
 * model to refresh.
 */
package com.beldavik.view.section.leaderboard;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.beldavik.R;
import com.beldavik.model.data.Resource;
import com.beldavik.model.data.model.Leaderboard;
import com.beldavik.model.data.model.LeaderboardColumn;
import com.beldavik.model.data.model.LeaderboardRow;
import com.beldavik.model.manager.Status;
import com.beldavik.util.Objects;
import com.beldavik.view.helper.AutoClearedValue;
import com.beldavik.view.helper.ToolbarManager;
import com.beldavik.view.section.FragmentViewHolder;
import com.beldavik.view.section.LiveFragment;

import java.util.ArrayList;
import java.util.Map;

public class LeaderboardFragment extends LiveFragment {

    /**
     * Bundle key for the leaderboard id; newInstance writes it and onCreate reads it back.
     */
    private static final String ARG_LEADERBOARD_ID = "argLeaderboardId";

    private LeaderboardFragmentViewHolder viewHolder;
    private AutoClearedValue<LeaderboardRowAdapter> leaderboardRowAdapter;
    private LeaderboardViewModel leaderboardViewModel;
    private String leaderboardId;

    /**
     * Columns of the loaded leaderboard, replaced on each successful load; until the first success
     * the sort menu has no entries.
     */
    private ArrayList<LeaderboardColumn> filters = new ArrayList<>();

    public LeaderboardFragment() {
        // Required empty public constructor
    }

    public static LeaderboardFragment newInstance(String leaderboardId) {
        LeaderboardFragment fragment = new LeaderboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LEADERBOARD_ID, leaderboardId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments leaderboardId stays null, and that null still goes to
        // setLeaderboardId.
        if (getArguments() != null) leaderboardId = getArguments().getString(ARG_LEADERBOARD_ID);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        leaderboardViewModel = ViewModelProviders.of(this).get(LeaderboardViewModel.class);

        // Created here and not earlier because the recycler view it is attached to exists only
        // after onCreateView, which runs before onActivityCreated.
        leaderboardRowAdapter = new AutoClearedValue<>(this, new LeaderboardRowAdapter(getContext(), null));

        viewHolder.recyclerView.setAdapter(leaderboardRowAdapter.get());

        leaderboardViewModel.getLeaderboard().observe(this, new Observer<Resource<Leaderboard>>() {
            @Override
            public void onChanged(@Nullable Resource<Leaderboard> resource) {
                // Data present during loading is bound at once, so the title and editability can
                // show before the load ends; bind skips null data.
                if (resource.status == Status.LOADING) {
                    viewHolder.bind(resource.data);
                    viewHolder.showLoading();
                } else if (resource.status == Status.SUCCESS) {
                    viewHolder.hideLoading();
                    viewHolder.bind(resource.data);
                    leaderboardViewModel.setDefaultSortBy(resource.data.getDefaultSortBy());
                    filters = resource.data.getValues();
                } else {
                    viewHolder.showError(resource.resourceError);
                    viewHolder.hideLoading();
                }
            }
        });

        leaderboardViewModel.getLeaderboardRows().observe(this, new Observer<Resource<ArrayList<LeaderboardRow>>>() {
            @Override
            public void onChanged(@Nullable Resource<ArrayList<LeaderboardRow>> resource) {
                if (resource.status == Status.LOADING) {
                    viewHolder.showLoading();
                } else if (resource.status == Status.SUCCESS) {
                    // Fetched rows go back to the view model instead of to the screen; the shown
                    // list arrives through getSortedLeaderboardRows.
                    leaderboardViewModel.setLeaderboardRows(resource.data);
                    viewHolder.hideLoading();
                } else if (resource.status == Status.ERROR) {
                    viewHolder.showError(resource.resourceError);
                    viewHolder.hideLoading();
                }
            }
        });

        leaderboardViewModel.getSortedLeaderboardRows().observe(this, new Observer<ArrayList<LeaderboardRow>>() {
            @Override
            public void onChanged(@Nullable ArrayList<LeaderboardRow> rows) {
                setRows(rows);
            }
        });

        leaderboardViewModel.getRowSort().observe(this, new Observer<LeaderboardViewModel.SortedLeaderboardRows>() {
            @Override
            public void onChanged(@Nullable LeaderboardViewModel.SortedLeaderboardRows rows) {
                // Prefers the chosen sort column, then the default one; with neither,
                // setSortBy(null) clears the subtitle.
                if (rows != null && rows.getSortBy() != null) {
                    viewHolder.setSortBy(rows.getSortBy());
                } else if (rows != null && rows.getDefaultSortBy() != null) {
                    viewHolder.setSortBy(rows.getDefaultSortBy());
                } else {
                    viewHolder.setSortBy(null);
                }
            }
        });

        leaderboardViewModel.getSuscriptionLeaderboardRow().observe(this, new Observer<LeaderboardRow>() {
            @Override
            public void onChanged(@Nullable LeaderboardRow row) {
                viewHolder.bind(row);
            }
        });


        leaderboardViewModel.setLeaderboardId(leaderboardId);
    }

    /**
     * The header gets the full list and the adapter gets rows from index 3 on. For example, 10
     * rows give the adapter 7. With fewer than three rows, the adapter gets an empty list.
     */
    private void setRows(ArrayList<LeaderboardRow> rows) {
        viewHolder.bind(rows);
        if (rows != null) {
            try {
                // The new ArrayList copies the sublist view, so the adapter's list does not depend
                // on rows afterwards.
                leaderboardRowAdapter.get().replace(new ArrayList<>(rows.subList(Math.min(3, rows.size()), rows.size())));
            } catch (IllegalArgumentException exception) {

            }
        }
    }

    private void updateValues(Map<String, String> values) {
        // Each call observes a fresh result with this fragment as owner; on success it asks the
        // view model to refresh so the saved values can come back through the observers above.
        leaderboardViewModel.setLeaderboardRowValues(values).observe(this, new Observer<Resource<LeaderboardRow>>() {
            @Override
            public void onChanged(@Nullable Resource<LeaderboardRow> resource) {
                if (resource.status == Status.LOADING) {
                    viewHolder.showLoading();
                } else if (resource.status == Status.SUCCESS) {
                    viewHolder.hideLoading();
                    leaderboardViewModel.refresh();
                } else if (resource.status == Status.ERROR) {
                    viewHolder.hideLoading();
                    viewHolder.showError(resource.resourceError);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container_collection, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        viewHolder = new LeaderboardFragmentViewHolder(this, inflater, container_collection, R.layout.fragment_leaderboard);

        return viewHolder.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and the sort action does
        // not appear.
        setHasOptionsMenu(true);
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void unbindViewHolder() {
        viewHolder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items added earlier to the same menu, leaving only the
        // leaderboard menu.
        menu.clear();
        inflater.inflate(R.menu.leaderboard_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_sort:
                // The popup is anchored to the sort action's view, looked up inside this
                // fragment's view.
                PopupMenu popup = new PopupMenu(getContext(),
                        getView().findViewById(R.id.action_sort));

                popup.getMenu().clear();
                // One entry per column of the loaded leaderboard, titled with the column name.
                for (LeaderboardColumn lr : filters) {
                    popup.getMenu().add(lr.getName());
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem itemP) {

                        // The chosen column is found again by matching its name to the item title,
                        // so with duplicate names the first column wins; Guava's Iterables.find
                        // throws NoSuchElementException when nothing matches.
                        LeaderboardColumn selected = Iterables.find(filters, new Predicate<LeaderboardColumn>() {
                            @Override
                            public boolean apply(LeaderboardColumn leaderboardColumn) {
                                return Objects.equals(leaderboardColumn.getName(), itemP.getTitle());
                            }
                        });

                        leaderboardViewModel.setSortBy(selected);
                        // Returning false reports the click as not consumed.
                        return false;
                    }
                });
                popup.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    protected class LeaderboardFragmentViewHolder extends FragmentViewHolder {

        @BindView(R.id.appBarLayoutLeaderboard)
        AppBarLayout appBarLayout;

        @BindView(R.id.collapsingToolbarLayoutLeaderboard)
        CollapsingToolbarLayout collapsingToolbar;

        @BindView(R.id.layoutLeaderboardHeaderLeaderboard)
        View headerView;

        @BindView(R.id.leaderboardRowLeaderboardContainer)
        View currentLeaderboardRow;

        @BindView(R.id.viewPagerLeaderboard)
        RecyclerView recyclerView;

        LeaderboardHeaderViewHolder headerViewHolder;
        LeaderboardRowViewHolder leaderboardRowViewHolder;

        /**
         * One edit adapter lasts as long as this holder: bind(Leaderboard) gives it columns and
         * bind(LeaderboardRow) gives it values, so the dialog shows whatever each last supplied.
         */
        LeaderboardEditAdapter adapter = new LeaderboardEditAdapter();

        public LeaderboardFragmentViewHolder(Fragment fragment, LayoutInflater inflater, ViewGroup container, int layoutId) {
            super(fragment, inflater, container, layoutId);
            // The toolbarManager field of the outer fragment must already be set when this
            // constructor runs.
            LeaderboardFragment.this.toolbarManager.setToolbarColorTransparent();
            // headerView and currentLeaderboardRow must be bound by this point, since both
            // wrapping holders are built from them.
            leaderboardRowViewHolder = new LeaderboardRowViewHolder(currentLeaderboardRow);
            headerViewHolder = new LeaderboardHeaderViewHolder(fragment.getContext(), headerView);

        }

        @Override
        protected ToolbarManager.ActionType getToolbarActionType() {
            return ToolbarManager.ActionType.BACK;
        }

        @Override
        public void onColorCurrentPrimary(Integer colorPrimary) throws NullPointerException {
            super.onColorCurrentPrimary(colorPrimary);
            // The primary colour fills the app bar and the collapsed toolbar's content scrim; the
            // dark variant goes to the status bar scrim below.
            appBarLayout.setBackgroundColor(colorPrimary);
            collapsingToolbar.setContentScrimColor(colorPrimary);
        }

        @Override
        public void onColorCurrentPrimaryDark(Integer colorPrimaryDark) throws NullPointerException {
            super.onColorCurrentPrimaryDark(colorPrimaryDark);
            collapsingToolbar.setStatusBarScrimColor(colorPrimaryDark);
        }

        @OnClick(R.id.leaderboardRowLeaderboardContainer)
        protected void showEditDialog() {
            // The dialog reuses the holder's single adapter: cancel resets it to the original
            // values, while confirm leaves the edits in the working copy for the next opening
            // until new row values arrive.
            new MaterialDialog.Builder(getContext())
                    .title(R.string.leaderboard_my_records)
                    .adapter(adapter, null)

                    .positiveText(R.string.action_confirm)
                    .negativeText(R.string.action_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The adapter read back from the dialog's recycler view is the same
                            // instance as adapter.
                            Map<String, String> values = ((LeaderboardEditAdapter) (dialog.getRecyclerView().getAdapter())).getEditedItems();
                            updateValues(values);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            ((LeaderboardEditAdapter) (dialog.getRecyclerView().getAdapter())).resetItems();
                        }
                    }).show();
        }

        public void bind(Leaderboard leaderboard) {
            if (leaderboard != null) {
                toolbar.setTitle(leaderboard.getName());
                adapter.setKeys(leaderboard.getValues());
                // The row is tappable only when the leaderboard lets subscriptions add rows, and
                // the edit button follows the same flag.
                if (leaderboard.isSuscriptionsCanAddRow()) {
                    currentLeaderboardRow.setClickable(true);
                    leaderboardRowViewHolder.setEditButtonVisible(true);
                } else {
                    currentLeaderboardRow.setClickable(false);
                    leaderboardRowViewHolder.setEditButtonVisible(false);
                }

            }
        }

        public void bind(ArrayList<LeaderboardRow> rows) {
            headerViewHolder.bind(rows);

        }

        public void bind(LeaderboardRow row) {
            if (row != null) {
                leaderboardRowViewHolder.bind(getContext(), row, 0, null);
                // New row values replace both the originals and the working copy, so unconfirmed
                // edits are lost.
                adapter.setItems(row.getValues());
            }
        }

        public void setSortBy(LeaderboardColumn lc) {
            try {
                // A null lc throws NullPointerException from getName, and the catch then clears
                // the subtitle.
                toolbar.setSubtitle(lc.getName());
            } catch (NullPointerException exception) {
                toolbar.setSubtitle(null);
            }
        }
    }
}
