// Firebase App Invite (not served here): a plain stand-in. No link carries an invitation, so
// getInvitation answers null.
package com.google.firebase.appinvite;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * The app invitation a dynamic link carries.
 */
public class FirebaseAppInvite {
    public static FirebaseAppInvite getInvitation(PendingDynamicLinkData data) {
        return null;
    }

    public String getInvitationId() {
        return null;
    }
}
