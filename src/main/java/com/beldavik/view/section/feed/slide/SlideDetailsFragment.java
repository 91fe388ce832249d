/*
 * Shows the details of one slide, either a center story or an image, with a collapsing header that
 * holds an image or a YouTube thumbnail, plus a title, a date and an HTML description. The
 * newInstance factories put the layer into the arguments, onCreate reads it back, and
 * createPresenter hands it to SlideDetailsPresenter. The SlideDetailsView setters then fill the
 * screen, and each field stays hidden when its value is null or empty. Share visibility is
 * remembered in a field so that it still applies when the options menu is built after setShareUrl.
 * The YouTube thumbnail loader obtained during initialization is held in a field and released in
 * onDestroyView.
 */
package com.beldavik.view.section.feed.slide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.CenterStoryLayer;
import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.layer.ImageLayer;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.SpannedUtils;
import com.beldavik.util.YouTubeHelper;
import com.beldavik.view.section.BaseFragment;

public class SlideDetailsFragment extends BaseFragment<SlideDetailsView, SlideDetailsPresenter> implements SlideDetailsView {

    /**
     * Argument keys; each factory stores its layer under one of them only.
     */
    private static final String ARG_CENTER_STORY = "centerStory";
    private static final String ARG_IMAGE = "image";
    private boolean shouldShowShareItem;
    private FeedItemLayer.Service.ActivityGroup activityGroup;
    private ImageLayer imageLayer;
    private CenterStoryLayer centerStoryLayer;
    /**
     * Set when the header's thumbnail view finishes initializing; released and cleared in
     * onDestroyView.
     */
    private YouTubeThumbnailLoader thumbnailLoader;

    /**
     * Kept so that setShareUrl can update an already built menu; it is null until
     * onCreateOptionsMenu runs.
     */
    MenuItem shareItem;

    @BindView(R.id.appBarCenterStory)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsingToolbarCenterStory)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.imageViewSlideDetailsImage)
    ImageView mainImageView;

    @BindView(R.id.textViewSlideDetailsTitle)
    TextView titleTextView;

    @BindView(R.id.textViewSlideDetailsDate)
    TextView dateTextView;

    @BindView(R.id.textViewSlideDetailsDescription)
    TextView descriptionTextView;

    @BindView(R.id.youTubeThumbnailViewSlideDetails)
    YouTubeThumbnailView youTubeThumbnailView;

    @BindView(R.id.buttonImageButtonSlideDetails)
    ImageButton playButton;

    @BindView(R.id.frameLayoutSlideDetailsMediaContainer)
    FrameLayout mediaContainer;

    /**
     * Builds a fragment for a center story, passing it through the arguments bundle so it is
     * available again in onCreate.
     */
    public static SlideDetailsFragment newInstance(CenterStoryLayer centerStory) {
        SlideDetailsFragment fragment = new SlideDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CENTER_STORY, centerStory);
        fragment.setArguments(args);
        return fragment;
    }

    public static SlideDetailsFragment newInstance(ImageLayer imageLayer) {
        SlideDetailsFragment fragment = new SlideDetailsFragment();
        Bundle arg = new Bundle();
        arg.putParcelable(ARG_IMAGE, imageLayer);
        fragment.setArguments(arg);
        return fragment;
    }

    //region //----------------------------------------------- Overide Methods ------------------------------------------
    @Override
    public SlideDetailsPresenter createPresenter() {
        // Passes both layers; onCreate sets at most one of them, so the other is null, and both
        // stay null if the arguments hold neither.
        return new SlideDetailsPresenter(getContext(), centerStoryLayer, imageLayer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The center story is checked first, so if both keys were present the image would be
        // ignored.
        if (getArguments() != null && getArguments().getParcelable(ARG_CENTER_STORY) != null) {
            centerStoryLayer = getArguments().getParcelable(ARG_CENTER_STORY);
        } else if (getArguments() != null && getArguments().getParcelable(ARG_IMAGE) != null) {
            imageLayer = getArguments().getParcelable(ARG_IMAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        toolbarManager.setToolbarWithBackButton(getToolbar());
        // The toolbar starts with the empty-string title; setTitle replaces it once a title is
        // known.
        getToolbar().setTitle(getString(R.string.generic_empty));
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The text views start hidden; setTitle, setDate and setDescription show them only when
        // they are given non-empty text.
        titleTextView.setVisibility(View.GONE);
        dateTextView.setVisibility(View.GONE);
        descriptionTextView.setVisibility(View.GONE);

        // Makes links in the HTML description respond to taps.
        descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        super.onViewCreated(view, savedInstanceState);
    }
    //endregion

    //region //----------------------------------------------- ThemeRepository Methods ----------------------------------
    @Override
    public void onColorCurrentPrimary(Integer color) throws NullPointerException {
        super.onColorCurrentPrimary(color);
        // The primary theme color is applied to the toolbar and to the collapsing toolbar's
        // background and collapsed scrim.
        toolbarManager.setToolbarColor(color);
        collapsingToolbar.setBackgroundColor(color);
        collapsingToolbar.setContentScrimColor(color);
    }

    @Override
    public void onColorCurrentPrimaryDark(Integer color) throws NullPointerException {
        super.onColorCurrentPrimaryDark(color);
        // The dark primary color is drawn behind the status bar while the header is collapsed.
        collapsingToolbar.setStatusBarScrimColor(color);
    }

    @Override
    public void onColorCurrentAccent(Integer color) throws NullPointerException {
        super.onColorCurrentAccent(color);
        // Links in the description take the accent color.
        descriptionTextView.setLinkTextColor(color);
    }
    //endregion

    //region //----------------------------------------------- ToolbarManager Methods -----------------------------------
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view's next creation initializes a new loader.
        if (thumbnailLoader != null) {
            thumbnailLoader.release();
            thumbnailLoader = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu, so only this fragment's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.center_stories_menu, menu);
        shareItem = menu.findItem(R.id.action_share);
        // Applies the value that setShareUrl may have stored before the menu existed.
        shareItem.setVisible(shouldShowShareItem);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Tapping share hands the request to the presenter.
                presenter.shareContent();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    //endregion

    //region //----------------------------------------------- View Methods --------------------------------------------
    @OnClick(R.id.imageViewSlideDetailsImage)
    public void onImageClickListener() {
        // Tapping the header image is forwarded to the presenter.
        presenter.onShowZoomableImage();
    }

    @Override
    public void launchYoutubePlayer(String youtubeID) {
        // Opens the given video from the hosting activity.
        YouTubeHelper.launchYouTubeVideo(getActivity(), youtubeID);
    }

    @Override
    public void showShareUrl(String shareUrl) {
        // Starts a plain-text ACTION_SEND intent directly, without a chooser, carrying the URL as
        // the text.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @OnClick(R.id.buttonImageButtonSlideDetails)
    public void onPlayButtonClick() {
        // Tapping the play button asks the presenter to play the video.
        presenter.onPlayYoutubeVideo();
    }

    //endregion

    @Override
    public void setTitle(String title) {
        // A non-empty title is shown both in the body and in the toolbar; an empty one only hides
        // the body text view.
        if (title != null && !title.isEmpty()) {
            titleTextView.setText(title);
            toolbarManager.setTitle(title);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDate(String date) {
        // Shows a non-empty date and hides the date view for null or empty input.
        if (date != null && !date.isEmpty()) {
            dateTextView.setText(date);
            dateTextView.setVisibility(View.VISIBLE);
        } else {
            dateTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDescription(String description) {
        if (description != null && !description.isEmpty()) {
            // The description is HTML; it is converted to styled text so its links work with the
            // movement method set earlier.
            descriptionTextView.setText(SpannedUtils.getFromHtmlString(description));
            descriptionTextView.setVisibility(View.VISIBLE);
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setShareUrl(final String shareUrl) {
        // The visibility is always kept in shouldShowShareItem, so a menu created later applies it. Only
        // null hides the share item; an empty string still shows it.
        shouldShowShareItem = shareUrl != null;
        if (shareItem != null) {
            shareItem.setVisible(shouldShowShareItem);
        }
    }

    @Override
    public void setHeaderImage(final String image, final String youtubeVideo) {
        // The image takes precedence over the video; with neither, the whole media container is
        // hidden.
        if (image != null && !image.isEmpty()) {
            Glide.with(getActivity())
                    .load(image)
                    .into(mainImageView);

            // This replaces the bound onImageClickListener handler on the same view, so taps post
            // a ZoomableImage event carrying this URL instead.
            mainImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ScreenSwitchEvent.ZoomableImage(image).show();
                }
            });

            mediaContainer.setVisibility(View.VISIBLE);
        } else if (youtubeVideo != null && !youtubeVideo.isEmpty()) {

            final YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                @Override
                public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView,
                                             YouTubeThumbnailLoader.ErrorReason errorReason) {
                    // When the loader cannot fetch the thumbnail, the helper draws it with the
                    // current accent color, and the thumbnail and play button are still shown.
                    YouTubeHelper.setThumbnailManualMode(Timp.getContext(), youtubeVideo, ThemeRepository.getInstance().getCurrentAccent().getValue(), youTubeThumbnailView);
                    youTubeThumbnailView.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                    youTubeThumbnailView.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
            };
            // Initialization is asynchronous; the thumbnail and play button become visible only in
            // a success, error or failure callback.
            youTubeThumbnailView.initialize(Timp.getGoogleAPIKey(),
                    new YouTubeThumbnailView.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView,
                                                            YouTubeThumbnailLoader youTubeThumbnailLoader) {
                            // The loader is kept so that onDestroyView can release it.
                            thumbnailLoader = youTubeThumbnailLoader;
                            youTubeThumbnailLoader.setVideo(youtubeVideo);
                            youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
                        }

                        @Override
                        public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView,
                                                            YouTubeInitializationResult youTubeInitializationResult) {
                            // Without a loader, the same manual fallback is used and the media
                            // controls are shown anyway.
                            YouTubeHelper.setThumbnailManualMode(Timp.getContext(), youtubeVideo,
                                    ThemeRepository.getInstance().getCurrentAccent().getValue(), youTubeThumbnailView);
                            youTubeThumbnailView.setVisibility(View.VISIBLE);
                            playButton.setVisibility(View.VISIBLE);
                        }
                    });
            mediaContainer.setVisibility(View.VISIBLE);
        } else {
            mediaContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        // BaseFragment inflates this layout.
        return R.layout.fragment_slide_details;
    }
}
