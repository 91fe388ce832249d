/*
 * Hosts the my-tickets screen: a tab bar over a two-page pager whose pages are ticket lists, plus
 * a toolbar and an options menu. newInstance stores the starting tab and whether the screen is
 * top-level in the arguments. onCreate reads them back and builds the pager adapter. onCreateView
 * sets up the toolbar, attaches the pager to the tabs, labels the tabs and jumps to the chosen
 * tab. Ticket clicks from the pages and the auto-tickets menu item go to the presenter, which
 * turns them into screen switches.
 */
package com.beldavik.view.section.ticket_list;

import android.os.Bundle;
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
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.view.section.BaseFragment;

public class MyTicketsFragment extends BaseFragment<MyTicketsView, MyTicketsPresenter> implements MyTicketsView, TicketsPagerAdapter.TicketListCallback {


    private static String ARG_IS_PARENT = "argIsParent";
    private static final String ARG_TAB_INDEX = "argTabIndex";
    @BindView(R.id.viewPagerMyTickets)
    ViewPager viewPager;

    @BindView(R.id.appBarMyTickets)
    AppBarLayout appBarLayout;

    @BindView(R.id.tabLayoutMyTickets)
    TabLayout tabLayout;

    private TicketsPagerAdapter adapter;
    /**
     * Page shown first; it stays 0, the first tab, unless a tab index was passed.
     */
    private Integer selectedTab = 0;
    /**
     * True shows a burger button in the toolbar, false a back button.
     */
    boolean isParent;

    /**
     * A null tabNumber leaves the key out, so the fragment opens on tab 0. isParent must not be
     * null, because putBoolean unboxes it.
     */
    public static MyTicketsFragment newInstance(Integer tabNumber, Boolean isParent) {

        Bundle bundle = new Bundle();
        if (tabNumber != null) {
            bundle.putInt(ARG_TAB_INDEX, tabNumber);
        }
        bundle.putBoolean(ARG_IS_PARENT, isParent);


        MyTicketsFragment myTicketsFragment = new MyTicketsFragment();
        myTicketsFragment.setArguments(bundle);
        return myTicketsFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_tickets;
    }

    @Override
    public MyTicketsPresenter createPresenter() {
        return new MyTicketsPresenter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView, so the same adapter, with this fragment as each
        // page's click callback, is kept when only the view is recreated.
        adapter = new TicketsPagerAdapter(getChildFragmentManager(), this);


        // -1 marks a missing key, so an explicit -1 also keeps tab 0. This assumes arguments are
        // set, which newInstance always does.
        if (getArguments().getInt(ARG_TAB_INDEX, -1) != -1) {
            selectedTab = getArguments().getInt(ARG_TAB_INDEX);
        }
        isParent = getArguments().getBoolean(ARG_IS_PARENT,false);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);
        if(isParent)
            toolbarManager.setToolbarWithBurgerButton(getToolbar());
        else
            toolbarManager.setToolbarWithBackButton(getToolbar());
        getToolbar().setTitle(getString(R.string.navigation_my_tickets));

        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, here two, which setPages then
        // labels.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setPages();
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onColorCurrentPrimary(Integer color) throws NullPointerException {
        super.onColorCurrentPrimary(color);
        toolbarManager.setToolbarColor(color);
        appBarLayout.setBackgroundColor(color);
    }

    private void setPages() {
        // Relies on the pager adapter having two pages: tab 0 shows the pending list and tab 1 the
        // history.
        tabLayout.getTabAt(0).setText(getString(R.string.ticket_list_next));
        tabLayout.getTabAt(1).setText(getString(R.string.ticket_list_history));
        viewPager.setCurrentItem(selectedTab);
    }




    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items already in the shared menu, so this screen's menu replaces
        // them.
        menu.clear();
        inflater.inflate(R.menu.my_tickets_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Returning true marks the item as handled; other ids fall through to the base class.
            case R.id.action_auto_tickets:
                presenter.onShowAutoTicketsClick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onTicketClick(TicketLayer ticket) {
        presenter.onTicketClick(ticket);
    }
}
