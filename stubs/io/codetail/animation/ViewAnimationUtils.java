// CircularReveal (not served here): a small working replacement. The reveal is handed on to
// Android's own ViewAnimationUtils, which every supported version (API 21 and up) has.
package io.codetail.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Circular reveal animations.
 */
public class ViewAnimationUtils {
    private ViewAnimationUtils() {
    }

    public static Animator createCircularReveal(View view, int centerX, int centerY,
            float startRadius, float endRadius) {
        return android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY,
                startRadius, endRadius);
    }
}
