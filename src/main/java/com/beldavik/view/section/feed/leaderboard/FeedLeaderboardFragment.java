/*
 * Shows one leaderboard as a card. The leaderboard travels in the fragment's arguments as Gson
 * JSON and is parsed back in onCreate. onCreateView inflates the card, and onActivityCreated binds
 * first the title and then the top rows, which are sorted by position and handed to a header view
 * holder. Clicking the card reports the leaderboard's id to the listener set through
 * setOnClickListener. That listener lives only in a field and is not part of the arguments, so a
 * fragment re-created from its arguments ignores clicks until a listener is set again.
 */
package com.beldavik.view.section.feed.leaderboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.beldavik.R;
import com.beldavik.model.data.model.Leaderboard;
import com.beldavik.model.data.model.LeaderboardRow;
import com.beldavik.view.helper.ToolbarManager;
import com.beldavik.view.section.FragmentViewHolder;
import com.beldavik.view.section.LiveFragment;
import com.beldavik.view.section.leaderboard.LeaderboardHeaderViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FeedLeaderboardFragment extends LiveFragment {
   /*------------------------------- Constants ------------------------*/
    private static final String ARG_LEADERBOARD = "argLeaderboardId";

   /*------------------------------ Attributes ------------------------*/
    private FeedLeaderboardAdapter.OnLeaderboardClickListener listener;
    /**
     * Created in onCreateView and released through unbindViewHolder; onActivityCreated and the
     * click handler use it in between.
     */
    private FeedLeaderboardFragmentViewHolder viewHolder;
    private Leaderboard leaderboard;

    public static FeedLeaderboardFragment newInstance(Leaderboard leaderboard) {
        FeedLeaderboardFragment fragment = new FeedLeaderboardFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        // Serialising to JSON lets the leaderboard fit in the Bundle as a string; onCreate
        // rebuilds a separate Leaderboard object from it.
        args.putString(ARG_LEADERBOARD, gson.toJson(leaderboard));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the leaderboard stays null. Fragments built through newInstance always
        // carry the argument.
        if (getArguments() != null) {
            String leaderboardJson = getArguments().getString(ARG_LEADERBOARD);
            Gson gson = new Gson();
            leaderboard = gson.fromJson(leaderboardJson, Leaderboard.class);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This depends on onCreateView having already created the view holder, which the fragment
        // lifecycle runs before onActivityCreated.
        viewHolder.bind(leaderboard);
        viewHolder.bind(leaderboard.getTopLeaderboardRows());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewHolder = new FeedLeaderboardFragmentViewHolder(this, inflater, container, R.layout.fragment_feed_leaderboard_item);
        return viewHolder.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewHolder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // The id is read when the click happens, from the leaderboard parsed in
                    // onCreate.
                    listener.onItemSelected(leaderboard.getId());
                }
            }
        });
    }

    /*------------------------------ UnBind Views ----------------------*/
    @Override
    protected void unbindViewHolder() {
        // Releases the view bindings of the holder created in onCreateView.
        viewHolder.unbind();
    }

    /*------------------------------ ViewHolder  -----------------------*/
    protected class FeedLeaderboardFragmentViewHolder extends FragmentViewHolder {

        @BindView(R.id.textViewRowLeaderboardItemTitle)
        TextView titleTextView;

        @BindView(R.id.layoutLeaderboardHeaderRowLeaderboardItem)
        View headerView;
        /**
         * Built once per view holder from the bound header container and fed the sorted rows by
         * bind(ArrayList).
         */
        LeaderboardHeaderViewHolder headerViewHolder;

        public FeedLeaderboardFragmentViewHolder(Fragment fragment, LayoutInflater inflater, ViewGroup container, int layoutResId) {
            super(fragment, inflater, container, layoutResId);
            headerViewHolder = new LeaderboardHeaderViewHolder(fragment.getContext(), headerView);
        }

        @Override
        protected ToolbarManager.ActionType getToolbarActionType() {
            return ToolbarManager.ActionType.NONE;
        }

        @Override
        public void onColorCurrentPrimary(Integer colorCurrentPrimary) throws NullPointerException {
            super.onColorCurrentPrimary(colorCurrentPrimary);
            // Uses the fragment's own view holder root, which must be a CardView; any other root
            // type makes this cast throw ClassCastException.
            CardView cardView = (CardView) viewHolder.getRoot();
            cardView.setCardBackgroundColor(colorCurrentPrimary);
        }

        /**
         * A null leaderboard leaves the title text as it was.
         */
        public void bind(Leaderboard leaderboard) {
            if(leaderboard != null) {
                titleTextView.setText(leaderboard.getName());
            }
        }

        public void bind(ArrayList<LeaderboardRow> rows) {
            // Sorts the given list in place: rows with a position come first in ascending order,
            // and rows without one go last. For example, positions 3, null, 1 become 1, 3, null.
            Collections.sort(rows, new Comparator<LeaderboardRow>() {
                @Override
                public int compare(LeaderboardRow lhs, LeaderboardRow rhs) {
                    if(lhs.getPositionAtLeaderboard() == null && rhs.getPositionAtLeaderboard() == null) {
                        return 0;
                    } else if(lhs.getPositionAtLeaderboard() == null) {
                        return 1;
                    } else if(rhs.getPositionAtLeaderboard() == null) {
                        return -1;
                    } else {
                        return (lhs.getPositionAtLeaderboard() - rhs.getPositionAtLeaderboard());
                    }
                }
            });
            headerViewHolder.bind(rows);
        }
    }

    /*------------------------------ Callbacks  ------------------------*/
    public Fragment setOnClickListener(FeedLeaderboardAdapter.OnLeaderboardClickListener listener) {
        // Returns the fragment itself so the adapter can chain this call onto newInstance.
        this.listener = listener;
        return this;
    }
}
