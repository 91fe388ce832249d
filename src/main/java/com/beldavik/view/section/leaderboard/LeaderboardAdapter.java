/*
 * Adapts a list of Leaderboard objects to rows built from one row layout, handing each row to a
 * LeaderboardViewHolder for binding while BaseSimpleAdapter keeps the list, item lookup and click
 * routing. Two items count as the same entry when their ids match, and as having unchanged
 * contents when their update times match.
 */
package com.beldavik.view.section.leaderboard;

import android.content.Context;
import android.view.View;

import com.beldavik.R;
import com.beldavik.model.data.model.Leaderboard;
import com.beldavik.util.Objects;
import com.beldavik.view.adapters.BaseSimpleAdapter;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

public class LeaderboardAdapter
        extends BaseSimpleAdapter<Leaderboard, LeaderboardViewHolder> {

    public LeaderboardAdapter(Context context, OnItemClickListener<Leaderboard> onItemClickListener) {
        super(context, onItemClickListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every view type gets the same layout, so the viewType argument plays no part.
        return R.layout.row_leaderboard;
    }

    @Override
    protected LeaderboardViewHolder createBinding(View view, int itemType) {
        return new LeaderboardViewHolder(view);
    }

    @Override
    protected void bind(Context context, LeaderboardViewHolder viewHolder,
                        Leaderboard data, int position, TransitionHolder transitionHolder) {
        viewHolder.bind(context, data, position, transitionHolder);
    }

    @Override
    public void replace(ArrayList<Leaderboard> newItems) {
        super.replace(newItems);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected Leaderboard getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected boolean areItemsTheSame(Leaderboard oldItem, Leaderboard newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    protected boolean areContentsTheSame(Leaderboard oldItem, Leaderboard newItem) {
        // Only the update time is compared, so a change to any other field under an equal update
        // time reads as unchanged content.
        return Objects.equals(oldItem.getUpdatedAt(), newItem.getUpdatedAt());
    }
}
