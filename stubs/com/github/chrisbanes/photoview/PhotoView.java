// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which the registry does not serve:
// an image view that zooms with pinches and double taps and pans its zoomed image with drags.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Sends every touch to a PhotoViewAttacher and draws the image through its matrix, so zoom and pan
 * behave as that stub does, not as PhotoView does.
 */
public class PhotoView extends AppCompatImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        attacher.setOnTap((x, y) -> performClick());
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null && drawable != null) {
            attacher.setContentSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return attacher.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.concat(attacher.getMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
