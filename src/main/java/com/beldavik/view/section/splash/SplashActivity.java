/*
 * Shows the launch screen while the presenter loads configuration, then hands off to the main
 * screen. onCreate sets the layout before the base onCreate, registers notification channels,
 * makes the status bar transparent, and passes the launch intent's action, extras and any link to
 * the presenter. Once the container is laid out, it asks the presenter to apply any stored config.
 * The presenter calls back into setLogo, setColor, goToMain or showMustUpdateApp. setColor plays
 * its circular reveal and status bar fade only on the first call with animation, which
 * revealAnimationDone tracks.
 */
package com.beldavik.view.section.splash;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appinvite.FirebaseAppInvite;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.model.Notification;
import com.beldavik.view.section.BaseActivity;
import com.beldavik.view.section.main.MainActivity;

import io.codetail.animation.ViewAnimationUtils;
import io.codetail.widget.RevealFrameLayout;

public class SplashActivity extends BaseActivity<SplashActivityView, SplashPresenter> implements SplashActivityView, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set by the first setColor call, so that later calls recolour instantly instead of replaying
     * the reveal.
     */
    private boolean revealAnimationDone;
    @BindView(R.id.relativeLayoutSplashContainer)
    View containerView;
    @BindView(R.id.imageViewSplashTimpLogo)
    ImageView poweredByTimpImageView;
    @BindView(R.id.revealFrameLayoutSplash)
    RevealFrameLayout revealFrameLayout;
    @BindView(R.id.imageViewSplashLogo)
    ImageView logoImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records launch-activity timing for Firebase Performance; onStart and onResume pass the
        // same class name string.
        AppStartTrace.setLauncherActivityOnCreateTime("com.beldavik.view.section.splash.SplashActivity");
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);
        setupNotificationChannels();
        setStatusBarColorTransparent();
        setupDeeplinking();
        // Posting defers the presenter call until after the container's layout pass, so the reveal
        // in setColor works from real left, right, top and bottom values rather than zeros.
        containerView.post(new Runnable() {
            @Override
            public void run() {
                presenter.onContainerViewLoaded();
            }
        });
    }

    /**
     * On Android O and later, registers one high-importance channel per listed action type, with
     * lights and vibration on. The channel id is the enum constant's name, and the display name
     * comes from a string resource looked up by name at runtime, e.g. id new_ticket reads
     * notification_channel_new_ticket.
     */
    private void setupNotificationChannels() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // Create one channel per notification action type
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            String[] ids = new String[]{
                    Notification.ActionTypes.new_inbox_message.name(),
                    Notification.ActionTypes.pay_in_app.name(),
                    Notification.ActionTypes.new_ticket.name(),
                    Notification.ActionTypes.canceled_ticket.name(),
                    Notification.ActionTypes.free_admission_after_queue.name(),
                    Notification.ActionTypes.free_admission_after_queue_elapsed.name(),
                    Notification.ActionTypes.free_admission_after_queue_accepted.name(),
                    Notification.ActionTypes.ticket_request_confirm_pending.name(),
                    Notification.ActionTypes.ticket_send_reminder.name(),
                    Notification.ActionTypes.purchase.name(),
                    Notification.ActionTypes.info.name()
            };

            for (String id : ids) {
                try {
                    // getIdentifier returns 0 when no such string exists, and getString(0) then
                    // throws; the catch skips only that channel, so the rest are still created.
                    int channelNameResId = getResources().getIdentifier("notification_channel_" + id, "string", getPackageName());

                    NotificationChannel channel = new NotificationChannel(id, getString(channelNameResId), NotificationManager.IMPORTANCE_HIGH);

                    channel.enableLights(true);
                    channel.enableVibration(true);
                    // Recreating a channel with an existing id and the same values performs no
                    // operation, so this can run on every launch.
                    notificationManager.createNotificationChannel(channel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Below Lollipop the status bar colour cannot be set, and the call does nothing.
     */
    public void setStatusBarColorTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transperent));
        }
    }

    /**
     * color is used as an ARGB colour value, not a resource id; setColor passes its colour
     * straight through.
     */
    public void setStatusBarColor(int color, boolean animate) {
        // Fades from the window's current status bar colour to the target using ARGB
        // interpolation, e.g. from transparent to opaque over 150 ms. With animate false the
        // duration is 0, so the colour jumps on the first frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), getWindow().getStatusBarColor(), color);
            valueAnimator.setDuration(animate ? 150 : 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the interpolated colour; ArgbEvaluator yields an Integer,
                    // so the cast holds.
                    getWindow().setStatusBarColor((Integer) animation.getAnimatedValue());
                }

            });
            valueAnimator.start();
        }
    }

    /**
     * Passes the launch intent's action and extras to the presenter, then records a link from the
     * intent's data URI or from a Firebase Dynamic Link. Both go through manageDeepLinking, which
     * keeps only the latest value, so a dynamic link resolved afterwards replaces the data string.
     */
    private void setupDeeplinking() {
        try {
            Intent intent = getIntent();
            Uri data = intent.getData();
            String action = intent.getAction();
            Bundle extras = intent.getExtras();
            presenter.setupLaunchParams(action,extras);
            if (data != null)
                presenter.manageDeepLinking(data.toString());
            // The lookup is asynchronous and bound to this activity. A link arriving after the
            // presenter has already called goToMain is not passed on, because goToMain reads the
            // stored link at call time.
            FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            // Get deep link from result (may be null if no link is found)
                            if (pendingDynamicLinkData == null)
                                return;
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            FirebaseAppInvite invite = FirebaseAppInvite.getInvitation(pendingDynamicLinkData);
                            if (invite != null) {
                                String invitationId = invite.getInvitationId();
                            }

                            // String.valueOf turns a null link into the text "null" rather than
                            // passing null.
                            presenter.manageDeepLinking(String.valueOf(deepLink));
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                        }
                    });
        } catch (NullPointerException e) {

        }
    }

    @NonNull
    @Override
    public SplashPresenter createPresenter() {
        // The presenter gets this activity as its Context.
        return new SplashPresenter(this);
    }

    @Override
    public void setLogo(String splashLogoUrl) {
        // Glide loads the URL asynchronously into the logo view, tied to this activity's
        // lifecycle.
        Glide.with(this).load(splashLogoUrl).into(logoImageView);
    }

    @Override
    public void showShortSnackbar(int dialogMessage) {

    }

    @Override
    public void showShortSnackbar(String dialogMessage) {

    }

    @Override
    public void showLongSnackbar(int dialogMessage) {

    }

    @Override
    public void showLongSnackbar(String dialogMessage) {

    }

    @Override
    public void goToMain(String deepLinking, String action, Bundle extras) {
        MainActivity.launch(this,deepLinking,action,extras);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public void showMustUpdateApp() {
        // Offers to open the app's store listing. Cancel closes the splash, so there is no way
        // past this dialog without updating.
        new AlertDialog.Builder(this, R.style.DialogTheme)
                .setMessage(R.string.info_message_version_must_update)
                .setPositiveButton(R.string.action_update, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        final String appPackageName = Timp.getAppIdentifier();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                })
                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Sets the background colour, then reveals the container as a circle growing from its centre
     * until it covers the farthest corner.
     */
    @Override
    public void setColor(Integer color, Boolean animate) {
        containerView.setBackgroundColor(color);
        // x and y are the centre in parent coordinates. For a 1080 by 1920 view at 0,0: x=540,
        // y=960, radius=hypot(540, 960)≈1101.
        int x = (containerView.getLeft() + containerView.getRight()) / 2;
        int y = (containerView.getTop() + containerView.getBottom()) / 2;
        float radius = (float) Math.hypot(Math.max(x, containerView.getWidth() - x), Math.max(y, containerView.getHeight() - y));
        Animator reveal = ViewAnimationUtils.createCircularReveal(containerView, x, y, 0, radius);
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        // Only the first call with animate true plays the 150 ms reveal; later calls, and any with
        // animate false, complete instantly. When stored config exists, onContainerViewLoaded
        // calls first with false, which sets revealAnimationDone, so the freshly loaded config
        // that follows with true also applies instantly.
        if (revealAnimationDone || !animate)
            reveal.setDuration(0);
        else
            reveal.setDuration(150);
        // The status bar fades under the same condition, read before the flag is set on the next
        // line.
        setStatusBarColor(color, !revealAnimationDone && animate);
        revealAnimationDone = true;
        reveal.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter cancels its background load here, so leaving the splash before loading
        // finishes stops it from moving on to the main screen.
        presenter.onStop();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.beldavik.view.section.splash.SplashActivity");
        super.onResume();
    }

    @Override
    public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.beldavik.view.section.splash.SplashActivity");
        super.onStart();
    }
}
