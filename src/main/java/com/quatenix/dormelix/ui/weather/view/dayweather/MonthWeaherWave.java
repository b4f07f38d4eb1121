/*
 * Draws a monthly chart as two smooth curves, one through each day's high value and one through
 * each low, with a ringed dot at every point. setVData loads the values and fixes the view's
 * width. onMeasure then turns the values into pixel positions and curve paths, once per data load,
 * and onDraw paints them. With trackScroll on, onDraw also maps the view's translationX to an x
 * position and draws a highlight box on each curve there, interpolated between neighbouring
 * points.
 */
package com.quatenix.dormelix.ui.weather.view.dayweather;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quatenix.dormelix.ui.weather.view.hourweather.model.HourlyData;

import utils.AppUtils;

import java.util.ArrayList;

import res.ProgressBarStyleable;

import app.util2.ImageLoader;

import app.weather.model.MonthChartValue;
import app.weather.model.MonthWaveItem;

public class MonthWeaherWave extends View {
    public final Paint circlePaint;

    public final Paint maxLinePaint;
    public final Paint minLinePaint;
    public final Paint highlightPaint;

    public int maxLineColor;
    public int minLineColor;

    public float pointRadius;

    public int maxTempValue;
    public int minTempValue;

    /**
     * Total content width set by setVData; zero or less makes onMeasure fall back to the default
     * measurement.
     */
    public float width = 0;
    /**
     * Visible width used for the scroll mapping; the constructor always replaces any attribute
     * value with screen width minus dp2px(30).
     */
    public float maxWidth = 0;
    public float tempScale;
    public int height = 0;
    public ArrayList points = new ArrayList();

    public float maxLineWidth;
    public float minLineWidth;
    /**
     * Set by setVData so the next onMeasure recomputes positions and paths once; later measure
     * passes reuse them.
     */
    public boolean needsLayout;

    public float startPadding = 0;
    public float itemSpacing = 0;
    public Path maxTempPath;
    public Path minTempPath;
    /**
     * Multiplies translationX into content x when trackScroll is on. It stays 0 when the content
     * is not wider than maxWidth, which pins currentX to the first point.
     */
    public float scaleFactor = 0;
    public int highlightColor;
    public int currentX = 0;
    public int currentMaxY = 0;
    public int currentMinY = 0;
    /**
     * Pixels kept free above the highest and below the lowest value on the chart.
     */
    public final int verticalPadding = 30;
    public boolean trackScroll;

    public MonthWeaherWave(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pointRadius = 0.0F;
        this.maxTempValue = -100;
        this.minTempValue = -100;
        this.tempScale = -1.0F;
        this.width = 0.0F;
        this.maxLineColor = Color.GRAY;
        this.minLineColor = Color.GRAY;
        this.maxLineWidth = 0.0F;
        this.minLineWidth = 0.0F;
        this.trackScroll = false;
        this.highlightColor = Color.GREEN;
        this.startPadding = 0.0F;
        this.itemSpacing = 0.0F;
        this.maxWidth = 0.0F;
        if (attributeSet != null) {
            // Attributes are read by index from the WeatherMonthWave styleable array; without an
            // attribute set, the dp defaults in the else branch are used instead.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ProgressBarStyleable.WeatherMonthWave);
            this.pointRadius = typedArray.getDimension(2, 5.0F);
            this.maxLineColor = typedArray.getColor(5, Color.GRAY);
            this.maxLineWidth = typedArray.getDimension(8, 2.0F);
            this.minLineColor = typedArray.getColor(6, Color.GRAY);
            this.minLineWidth = typedArray.getDimension(7, 2.0F);
            this.highlightColor = typedArray.getColor(10, Color.GREEN);
            this.trackScroll = typedArray.getBoolean(11, false);
            this.startPadding = typedArray.getDimension(4, 0.0F);
            this.itemSpacing = typedArray.getDimension(0, 0.0F);
            typedArray.getInteger(3, 0);
            this.maxWidth = typedArray.getDimension(9, 0.0F);
        } else {
            this.pointRadius = AppUtils.dp2px(5.0F);
            this.maxLineColor = Color.GRAY;
            this.maxLineWidth = AppUtils.dp2px(2.0F);
            this.minLineColor = Color.GRAY;
            this.minLineWidth = AppUtils.dp2px(2.0F);
            this.highlightColor = Color.GREEN;
            this.trackScroll = false;
            this.startPadding = 0.0F;
            this.itemSpacing = 0.0F;
        }

        this.maxWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(30.0F);
        this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStrokeWidth(AppUtils.dp2px(1.0F));
        this.maxLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.maxLinePaint.setColor(this.maxLineColor);
        this.maxLinePaint.setStrokeWidth(this.maxLineWidth);
        this.maxLinePaint.setStyle(Paint.Style.STROKE);
        this.minLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.minLinePaint.setColor(this.minLineColor);
        this.minLinePaint.setStrokeWidth(this.minLineWidth);
        this.minLinePaint.setStyle(Paint.Style.STROKE);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setColor(this.highlightColor);
        this.highlightPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Shows the daily chart: one point per day of info.xVals, placed between the info's lowest and
     * highest line values. The view becomes as wide as its points; positions follow on measure.
     */
    public final void setVData(MonthWeatherInfo info) {
        this.points.clear();
        if (info != null && info.xVals != null) {
            for (MonthChartValue value : info.xVals) {
                // Integer.parseInt throws NumberFormatException on any non-numeric value, which
                // leaves points partly filled and width unchanged.
                this.points.add(new MonthWaveItem(Integer.parseInt(value.max_line_val), Integer.parseInt(value.min_line_val), value.max_line_text, value.min_line_text));
            }
            this.maxTempValue = Integer.parseInt(info.line_max_y_val);
            this.minTempValue = Integer.parseInt(info.line_min_y_val);
        }
        // For example, 30 points with itemSpacing 40 and startPadding 20 give a width of 1800 px.
        // With info or xVals null, points stay empty and width becomes 0.
        this.width = this.points.size() * (this.itemSpacing + this.startPadding);
        this.needsLayout = true;
        requestLayout();
        invalidate();
    }

    public final void drawPoint(Canvas canvas, int x, int y, float radius, int color) {
        // Fills white first and then strokes the ring in the line colour, so the curve underneath
        // is hidden inside each dot. Both steps reset the shared paint's colour and style.
        this.circlePaint.setColor(Color.WHITE);
        this.circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((float) x, (float) y, radius, this.circlePaint);
        this.circlePaint.setColor(color);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle((float) x, (float) y, radius, this.circlePaint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Needs a measured height; paths are built only in onMeasure, so this check skips drawing
        // until a measure pass with content has run.
        if (this.points != null && this.points.size() > 0 && this.height > 0) {
            // Curves are drawn first and dots after, so the dots sit on top of the lines.
            canvas.drawPath(this.minTempPath, this.minLinePaint);
            canvas.drawPath(this.maxTempPath, this.maxLinePaint);

            for (int i = 0; i < this.points.size(); ++i) {
                MonthWaveItem monthWaveItem = (MonthWaveItem) this.points.get(i);
                drawPoint(canvas, monthWaveItem.xPos, monthWaveItem.yMaxPos, this.pointRadius, this.maxLineColor);
                drawPoint(canvas, monthWaveItem.xPos, monthWaveItem.yMinPos, this.pointRadius, this.minLineColor);
                // This block depends only on translationX, not on i, so every pass of the loop
                // draws the same two rectangles.
                if (this.trackScroll) {
                    // Maps translation to content x. With width 1800 and maxWidth 1000,
                    // scaleFactor is 2.25, so translationX -400 gives currentX 900. A translationX
                    // of -800 gives 1800, which the clamp below pulls back to the last point.
                    this.currentX = -((int) (this.getTranslationX() * this.scaleFactor));
                    this.currentMaxY = 0;
                    this.currentMinY = 0;
                    if (this.points != null && this.points.size() != 0) {
                        if (this.currentX < ((MonthWaveItem) this.points.get(0)).xPos) {
                            this.currentX = ((MonthWaveItem) this.points.get(0)).xPos;
                        } else if (this.currentX > ((MonthWaveItem) this.points.get(this.points.size() - 1)).xPos) {
                            this.currentX = ((MonthWaveItem) this.points.get(this.points.size() - 1)).xPos;
                        }

                        int index;
                        // Finds the first point at or to the right of currentX; after the clamp,
                        // such a point always exists.
                        for (index = 0; index < this.points.size(); ++index) {
                            if (((MonthWaveItem) this.points.get(index)).xPos >= this.currentX) {
                                break;
                            }
                        }

                        if (index >= this.points.size()) {
                            index = this.points.size() - 1;
                        }

                        if (index <= 0) {
                            this.currentMaxY = ((MonthWaveItem) this.points.get(0)).yMaxPos;
                            this.currentMinY = ((MonthWaveItem) this.points.get(0)).yMinPos;
                        } else {
                            MonthWaveItem currentPoint = (MonthWaveItem) this.points.get(index);
                            MonthWaveItem lastPoint = (MonthWaveItem) this.points.get(index - 1);
                            // Linear interpolation between the neighbouring points. A last point
                            // at x 130, y 100 and a current point at x 190, y 160 with currentX
                            // 160 give t = 0.5 and y 130.
                            float temp = (float) (this.currentX - lastPoint.xPos) * 1.0F / (float) (currentPoint.xPos - lastPoint.xPos);
                            this.currentMaxY = (int) (temp * (float) (currentPoint.yMaxPos - lastPoint.yMaxPos) + (float) lastPoint.yMaxPos);
                            this.currentMinY = (int) (temp * (float) (currentPoint.yMinPos - lastPoint.yMinPos) + (float) lastPoint.yMinPos);
                        }
                        // Highlight boxes are 120 by 60 px, with their top-left corner on the
                        // interpolated point.
                        canvas.drawRect(new Rect(this.currentX, this.currentMaxY, this.currentX + 120, this.currentMaxY + 60), this.highlightPaint);
                        canvas.drawRect(new Rect(this.currentX, this.currentMinY, this.currentX + 120, this.currentMinY + 60), this.highlightPaint);
                    }
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without content width, the view measures like a plain View.
        if (this.width > 0.0F) {
            // Height is taken straight from the spec size, whatever the spec's mode.
            this.height = MeasureSpec.getSize(heightMeasureSpec);
            if (this.needsLayout) {
                this.needsLayout = false;
                // Pixels per degree: height 260 with a range of 30 to 10 gives (260 - 60) / 20 =
                // 10.
                this.tempScale = (float) (this.height - this.verticalPadding * 2) * 1.0F / (float) (this.maxTempValue - this.minTempValue);
                if (this.trackScroll && this.width > 0.0F && this.maxWidth > 0.0F && this.width > this.maxWidth) {
                    // Only applies when trackScroll is set and the content is wider than maxWidth;
                    // width 1800 over maxWidth 1000 gives 1800 / 800 = 2.25.
                    this.scaleFactor = this.width * 1.0F / (this.width - this.maxWidth);
                }

                ArrayList tempMinData = new ArrayList();
                ArrayList tempMaxData = new ArrayList();

                for (int i = 0; i < this.points.size(); ++i) {
                    // Each slot is itemSpacing + startPadding wide, offset by half of
                    // startPadding: index 2 with 40 and 20 gives 2 * 60 + 10 = 130. y counts down
                    // from maxTempValue: with scale 10 and maxTempValue 30, a value of 30 lands at
                    // y 30 and a value of 10 at y 230.
                    MonthWaveItem info = (MonthWaveItem) this.points.get(i);
                    info.xPos = (int) ((float) i * (this.itemSpacing + this.startPadding) + this.startPadding / 2);
                    ((MonthWaveItem) this.points.get(i)).yMinPos = (int) ((float) (this.maxTempValue - ((MonthWaveItem) this.points.get(i)).minTempreture) * this.tempScale + (float) this.verticalPadding);
                    ((MonthWaveItem) this.points.get(i)).yMaxPos = (int) ((float) (this.maxTempValue - ((MonthWaveItem) this.points.get(i)).maxTempreture) * this.tempScale + (float) this.verticalPadding);

                    HourlyData minTempData = new HourlyData();
                    minTempData.tempPoint = new Point(((MonthWaveItem) this.points.get(i)).xPos, ((MonthWaveItem) this.points.get(i)).yMinPos);
                    tempMinData.add(minTempData);
                    // The path is rebuilt from the growing list on every pass, so the one kept
                    // after the loop spans all points.
                    this.minTempPath = ImageLoader.createTemperatureCurve(tempMinData);

                    HourlyData maxTempData = new HourlyData();
                    maxTempData.tempPoint = new Point(((MonthWaveItem) this.points.get(i)).xPos, ((MonthWaveItem) this.points.get(i)).yMaxPos);
                    tempMaxData.add(maxTempData);
                    this.maxTempPath = ImageLoader.createTemperatureCurve(tempMaxData);
                }
            }
            // The width spec is ignored, so the view always measures as wide as its content.
            this.setMeasuredDimension((int) this.width, this.height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
