/*
 * Supplies one page fragment per leaderboard to a view pager, building each page on demand from
 * the stored list. Page clicks are forwarded to the one listener given together with the data.
 * setLeaderboards replaces the list and the listener and then triggers a refresh. Because
 * getItemPosition reports every page as gone, each refresh rebuilds all pages rather than keeping
 * pages built from the old list.
 */
package com.beldavik.view.section.feed.leaderboard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.beldavik.model.data.model.Leaderboard;

import java.util.ArrayList;

public class FeedLeaderboardAdapter extends FragmentStatePagerAdapter {

    private OnLeaderboardClickListener listener;
    private ArrayList<Leaderboard> leaderboards = new ArrayList<>();

    public FeedLeaderboardAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setLeaderboards(ArrayList<Leaderboard> leaderboards, OnLeaderboardClickListener listener) {
        // The list is kept by reference and must not be null, since getCount and getItem use it
        // directly.
        this.leaderboards = leaderboards;
        this.listener = listener;

        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Leaderboard leaderboardAtPosition = leaderboards.get(position);
        return FeedLeaderboardFragment
                .newInstance(leaderboardAtPosition)
                .setOnClickListener(new OnLeaderboardClickListener() {
                    @Override
                    public void onItemSelected(String leaderboardId) {
                        // Reads the adapter's current listener at click time, so a listener passed
                        // in a later setLeaderboards call also serves pages that were built
                        // earlier.
                        if(listener != null) {
                            listener.onItemSelected(leaderboardId);
                        }
                    }
                });
    }

    @Override
    public int getCount() {
        return leaderboards.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface OnLeaderboardClickListener {
        void onItemSelected(String leaderboardId);
    }
}
