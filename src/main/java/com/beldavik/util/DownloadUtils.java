/*
 * Hands a file download to the system DownloadManager.
 */
package com.beldavik.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.beldavik.R;

public class DownloadUtils {
    /**
     * Saves the file under fileName in the Downloads folder of this app's own external files
     * directory. The notification, titled with title and described with the app name, shows while
     * running and after completion. Returns the ID DownloadManager uses for later queries or
     * removal.
     */
    public static long downloadFile(Context context, String title, String fileName, String url) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setTitle(title);
        request.setDescription(context.getString(R.string.app_name));
        request.setDestinationInExternalFilesDir(context,
                Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return downloadManager.enqueue(request);
    }
}
