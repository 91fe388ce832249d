// support-v13 (not served here): a small working replacement. Both calls are handed on to
// support-v4's ViewCompat, which has them.
package android.support.v13.view;

import android.content.res.ColorStateList;
import android.view.View;

/**
 * The ViewCompat calls the app makes through support-v13.
 */
public class ViewCompat {
    private ViewCompat() {
    }

    public static void setTransitionName(View view, String transitionName) {
        android.support.v4.view.ViewCompat.setTransitionName(view, transitionName);
    }

    public static void setBackgroundTintList(View view, ColorStateList tintList) {
        android.support.v4.view.ViewCompat.setBackgroundTintList(view, tintList);
    }
}
