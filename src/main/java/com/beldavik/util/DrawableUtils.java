/*
 * Image helpers that rasterize a drawable into a bitmap, build a round letter placeholder from a
 * key, and load a circular image with Glide that falls back to that placeholder.
 */
package com.beldavik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class DrawableUtils {
    /**
     * Uses the material palette, which maps the same key to the same color each time, so a given
     * key's placeholder keeps one color.
     */
    private static final ColorGenerator colorGenerator = ColorGenerator.MATERIAL;

    public static Bitmap getBitmapFromVectorDrawable(Context context, @DrawableRes int drawableId) {
        return getBitmapFromVectorDrawable(context, drawableId, null);
    }

    /**
     * Draws the drawable at its intrinsic size onto a new ARGB_8888 bitmap. The drawable must
     * report a positive intrinsic width and height, or createBitmap throws.
     */
    private static Bitmap getBitmapFromVectorDrawable(Context context, @DrawableRes int drawableId, @Nullable Integer tint) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Wraps the drawable for compat and mutates it, so the color filter set next applies
            // only to this instance and not to others sharing the resource's state.
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }
        if (tint != null)
            drawable.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Uses the key's first character upper-cased, so "key" gives "K". An empty or null key gives a
     * blank circle.
     */
    public static TextDrawable getDefaultImage(String key) {
        if (key != null && !key.isEmpty())
            return TextDrawable.builder().buildRound(key.substring(0, 1).toUpperCase(), colorGenerator.getColor(key));
        return TextDrawable.builder().buildRound("", colorGenerator.getColor(""));
    }

    public static void loadRoundedImage(Context context,
                                        String imageUrl,
                                        String imageKey,
                                        ImageView to) {
        String url = imageUrl;
        // URLs on this path are dropped so Glide gets null and shows the fallback letter image
        // instead of the image at that path.
        if (url != null && url.contains("/uploads/defaults/"))
            url = null;

        // The placeholder shows while loading, the fallback shows on a null URL, and the error
        // image shows when loading fails; each gets its own TextDrawable.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(DrawableUtils.getDefaultImage(imageKey))
                .fallback(DrawableUtils.getDefaultImage(imageKey))
                .error(DrawableUtils.getDefaultImage(imageKey));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(to);
    }

    @SuppressWarnings("SameParameterValue")
    public static void loadRoundedImage(Context context,
                                        int placeHolderDrawable,
                                        int color,
                                        ImageView to) {
        // Ignores context and loads nothing remotely; it only shows the resource and tints it with
        // color.
        to.setImageResource(placeHolderDrawable);
        to.setColorFilter(color);
    }
}
