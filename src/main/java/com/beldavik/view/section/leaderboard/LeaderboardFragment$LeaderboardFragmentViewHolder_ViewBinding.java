/*
 * Connects the fields of LeaderboardFragmentViewHolder to views found by id in the fragment
 * layout, in addition to what the base binding sets up. A tap on the current-row container calls
 * showEditDialog. A separate reference to that container lets unbind detach the listener after the
 * holder's fields are nulled. unbind clears this class's fields before it calls the base unbind,
 * and a second call throws IllegalStateException.
 */
package com.beldavik.view.section.leaderboard;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.FragmentViewHolder_ViewBinding;

@SuppressWarnings("unchecked")
public class LeaderboardFragment$LeaderboardFragmentViewHolder_ViewBinding extends FragmentViewHolder_ViewBinding {
    private LeaderboardFragment.LeaderboardFragmentViewHolder target;

    /**
     * Kept apart from the holder's field, because unbind nulls that field before the listener is
     * removed.
     */
    private View currentLeaderboardRowView;

    @UiThread
    public LeaderboardFragment$LeaderboardFragmentViewHolder_ViewBinding(final LeaderboardFragment.LeaderboardFragmentViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayoutLeaderboard, "field 'appBarLayout'", AppBarLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayoutLeaderboard, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.headerView = Utils.findRequiredView(source, R.id.layoutLeaderboardHeaderLeaderboard, "field 'headerView'");
        View view = Utils.findRequiredView(source, R.id.leaderboardRowLeaderboardContainer, "field 'currentLeaderboardRow' and method 'showEditDialog'");
        target.currentLeaderboardRow = view;
        currentLeaderboardRowView = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // handled, so a quick double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showEditDialog();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.viewPagerLeaderboard, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LeaderboardFragment.LeaderboardFragmentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.collapsingToolbar = null;
        target.headerView = null;
        target.currentLeaderboardRow = null;
        target.recyclerView = null;

        // Uses the kept view, because target.currentLeaderboardRow is already null by this point.
        currentLeaderboardRowView.setOnClickListener(null);
        currentLeaderboardRowView = null;

        super.unbind();
    }
}
