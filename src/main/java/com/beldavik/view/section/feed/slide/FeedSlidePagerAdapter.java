/*
 * Supplies the pages of a ViewPager slideshow from a list of Slide items. instantiateItem inflates
 * a page and gives each of its views a transition name built from the position and the slide type.
 * ViewHolder.bind then shows caption text and either a YouTube thumbnail or an image, and records
 * the shown views in a TransitionHolder. Tapping a page passes its position and that
 * TransitionHolder to the OnSlideItemClick callback. When a YouTube thumbnail loader initializes,
 * it is stored as a tag on the thumbnail view, and destroyItem releases it before removing the
 * page.
 */
package com.beldavik.view.section.feed.slide;

import android.app.Activity;
import android.content.Context;
import android.support.v13.view.ViewCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.layer.FeedItemLayer.Slide;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.SpannedUtils;
import com.beldavik.util.YouTubeHelper;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

/**
 * onItemClickListener provides possibility to make transition between some views
 */
public class FeedSlidePagerAdapter extends PagerAdapter {
    //region //----------------------------------------------- Fields ---------------------------------------------------
    private final OnSlideItemClick callback;

    /**
     * The adapter's own copy of the slides; its size is the page count and its index is the page
     * position.
     */
    private ArrayList<Slide> mPagerList;
    private LayoutInflater mInflater;
    private Activity activity;

    /**
     * When false, bind takes its last caption branch and hides the title, message and text
     * container, whatever the slide holds.
     */
    private final Boolean showCaption;

    //endregion

    //region //----------------------------------------------- Constructors ---------------------------------------------
    public FeedSlidePagerAdapter(Activity a, ArrayList<Slide> data, Boolean showCaption, OnSlideItemClick callback) {
        // The caller's list is copied into a new one, so later changes to it do not reach the
        // pager; a null list makes addAll throw NullPointerException.
        this.mPagerList = new ArrayList<>();
        mInflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = a;
        this.showCaption = showCaption;
        this.callback = callback;
        mPagerList.addAll(data);
    }
    //endregion

    //region //----------------------------------------------- Public Methods -------------------------------------------
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly further
        // down, after binding.
        final View view = mInflater.inflate(R.layout.fragment_feed_gallery_page, container, false);
        ViewHolder holder = new ViewHolder(view);
        final Slide data = mPagerList.get(position);
        // Each name combines the position, the slide type's enum name and a fixed suffix, so pages
        // at different positions never share a name; for position 2 the container name is "2",
        // then the type name, then "_slideItemContainer".
        ViewCompat.setTransitionName(holder.rootView,
                String.valueOf(position) + data.getType().name() + "_slideItemContainer");
        ViewCompat.setTransitionName(holder.titleTextView,
                String.valueOf(position) + data.getType().name() + "_slideItemTitle");
        ViewCompat.setTransitionName(holder.messageTextView,
                String.valueOf(position) + data.getType().name() + "_slideItemDescription");
        ViewCompat.setTransitionName(holder.imageView,
                String.valueOf(position) + data.getType().name() + "_slideItemImage");
        ViewCompat.setTransitionName(holder.youTubeThumbnailView,
                String.valueOf(position) + data.getType().name() + "_slideItemYoutube");

        if (data != null) {
            // A new holder for each page; bind fills it only with the views that end up visible,
            // so the callback receives just those for the transition.
            final TransitionHolder transitionHolder = new TransitionHolder();
            holder.bind(data, transitionHolder);

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this page was created.
                    callback.onItemClickListener(position, transitionHolder);
                }
            });
        }

        // The returned view is also the key object that ViewPager hands back to isViewFromObject
        // and destroyItem.
        container.addView(view);
        return view;
    }

    //region //----------------------------------------------- ViewPager Overide Methods --------------------------------
    @Override
    public int getCount() {
        return mPagerList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View thumbnailView = ((View) object).findViewById(R.id.youTubeThumbnailViewFeedGalleryPage);
        // The loader is tagged only after initialization succeeded, so the tag can be null or
        // absent; the instanceof check then skips release.
        Object loader = thumbnailView != null ? thumbnailView.getTag(R.id.youTubeThumbnailViewFeedGalleryPage) : null;
        if (loader instanceof YouTubeThumbnailLoader) {
            ((YouTubeThumbnailLoader) loader).release();
        }
        // Removal comes after the loader release so the page's thumbnail view is still reachable
        // through the key object while it is released.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }
    //endregion

    //endregion

    //region //----------------------------------------------- Private Methods ------------------------------------------
    private class ViewHolder {
        LinearLayout textContainerLinearLayout;
        TextView messageTextView;
        TextView titleTextView;
        YouTubeThumbnailView youTubeThumbnailView;
        ImageButton playImageButton;
        ImageView imageView;
        View container;
        private View rootView;

        /**
         * Looks up the page's child views once so bind can set them; rootView keeps the inflated
         * page itself, which carries the container transition name.
         */
        public ViewHolder(View v) {
            container = v.findViewById(R.id.viewRowFeedGalleryContainer);
            imageView = v.findViewById(R.id.imageViewRowFeedGalleryPage);
            youTubeThumbnailView = v.findViewById(R.id.youTubeThumbnailViewFeedGalleryPage);
            titleTextView = v.findViewById(R.id.textViewFeedGalleryTitle);
            messageTextView = v.findViewById(R.id.textViewFeedGalleryMessage);
            textContainerLinearLayout = v.findViewById(R.id.linearLayoutFeedGalleryPageTextContainer);
            playImageButton = v.findViewById(R.id.buttonImageFeedGalleryPagePlay);
            rootView = v;
        }

        /**
         * Decides caption and media independently. With showCaption, a non-empty title and message
         * show both, only a title shows the title, and only a message shows the message; otherwise
         * all three text views are hidden. In the single-text branches the other text view's
         * visibility is not changed here.
         */
        public void bind(final Slide data, final TransitionHolder holder) {
            //region //------ Title and Message Part
            if (showCaption
                    && data.getTitle() != null && !data.getTitle().isEmpty()
                    && data.getMessage() != null && !data.getMessage().isEmpty()) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(data.getTitle());

                messageTextView.setVisibility(View.VISIBLE);
                // The message is HTML and is converted to styled text before display.
                messageTextView.setText(SpannedUtils.getFromHtmlString(data.getMessage()));

                textContainerLinearLayout.setVisibility(View.VISIBLE);

                // These keys tell the receiver of the click callback which of the page's views
                // take part in the transition.
                holder.put("itemTitle", titleTextView);
                holder.put("itemDescription", messageTextView);
            } else if (showCaption
                    && data.getTitle() != null && !data.getTitle().isEmpty()) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(data.getTitle());

                textContainerLinearLayout.setVisibility(View.VISIBLE);

                holder.put("itemTitle", titleTextView);

            } else if (showCaption
                    && data.getMessage() != null && !data.getMessage().isEmpty()) {
                messageTextView.setVisibility(View.VISIBLE);
                messageTextView.setText(SpannedUtils.getFromHtmlString(data.getMessage()));

                textContainerLinearLayout.setVisibility(View.VISIBLE);

                holder.put("itemDescription", messageTextView);
            } else {
                titleTextView.setVisibility(View.GONE);
                messageTextView.setVisibility(View.GONE);
                textContainerLinearLayout.setVisibility(View.GONE);
            }
            //endregion

            //region //------ image and video part
            if ((data.getThumbUrl() == null || data.getThumbUrl().isEmpty())
                    && (data.getYoutubeId() == null || data.getYoutubeId().isEmpty())) {
                // Neither a thumbnail URL nor a YouTube id: no media view is shown and nothing is
                // added to the holder.
                imageView.setVisibility(View.GONE);
                youTubeThumbnailView.setVisibility(View.GONE);
                playImageButton.setVisibility(View.GONE);
            } else if (data.getYoutubeId() != null && !data.getYoutubeId().isEmpty()) {
                // A YouTube id takes precedence over a thumbnail URL when both are present; the
                // image view is hidden.
                imageView.setVisibility(View.GONE);
                youTubeThumbnailView.setVisibility(View.VISIBLE);
                playImageButton.setVisibility(View.VISIBLE);

                final YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new
                        YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                            @Override
                            public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView,
                                                         YouTubeThumbnailLoader.ErrorReason errorReason) {
                                // Fallback when the loader cannot produce the thumbnail: the
                                // helper fills the view itself, using the current accent color.
                                YouTubeHelper.setThumbnailManualMode(Timp.getContext(), data.getYoutubeId(),
                                        ThemeRepository.getInstance().getCurrentAccent().getValue(), youTubeThumbnailView);
                            }

                            @Override
                            public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                                youTubeThumbnailView.setVisibility(View.VISIBLE);
                                youTubeThumbnailView.setVisibility(View.VISIBLE);
                            }
                        };
                // Initialization is asynchronous. The loader arrives in onInitializationSuccess,
                // where it is tagged on the view under the view's own id so destroyItem can
                // release it; it is then given the video id and the listener.
                youTubeThumbnailView.initialize(Timp.getGoogleAPIKey(), new YouTubeThumbnailView.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                        youTubeThumbnailView.setTag(R.id.youTubeThumbnailViewFeedGalleryPage, youTubeThumbnailLoader);
                        youTubeThumbnailLoader.setVideo(data.getYoutubeId());
                        youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
                    }

                    @Override
                    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                        // Initialization failed, so no loader is tagged and destroyItem has
                        // nothing to release; the same manual thumbnail fallback is used.
                        YouTubeHelper.setThumbnailManualMode(Timp.getContext(), data.getYoutubeId(),
                                ThemeRepository.getInstance().getCurrentAccent().getValue(), youTubeThumbnailView);
                    }
                });


                playImageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the adapter's activity to open the video for this slide's id.
                        YouTubeHelper.launchYouTubeVideo(activity, data.getYoutubeId());
                    }
                });

                holder.put("itemYoutube", youTubeThumbnailView);
            } else if (data.getThumbUrl() != null && !data.getThumbUrl().isEmpty()) {
                youTubeThumbnailView.setVisibility(View.GONE);
                playImageButton.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);

                // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full
                // image loads.
                Glide.with(activity)
                        .load(data.getThumbUrl())
                        .thumbnail(0.1f)
                        .into(imageView);

                holder.put("itemImage", imageView);

            }
            //endregion
        }

        public void setOnClickListener(View.OnClickListener listener) {
            rootView.setOnClickListener(listener);
        }
    }
    //endregion

    public interface OnSlideItemClick {
        /**
         * Receives the tapped page's position and the views that bind registered for it.
         */
        void onItemClickListener(int adapter_position, TransitionHolder holder);
    }
}
