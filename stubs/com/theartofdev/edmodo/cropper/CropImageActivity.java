// Android-Image-Cropper (not served here): a small working replacement of the crop activity. It
// shows nothing: it crops the image it is given to the requested ratio, shape and size, writes it
// as a PNG file in the cache and answers with that file's URI.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops an image as CropImage.ActivityBuilder asked; answers RESULT_OK with the cropped file, or
 * RESULT_CANCELED when the image can't be read or written.
 */
public class CropImageActivity extends Activity {
    private static final String TAG = "CropImageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Bitmap image = decode((Uri) intent.getParcelableExtra(CropImage.EXTRA_SOURCE));
            Bitmap cropped = crop(image,
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 0),
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 0),
                    intent.getIntExtra(CropImage.EXTRA_REQUESTED_WIDTH, 0),
                    intent.getIntExtra(CropImage.EXTRA_REQUESTED_HEIGHT, 0),
                    CropImageView.CropShape.valueOf(intent.getStringExtra(CropImage.EXTRA_CROP_SHAPE)));
            File file = File.createTempFile("cropped", ".png", getCacheDir());
            OutputStream out = new FileOutputStream(file);
            try {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)));
        } catch (IOException e) {
            Log.w(TAG, "The image could not be cropped", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap decode(Uri source) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("No image at " + source);
        }
        try {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) {
                throw new IOException("Not an image: " + source);
            }
            return image;
        } finally {
            in.close();
        }
    }

    /**
     * The largest centred part of the image with the ratio x:y (the whole image without one),
     * scaled to width x height (kept at its size where they are 0), inside an oval for OVAL.
     */
    private static Bitmap crop(Bitmap image, int x, int y, int width, int height, CropImageView.CropShape shape) {
        int cropWidth = image.getWidth();
        int cropHeight = image.getHeight();
        if (x > 0 && y > 0) {
            if (cropWidth * y > cropHeight * x) {
                cropWidth = cropHeight * x / y;
            } else {
                cropHeight = cropWidth * y / x;
            }
        }
        int left = (image.getWidth() - cropWidth) / 2;
        int top = (image.getHeight() - cropHeight) / 2;
        Rect from = new Rect(left, top, left + cropWidth, top + cropHeight);
        RectF to = new RectF(0, 0, width > 0 ? width : cropWidth, height > 0 ? height : cropHeight);

        Bitmap result = Bitmap.createBitmap((int) to.width(), (int) to.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (shape == CropImageView.CropShape.OVAL) {
            // The image is kept only where the oval was drawn.
            canvas.drawOval(to, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(image, from, to, paint);
        return result;
    }
}
