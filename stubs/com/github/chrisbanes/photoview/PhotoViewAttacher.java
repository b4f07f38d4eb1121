// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which the registry does not serve:
// turns pinches, drags and double taps on a view into a zoom matrix that the view draws its content through.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

/**
 * Turns pinches, drags and double taps into a scale-then-translate matrix that keeps zoomed
 * content inside the view and resets to no offset at scale 1. This stub differs from PhotoView in
 * three ways. A double tap toggles between 1x and 2x rather than stepping through medium and
 * maximum scales. A drag stops when the finger lifts, with no fling. While zoomed, the parent may
 * never intercept the drag, whereas PhotoView hands it to a pager once the image reaches an edge.
 */
public class PhotoViewAttacher {

    public interface OnTap {
        void onTap(float x, float y);
    }

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final View view;
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private float scale = 1f;
    private float tx;
    private float ty;
    private int contentWidth;
    private int contentHeight;
    private OnTap onTap;

    public PhotoViewAttacher(View view) {
        this.view = view;
        scaleGestures = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                tx -= dx;
                ty -= dy;
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(scale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onTap != null) {
                    onTap.onTap(e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnTap(OnTap onTap) {
        this.onTap = onTap;
    }

    /** Size of the image shown centred and fitted in the view; 0 means the image fills the view. */
    public void setContentSize(int width, int height) {
        contentWidth = width;
        contentHeight = height;
        apply();
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public float getScale() {
        return scale;
    }

    public boolean onTouchEvent(MotionEvent event) {
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        ViewParent parent = view.getParent();
        if (parent != null) {
            // While zoomed in, a pager around the view must not take the drag.
            parent.requestDisallowInterceptTouchEvent(scale > 1f && event.getActionMasked() != MotionEvent.ACTION_UP);
        }
        return true;
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        tx = focusX - (focusX - tx) * (newScale / scale);
        ty = focusY - (focusY - ty) * (newScale / scale);
        scale = newScale;
        apply();
    }

    private RectF contentRect() {
        float w = view.getWidth();
        float h = view.getHeight();
        if (contentWidth <= 0 || contentHeight <= 0 || w <= 0 || h <= 0) {
            return new RectF(0, 0, w, h);
        }
        float fit = Math.min(w / contentWidth, h / contentHeight);
        float cw = contentWidth * fit;
        float ch = contentHeight * fit;
        return new RectF((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
    }

    private static float clamp(float t, float start, float size, float scale, float viewSize) {
        float scaled = size * scale;
        if (scaled <= viewSize) {
            return (viewSize - scaled) / 2f - start * scale;
        }
        return Math.max(viewSize - (start + size) * scale, Math.min(-start * scale, t));
    }

    private void apply() {
        RectF content = contentRect();
        tx = clamp(tx, content.left, content.width(), scale, view.getWidth());
        ty = clamp(ty, content.top, content.height(), scale, view.getHeight());
        if (scale == 1f) {
            tx = 0f;
            ty = 0f;
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate(tx, ty);
        view.invalidate();
    }
}
