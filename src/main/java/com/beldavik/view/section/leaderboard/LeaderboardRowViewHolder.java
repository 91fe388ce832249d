/*
 * Displays one leaderboard row: an avatar and a name built from the subscription's first name and
 * surname. When the row has a sort value, it also shows that value and the row's rank in an
 * accent-tinted badge. The edit icon starts hidden and is shown only through setEditButtonVisible.
 * Rows with no sort value, or whose data throws a NullPointerException, drop the info text and the
 * badge.
 */
package com.beldavik.view.section.leaderboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.model.LeaderboardRow;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.DrawableUtils;
import com.beldavik.util.NameUtils;
import com.beldavik.view.adapters.viewholders.BaseViewHolder;
import com.beldavik.view.transition.TransitionHolder;

public class LeaderboardRowViewHolder extends BaseViewHolder<LeaderboardRow> {

    @BindView(R.id.imageViewRowLeaderboardRow)
    ImageView imageView;
    @BindView(R.id.frameLayoutRowLeaderboardRowCount)
    View countContainer;
    @BindView(R.id.textViewRowLeaderboardRowCount)
    TextView countTextView;
    @BindView(R.id.textViewRowLeaderboardRowTitle)
    TextView titleTextView;
    @BindView(R.id.textViewRowLeaderboardRowInfo)
    TextView infoTextView;
    @BindView(R.id.imageViewRowLeaderboardRowEdit)
    ImageView editImageView;


    public LeaderboardRowViewHolder(View itemView) {
        super(itemView);

        // Set edit images invisible by default at creation time
        editImageView.setVisibility(View.GONE);
    }

    @Override
    public void bind(Context context, @Nullable LeaderboardRow leaderboardRow, int position, TransitionHolder transitionHolder) {
        imageView.setImageDrawable(null);
        titleTextView.setText(null);
        try {
            DrawableUtils.loadRoundedImage(
                    context,
                    leaderboardRow.getSuscription().getUserThumbUrl(),
                    leaderboardRow.getSuscription().getUserName(),
                    imageView
            );
            titleTextView.setText(NameUtils.getNameWithInitials(
                    leaderboardRow.getSuscription().getUserName(),
                    leaderboardRow.getSuscription().getUserSurname()
            ));
            // Set color of circle using tintList
            ViewCompat.setBackgroundTintList(countContainer, ColorStateList.valueOf(ThemeRepository.getInstance().getCurrentAccent().getValue()));
            // An empty string counts as missing, the same as null: with sortBy "" both the info
            // text and the badge are hidden.
            if (leaderboardRow.getSortBy() != null && !leaderboardRow.getSortBy().isEmpty()) {
                infoTextView.setText(leaderboardRow.getSortBy());
                infoTextView.setVisibility(View.VISIBLE);
                // The badge shows the row's own position from the model, not the adapter position
                // passed to bind.
                countTextView.setText(String.valueOf(leaderboardRow.getPosition()));
                countContainer.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden views take no space in the row.
                infoTextView.setVisibility(View.GONE);
                countContainer.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            // We need to show leaderboard rows without info
            infoTextView.setVisibility(View.GONE);
            // Views set before the exception keep their new values. The avatar and name are
            // cleared before the try, so they never keep a previous row's values.
            countContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The argument must not be null, since it is unboxed for the check.
     */
    public void setEditButtonVisible(Boolean visible) {
        editImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
