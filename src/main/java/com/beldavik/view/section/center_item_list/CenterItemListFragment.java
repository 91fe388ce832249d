/*
 * Shows the list of center items under a horizontal row of category chips, both fed from a view
 * model shared with the hosting activity. onCreateView builds the view holder, onViewCreated sets
 * the layout managers, paging and pull-to-refresh, and onActivityCreated creates both adapters and
 * subscribes to the view model. That order matters because onActivityCreated reads views bound in
 * onCreateView. User actions flow one way: a chip click sets the category, scrolling sets the page
 * and refresh reloads. Each action produces a new filter in the view model, and the results come
 * back through the observers.
 */
package com.beldavik.view.section.center_item_list;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.Resource;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.CenterItemCategory;
import com.beldavik.model.manager.Status;
import com.beldavik.model.network.response.PaginationResponse;
import com.beldavik.view.adapters.BaseSimpleAdapter;
import com.beldavik.view.components.EndlessRecyclerViewScrollListener;
import com.beldavik.view.decorator.DividerItemDecoration;
import com.beldavik.view.helper.AutoClearedValue;
import com.beldavik.view.helper.ToolbarManager;
import com.beldavik.view.section.FragmentViewHolder;
import com.beldavik.view.section.LiveFragment;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

/**
 * Fragment with a list of all stores/centers
 */
public class CenterItemListFragment extends LiveFragment{

    /**
     * Argument key under which newInstance stores the selected item id and onCreate reads it back.
     */
    private final static String ARG_SELECTED_CENTER_ITEM = "selectedCenterItem";
    private String selectedCenterItemId;

    private CenterItemListFragmentViewHolder viewHolder;
    private AutoClearedValue<CenterItemAdapter> centerItemAdapter;
    private AutoClearedValue<CenterItemCategoryAdapter> centerItemCategoryAdapter;

    private CenterItemListViewModel centerItemListViewModel;

    /**
     * Puts the id in the arguments bundle, which the system restores when it recreates the
     * fragment through the empty constructor.
     */
    public static CenterItemListFragment newInstance(String selectedCenterItemId) {
        CenterItemListFragment fragment = new CenterItemListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SELECTED_CENTER_ITEM, selectedCenterItemId);
        fragment.setArguments(args);
        return fragment;
    }

    public CenterItemListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedCenterItemId = getArguments().getString(ARG_SELECTED_CENTER_ITEM);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the view model and its filter outlive this fragment's view
        // and are shared with any other fragment that requests it from the same activity.
        centerItemListViewModel = ViewModelProviders.of(getActivity()).get(CenterItemListViewModel.class);

        centerItemCategoryAdapter = new AutoClearedValue<>(this, new CenterItemCategoryAdapter(getContext(), new BaseSimpleAdapter.OnItemClickListener<CenterItemCategory>() {
            @Override
            public void onItemClickListener(CenterItemCategory item, int position, TransitionHolder transitionHolder) {
                // The first chip is a fresh category object. When its id is null, the view model
                // goes back to requesting all items from page 1.
                centerItemListViewModel.setCategoryId(item.getId());
            }
        }));

        centerItemAdapter = new AutoClearedValue<>(this, new CenterItemAdapter(getContext(), CenterItemAdapter.ORIENTATION.VERTICAL, new BaseSimpleAdapter.OnItemClickListener<CenterItem>() {
            @Override
            public void onItemClickListener(CenterItem item, int position, TransitionHolder transitionHolder) {
                // Opens the single-item screen for the tapped item and passes along the transition
                // holder from the row.
                ScreenSwitchEvent
                        .to(ScreenSwitchEvent.FragmentType.CENTER_ITEM)
                        .setId(item.getId())
                        .setTransitionHolder(transitionHolder)
                        .show();
            }
        }));

        // viewHolder was created in onCreateView, which runs before onActivityCreated, so its
        // views are already bound here.
        this.viewHolder.centerItemRecyclerView.setAdapter(centerItemAdapter.get());
        this.viewHolder.centerItemCategoriesRecyclerView.setAdapter(centerItemCategoryAdapter.get());

        this.viewHolder.centerItemRecyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_simple)));

        // Removing this fragment's earlier observers first means that if onActivityCreated runs
        // again on the same fragment, it does not register a second observer for the same data.
        centerItemListViewModel.getCenterItemCategories().removeObservers(this);
        centerItemListViewModel.getCenterItemCategories().observe(this, new Observer<Resource<ArrayList<CenterItemCategory>>>() {
            @Override
            public void onChanged(@Nullable Resource<ArrayList<CenterItemCategory>> resource) {
                // Only a successful load changes the chips. Any other status leaves the current
                // chips in place.
                if(resource.status == Status.LOADING){

                } else if(resource.status == Status.SUCCESS){
                    centerItemCategoryAdapter.get().replace(resource.data);
                }
            }
        });

        centerItemListViewModel.getCenterItems().removeObservers(this);
        centerItemListViewModel.getCenterItems().observe(this, new Observer<Resource<PaginationResponse<CenterItem>>>() {
            @Override
            public void onChanged(@Nullable Resource<PaginationResponse<CenterItem>> paginationResponseResource) {
                // Loading shows the indicator. Success and every other status both hide it, and
                // only success touches the list.
                if(paginationResponseResource.status == Status.LOADING){
                    viewHolder.showLoading();
                } else if(paginationResponseResource.status == Status.SUCCESS){
                    centerItemAdapter.get().replace(paginationResponseResource.data.getCollection());
                    viewHolder.hideLoading();
                } else {
                    viewHolder.hideLoading();
                }
            }
        });

        centerItemListViewModel.getSelectedFilter().removeObservers(this);
        centerItemListViewModel.getSelectedFilter().observe(this, new Observer<CenterItemListViewModel.CenterItemFilter>() {
            @Override
            public void onChanged(@Nullable CenterItemListViewModel.CenterItemFilter centerItemFilter) {
                // The filter starts with a null category, so the first call passes null.
                // setSelectedIndex sees no change from its own null and does not redraw, and any
                // chip whose id is null is drawn as selected.
                if(centerItemFilter != null) {
                    centerItemCategoryAdapter.get().setSelectedIndex(centerItemFilter.getSelectedCategoryId());
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewHolder = new CenterItemListFragmentViewHolder(this, inflater, container, R.layout.fragment_center_item_list);
        return viewHolder.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewHolder.setTitle(getString(R.string.navigation_store));

        // The item list gets a vertical manager, and the scroll listener below receives the same
        // manager. The chips scroll horizontally.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        viewHolder.centerItemRecyclerView.setLayoutManager(linearLayoutManager);
        viewHolder.centerItemCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager)
        {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Each page number reported while scrolling becomes a new filter, and setPage
                // ignores a page number equal to the current one.
                centerItemListViewModel.setPage(page);
            }
        };
        viewHolder.centerItemRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

        viewHolder.setRefreshCallback(new FragmentViewHolder.OnRefresh() {
            @Override
            public void onRefresh() {
                // Reloads from page 1 of the current category, even if page 1 is already shown.
                centerItemListViewModel.reload();
            }
        });
    }

    /**
     * Releases the views bound by the view holder. The holder's bound fields are null afterwards.
     */
    @Override protected void unbindViewHolder(){
        this.viewHolder.unbind();
    }

    /**
     * Holds the four views bound from fragment_center_item_list, on top of what FragmentViewHolder
     * binds.
     */
    protected class CenterItemListFragmentViewHolder extends FragmentViewHolder {
        @BindView(R.id.appBarCenterItemList) AppBarLayout appBarLayout;
        @BindView(R.id.toolbar) Toolbar toolbar;
        @BindView(R.id.recyclerViewCenterItemList) RecyclerView centerItemRecyclerView;
        @BindView(R.id.recyclerViewCenterItemListCategories) RecyclerView centerItemCategoriesRecyclerView;

        public CenterItemListFragmentViewHolder(Fragment fragment, LayoutInflater inflater, ViewGroup container, @LayoutRes int layout) {
            super(fragment, inflater, container, layout);
        }

        @Override
        public void onColorCurrentPrimary(Integer color) throws NullPointerException {
            super.onColorCurrentPrimary(color);
            CenterItemListFragment.this.toolbarManager.setToolbarColor(color);
            appBarLayout.setBackgroundColor(color);
        }

        @Override
        protected ToolbarManager.ActionType getToolbarActionType() {
            // The toolbar on this screen shows a back action.
            return ToolbarManager.ActionType.BACK;
        }
    }

}
