// YouTube Android Player API (not served here): a plain stand-in. The thumbnail view never gets
// as far as a loader (it reports that the service is missing), so this is only the type the app's
// listeners are declared with.
package com.google.android.youtube.player;

/**
 * Loads a video's thumbnail into a YouTubeThumbnailView.
 */
public interface YouTubeThumbnailLoader {
    void setVideo(String videoId);

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    void release();

    /**
     * Told when the thumbnail is shown or could not be loaded.
     */
    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    /**
     * Why a thumbnail could not be loaded; the stand-in never loads one, so it gives no reason.
     */
    enum ErrorReason {
    }
}
