/*
 * Shows one gallery slide as a page. Its arguments carry the slide, the caption and scaling flags
 * and the slide's position; onCreate reads them back, onCreateView builds the inner view holder,
 * and onActivityCreated fills the views and wires the tap. The holder chooses between a YouTube
 * thumbnail, a loaded image and a plain accent-coloured block, and shows whichever caption parts
 * exist. It also records the views used for shared-element transitions, which are handed to the
 * selection listener on tap. The YouTube loader obtained while binding is kept on the fragment so
 * unbindViewHolder can release it.
 */
package com.beldavik.view.section.gallery;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v13.view.ViewCompat;
import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.SpannedUtils;
import com.beldavik.util.YouTubeHelper;
import com.beldavik.view.helper.ToolbarManager;
import com.beldavik.view.section.FragmentViewHolder;
import com.beldavik.view.section.LiveFragment;
import com.beldavik.view.transition.TransitionHolder;

public class GallerySlideFragment extends LiveFragment {

    private static final String ARG_SLIDE = "argSlide";
    private static final String ARG_SHOW_CAPTION = "argShowCaption";
    private static final String ARG_FILL_IMAGE = "argFillImage";
    private static final String ARG_INDEX = "argIndex";

    public GallerySlideFragment() {
    }

    private GallerySlide slide;
    private Boolean showCaption;
    private Boolean fillImage;
    private Integer index;
    private GalleryAdapter.OnItemSelectedListener listener;

    /**
     * Builds the fragment through an argument bundle so the values come back when the system
     * recreates it. The Boolean and Integer parameters are unboxed when stored, so none of them
     * may be null.
     */
    public static GallerySlideFragment newInstance(GallerySlide slide, Boolean showCaption, Boolean fillImage, Integer index) {
        GallerySlideFragment fragment = new GallerySlideFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SLIDE, slide);
        args.putBoolean(ARG_SHOW_CAPTION, showCaption);
        args.putBoolean(ARG_FILL_IMAGE, fillImage);
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a slide in the arguments, all four fields stay null.
        if (getArguments() != null && getArguments().containsKey(ARG_SLIDE)) {
            slide = getArguments().getParcelable(ARG_SLIDE);
            showCaption = getArguments().getBoolean(ARG_SHOW_CAPTION);
            fillImage = getArguments().getBoolean(ARG_FILL_IMAGE);
            index = getArguments().getInt(ARG_INDEX);
        }
    }

    private GallerySlideFragmentViewHolder viewHolder;
    private YouTubeThumbnailLoader thumbnailLoader;

    @Override
    protected void unbindViewHolder() {
        viewHolder.unbind();
        // The view's next creation initializes a new loader.
        if (thumbnailLoader != null) {
            thumbnailLoader.release();
            thumbnailLoader = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base holder inflates fragment_gallery_slide and binds its views in its constructor,
        // so they are ready when the root is returned.
        viewHolder = new GallerySlideFragmentViewHolder(this, inflater, container, R.layout.fragment_gallery_slide);
        return viewHolder.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding waits until here because it needs the hosting activity for the play button and
        // this fragment's root view for a transition name.
        viewHolder.bind(getActivity(), slide, showCaption, fillImage, index);
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setOnClickListener may be called before or
                // after the view exists. With no listener set, a tap does nothing.
                if (listener != null) {
                    listener.onItemSelected(slide, index, viewHolder.transitionHolder);
                }
            }
        });
    }

    /**
     * Returns this fragment so the call can be chained after newInstance.
     */
    public Fragment setOnClickListener(GalleryAdapter.OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    protected class GallerySlideFragmentViewHolder
            extends FragmentViewHolder {

        /**
         * Collects the views used in this binding under keys such as "itemTitle" and
         * "itemYoutube". It is passed to the listener on tap for the shared-element transition.
         */
        final TransitionHolder transitionHolder = new TransitionHolder();

        @BindView(R.id.viewRowFeedGalleryContainer)
        View container;

        @BindView(R.id.imageViewRowFeedGalleryPage)
        ImageView imageView;

        @BindView(R.id.youTubeThumbnailViewFeedGalleryPage)
        YouTubeThumbnailView youTubeThumbnailView;

        @BindView(R.id.textViewFeedGalleryTitle)
        TextView titleTextView;

        @BindView(R.id.textViewFeedGalleryMessage)
        TextView messageTextView;

        @BindView(R.id.linearLayoutFeedGalleryPageTextContainer)
        LinearLayout textContainerLinearLayout;

        @BindView(R.id.buttonImageFeedGalleryPagePlay)
        ImageButton playImageButton;

        public GallerySlideFragmentViewHolder(Fragment fragment, LayoutInflater inflater, ViewGroup viewGroup, int resLayout) {
            super(fragment, inflater, viewGroup, resLayout);
            // Lets links in the HTML message be tapped; the base constructor has already bound the
            // views at this point.
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void onColorCurrentAccent(Integer color) throws NullPointerException {
            super.onColorCurrentAccent(color);
            // Keeps the link colour in step with the current accent colour.
            messageTextView.setLinkTextColor(color);
        }

        @Override
        protected ToolbarManager.ActionType getToolbarActionType() {
            // A slide page contributes no toolbar action.
            return ToolbarManager.ActionType.NONE;
        }

        public void bind(Activity activity, GallerySlide data, Boolean showCaption, Boolean fillImage, Integer index) {
            String typeName = data.getType() != null ? data.getType().name() : "";
            // Each name joins the position, the slide type's enum name and a role, so pages of one
            // gallery get distinct names. For example, index 3 with no type gives
            // "3_slideItemTitle".
            ViewCompat.setTransitionName(GallerySlideFragment.this.getView(), index + typeName + "_slideItemContainer");
            ViewCompat.setTransitionName(titleTextView, index + typeName + "_slideItemTitle");
            ViewCompat.setTransitionName(messageTextView, index + typeName + "_slideItemDescription");
            ViewCompat.setTransitionName(imageView, index + typeName + "_slideItemImage");
            ViewCompat.setTransitionName(youTubeThumbnailView, index + typeName + "_slideItemYoutube");

            // A caption part is shown only when showCaption is true and that part has non-empty
            // text. With both title and message present, both views show and are registered for
            // the transition; otherwise only the present part is filled and registered.
            if (showCaption && data.getTitle() != null && !data.getTitle().isEmpty() && data.getMessage() != null && !data.getMessage().isEmpty()) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(data.getTitle());
                messageTextView.setVisibility(View.VISIBLE);
                messageTextView.setText(SpannedUtils.getFromHtmlString(data.getMessage()));
                textContainerLinearLayout.setVisibility(View.VISIBLE);
                transitionHolder.put("itemTitle", titleTextView);
                transitionHolder.put("itemDescription", messageTextView);
            } else if (showCaption && data.getTitle() != null && !data.getTitle().isEmpty()) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(data.getTitle());
                textContainerLinearLayout.setVisibility(View.VISIBLE);
                transitionHolder.put("itemTitle", titleTextView);
            } else if (showCaption && data.getMessage() != null && !data.getMessage().isEmpty()) {
                messageTextView.setVisibility(View.VISIBLE);
                messageTextView.setText(SpannedUtils.getFromHtmlString(data.getMessage()));
                textContainerLinearLayout.setVisibility(View.VISIBLE);
                transitionHolder.put("itemDescription", messageTextView);
            } else {
                // Reached when captions are off or when both title and message are empty.
                titleTextView.setVisibility(View.GONE);
                messageTextView.setVisibility(View.GONE);
                textContainerLinearLayout.setVisibility(View.GONE);
            }

            // FIT_CENTER keeps the whole image inside the view; CENTER_CROP fills the view and
            // trims the overflow.
            if (fillImage) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // A non-empty YouTube id takes precedence over the thumbnail URL.
            if ((data.getThumbUrl() != null && !data.getThumbUrl().isEmpty()) || (data.getYoutubeId() != null && !data.getYoutubeId().isEmpty())) {
                if (data.getYoutubeId() != null && !data.getYoutubeId().isEmpty()) {
                    imageView.setVisibility(View.GONE);
                    youTubeThumbnailView.setVisibility(View.VISIBLE);
                    playImageButton.setVisibility(View.VISIBLE);
                    YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                        @Override
                        public void onThumbnailError(YouTubeThumbnailView view, YouTubeThumbnailLoader.ErrorReason reason) {
                            // When the thumbnail cannot be loaded, the helper fills the view
                            // itself from the video id and the current accent colour.
                            YouTubeHelper.setThumbnailManualMode(Timp.getContext(), data.getYoutubeId(), ThemeRepository.getInstance().getCurrentAccent().getValue(), view);
                        }

                        @Override
                        public void onThumbnailLoaded(YouTubeThumbnailView view, String string) {
                            view.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                        }
                    };
                    // Initialization is asynchronous. The loader delivered on success is stored so
                    // unbindViewHolder can release it, and the video is set on the loader only at
                    // that point.
                    youTubeThumbnailView.initialize(Timp.getGoogleAPIKey(), new YouTubeThumbnailView.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader) {
                            thumbnailLoader = loader;
                            loader.setVideo(data.getYoutubeId());
                            loader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
                        }

                        @Override
                        public void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result) {
                            // A failed YouTube initialization gets the same fallback as a failed
                            // thumbnail load.
                            YouTubeHelper.setThumbnailManualMode(Timp.getContext(), data.getYoutubeId(), ThemeRepository.getInstance().getCurrentAccent().getValue(), view);
                        }
                    });
                    playImageButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the video with the activity captured at bind time.
                            YouTubeHelper.launchYouTubeVideo(activity, data.getYoutubeId());
                        }
                    });
                    transitionHolder.put("itemYoutube", youTubeThumbnailView);
                } else {
                    if (data.getThumbUrl() != null && !data.getThumbUrl().isEmpty()) {
                        youTubeThumbnailView.setVisibility(View.GONE);
                        playImageButton.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        // thumbnail(0.1f) first shows a copy at a tenth of full size while the
                        // full image loads. The error drawable covers a failed load, and the
                        // fallback drawable covers a null model, both in the accent colour.
                        Glide.with(getContext())
                                .load(data.getThumbUrl())
                                .thumbnail(0.1f)
                                .apply(new RequestOptions().error(new ColorDrawable(ThemeRepository.getInstance().getCurrentAccent().getValue())).fallback(new ColorDrawable(ThemeRepository.getInstance().getCurrentAccent().getValue())))
                                .into(imageView);
                        // Only this branch registers "itemImage"; the accent-colour branches below
                        // register nothing for the image.
                        transitionHolder.put("itemImage", imageView);
                    } else {
                        youTubeThumbnailView.setVisibility(View.GONE);
                        playImageButton.setVisibility(View.GONE);
                        imageView.setImageDrawable(new ColorDrawable(ThemeRepository.getInstance().getCurrentAccent().getValue()));
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With neither a YouTube id nor a thumbnail URL, the page is a plain block of the
                // accent colour.
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(new ColorDrawable(ThemeRepository.getInstance().getCurrentAccent().getValue()));
                youTubeThumbnailView.setVisibility(View.GONE);
                playImageButton.setVisibility(View.GONE);
            }

        }

        /**
         * Attaches to the holder's root view, whereas the fragment listens on container.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            getRoot().setOnClickListener(onClickListener);
        }
    }
}
