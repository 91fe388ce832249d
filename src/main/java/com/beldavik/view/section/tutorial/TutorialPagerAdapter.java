/*
 * Supplies a fixed set of three tutorial pages, each a new TutorialPageFragment built for its
 * position.
 */
package com.beldavik.view.section.tutorial;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TutorialPagerAdapter extends FragmentStatePagerAdapter {
    public TutorialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public TutorialPageFragment getItem(int position) {
        // Position ranges from 0 to getCount() - 1, here 0, 1 or 2.
        return TutorialPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
