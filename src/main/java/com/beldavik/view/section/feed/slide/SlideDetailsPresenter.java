/*
 * Fills a SlideDetailsView from one of two optional layers, a center story or an image, and
 * answers the view's share, zoom and video actions from the same layer. When both are given the
 * center story wins: setupData, getImage, getShareUrl and getVideoId each test it first and fall
 * back to the image layer. Every view call checks getView() for null first, so nothing happens
 * while no view is attached.
 */
package com.beldavik.view.section.feed.slide;

import android.content.Context;
import android.support.annotation.Nullable;

import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.CenterStoryLayer;
import com.beldavik.model.data.layer.ImageLayer;
import com.beldavik.view.section.BasePresenter;

public class SlideDetailsPresenter extends BasePresenter<SlideDetailsView> {

    @Nullable
    private final CenterStoryLayer centerStoryLayer;
    @Nullable
    private final ImageLayer imageLayer;

    public SlideDetailsPresenter(Context context,
                                 @Nullable CenterStoryLayer centerStoryLayer,
                                 @Nullable ImageLayer imageLayer) {
        super(context);
        this.centerStoryLayer = centerStoryLayer;
        this.imageLayer = imageLayer;
    }

    @Override
    public void setupData() {
        // With neither layer set, nothing is bound and the view keeps what it already shows.
        if (centerStoryLayer != null) {
            bind(centerStoryLayer);
        } else if (imageLayer != null) {
            bind(imageLayer);
        }
    }


    private void bind(CenterStoryLayer centerStoryLayer) {
        if (getView() != null) {
            getView().setTitle(centerStoryLayer.getTitle());
            getView().setDate(centerStoryLayer.getDate());
            getView().setDescription(centerStoryLayer.getContent());
            getView().setHeaderImage(centerStoryLayer.getImageUrl(), centerStoryLayer.getVideoId());
            getView().setShareUrl(centerStoryLayer.getShareUrl());
        }
    }

    /**
     * Image layers have no date, video or share link, so setDate is never called, the header gets
     * a null video id and the share URL is cleared.
     */
    private void bind(ImageLayer imageLayer) {
        if (getView() != null) {
            getView().setTitle(imageLayer.getCaption());
            getView().setDescription(imageLayer.getDescription());
            getView().setHeaderImage(imageLayer.getUrl(), null);
            getView().setShareUrl(null);
        }
    }

    private String getImage() {
        if (centerStoryLayer != null) {
            return centerStoryLayer.getImageUrl();
        } else if (imageLayer != null) {
            return imageLayer.getUrl();
        }
        return null;
    }

    /**
     * Only a center story yields a share URL; an image layer or no layer gives null, matching what
     * bind gave the view.
     */
    private String getShareUrl() {
        if (centerStoryLayer != null) {
            return centerStoryLayer.getShareUrl();
        } else if (imageLayer != null) {
            return null;
        }
        return null;
    }

    private String getVideoId() {
        if (centerStoryLayer != null) {
            return centerStoryLayer.getVideoId();
        } else if (imageLayer != null) {
            return null;
        }
        return null;
    }

    public void shareContent() {
        if (getView() != null) {
            getView().showShareUrl(getShareUrl());
        }
    }

    /**
     * Posted as a screen switch event rather than through the view, so it runs without an attached
     * view; with no layer the id is null.
     */
    public void onShowZoomableImage() {
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ZOOMABLE_IMAGE)
                .setId(getImage())
                .show();
    }

    public void onPlayYoutubeVideo() {
        if (getView() != null) {
            getView().launchYoutubePlayer(getVideoId());
        }
    }
}
