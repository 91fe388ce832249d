/*
 * Adapts a list of leaderboard rows to row_leaderboard_row views, with one
 * LeaderboardRowViewHolder per item, and hands each item to the holder's bind. Items are matched
 * across replacements by ID, and every matched pair is reported as changed.
 */
package com.beldavik.view.section.leaderboard;

import android.content.Context;
import android.view.View;

import com.beldavik.R;
import com.beldavik.model.data.model.LeaderboardRow;
import com.beldavik.util.Objects;
import com.beldavik.view.adapters.BaseSimpleAdapter;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

public class LeaderboardRowAdapter extends BaseSimpleAdapter<LeaderboardRow, LeaderboardRowViewHolder> {

    public LeaderboardRowAdapter(Context context, OnItemClickListener<LeaderboardRow> onItemClickListener) {
        super(context, onItemClickListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.row_leaderboard_row;
    }

    @Override
    protected LeaderboardRowViewHolder createBinding(View view, int viewType) {
        return new LeaderboardRowViewHolder(view);
    }

    @Override
    protected void bind(Context context, LeaderboardRowViewHolder viewHolder, LeaderboardRow item, int pos, TransitionHolder transitionHolder) {
        viewHolder.bind(context, item, pos, transitionHolder);
    }

    @Override
    public void replace(ArrayList<LeaderboardRow> rows) {
        // Delegates to the base without change, so the base class's replacement behavior applies.
        super.replace(rows);
    }

    @Override
    protected LeaderboardRow getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected boolean areItemsTheSame(LeaderboardRow oldItem, LeaderboardRow newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    protected boolean areContentsTheSame(LeaderboardRow oldItem, LeaderboardRow newItem) {
        // Returning false makes every row kept by ID count as changed, so it is rebound on each
        // replace.
        return false;
    }
}
