package com.beldavik.view.section.feed.slide;

import com.beldavik.view.section.BaseView;

/**
 * A wall story: header image or video, title, date, description and share link.
 */
public interface SlideDetailsView extends BaseView {

    void launchYoutubePlayer(String youtubeID);

    /**
     * Offers the share link to other apps.
     */
    void showShareUrl(String shareUrl);

    void setTitle(String title);

    void setDate(String date);

    void setDescription(String description);

    void setShareUrl(String shareUrl);

    /**
     * Shows the image, or the video's thumbnail where there is no image.
     */
    void setHeaderImage(String image, String youtubeVideo);
}
