/*
 * Displays one leaderboard, with its name as the title and a subtitle made of its date range and
 * participant count.
 */
package com.beldavik.view.section.leaderboard;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.model.Leaderboard;
import com.beldavik.view.adapters.viewholders.BaseViewHolder;
import com.beldavik.view.transition.TransitionHolder;

public class LeaderboardViewHolder extends BaseViewHolder<Leaderboard> {

    @BindView(R.id.rowLeaderboardTitle)
    TextView titleTextView;
    @BindView(R.id.rowLeaderboardSubtitle)
    TextView subtitleTextView;

    public LeaderboardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Context context, @Nullable Leaderboard leaderboard, int position, TransitionHolder transitionHolder) {
        titleTextView.setText(leaderboard.getName());
        // A null row count is shown as zero participants.
        final int participants = leaderboard.getLeaderboardRowsCount() != null ? leaderboard.getLeaderboardRowsCount() : 0;
        final String dateRangeStr = leaderboard.getDateRangeString();
        // The count both picks the plural form and fills its placeholder, so 1 and 5 can use
        // different wording.
        final String participantsStr = context.getResources().getQuantityString(
                R.plurals.leaderboard_participants,
                participants,
                participants
        );
        // With a date range, the two parts are joined through the separator format; without one,
        // the subtitle is just the participant text.
        final String subtitle = dateRangeStr != null
                ? context.getString(R.string.separator_point_spaces, dateRangeStr, participantsStr) : participantsStr;
        subtitleTextView.setText(subtitle);
    }
}
