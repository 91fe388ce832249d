/*
 * Renders a clock from two tinted image views, an hours hand and a minutes hand, and animates it
 * in and out. show fades both hands in, grows them from 30% to full size in 200 ms and spins them
 * forever, the hours hand once every 6 s and the minutes hand once every second. hide fades and
 * shrinks them to nothing in 200 ms and then stops the spinning. The isAnimated flag, set by
 * animator listeners, gates both calls: show runs only while it is false and hide only while it is
 * true.
 */
package com.beldavik.view.components;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beldavik.R;

public class TimpClock extends RelativeLayout
{
    // MARK: - Variables -

    private final Context context;

    /**
     * Defaults to true, so the one-argument constructor, which reads no attributes, always starts
     * the show animation.
     */
    private Boolean launchAnimated = true;

    /**
     * Becomes true when the minutes hand's horizontal scale-in ends and false when the hide
     * animation ends; it stays false during the first 200 ms of show.
     */
    private Boolean isAnimated = false;

    private int color;

    private ImageView hoursImageView;

    private ImageView minutesImageView;

    private AnimatorSet showAnimatorSet;

    // MARK: - Constructor / Init -

    public TimpClock(final Context context)
    {
        super(context);
        this.context = context;
        init();
    }

    public TimpClock(final Context context, @Nullable final AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        // Attributes are read before init because init uses the color and the launch flag.
        setAttributes(attrs);
        init();
    }

    public TimpClock(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setAttributes(attrs);
        init();
    }

    /**
     * Get the attributes from the xml layout.
     */
    private void setAttributes(@Nullable final AttributeSet attrs)
    {
        // Get the attributes from the layout.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimpClock, 0, 0);
        try
        {
            // Index 1 is the launch flag, defaulting to true, and index 0 is the tint color,
            // defaulting to red when the attribute is absent.
            launchAnimated = typedArray.getBoolean(1, true);
            color = typedArray.getColor(0, android.graphics.Color.RED);
        }
        finally
        {
            typedArray.recycle();
        }
    }

    private void init()
    {
        // Inflate the layout for this component.
        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.view_timp_clock, this, true);

        // Get the views.
        hoursImageView = (ImageView)view.findViewById(R.id.imageViewTimpClockHours);
        minutesImageView = (ImageView)view.findViewById(R.id.imageViewTimpClockMinutes);

        // Set the multiply color.
        hoursImageView.setColorFilter(color);
        // The tint is applied only here, during construction.
        minutesImageView.setColorFilter(color);

        // Check if it should be launched.
        if (launchAnimated) show();
    }

    // MARK: - Methods -

    public Boolean isAnimated()
    {
        return isAnimated;
    }

    // MARK: - Animations -

    public void show()
    {
        // Skips starting while the clock counts as shown; a finished show keeps the flag true
        // until a hide completes.
        if (!isAnimated)
        {
            // Animate the first clock.
            final ObjectAnimator hoursImageViewAlphaObjectAnimator = ObjectAnimator.ofFloat(hoursImageView, "alpha", new float[] {1f});
            // With a single value the animator takes the property's current alpha as its start, so
            // after a hide, which leaves alpha at 0, the hand fades from 0 to 1 in 200 ms.
            hoursImageViewAlphaObjectAnimator.setDuration(200);
            // Scale has an explicit start, so the hand always grows from 30% to full size however
            // it was left, for example from 0 after a hide.
            final ObjectAnimator hoursImageViewScaleXObjectAnimator = ObjectAnimator.ofFloat(hoursImageView, "scaleX", new float[] {0.3f, 1f});
            hoursImageViewScaleXObjectAnimator.setDuration(200);
            final ObjectAnimator hoursImageViewScaleYObjectAnimator = ObjectAnimator.ofFloat(hoursImageView, "scaleY", new float[] {0.3f, 1f});
            hoursImageViewScaleYObjectAnimator.setDuration(200);
            final ObjectAnimator hoursImageViewRotationObjectAnimator = ObjectAnimator.ofFloat(hoursImageView, "rotation", new float[] {360f});
            // One full turn every 6000 ms; with a single target value, the rotation starts from
            // the hand's current angle.
            hoursImageViewRotationObjectAnimator.setDuration(6000);
            hoursImageViewRotationObjectAnimator.setRepeatMode(ObjectAnimator.RESTART);
            // Infinite repeats mean this animator, and so the whole show set, never ends on its
            // own; only cancelling showAnimatorSet stops it.
            hoursImageViewRotationObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            hoursImageViewRotationObjectAnimator.setInterpolator(new LinearInterpolator());

            // Animate the second clock.
            ObjectAnimator minutesImageViewAlphaObjectAnimator = ObjectAnimator.ofFloat(minutesImageView, "alpha", new float[] {1f});
            minutesImageViewAlphaObjectAnimator.setDuration(200);
            ObjectAnimator minutesImageViewScaleXObjectAnimator = ObjectAnimator.ofFloat(minutesImageView, "scaleX", new float[] {0.3f, 1f});
            minutesImageViewScaleXObjectAnimator.setDuration(200);
            ObjectAnimator minutesImageViewScaleYObjectAnimator = ObjectAnimator.ofFloat(minutesImageView, "scaleY", new float[] {0.3f, 1f});
            minutesImageViewScaleYObjectAnimator.setDuration(200);
            final ObjectAnimator minutesImageViewRotationObjectAnimator = ObjectAnimator.ofFloat(minutesImageView, "rotation", new float[] {360f});
            minutesImageViewRotationObjectAnimator.setDuration(1000);
            minutesImageViewRotationObjectAnimator.setRepeatMode(ObjectAnimator.RESTART);
            minutesImageViewRotationObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            minutesImageViewRotationObjectAnimator.setInterpolator(new LinearInterpolator());

            // Only this one scale animator reports completion, since all the fade and scale
            // animators share the same 200 ms duration and start together.
            minutesImageViewScaleXObjectAnimator.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {

                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    isAnimated = true;
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {
                    // If the scale-in is cancelled before it ends, the clock is not marked as
                    // shown, so hide stays a no-op.
                    isAnimated = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation)
                {

                }
            });

            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(hoursImageViewAlphaObjectAnimator,
                                     hoursImageViewScaleXObjectAnimator,
                                     hoursImageViewScaleYObjectAnimator,
                                     hoursImageViewRotationObjectAnimator,
                                     minutesImageViewAlphaObjectAnimator,
                                     minutesImageViewScaleXObjectAnimator,
                                     minutesImageViewScaleYObjectAnimator,
                                     minutesImageViewRotationObjectAnimator);
            animatorSet.start();
            showAnimatorSet = animatorSet;
        }
    }

    public void hide(final Animator.AnimatorListener listener)
    {
        // Calling hide before the show's scale-in has finished, or after a hide has completed,
        // does nothing, and the caller's listener is never attached or called.
        if (isAnimated)
        {
            // Hide the first clock.
            final ObjectAnimator hoursImageViewAlphaObjectAnimator = ObjectAnimator.ofFloat(hoursImageView, "alpha", new float[] {1f, 0f});
            // Start values are explicit, so each hand shrinks and fades from full size to 0 in 200
            // ms regardless of where the show animation left it.
            hoursImageViewAlphaObjectAnimator.setDuration(200);
            final ObjectAnimator hoursImageViewScaleXObjectAnimator = ObjectAnimator.ofFloat(hoursImageView, "scaleX", new float[] {1f, 0f});
            hoursImageViewScaleXObjectAnimator.setDuration(200);
            final ObjectAnimator hoursImageViewScaleYObjectAnimator = ObjectAnimator.ofFloat(hoursImageView, "scaleY", new float[] {1f, 0f});
            hoursImageViewScaleYObjectAnimator.setDuration(200);

            // Hide the second clock.
            ObjectAnimator minutesImageViewAlphaObjectAnimator = ObjectAnimator.ofFloat(minutesImageView, "alpha", new float[] {1f, 0f});
            minutesImageViewAlphaObjectAnimator.setDuration(200);
            ObjectAnimator minutesImageViewScaleXObjectAnimator = ObjectAnimator.ofFloat(minutesImageView, "scaleX", new float[] {1f, 0f});
            minutesImageViewScaleXObjectAnimator.setDuration(200);
            ObjectAnimator minutesImageViewScaleYObjectAnimator = ObjectAnimator.ofFloat(minutesImageView, "scaleY", new float[] {1f, 0f});
            minutesImageViewScaleYObjectAnimator.setDuration(200);

            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(hoursImageViewAlphaObjectAnimator,
                                     hoursImageViewScaleXObjectAnimator,
                                     hoursImageViewScaleYObjectAnimator,
                                     minutesImageViewAlphaObjectAnimator,
                                     minutesImageViewScaleXObjectAnimator,
                                     minutesImageViewScaleYObjectAnimator);
            animatorSet.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {

                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    // The show set's rotations keep running under the shrinking hands; cancelling
                    // them here stops them once the hands are invisible, and clearing the flag
                    // lets show run again.
                    if (showAnimatorSet != null) showAnimatorSet.cancel();
                    isAnimated = false;
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {
                    // A cancelled hide leaves the clock counted as shown, so a later hide can
                    // still run.
                    isAnimated = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation)
                {

                }
            });
            // The caller's listener is attached to the same set, so it receives this hide's end or
            // cancel; a null listener is simply skipped.
            if (listener != null) animatorSet.addListener(listener);
            animatorSet.start();
        }
    }
}
