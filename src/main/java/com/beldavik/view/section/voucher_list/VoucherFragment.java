/*
 * Hosts a pager of voucher lists, one page per subscription, under a toolbar and with an info
 * bottom sheet. The presenter drives it through VoucherView: addPage replaces the pager's content
 * with a single subscription page, and clear empties it. The toolbar's info action toggles the
 * bottom sheet, which starts hidden, and the back key closes the sheet before letting the host
 * act. isParent, read from the arguments, picks a burger or a back button for the toolbar.
 */
package com.beldavik.view.section.voucher_list;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.SuscriptionLayer;
import com.beldavik.view.helper.BackableFragment;
import com.beldavik.view.section.BaseFragment;

public class VoucherFragment extends BaseFragment<VoucherView, VoucherPresenter> implements VoucherView, BackableFragment {
    /**
     * Bundle key for isParent.
     */
    private static String ARG_IS_PARENT = "argIsParent";

    @BindView(R.id.viewPagerVoucher)
    ViewPager viewPager;
    @BindView(R.id.linearLayoutVoucherBottomSheet)
    LinearLayout linearLayout;


    boolean isParent;
    VoucherPagerAdapter adapter;
    private BottomSheetBehavior<LinearLayout> behavior;

    public VoucherFragment() {
    }

    public static VoucherFragment newInstance(boolean isParent) {
        VoucherFragment fragment = new VoucherFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_PARENT, isParent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public VoucherPresenter createPresenter() {
        return new VoucherPresenter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to false when the key is absent; without arguments the field keeps its
            // default of false.
            isParent = getArguments().getBoolean(ARG_IS_PARENT, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields are used just below, so the base call must already have inflated and
        // bound the layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        getToolbar().setTitle(getString(R.string.voucher_title));
        if (isParent) {
            toolbarManager.setToolbarWithBurgerButton(getToolbar());
        } else {
            toolbarManager.setToolbarWithBackButton(getToolbar());
        }
        behavior = BottomSheetBehavior.from(linearLayout);
        // Starts hidden; the info action and the back key both treat STATE_HIDDEN as closed.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        adapter = new VoucherPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        return view;
    }

    @Override
    public void onColorCurrentPrimary(Integer color) throws NullPointerException {
        super.onColorCurrentPrimary(color);
        // Tints the toolbar with the same color handed to the base class.
        toolbarManager.setToolbarColor(color);
    }

    @Override
    public void addPage(SuscriptionLayer layer) {
        // Clearing first means the pager holds only the latest subscription; addSuscription then
        // notifies the pager once for both changes.
        adapter.clear();
        adapter.addSuscription(layer);
    }

    @Override
    public void clear() {
        adapter.clear();
    }

    /**
     * Opening also asks the presenter to show the info content; any state other than hidden closes
     * the sheet.
     */
    private void toggleBottomSheet() {
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            presenter.showInfoBottomSheet();
        } else {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so items inflated earlier are not added twice.
        menu.clear();
        inflater.inflate(R.menu.purchase_list_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_info:
                toggleBottomSheet();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_voucher;
    }

    @Override
    public boolean onBackButton() {
        // false tells the caller the back press is not consumed; an open sheet is closed and the
        // press is consumed.
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            return false;
        } else {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
    }
}
