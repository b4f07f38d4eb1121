/*
 * Draws one filled, antialiased triangle in a fixed color across the drawable's bounds. direction
 * picks the side that holds the base, with the apex at the center point; the constructor sets it
 * to 12, base along the bottom.
 */
package app.popup2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public final class TriangleDrawable extends Drawable {
    public final int color;   // 三角形颜色
    public final int direction;

    // 构造函数：初始化三角形颜色
    public TriangleDrawable(int color) {
        direction = 12;
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // 设置颜色
        paint.setColor(color);
        // 设置为实心填充
        paint.setStyle(Paint.Style.FILL);

        // Points use bounds.right and bounds.bottom with 0 for the other edges, so the shape fits
        // the bounds only when left and top are 0.
        Rect bounds = getBounds();

        Path path = new Path();


        // For 12 with bounds (0,0,100,40): apex (50,20), base from (0,40) to (100,40). The center
        // uses int division, so a right of 101 still gives x 50.
        if (direction == 12) {
            // 尖角在中心朝上，底边在下
            path.moveTo(bounds.right / 2, bounds.bottom / 2);
            path.lineTo(0, bounds.bottom);
            path.lineTo(bounds.right, bounds.bottom);
            path.close();
        } else if (direction == 13) {
            // 尖角在中心朝下，底边在上
            path.moveTo(bounds.right / 2, bounds.bottom / 2);
            path.lineTo(0, 0);
            path.lineTo(bounds.right, 0);
            path.close();
        } else if (direction == 14) {
            // 尖角在中心朝左，底边在右
            path.moveTo(bounds.right / 2, bounds.bottom / 2);
            path.lineTo(bounds.right, 0);
            path.lineTo(bounds.right, bounds.bottom);
            path.close();
        } else {
            // 尖角在中心朝右，底边在左
            path.moveTo(bounds.right / 2, bounds.bottom / 2);
            path.lineTo(0, 0);
            path.lineTo(0, bounds.bottom);
            path.close();
        }
        canvas.drawPath(path, paint);  // 绘制三角形
    }

    /**
     * Alpha and color filters are ignored, so the drawn color is always the one given to the
     * constructor.
     */
    @Override
    public void setAlpha(int alpha) {
        // 不处理
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // 不处理
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
