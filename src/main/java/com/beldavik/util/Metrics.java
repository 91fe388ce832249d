/*
 * Converts dp to px and back by scaling with the display's xdpi over the 160 dpi baseline, then
 * rounding: at xdpi 320, 10 dp becomes 20 px.
 */
package com.beldavik.util;

import android.util.DisplayMetrics;

import com.beldavik.Timp;

public class Metrics {
    public static int dpToPx(int dp){
        return Math.round(dp * (Timp.getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static int pxToDp(int px){
        return Math.round(px / (Timp.getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
