/*
 * Shows a group's activities as rows that carry a title, description, duration, weekdays and a
 * "show" button, and reports button taps to a callback. The adapter inflates one row layout per
 * holder and binds the activity at each position into it. At bind time it tints the button and
 * icons with the current theme primary colour. On a tap it passes the activity and a freshly built
 * TransitionHolder, whose transition names include the row's adapter position so each row's shared
 * elements stay distinct.
 */
package com.beldavik.view.section.feed.service;

import android.support.v13.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

public class FeedServicesActivityAdapter extends RecyclerView.Adapter<FeedServicesActivityAdapter.FeedServiceActivityViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before set is called.
     */
    private ArrayList<FeedItemLayer.Service.ActivityGroup.Activity> feedItemLayers = new ArrayList<>();
    /**
     * Receives every "show" button tap, so it must be non-null.
     */
    private final OnServiceActivityItemClick callback;

    public FeedServicesActivityAdapter(OnServiceActivityItemClick callback) {
        this.callback = callback;
    }

    @Override
    public FeedServiceActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, and attaching it
        // here would add it twice.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feed_services_activity, parent, false);
        return new FeedServiceActivityViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final FeedServiceActivityViewHolder holder, int position) {
        final FeedItemLayer.Service.ActivityGroup.Activity feedItem = feedItemLayers.get(position);
        holder.bind(feedItem);
        // Holders are recycled, so the listener is replaced on every bind. It captures this bind's
        // activity, not whatever the holder showed before.
        holder.buttonShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transition holder is built at tap time, so it uses the row's current adapter
                // position.
                callback.onItemClickListener(feedItem, holder.getTransitionHolder());
            }
        });
    }

    @Override
    public int getItemCount() {
        return feedItemLayers.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row. Later changes
     * to that list show only after another notify.
     */
    public void set(ArrayList<FeedItemLayer.Service.ActivityGroup.Activity> feedItemLayers) {
        this.feedItemLayers = feedItemLayers;
        notifyDataSetChanged();
    }

    public interface OnServiceActivityItemClick {
        void onItemClickListener(FeedItemLayer.Service.ActivityGroup.Activity feedItemLayerRevised, TransitionHolder transitionHolder);
    }

    /**
     * An inner class because ButterKnife binds the fields through the generated binding class
     * named after it.
     */
    public class FeedServiceActivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewRowFeedServicesActivityTitle)
        public TextView textViewTitle;

        @BindView(R.id.imageViewRowFeedServicesActivityDuration)
        public ImageView imageViewDuration;

        @BindView(R.id.textViewRowFeedServicesActivityDuration)
        public TextView textViewDuration;

        @BindView(R.id.imageViewRowFeedServicesActivitySchedule)
        public ImageView imageViewSchedule;

        @BindView(R.id.textViewRowFeedServicesActivitySchedule)
        public TextView textViewSchedule;

        @BindView(R.id.textViewRowFeedServicesActivityDescription)
        public TextView textViewDescription;

        @BindView(R.id.buttonRowFeedServicesActivityShow)
        public Button buttonShow;

        public FeedServiceActivityViewHolder(View row) {
            super(row);
            // Fills the @BindView fields from the row, so the fields are usable only after this
            // line.
            ButterKnife.bind(this, row);
        }

        public void bind(FeedItemLayer.Service.ActivityGroup.Activity feedItemActivity) {
            textViewTitle.setText(feedItemActivity.getName());
            textViewDescription.setText(feedItemActivity.getDescription());
            // The theme colour is read on every bind, so recycled rows pick up a theme change the
            // next time they are bound.
            buttonShow.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
            imageViewDuration.setColorFilter(ThemeRepository.getInstance().getCurrentPrimary().getValue());
            imageViewSchedule.setColorFilter(ThemeRepository.getInstance().getCurrentPrimary().getValue());
            textViewDuration.setText(feedItemActivity.getMinutes());
            textViewSchedule.setText(feedItemActivity.getWeekDays());
        }

        public TransitionHolder getTransitionHolder() {
            TransitionHolder transitionHolder = new TransitionHolder();
            // Set the transition names of the row and its title.
            ViewCompat.setTransitionName(itemView, "FeedServicesActivityAdapter" + getAdapterPosition() + "itemView");
            ViewCompat.setTransitionName(textViewTitle, "FeedServicesActivityAdapter" + getAdapterPosition() + "itemTitle");

            // The keys "itemTitle" and "itemContainer" are how the receiving screen finds these
            // views.
            transitionHolder.put("itemTitle", textViewTitle);
            transitionHolder.put("itemContainer", itemView);
            return transitionHolder;
        }
    }
}
