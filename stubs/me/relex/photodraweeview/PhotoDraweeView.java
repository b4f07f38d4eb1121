// Stand-in for PhotoDraweeView (me.relex:photodraweeview), which the registry does not serve:
// a Fresco SimpleDraweeView that zooms with pinches and double taps and pans its zoomed image with drags
// (through the PhotoView stand-in's attacher).
package me.relex.photodraweeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class PhotoDraweeView extends SimpleDraweeView {

    private final PhotoViewAttacher attacher;
    private OnViewTapListener onViewTapListener;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        attacher.setOnTap((x, y) -> {
            if (onViewTapListener != null) {
                onViewTapListener.onViewTap(this, x, y);
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    /** The loaded image's size, so that zooming and panning keep to the image. */
    public void update(int imageWidth, int imageHeight) {
        attacher.setContentSize(imageWidth, imageHeight);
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
