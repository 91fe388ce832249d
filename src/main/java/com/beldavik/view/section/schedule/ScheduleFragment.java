/*
 * Hosts the schedule screen, a vertical list of featured activities whose content the presenter
 * supplies through the ScheduleView calls. onCreate reads the branch building id and the activity
 * group id from the arguments and builds the adapter. createPresenter passes those ids on, so they
 * are null if it runs before onCreate. Scrolling near the end asks the presenter for more
 * activities, and a tap on an admission goes to the presenter.
 */
package com.beldavik.view.section.schedule;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.ActivityLayer;
import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.view.components.EndlessRecyclerViewScrollListener;
import com.beldavik.view.helper.BackableFragment;
import com.beldavik.view.section.BaseFragment;

import java.util.ArrayList;

public class ScheduleFragment extends BaseFragment<ScheduleView, SchedulePresenter> implements ScheduleView, FeaturedActivityAdapter.OnAdmissionClickListener, BackableFragment {

	private final static String ARG_BRANCH_BUILDING = "branchBuildingId";
	private final static String ARG_ACTIVITY_GROUP = "argActivityGroupId";

	@BindView(R.id.recyclerViewFeaturedActivity)
	RecyclerView featuredRecyclerView;

	private FeaturedActivityAdapter adapter;

	private String branchBuildingId;
	private String activityGroupId;

	public static ScheduleFragment newInstance(String branchBuildingId, @Nullable String activityGroupId) {
		ScheduleFragment fragment = new ScheduleFragment();
		Bundle args = new Bundle();
		args.putString(ARG_BRANCH_BUILDING, branchBuildingId);
		// activityGroupId may be null; it is stored as given and read back in onCreate.
		args.putString(ARG_ACTIVITY_GROUP, activityGroupId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public SchedulePresenter createPresenter() {
		return new SchedulePresenter(
				getContext(),
				branchBuildingId,
				activityGroupId
		);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			branchBuildingId = getArguments().getString(ARG_BRANCH_BUILDING);
			activityGroupId = getArguments().getString(ARG_ACTIVITY_GROUP);
		}

		// The adapter is made once per fragment, not once per view, so its activities stay when
		// the view is destroyed and recreated.
		adapter = new FeaturedActivityAdapter(getContext(), this);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_schedule;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		toolbarManager.setToolbarWithBackButton(getToolbar());

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

		featuredRecyclerView.setLayoutManager(layoutManager);
		featuredRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				// Paging is left to the presenter, which answers through showActivities; page and
				// totalItemsCount are not used.
				presenter.onLoadMoreActivities();
			}
		});
		featuredRecyclerView.setAdapter(adapter);
	}

	@Override
	public void onColorCurrentPrimary(Integer colorPrimary) throws NullPointerException {
		super.onColorCurrentPrimary(colorPrimary);
		toolbarManager.setToolbarColor(colorPrimary);
	}

	@Override
	public void setHeaderText(String subtitle) {
		// The text goes to the toolbar title, not its subtitle.
		getToolbar().setTitle(subtitle);
	}

	@Override
	public void showActivities(ArrayList<ActivityLayer> activityLayers) {
		// Appends; earlier activities stay until clearAll.
		adapter.add(activityLayers);
	}

	@Override
	public void clearAll() {
		adapter.clearAll();
	}

	@Override
	public void onAdmissionClickListener(ActivityLayer activityLayer, AdmissionLayer admissionLayer) {
		// Only the admission is passed on; the activity is dropped here.
		presenter.onAdmissionClick(admissionLayer);
	}
}
