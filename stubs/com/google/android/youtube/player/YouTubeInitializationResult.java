// YouTube Android Player API (not served here): a plain stand-in. The YouTube app's service is
// never there, so the one result is that it is missing.
package com.google.android.youtube.player;

/**
 * Why the YouTube service could not be used.
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
