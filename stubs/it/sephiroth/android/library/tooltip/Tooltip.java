// android-target-tooltip (not served here): a small working replacement. The text is shown in a
// PopupWindow beside its anchor view after the show delay; once the activate delay has passed a
// touch anywhere closes it (and is consumed), and it closes by itself after the close timeout. The
// arrow and the overlay are left out. The look is the tooltip's own (white text on a dark rounded
// box); the style id is applied to the text view, so its other text attributes count.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short text shown next to a view.
 */
public class Tooltip {

    /**
     * Where the tooltip sits around its anchor.
     */
    public enum Gravity {
        /**
         * Left of the anchor, vertically centred on it.
         */
        LEFT
    }

    /**
     * What closes the tooltip.
     */
    public static final class ClosePolicy {
        /**
         * A touch inside or outside the tooltip closes it, and the touch goes no further.
         */
        public static final ClosePolicy TOUCH_ANYWHERE_CONSUME = new ClosePolicy();

        private ClosePolicy() {
        }
    }

    /**
     * A tooltip made by make, ready to be shown.
     */
    public interface TooltipView {
        void show();
    }

    /**
     * The tooltip's settings.
     */
    public static class Builder {
        private int styleId;
        private View anchor;
        private long closeTimeout;
        private long activateDelay;
        private long showDelay;
        private CharSequence text;
        private int maxWidth;

        /**
         * The id tells tooltips apart in the library's manager; each tooltip here stands alone.
         */
        public Builder(int id) {
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        /**
         * LEFT is the only gravity, so the tooltip always sits left of the anchor.
         */
        public Builder anchor(View anchor, Gravity gravity) {
            this.anchor = anchor;
            return this;
        }

        /**
         * The tooltip closes by itself timeout ms after it shows.
         */
        public Builder closePolicy(ClosePolicy policy, long timeout) {
            this.closeTimeout = timeout;
            return this;
        }

        /**
         * Touches close the tooltip only from delay ms after it shows.
         */
        public Builder activateDelay(long delay) {
            this.activateDelay = delay;
            return this;
        }

        public Builder showDelay(long delay) {
            this.showDelay = delay;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static TooltipView make(Context context, Builder builder) {
        return new PopupTooltipView(context, builder);
    }

    /**
     * The tooltip in a focusable PopupWindow, which takes every touch while it shows.
     */
    private static final class PopupTooltipView implements TooltipView {
        private final Context context;
        private final Builder builder;

        PopupTooltipView(Context context, Builder builder) {
            this.context = context;
            this.builder = builder;
        }

        @Override
        public void show() {
            builder.anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNow();
                }
            }, builder.showDelay);
        }

        private void showNow() {
            final View anchor = builder.anchor;
            // The anchor's screen may have gone in the meantime; a popup needs its window.
            if (anchor.getWindowToken() == null) {
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            TextView textView = new TextView(context, null, 0, builder.styleId);
            textView.setText(builder.text);
            textView.setMaxWidth(builder.maxWidth);
            textView.setTextColor(Color.WHITE);
            textView.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6323232);
            background.setCornerRadius(4 * density);
            textView.setBackground(background);

            final PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setOutsideTouchable(true);
            final long activeAt = SystemClock.uptimeMillis() + builder.activateDelay;
            popup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getActionMasked();
                    if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_OUTSIDE)
                            && SystemClock.uptimeMillis() >= activeAt) {
                        popup.dismiss();
                    }
                    return true;
                }
            });

            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = textView.getMeasuredWidth();
            int height = textView.getMeasuredHeight();
            // Drop-down offsets count from the anchor's bottom left corner.
            popup.showAsDropDown(anchor, -width, -(anchor.getHeight() + height) / 2);

            if (builder.closeTimeout > 0) {
                // Posted on the popup's own view: the anchor's screen may be replaced meanwhile while
                // the activity's window, and the popup over it, stay.
                textView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (popup.isShowing()) {
                            popup.dismiss();
                        }
                    }
                }, builder.closeTimeout);
            }
        }
    }
}
