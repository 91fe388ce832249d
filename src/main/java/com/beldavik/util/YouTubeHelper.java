/*
 * Starts playback of a YouTube video and loads the video's preview image into an ImageView.
 * Playback first tries the YouTube standalone player with the app's Google API key. If that fails,
 * it opens the watch URL with a generic view intent.
 */
package com.beldavik.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.beldavik.R;
import com.beldavik.Timp;

public class YouTubeHelper {
    public static void launchYouTubeVideo(Activity activity, String videoId) {
        try {
            // The arguments after the video id are the start time in milliseconds (0), autoplay
            // and lightbox mode.
            Intent intent = YouTubeStandalonePlayer.createVideoIntent(activity, Timp.getGoogleAPIKey(), videoId, 0, true, true);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No activity can play the video directly; open the video URL instead
            String url = "https://www.youtube.com/watch?v=" + videoId;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // If no app can handle the URL either, this call throws ActivityNotFoundException to
            // the caller.
            activity.startActivity(intent);
        }
    }

    public static void setThumbnailManualMode(Context context, String videoId, int placeholderColor, ImageView into){
        // The preview URL comes from a string resource formatted with the video id. A copy at 10%
        // of full size loads first, and the placeholder colour shows on load error or a null
        // model.
        Glide.with(context)
                .load(context.getString(R.string.url_youtube_preview, videoId))
                .thumbnail(0.10f)
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(new ColorDrawable(placeholderColor))
                        .fallback(new ColorDrawable(placeholderColor)))
                .into(into);
    }
}
