/*
 * Shows the screen listing activity groups, orphan activities, recent activities and a schedule
 * card, each as its own block that the presenter fills, titles and shows or hides through the
 * ActivityListView methods. Arguments passed to newInstance are read back in onCreate and handed
 * to the presenter; onCreate also builds the three adapters, whose tap handlers tag the app bar
 * and toolbar as shared transition views before passing the tapped row to the presenter.
 * onCreateView wires each RecyclerView to its adapter and routes schedule card taps to the
 * presenter. Row data accumulates in the adapters until clearAll empties all three lists.
 */
package com.beldavik.view.section.activity_list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v13.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.ActivityGroupLayer;
import com.beldavik.model.data.layer.ActivityLayer;
import com.beldavik.model.helper.BaseRowModelTransformer;
import com.beldavik.view.decorator.DividerItemDecoration;
import com.beldavik.view.section.BaseFragment;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

public class ActivityListFragment extends BaseFragment<ActivityListView, ActivityListPresenter> implements ActivityListView {
    /**
     * Bundle keys under which newInstance stores the values that onCreate reads back.
     */
    private final static String ARG_RESOURCE_ID = "resourceId";
    private final static String ARG_RESOURCE_TYPE = "resourceType";
    @BindView(R.id.textViewActivityGroupHeaderGroup) TextView headerGroups;
    @BindView(R.id.textViewActivityGroupHeaderOrphan) TextView headerOrphanActivities;
    @BindView(R.id.textViewActivityRecentHeader) TextView headerRecentActivities;
    @BindView(R.id.appBarActivityGroup) AppBarLayout appBarLayout;
    @BindView(R.id.recyclerViewActivityGroup) RecyclerView activityGroupsRecyclerView;
    @BindView(R.id.recyclerViewActivityGroupOrphan) RecyclerView orphanActivityRecyclerView;
    @BindView(R.id.recyclerViewActivityRecent) RecyclerView recentActivityRecyclerView;
    @BindView(R.id.cardViewActivityGroup) CardView groupCardView;
    @BindView(R.id.cardViewActivityGroupOrphan) CardView orphanCardView;
    @BindView(R.id.cardViewActivityRecent) CardView recentCardView;
    /**
     * These two share their ids with the icon and title views of a list row; here they are found
     * in the fragment's own layout and used for the schedule card's icon and title.
     */
    @BindView(R.id.imageViewRowSimpleLineIcon) ImageView iconScheduleImageView;
    @BindView(R.id.textViewRowSimpleLineText) TextView titleScheduleTextView;
    @BindView(R.id.cardViewSchedule) CardView scheduleCardView;
    /**
     * Created once in onCreate, so they keep their rows across view recreation and are reattached
     * to the new RecyclerViews in onCreateView.
     */
    private ActivityListAdapter recentAdapter, activityAdapter, groupAdapter;
    private String resourceId;
    private String resourceType;

    /**
     * Stores both values as fragment arguments rather than fields so they are available again
     * whenever the fragment is recreated from its arguments.
     */
    public static ActivityListFragment newInstance(String resourceId, String resourceType) {
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_RESOURCE_ID, resourceId);
        args.putString(ARG_RESOURCE_TYPE, resourceType);
        fragment.setArguments(args);
        return fragment;
    }

    public ActivityListFragment() {
    }

    @NonNull
    @Override
    public ActivityListPresenter createPresenter() {
        // Uses resourceId and resourceType as they stand when called; both stay null until
        // onCreate has read the arguments.
        return new ActivityListPresenter(getContext(), resourceId, resourceType);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_activity_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null and reach the presenter as null.
        if (getArguments() != null) {
            resourceId = getArguments().getString(ARG_RESOURCE_ID);
            resourceType = getArguments().getString(ARG_RESOURCE_TYPE);
        }
        setHasOptionsMenu(false);
        // Group taps name the app bar and toolbar for a shared-element transition and record them
        // in the holder under those same names, so the next screen can match them, then go to the
        // presenter's group handler.
        groupAdapter = new ActivityListAdapter(new ActivityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(BaseRowModelTransformer row, TransitionHolder transitionHolder) {
                ViewCompat.setTransitionName(appBarLayout, getString(R.string.transition_names_appBarLayout));
                ViewCompat.setTransitionName(getToolbar(), getString(R.string.transition_names_toolbar));
                transitionHolder.put(getString(R.string.transition_names_appBarLayout), appBarLayout);
                transitionHolder.put(getString(R.string.transition_names_toolbar), getToolbar());
                presenter.onGroupClickListener(row, transitionHolder);
            }
        }, ActivityListAdapter.TYPE.GROUP);
        // Same transition setup as the group list, but taps go to the activity handler.
        activityAdapter = new ActivityListAdapter(new ActivityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(BaseRowModelTransformer row, TransitionHolder transitionHolder) {
                ViewCompat.setTransitionName(appBarLayout, getString(R.string.transition_names_appBarLayout));
                ViewCompat.setTransitionName(getToolbar(), getString(R.string.transition_names_toolbar));
                transitionHolder.put(getString(R.string.transition_names_appBarLayout), appBarLayout);
                transitionHolder.put(getString(R.string.transition_names_toolbar), getToolbar());
                presenter.onActivityClickListener(row, transitionHolder);
            }
        }, ActivityListAdapter.TYPE.ACTIVITY);
        // Recent rows are activities too, so they reach the same presenter handler as the orphan
        // list.
        recentAdapter = new ActivityListAdapter(new ActivityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(BaseRowModelTransformer row, TransitionHolder transitionHolder) {
                ViewCompat.setTransitionName(appBarLayout, getString(R.string.transition_names_appBarLayout));
                ViewCompat.setTransitionName(getToolbar(), getString(R.string.transition_names_toolbar));
                transitionHolder.put(getString(R.string.transition_names_appBarLayout), appBarLayout);
                transitionHolder.put(getString(R.string.transition_names_toolbar), getToolbar());
                presenter.onActivityClickListener(row, transitionHolder);
            }
        }, ActivityListAdapter.TYPE.RECENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so the base class must have
        // inflated the layout and bound them by the time it returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        toolbarManager.setToolbarWithBackButton(getToolbar());
        // Each RecyclerView needs its own layout manager, since one cannot be attached to two
        // RecyclerViews at once.
        activityGroupsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orphanActivityRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recentActivityRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        activityGroupsRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), null));
        orphanActivityRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), null));
        recentActivityRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), null));
        activityGroupsRecyclerView.setAdapter(groupAdapter);
        orphanActivityRecyclerView.setAdapter(activityAdapter);
        recentActivityRecyclerView.setAdapter(recentAdapter);
        // Schedule card taps go straight to the presenter, with no row or transition data
        // involved.
        scheduleCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onShowNextSessionsButtonClick();
            }
        });
        iconScheduleImageView.setImageResource(R.drawable.ic_timetable);
        return rootView;
    }

    @Override
    public void onColorCurrentPrimary(Integer newColor) throws NullPointerException {
        super.onColorCurrentPrimary(newColor);
        // Applies the new primary color to the toolbar after the base class has handled it.
        toolbarManager.setToolbarColor(newColor);
    }

    @Override
    public void setTitle(String title) {
        toolbarManager.setTitle(title);
    }

    @Override
    public void showRecentActivitiesBlock() {
        // Each block is a header plus a card; both are toggled together so a header never shows
        // over an absent list.
        headerRecentActivities.setVisibility(View.VISIBLE);
        recentCardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecentActivitiesBlock() {
        headerRecentActivities.setVisibility(View.GONE);
        // GONE, not INVISIBLE, so the hidden block takes no space in the layout.
        recentCardView.setVisibility(View.GONE);
    }

    @Override
    public void setRecentActivitiesTitle(String title) {
        headerRecentActivities.setText(title);
    }

    @Override
    public void setActivitiesGroupTitle(String title) {
        headerGroups.setText(title);
    }

    @Override
    public void setOrphanActivitiesTitle(String title) {
        headerOrphanActivities.setText(title);
    }

    @Override
    public void setScheduleTitle(String title) {
        titleScheduleTextView.setText(title);
    }

    @Override
    public void setRecentActivities(ArrayList<ActivityLayer> recentActivities) {
        // Appends to whatever rows are already present; call clearAll first to replace the list.
        recentAdapter.addActivityRows(recentActivities);
    }

    @Override
    public void setActivityGroups(ArrayList<ActivityGroupLayer> activityGroups) {
        groupAdapter.addActivityGroupRows(activityGroups);
    }

    @Override
    public void setOrphanActivities(ArrayList<ActivityLayer> orphanActivities) {
        activityAdapter.addActivityRows(orphanActivities);
    }

    @Override
    public void showActivitiesGroupBlock() {
        headerGroups.setVisibility(View.VISIBLE);
        groupCardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrphanActivitiesBlock() {
        headerOrphanActivities.setVisibility(View.VISIBLE);
        orphanCardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showScheduleBlock() {
        // The schedule block has no separate header, so only its card is toggled.
        scheduleCardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideActivitiesGroupBlock() {
        headerGroups.setVisibility(View.GONE);
        groupCardView.setVisibility(View.GONE);
    }

    @Override
    public void hideOrphanActivitiesBlock() {
        headerOrphanActivities.setVisibility(View.GONE);
        orphanCardView.setVisibility(View.GONE);
    }

    @Override
    public void hideScheduleBlock() {
        scheduleCardView.setVisibility(View.GONE);
    }

    @Override
    public void clearAll() {
        // Empties the three row lists; block visibility, titles and the schedule card are left as
        // they are.
        activityAdapter.clearAll();
        groupAdapter.clearAll();
        recentAdapter.clearAll();
    }
}
