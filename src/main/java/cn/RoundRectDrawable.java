/*
 * Draws one anti-aliased, dithered rounded rectangle with its Paint, shrunk inside its bounds. The
 * path is rebuilt in onBoundsChange and not in draw, so inset, offsetX, offsetY and radii must be
 * set before bounds are assigned; later changes take effect only when the bounds change again.
 * Alpha and the color filter go straight to the paint.
 */
package cn;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundRectDrawable extends Drawable {
    public final Path path = new Path();
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public float inset;
    /**
     * Per-corner x/y radii; Path.addRoundRect needs at least eight values here.
     */
    public float[] radii;
    public int opacity;
    public int offsetX;
    public int offsetY;

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // A zero or negative width or height keeps the previous path. Each side shrinks by inset +
        // 1 + |offset|: bounds 0..100 wide with inset 4 and offsetX 3 give left 8 and right 92.
        if (rect.right - rect.left > 0 && rect.bottom - rect.top > 0) {
            float left = rect.left + this.inset + 1.0F + (float) Math.abs(this.offsetX);
            float right = rect.right - this.inset - 1.0F - (float) Math.abs(this.offsetX);
            float top = rect.top + this.inset + 1.0F + (float) Math.abs(this.offsetY);
            float bottom = rect.bottom - this.inset - 1.0F - (float) Math.abs(this.offsetY);
            this.bounds.set(left, top, right, bottom);
            // The path is reset first, so it holds only the rectangle for the current bounds.
            this.path.reset();
            this.path.addRoundRect(this.bounds, this.radii, Path.Direction.CW);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
        this.paint.setColorFilter(filter);
    }
}
