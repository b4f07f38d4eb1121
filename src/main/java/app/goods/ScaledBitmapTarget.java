/*
 * Glide target that stretches a loaded bitmap to a fixed 125 × 20 dp and puts the result in its
 * ImageView.
 */
package app.goods;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import utils.AppUtils;

public final class ScaledBitmapTarget extends CustomTarget {
    public final ImageView imageView;

    public ScaledBitmapTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;

        int oldBitmapWidth = bitmap.getWidth();
        int oldBitmapHeight = bitmap.getHeight();

        int newBitmapWidth = AppUtils.dpToPx(125f);
        int newBitmapHeight = AppUtils.dpToPx(20f);

        // Width and height are scaled separately, so the aspect ratio is not kept. If dpToPx gives
        // 375 and 60 px, a 250 × 40 source scales by 1.5 and 1.5, while a 300 × 100 source scales
        // by 1.25 and 0.6.
        float scaleWidth = (float) newBitmapWidth / oldBitmapWidth;
        float scaleHeight = (float) newBitmapHeight / oldBitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The filter flag true smooths the scaled pixels. createBitmap returns a new bitmap and
        // leaves the source as it is.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldBitmapWidth, oldBitmapHeight, matrix, true);

        imageView.setImageBitmap(newBitmap);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
