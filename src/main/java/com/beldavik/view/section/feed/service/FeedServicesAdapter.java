/*
 * Shows small image cards in one of two modes, fixed by the constructor: activity groups or custom
 * items. Both modes use the same card layout and holder, and branch on the mode only to pick the
 * list, the title source and the callback. Each bind creates a TransitionHolder, fills it with the
 * card container and image, and gives those views position-based transition names. The card's
 * click listener captures that holder and hands it, with the item, to the mode's callback. Images
 * load through Glide as a cropped image with a small thumbnail first.
 */
package com.beldavik.view.section.feed.service;

import android.content.Context;
import android.support.v13.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldavik.R;
import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.model.FeedItem;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

public class FeedServicesAdapter extends RecyclerView.Adapter<FeedServicesAdapter.ServiceDetailsViewHolder> {
    /**
     * Mode codes stored in type. They are not used as RecyclerView view types.
     */
    private static final int TYPE_SERVICE = 0;
    private static final int TYPE_CUSTOM = 1;

    /**
     * Final, so one adapter never switches between modes.
     */
    private final int type;

    /**
     * In custom mode this list stays empty, and in service mode the custom list does, because each
     * constructor sets only its own list.
     */
    private ArrayList<FeedItemLayer.Service.ActivityGroup> feedServicesItemLayers = new ArrayList<>();
    private ArrayList<FeedItem.CustomHolder> feedCustomItemLayers = new ArrayList<>();

    private Context context;
    private OnServiceItemClick serviceCallback;
    /**
     * Only the callback that matches the mode is set. The other one stays null.
     */
    private OnCustomItemClick customCallback;


    public FeedServicesAdapter(Context context, ArrayList<FeedItemLayer.Service.ActivityGroup> feedServicesItemLayers, OnServiceItemClick serviceCallback) {
        this.feedServicesItemLayers = feedServicesItemLayers;
        this.context = context;
        this.serviceCallback = serviceCallback;
        type = TYPE_SERVICE;
    }

    public FeedServicesAdapter(Context context, ArrayList<FeedItem.CustomHolder> feedCustomItemLayers, OnCustomItemClick customCallback) {
        this.feedCustomItemLayers = feedCustomItemLayers;
        this.context = context;
        this.customCallback = customCallback;
        type = TYPE_CUSTOM;
    }

    @Override
    public ServiceDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both modes inflate the same card layout with attachToRoot false, because the
        // RecyclerView attaches the row.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_simple_small_card, parent, false);
        return new ServiceDetailsViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final ServiceDetailsViewHolder holder, final int position) {

        // A new holder on each bind. The click listener below captures it, so a tap always carries
        // the views of this bind.
        TransitionHolder transitionHolder = new TransitionHolder();
        // SERVICE FEED TYPE
        if (type == TYPE_SERVICE) {
            // Groups supply their name as the card title, and custom items below supply their
            // title.
            final FeedItemLayer.Service.ActivityGroup feedItem = feedServicesItemLayers.get(position);
            holder.bind(feedItem.getName(), feedItem.getImageUrl(), transitionHolder);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    serviceCallback.onItemClickListener(feedItem, transitionHolder);

                }
            });
        }
        // CUSTOM FEED TYPE
        else if (type == TYPE_CUSTOM) {
            final FeedItem.CustomHolder feedItem = feedCustomItemLayers.get(position);
            holder.bind(feedItem.getTitle(), feedItem.getImageUrl(), transitionHolder);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customCallback.onItemClickListener(feedItem, transitionHolder);
                }
            });
        }

        // Names are keyed by position, e.g. position 3 gives "3_itemContainer", "3_itemTitle" and
        // "3_itemImage". The title gets a name here, but bind does not put it into the holder.
        ViewCompat.setTransitionName(holder.itemView, String.valueOf(position) + "_itemContainer");
        ViewCompat.setTransitionName(holder.textViewTitle, String.valueOf(position) + "_itemTitle");
        ViewCompat.setTransitionName(holder.imageView, String.valueOf(position) + "_itemImage");
    }

    @Override
    public int getItemCount() {
        // An unknown mode reports 0 items, but both constructors always set one of the two known
        // codes.
        if (type == TYPE_SERVICE) {
            return feedServicesItemLayers.size();
        } else if (type == TYPE_CUSTOM) {
            return feedCustomItemLayers.size();
        }
        return 0;
    }

    public interface OnServiceItemClick {
        void onItemClickListener(FeedItemLayer.Service.ActivityGroup feedItemRevised, TransitionHolder transitionHolder);
    }

    public interface OnCustomItemClick {
        void onItemClickListener(FeedItem.CustomHolder customHolder, TransitionHolder transitionHolder);
    }

    public class ServiceDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewRowSimpleSmallCard)
        public ImageView imageView;

        @BindView(R.id.textViewRowSimpleSmallCard)
        public TextView textViewTitle;

        public ServiceDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Puts the container and image into the holder under "itemContainer" and "itemImage",
         * which the receiving screen uses as keys.
         */
        public void bind(String title, String imageUrl, TransitionHolder transitionHolder) {
            textViewTitle.setText(title);

            // load image
            Glide.with(context)
                    .load(imageUrl)
                    .thumbnail(0.1f)
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView);

            transitionHolder.put("itemContainer", itemView);
            transitionHolder.put("itemImage", imageView);
        }
    }
}
