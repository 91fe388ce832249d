/*
 * Fills a three-slot leaderboard header from a list of rows, or shows an empty placeholder when
 * there are none. The constructor binds the views, applies white and theme-primary tints and hides
 * every slot part. The public bind then walks slots 0 to 2 and hands each one to the private bind,
 * with its row or with null. A null row, a missing row, or a row whose data throws a
 * NullPointerException all end in the same cleared state, so a slot never keeps an earlier row's
 * image or name.
 */
package com.beldavik.view.section.leaderboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.model.LeaderboardRow;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.DrawableUtils;
import com.beldavik.util.NameUtils;

import java.util.ArrayList;

public class LeaderboardHeaderViewHolder {

    @BindView(R.id.imageViewLeaderboardHeaderEmptyPlaceholder)
    ImageView emptyPlaceholderImageView;
    @BindView(R.id.textViewLeaderboardHeaderEmptyPlaceholder)
    TextView emptyPlaceholderTextView;

    /**
     * The five slot arrays are filled in the order of their IDs, so index 0 is header 1 and index
     * 2 is header 3. Each slot operation uses the same index in all five arrays.
     */
    @BindViews({R.id.imageViewLeaderboardHeader1, R.id.imageViewLeaderboardHeader2, R.id.imageViewLeaderboardHeader3})
    ImageView[] headerImages;//[position]
    @BindViews({R.id.textViewLeaderboardHeader1Title, R.id.textViewLeaderboardHeader2Title, R.id.textViewLeaderboardHeader3Title})
    TextView[] headerTitleTextViews;//[position]
    @BindViews({R.id.textViewLeaderboardHeader1Info, R.id.textViewLeaderboardHeader2Info, R.id.textViewLeaderboardHeader3Info})
    TextView[] headerInfoTextViews;//[position]

    @BindViews({R.id.textViewLeaderboardHeader1Count, R.id.textViewLeaderboardHeader2Count, R.id.textViewLeaderboardHeader3Count})
    TextView[] headerCountTextViews;//[position]
    @BindViews({R.id.frameLayoutLeaderboardHeader1Count, R.id.frameLayoutLeaderboardHeader2Count, R.id.frameLayoutLeaderboardHeader3Count})
    View[] countContainerViews;//[position]

    /**
     * Kept for the image loader and for color lookups, and held for the holder's whole lifetime.
     */
    private Context context;

    public LeaderboardHeaderViewHolder(Context context, View root) {
        this.context = context;

        // Must run before the loops below, which read the arrays that this call fills.
        ButterKnife.bind(this, root);
        // Every slot part starts hidden, so a header shown before the first bind shows no empty
        // badges.
        for (View view: countContainerViews) {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(Color.WHITE));
            view.setVisibility(View.INVISIBLE);
        }
        for (TextView view: headerInfoTextViews) {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white_26)));
            view.setVisibility(View.INVISIBLE);
        }
        for (TextView view: headerCountTextViews) {
            // The primary color is read once here, so the count text keeps whatever color was
            // current at construction.
            view.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
            view.setVisibility(View.INVISIBLE);
        }

        ViewCompat.setBackgroundTintList(emptyPlaceholderImageView, ColorStateList.valueOf(Color.WHITE));
        emptyPlaceholderImageView.setColorFilter(ThemeRepository.getInstance().getCurrentPrimary().getValue());
    }

    /**
     * A null list and an empty list both show the placeholder. The slots are cleared.
     */
    public void bind(ArrayList<LeaderboardRow> leaderboardRows) {
        if (leaderboardRows != null && !leaderboardRows.isEmpty()) {
            emptyPlaceholderImageView.setVisibility(View.INVISIBLE);
            emptyPlaceholderTextView.setVisibility(View.INVISIBLE);

            // Exactly three slots are filled. With two rows, get(2) throws and slot 2 is cleared,
            // and any rows past the third are ignored.
            for (int i =0; i < 3; i++) {
                try {
                    bind(leaderboardRows.get(i), i);
                } catch (IndexOutOfBoundsException e){
                    bind(null, i);
                }
            }
        } else {
            emptyPlaceholderImageView.setVisibility(View.VISIBLE);
            emptyPlaceholderTextView.setVisibility(View.VISIBLE);
            for (int i = 0; i < 3; i++) {
                bind(null, i);
            }
        }
    }

    /**
     * Fills one slot from the row, or clears it when the row is null. The position must be 0 to 2
     * to match the size of the arrays.
     */
    private void bind(LeaderboardRow leaderboardRow, int position) {
        if (leaderboardRow != null) {
            try {
                DrawableUtils.loadRoundedImage(
                        context,
                        leaderboardRow.getSuscription().getUserThumbUrl(),
                        leaderboardRow.getSuscription().getUserName(),
                        headerImages[position]
                );
                headerTitleTextViews[position].setText(NameUtils.getNameWithInitials(
                        leaderboardRow.getSuscription().getUserName(),
                        leaderboardRow.getSuscription().getUserSurname()
                ));
                // The count badge is shown only after the avatar and title are set; if anything
                // earlier throws, these lines are skipped.
                countContainerViews[position].setVisibility(View.VISIBLE);
                headerCountTextViews[position].setVisibility(View.VISIBLE);

                headerInfoTextViews[position].setText(leaderboardRow.getSortBy());
                // A null or empty sort value hides the info view.
                headerInfoTextViews[position].setVisibility(leaderboardRow.getSortBy() == null || leaderboardRow.getSortBy().isEmpty() ? View.INVISIBLE : View.VISIBLE);
            } catch (NullPointerException e) {
                // A row without its subscription clears the slot
                bind(null, position);
            }
        } else {
            // The null branch also serves the catch above. It touches no row data, so the
            // recursive call from there cannot throw again and recurse further.
            headerImages[position].setImageDrawable(null);
            headerTitleTextViews[position].setText(null);
            headerCountTextViews[position].setVisibility(View.INVISIBLE);
            countContainerViews[position].setVisibility(View.INVISIBLE);
            headerInfoTextViews[position].setVisibility(View.INVISIBLE);
        }
    }
}
