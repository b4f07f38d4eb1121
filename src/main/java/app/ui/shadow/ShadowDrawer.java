/*
 * Holds the paints, colors and gradient stops for drawing a shadow, with a black start color that
 * fades through a lighter middle to fully transparent.
 */
package app.ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawer {
  /**
   * These static color arrays start zero-filled and are shared by every instance; their lengths
   * match the stop arrays beside them.
   */
  public static final int[] cornerColors = new int[3];
  public static final float[] cornerStops = new float[] { 0.0F, 0.5F, 1.0F };
  public static final int[] edgeColors = new int[4];
  public static final float[] edgeStops = new float[] { 0.0F, 0.0F, 0.5F, 1.0F };
  public final Path path = new Path();
  public final Paint clearPaint;
  public final Paint cornerPaint;
  public final Paint edgePaint;
  public final Paint shadowPaint;
  public final int startColor;
  public final int midColor;
  public final int endColor;

  public ShadowDrawer() {
    Paint paint = new Paint();
    this.shadowPaint = paint;
    // black at decreasing alpha levels
    this.startColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
    this.midColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
    this.endColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);
    // The shadow paint starts at the darkest of the three colors.
    this.shadowPaint.setColor(startColor);
    paint = new Paint();
    this.clearPaint = paint;
    this.clearPaint.setColor(Color.TRANSPARENT);
    paint = new Paint(Paint.DITHER_FLAG);
    this.cornerPaint = paint;
    this.cornerPaint.setStyle(Paint.Style.FILL);
    // Copying cornerPaint gives edgePaint the same dither flag and fill style.
    this.edgePaint = new Paint(this.cornerPaint);
  }
}
