/*
 * Turns each incoming Firebase message into a system notification. onMessageReceived logs the
 * message and passes it to buildNotification. That method reads the title, body, image URL and a
 * JSON "notification" payload from the data map, and sets up a builder whose tap opens the splash
 * screen. Card-type payloads also get thumbs-up and thumbs-down actions. sendNotification then
 * picks a channel, posts the notification, and, when an image URL is present, posts it again under
 * the same id with the loaded bitmap as the large icon. One random id ties together the
 * notification, its pending intents and the extras stored in its action intents.
 */
package com.beldavik.util.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.beldavik.R;
import com.beldavik.model.data.model.Notification;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.util.LogUtils;
import com.beldavik.view.section.splash.SplashActivity;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		LogUtils.d(LogUtils.Tag.PUSH,"NotificationReceived" + remoteMessage.toString());
		buildNotification(remoteMessage);
	}

	private void buildNotification(RemoteMessage remoteMessage) {
		// The random id may be negative, and it may collide with one already shown; a collision
		// replaces that notification, because notify with an existing id updates it in place.
		final Integer notificationId = new Random().nextInt();
		final Intent mainActivityIntent = new Intent(this, SplashActivity.class);
		mainActivityIntent.setAction(getString(R.string.action_notification));
		// FLAG_ONE_SHOT lets the tap intent be sent only once. The id as its request code gives each
		// notification its own, so a tap on one leaves the others' intents usable.
		PendingIntent activateApp = PendingIntent.getActivity(this, notificationId, mainActivityIntent, PendingIntent.FLAG_ONE_SHOT);

		// Each lookup returns null when the sender omitted that key, so a message without
		// "notification" gets no custom configuration.
		final String customNotification = remoteMessage.getData().get("notification");
		final String title = remoteMessage.getData().get("title");
		final String contentText = remoteMessage.getData().get("body");
		final String imageUrl = remoteMessage.getData().get("image_url");

		NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
		builder.setAutoCancel(true);
		builder.setDefaults(android.app.Notification.DEFAULT_ALL);
		// Shows the server's send time rather than the arrival time.
		builder.setWhen(remoteMessage.getSentTime());
		builder.setSmallIcon(R.mipmap.ic_notification);
		builder.setContentTitle(title);
		builder.setContentText(contentText);
		builder.setOngoing(false);
		try {
			// Any null link in this lookup chain, a wrong type, or a missing resource is caught
			// below, and the notification keeps the default colour.
			builder.setColor(DataManagerImpl.getInstance().getSettingsRepository().getAppConfigLayer().getColor());
		} catch (NullPointerException | ClassCastException | Resources.NotFoundException ex) {
			//do nothing
		}
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));
		builder.setContentIntent(activateApp);

		// Gson returns null for a null JSON string, so a missing payload makes notification null;
		// the action passed to sendNotification is then null too.
		final Notification notification = new Gson().fromJson(customNotification,
				Notification.class);
		if (notification != null) {
			configCustomNotification(builder, notification, notificationId);
		}
		sendNotification(builder, notificationId, notification != null ? notification.getAction() : null, imageUrl);
	}

	private void configCustomNotification(final NotificationCompat.Builder builder, final
	Notification notification, int notificationId) {
		if (notification.isActionCard()) {
			//build card action
			Intent positiveIntent = new Intent(this, SplashActivity.class);
			positiveIntent.setAction(getString(R.string.action_notification_positive));
			positiveIntent.putExtras(NotificationUtils.createBundle(notification, notificationId));
			// Both actions reuse the notification's id as their request code. They stay distinct
			// PendingIntents because their intent actions differ, and PendingIntent matching
			// compares actions but ignores extras.
			PendingIntent positiveActionIntent = PendingIntent.getActivity(this, notificationId, positiveIntent, 0);
			builder.addAction(new NotificationCompat.Action(
					R.drawable.ic_thumb_up, notification.getPositiveButtonText(),
					positiveActionIntent));

			Intent negativeIntent = new Intent(this, SplashActivity.class);
			negativeIntent.setAction(getString(R.string.action_notification_negative));
			negativeIntent.putExtras(NotificationUtils.createBundle(notification, notificationId));
			PendingIntent negativeActionIntent =
					PendingIntent.getActivity(this, notificationId, negativeIntent, 0);
			builder.addAction(new NotificationCompat.Action(
					R.drawable.ic_thumb_down, notification.getNegativeButtonText(),
					negativeActionIntent));
		}
	}

	private void sendNotification(final NotificationCompat.Builder builder, final Integer
			notificationId,
	                              String action, final String imageUrl) {
		final NotificationManager notificationManager =
				(NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		//assign channel to notification
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Tries a channel whose id equals the payload's action, then falls back to the channel
			// named after the info action type; if neither exists, no channel id is set.
			NotificationChannel notificationChannel =
					notificationManager.getNotificationChannel(action);
			if (notificationChannel == null) {
				notificationChannel = notificationManager
						.getNotificationChannel(com.beldavik.model.data.model.Notification.ActionTypes.info
						.name());
			}
			if (notificationChannel != null) {
				builder.setChannelId(notificationChannel.getId());
			}
		}

		// The text-only notification is posted at once, so the image load below can only enhance
		// it, never delay it.
		notificationManager.notify(notificationId, builder.build());
		if (imageUrl != null) {
			// Messages arrive on a worker thread, and Glide loads into a target only from the main
			// thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					try {
						// An empty URL skips loading. Any IllegalArgumentException from the load
						// is ignored, and the notification posted above stays as it is.
						if (!imageUrl.isEmpty()) {
							Glide.with(getApplicationContext())
									.asBitmap()
									.apply(RequestOptions.centerCropTransform())
									.load(imageUrl)
									.into(new SimpleTarget<Bitmap>() {

										@Override
										public void onResourceReady(Bitmap resource, Transition<?
												super Bitmap> transition) {
											builder.setLargeIcon(resource);
											// Rebuilds the same builder and re-posts under the
											// same id, replacing the earlier notification rather
											// than adding a second one.
											notificationManager.notify(notificationId, builder.build());
										}
									});
						}
					} catch (IllegalArgumentException ex) {
						//do nothing
					}
				}
			});
		}
	}
}
