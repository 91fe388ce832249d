/*
 * Shows one activity as a row of day tabs, each backed by a page of admissions, with a toolbar
 * menu entry that opens purchases. The activity id comes in through the fragment arguments, is
 * read in onCreate, and is handed to both the presenter and the pager adapter. The presenter sends
 * back the title and the day list through the ActivityView callbacks, and setAllDays rebuilds the
 * custom tab views after every update. Theme color changes go to the toolbar, the tab indicator
 * and the adapter, and clicks on admission rows go to the presenter.
 */
package com.beldavik.view.section.activity;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.model.helper.ActivityDaysTransformer;
import com.beldavik.view.section.BaseFragment;
import com.beldavik.view.section.admission_list.AdmissionListAdapter;

import java.util.ArrayList;

public class ActivityFragment extends BaseFragment<ActivityView, ActivityPresenter> implements ActivityView, AdmissionListAdapter.OnItemClickListener
{


    /**
     * Bundle key shared by newInstance and onCreate; both must use the same key or the id is lost.
     */
    private static final String ARG_ACTIVITY_ID = "activityId";
    private String activityId;
    private ActivityPagerAdapter pagerAdapter;

    @BindView(R.id.appBarActivity) AppBarLayout appBarLayout;
    @BindView(R.id.tabLayoutActivity) TabLayout tabLayout;
    @BindView(R.id.viewpagerActivity) ViewPager viewPager;


    /**
     * The id goes into the arguments Bundle rather than a field, because the framework keeps
     * arguments when it recreates the fragment.
     */
    public static ActivityFragment newInstance(String activityId)
    {
        ActivityFragment fragment = new ActivityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACTIVITY_ID, activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ActivityPresenter createPresenter()
    {
        return new ActivityPresenter(getContext(), activityId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments, activityId stays null and the adapter is built with a null id.
        if(getArguments() != null)
        {
            activityId = getArguments().getString(ARG_ACTIVITY_ID);
        }
        // Built once per fragment instance on the child fragment manager, so the day pages are
        // nested in this fragment. It has no pages until setAllDays supplies days.
        pagerAdapter = new ActivityPagerAdapter(getChildFragmentManager(), getActivity(), activityId, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        toolbarManager.setToolbarWithBackButton(getToolbar());
        viewPager.setAdapter(pagerAdapter);
        // Linking creates one tab per adapter page and repopulates the tabs whenever the adapter
        // reports a change, which is why setAllDays sets the custom views after setDays.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onColorCurrentPrimary(@ColorInt Integer color) throws NullPointerException
    {
        super.onColorCurrentPrimary(color);
        toolbarManager.setToolbarColor(color);
        tabLayout.setSelectedTabIndicatorColor(color);
        // The adapter only uses this color when it builds new tab views, so tabs already shown
        // keep their old tint until the next setAllDays.
        pagerAdapter.setColor(color);
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.fragment_activity;
    }


    @Override
    public void setAllDays(ArrayList<ActivityDaysTransformer> formatedDays)
    {
        // Read before the days are replaced. It is true on the first fill, or whenever the
        // previous list was empty.
        boolean isEmpty = pagerAdapter.getCount() == 0;

        // setDays notifies the adapter, which makes the linked TabLayout rebuild its tabs and drop
        // the earlier custom views, so every tab gets a freshly inflated view here.
        pagerAdapter.setDays(formatedDays);
        for(int i = 0; i < pagerAdapter.getCount(); i++)
        {
            View tabView = pagerAdapter.getTabView(i);
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
        // The scroll runs only on a refresh; on the first fill the tab strip is left where layout
        // put it.
        if(!isEmpty)
            tabLayout.fullScroll(TabLayout.FOCUS_UP);
    }

    @Override
    public void setTitle(String title)
    {
        getToolbar().setTitle(title);
    }

    @Override
    public void onItemClickListener(AdmissionLayer layer)
    {
        // Row clicks from every day page arrive here, because this fragment was given to the
        // adapter as the listener for each page.
        presenter.onItemClickListener(layer);
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Clearing first drops any items already in the menu, so only this screen's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.activity_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the purchases item is handled here; every other item falls through to the base
        // class.
        if(item.getItemId() == R.id.action_purchases)
        {
            presenter.onShowPurchaseListClick();
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
}
