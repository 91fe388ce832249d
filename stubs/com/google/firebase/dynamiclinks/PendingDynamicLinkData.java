// Firebase Dynamic Links (not served here): a plain stand-in. The stand-in never finds a pending
// link, so none is made; the type is what the app's listener is declared with.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * A dynamic link the app was opened with.
 */
public class PendingDynamicLinkData {
    public Uri getLink() {
        return null;
    }
}
