/*
 * Provides one VoucherListFragment per subscription in its list, created from that subscription's
 * id. addSuscription appends and notifies the pager, while clear only empties the list, so that
 * change shows at the next notification.
 */
package com.beldavik.view.section.voucher_list;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.beldavik.model.data.layer.SuscriptionLayer;

import java.util.ArrayList;

public class VoucherPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<SuscriptionLayer> suscriptions = new ArrayList<>();

    public VoucherPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public VoucherListFragment getItem(int position) {
        // position stays below getCount(), which is the list size.
        return VoucherListFragment.newInstance(suscriptions.get(position).getId());
    }

    @Override
    public int getCount() {
        return suscriptions.size();
    }

    public void addSuscription(SuscriptionLayer suscription) {
        suscriptions.add(suscription);
        notifyDataSetChanged();
    }

    public void clear() {
        suscriptions.clear();
    }
}
