/*
 * Stores a notification's string id and the integer it was posted under in a Bundle under two
 * fixed keys, and reads them back; the messaging service attaches these extras to its action
 * intents.
 */
package com.beldavik.util.notification;

import android.os.Bundle;

import com.beldavik.model.data.model.Notification;

public class NotificationUtils {
	public static final String EXTRA_NOTIFICATION_HASH = "extraNotificationHash";
	public static final String EXTRA_NOTIFICATION_ID = "extraNotificationId";

	public static Bundle createBundle(final Notification notification, int notificationHash) {
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_NOTIFICATION_ID, notification.getId());
		bundle.putInt(EXTRA_NOTIFICATION_HASH, notificationHash);
		return bundle;
	}

	public static Integer getNotificationHash(final Bundle extras) {
		// Returns 0 when the key is absent, which is indistinguishable from a real id of 0.
		return extras.getInt(EXTRA_NOTIFICATION_HASH);
	}

	public static String getNotificationId(final Bundle extras) {
		return extras.getString(EXTRA_NOTIFICATION_ID);
	}
}
