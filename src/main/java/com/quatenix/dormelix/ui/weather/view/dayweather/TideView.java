/*
 * Draws one day's tide as a smoothed curve through hourly points, with dots and labels at high and
 * low tide, hour labels along the bottom, and a guide line with a text bubble. setData loads the
 * points and value range, and computePoints turns them into pixel positions. computePoints runs
 * again from onMeasure once the size is known, and it builds curvePath and pathMeasure. onDraw
 * reads those positions. onTouchEvent snaps selectedX, selectedY and glideText to the nearest
 * point during a horizontal drag, and otherwise onDraw places the guide on the point styled "now".
 * The points list and the selected position are the state all four share.
 */
package com.quatenix.dormelix.ui.weather.view.dayweather;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.quatenix.dormelix.ui.weather.model.TideDaysInfo;
import com.quatenix.dormelix.ui.weather.model.TideHoursInfo;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.quatenix.common.util.DensityUtil;

import java.util.ArrayList;

import res.ProgressBarStyleable;

public class TideView extends View {
    /**
     * Measured size, copied in onMeasure; computePoints does nothing while either is zero.
     */
    public int width;
    public int height;

    public int paddingLeft = 30;
    public int paddingRight = 30;

    public int paddingTop = 30;
    public int paddingBottom = 30;
    /**
     * Pixel y of the baseline drawn under the curve; it sits just above the hour labels and is
     * also where the vertical guide stops.
     */
    public int baseY = 0;
    public int minValue;
    public int maxValue;

    /**
     * Raw list whose elements are TideHoursInfo; every read casts them back.
     */
    public final ArrayList points = new ArrayList();

    public Path curvePath;

    public PathMeasure pathMeasure;
    public final Paint fullTidePaint;
    public final Paint lowTidePaint;
    public final Paint textPaint;
    public final Paint curvePaint;
    public final Paint guidePaint;
    public final Paint timePaint;
    /**
     * Horizontal pixel gap between neighbouring points, also used to place the hour labels.
     */
    public float stepX;
    /**
     * Pixels per unit of tide value; zero when the day's min and max are equal.
     */
    public float scaleY;
    public final Paint glidePaint;
    public final Drawable bubbleDrawable;

    public float topOffset = 0.0F;
    public float labelOffset = 0.0F;
    public float dotRadius = 0.0F;
    public int fullTideColor = 0;
    public float bubbleOffset = 0.0F;
    public int lowTideColor = 0;
    public float textSize = 0.0F;
    public int textColor = 0;
    public float curveWidth = 0.0F;
    public int lineColor = 0;
    public float guideWidth = 0.0F;
    public int guideColor = 0;
    public float glideTextSize = 0.0F;
    public int glideTextColor = 0;
    public int divisions = 0;
    public float timeOffset = 0.0F;
    public float bottomPadding = 0.0F;
    public int timeTextColor = 0xFFFFFFFF;
    public float timeTextSize = 0.0F;
    /**
     * Extra space kept above the highest point (added into paddingTop) so its dot and bubble fit.
     */
    public final float chartTop;
    public final float chartBottom;
    public int timeLabelY;
    public String glideText = "";
    public float bubblePadding = 10;
    /**
     * Set on ACTION_DOWN; when true, onDraw shows the touch selection instead of the "now" point.
     */
    public boolean isTouching = false;
    /**
     * The point styled "now", found during onDraw and reset by setData.
     */
    public TideHoursInfo currentInfo = null;
    /**
     * Where the current gesture started; ACTION_MOVE measures its deltas from here.
     */
    public float touchDownX;
    /**
     * Pixel position of the point the guide and bubble are drawn at.
     */
    public float selectedY;
    public float selectedX;
    public float touchDownY;
    /**
     * Reads sizes and colors from the WeatherTideView styleable by attribute index, or uses
     * dp-converted defaults when there are no attrs, then builds one Paint per drawn element.
     */
    public TideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta;
        if (attrs != null && (ta = context
                .obtainStyledAttributes(attrs, ProgressBarStyleable.WeatherTideView)) != null) {
            topOffset = ta.getDimension(19, 50.0f);
            labelOffset = ta.getDimension(18, 20.0f);
            dotRadius = ta.getDimension(0, 3.0f);
            fullTideColor = ta.getColor(1, 0xffffffff);
            bubbleOffset = ta.getDimension(3, 3.0f);
            lowTideColor = ta.getColor(2, 0xffffffff);
            textSize = ta.getDimension(5, 11.0f);
            textColor = ta.getColor(4, 0xffffffff);
            curveWidth = ta.getDimension(14, 1.0f);
            lineColor = ta.getColor(13, 0xffffffff);
            guideWidth = ta.getDimension(12, 1.0f);
            guideColor = ta.getColor(11, 0xffffffff);
            glideTextSize = ta.getDimension(17, 14.0f);
            glideTextColor = ta.getColor(16, 0xffffffff);
            bubblePadding = ta.getDimension(15, 10.0f);
            divisions = ta.getInt(6, 5);
            timeOffset = ta.getDimension(8, 10.0f);
            bottomPadding = ta.getDimension(7, 10.0f);
            timeTextSize = ta.getDimension(10, 13.0f);
            timeTextColor = ta.getInt(9, 0xffffffff);
            // The TypedArray must be recycled after the reads; no value is read from it after
            // this.
            ta.recycle();
        } else {
            topOffset = DensityUtil.dp2px(50.0f);
            labelOffset = DensityUtil.dp2px(20.0f);
            divisions = 5;
            dotRadius = DensityUtil.dp2px(3.0f);
            fullTideColor = 0xffffffff;
            bubbleOffset = DensityUtil.dp2px(3.0f);
            lowTideColor = 0xffffffff;
            textSize = DensityUtil.dp2px(11.0f);
            textColor = 0xffffffff;
            curveWidth = DensityUtil.dp2px(1.0f);
            lineColor = 0xffffffff;
            guideWidth = DensityUtil.dp2px(1.0f);
            guideColor = 0xffffffff;
            glideTextSize = DensityUtil.dp2px(14.0f);
            glideTextColor = 0xffffffff;
            bubblePadding = DensityUtil.dp2px(10.0f);
            timeOffset = DensityUtil.dp2px(10.0f);
            bottomPadding = DensityUtil.dp2px(10.0f);
            timeTextSize = DensityUtil.dp2px(13.0f);
            timeTextColor = 0xffffffff;
        }
        // 顶部为圆点和气泡预留空间
        chartTop = dotRadius + DensityUtil.dp2px(30) + bubblePadding;
        // Space kept below the lowest point for its label: bubbleOffset + textSize + 5dp. It is
        // added into paddingBottom so the label stays above the baseline.
        chartBottom = bubbleOffset + textSize + DensityUtil.dp2px(5);
        fullTidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fullTidePaint.setColor(fullTideColor);
        lowTidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lowTidePaint.setColor(lowTideColor);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curvePaint.setColor(lineColor);
        curvePaint.setStrokeWidth(curveWidth);
        curvePaint.setStyle(Paint.Style.STROKE);

        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidePaint.setColor(guideColor);
        guidePaint.setStrokeWidth(guideWidth);
        guidePaint.setStyle(Paint.Style.STROKE);

        timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timePaint.setColor(timeTextColor);
        timePaint.setTextSize(timeTextSize);

        glidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glidePaint.setColor(glideTextColor);
        glidePaint.setTextSize(glideTextSize);

        // Bubble background behind glideText, tinted blue; drawBubble sets its bounds each time.
        bubbleDrawable =
                ContextCompat.getDrawable(getContext(), com.quatenix.dormelix.R.drawable.weather_bubble_bg_shape);
        DrawableCompat.setTint(bubbleDrawable, 0xFF4294EA);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Data may arrive through setData before layout, when width and height are still zero.
        // Recomputing here places the points once the size is known.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        if (width > 0 && height > 0) {
            this.computePoints();
            invalidate();
        }
    }

    /**
     * Draws glideText in a bubble centred above (selectedX, selectedY). The bubble is the text
     * width plus 10dp wide and 30dp tall, and its bottom edge sits bubblePadding + bubbleOffset
     * above the point. For example, with 60px of text at selectedX 200 and 10dp = 20px, the bubble
     * spans x 160 to 240. Nothing is drawn when glideText is empty.
     */
    public final void drawBubble(Canvas canvas) {
        if (!TextUtils.isEmpty(glideText)) {
            float personWorth = glidePaint.measureText(glideText);
            float percentageRight = personWorth + DensityUtil.dp2px(10);
            float percentageLeft = DensityUtil.dp2px(30);
            int left = (int) (selectedX - percentageRight / 2);
            int right = (int) (selectedX + percentageRight / 2);
            int top = (int) (selectedY - percentageLeft - bubblePadding - bubbleOffset);
            int bottom = (int) (selectedY - bubblePadding - bubbleOffset);
            bubbleDrawable.setBounds(left, top, right, bottom);
            bubbleDrawable.draw(canvas);
            // right is reused here as the text's start x, half the text width left of selectedX,
            // so the text is centred in the bubble.
            right = (int) (selectedX - personWorth / 2);
            // Baseline 9dp above the bubble's bottom edge.
            bottom = bottom - DensityUtil.dp2px(9);
            canvas.drawText(glideText, right, bottom, glidePaint);
        }
    }

    /**
     * Shows one day's tide: its hourly points between the day's lowest and highest chart values
     * (TideWeatherCard hands each day in). A day without points leaves the chart empty.
     */
    public final void setData(TideDaysInfo info) {
        // Clearing first means a null day, or one without xVals, leaves an empty chart, and onDraw
        // then returns early.
        points.clear();
        currentInfo = null;
        if (info != null && info.xVals != null) {
            points.addAll(info.xVals);
            // Integer.parseInt throws on a non-numeric string, and an empty value counts as 0.
            // With null info, minValue and maxValue keep their old values, but no points use them.
            minValue = TextUtils.isEmpty(info.line_min_y_val) ? 0 : Integer.parseInt(info.line_min_y_val);
            maxValue = TextUtils.isEmpty(info.line_max_y_val) ? 0 : Integer.parseInt(info.line_max_y_val);
        }
        computePoints();
        invalidate();
    }

    /**
     * Lays out the chart from the current size. The top padding leaves room for dots and bubbles,
     * and the bottom padding leaves room for labels, the baseline and hour text. Each point gets
     * its pixel x and y, then the points are joined into one smooth Path. It runs from both
     * setData and onMeasure and returns early while the view is unmeasured.
     */
    public final void computePoints() {
        if (width <= 0 || height <= 0) {
            return;
        }
        paddingTop = (int) ((topOffset + chartTop));
        final ArrayList points = this.points;
        baseY = (int) (height - bottomPadding - timeOffset - timeTextSize - 5);

        paddingBottom = (int) (labelOffset + bottomPadding + timeOffset + timeTextSize + 5 + chartBottom);
        // Side padding is half of one division. For example, width 1000 with 5 divisions gives
        // 100px, so the first point sits at x=100 and the last at x=900.
        paddingLeft = paddingRight = width / (divisions * 2);
        timeLabelY = (int) (height - bottomPadding - 5);
        final int size = points.size();

        if (size > 0) {

            // For example, 24 points in 1000 − 200 = 800px give a step of 800 / 23 ≈ 34.8px.
            stepX = (width - paddingLeft - paddingRight) * 1.0f / (size - 1);
            // Example: height 600, paddingTop 150 and paddingBottom 200 leave 250px. With max 300
            // and min 100 that is 1.25px per unit. A flat day (max == min) gives 0, so every point
            // lands on paddingTop.
            scaleY = maxValue == minValue ? 0.0f
                    : (height - paddingTop - paddingBottom) * 1.0f / (maxValue - minValue);//数据值和像素值映射比例
            for (int i = 0; i < size; i++) {//  点的位置
                TideHoursInfo val = (TideHoursInfo) points.get(i);
                // line_drawing_val is parsed on each layout pass, so it must be an integer string.
                val.drawing_val = Integer.parseInt(val.line_drawing_val);
                val.x = paddingLeft + stepX * i;
                // Screen y grows downward, so the value is measured from maxValue. With the
                // example above, value 300 maps to y=150 and value 100 to y=400.
                val.y = paddingTop + scaleY * (maxValue - val.drawing_val);
            }

            // Starts the selection on the first point, so the bubble has a position before any
            // touch.
            selectedY = ((TideHoursInfo) points.get(0)).y;
            selectedX = ((TideHoursInfo) points.get(0)).x;
            glideText = ((TideHoursInfo) points.get(0)).line_glide_text;
            curvePath = new Path();
            // lastX/lastY：当前点；lastSecond：前一个点；lastThird：前两个点
            float lastX = Float.NaN;
            float lastY = Float.NaN;
            float lastSecondX = Float.NaN;
            float lastSecondY = Float.NaN;
            float lastThirdX = Float.NaN;
            float lastThirdY = Float.NaN;

            // Tension of the curve: each control point sits 20% of the neighbours' span along the
            // tangent.
            float influence = 0.2F;

            // At step i, lastX/lastY hold point i, lastSecond holds point i−1 and lastThird holds
            // point i−2. The NaN checks only fire on the first pass, where all three start at
            // point 0. At the last point, next repeats the point itself. Example: for points
            // (0,0), (10,10), (20,0), the segment to the middle point uses control points (2,2)
            // and (6,10).
            for (int i = 0, l = points.size(); i < l; ++i) {
                if (Float.isNaN(lastX)) {
                    lastX = ((TideHoursInfo) points.get(i)).x;
                    lastY = ((TideHoursInfo) points.get(i)).y;
                }
                if (Float.isNaN(lastSecondX)) {
                    if (i > 0) {
                        lastSecondX = ((TideHoursInfo) points.get(i - 1)).x;
                        lastSecondY = ((TideHoursInfo) points.get(i - 1)).y;
                    } else {
                        lastSecondX = lastX;
                        lastSecondY = lastY;
                    }
                }
                if (Float.isNaN(lastThirdX)) {
                    if (i > 1) {
                        lastThirdX = ((TideHoursInfo) points.get(i - 2)).x;
                        lastThirdY = ((TideHoursInfo) points.get(i - 2)).y;
                    } else {
                        lastThirdX = lastSecondX;
                        lastThirdY = lastSecondY;
                    }
                }
                float nextX;
                float nextY;
                if (i < l - 1) {
                    nextX = ((TideHoursInfo) points.get(i + 1)).x;
                    nextY = ((TideHoursInfo) points.get(i + 1)).y;
                } else {
                    nextX = lastX;
                    nextY = lastY;
                }
                if (i == 0) {
                    // beginning
                    curvePath.moveTo(lastX, lastY);
                } else {
                    curvePath.cubicTo(lastSecondX + (lastX - lastThirdX) * influence,
                                      lastSecondY + (lastY - lastThirdY) * influence,
                                      lastX - (nextX - lastSecondX) * influence,
                                      lastY - (nextY - lastSecondY) * influence, lastX,
                                      lastY);
                }
                // Each point records how far along the path it lies, which is the length of the
                // curve built so far.
                PathMeasure pathmeasure = new PathMeasure(curvePath, false);
                ((TideHoursInfo) points.get(i)).distance = pathmeasure.getLength();
                // Shifts the window one point along, so the next pass sees i+1 as current.
                lastThirdX = lastSecondX;
                lastThirdY = lastSecondY;
                lastSecondX = lastX;
                lastSecondY = lastY;
                lastX = nextX;
                lastY = nextY;
            }
            // Measures the finished curve; onDraw copies it out through this object.
            pathMeasure = new PathMeasure(curvePath, false);
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {//绘制曲线
        final ArrayList points = this.points;
        if (points == null || points.size() <= 0) {
            return;
        }
        float stal = DensityUtil.dp2px(1.5f);
        guidePaint.setStrokeWidth(stal);
        guidePaint.setColor(0xFFEEEEEE);
        canvas.drawLine(0, baseY-1, width-1, baseY, guidePaint);

        //绘制曲线（利用pathMeasure）
        Path dst = new Path();
        dst.rLineTo(0.0f, 0.0f);
        float len = pathMeasure.getLength();
        // Copies the whole curve (0 to its full length) into dst, starting it with a moveTo; only
        // a successful copy is drawn.
        boolean succ = pathMeasure.getSegment(0.0f, len, dst, true);
        if (succ) {
            canvas.drawPath(dst, curvePaint);
        }
        for (int i = 0; i < points.size(); i++) {
            TideHoursInfo info = (TideHoursInfo) points.get(i);
            // Only points with line_show_text get a mark. "low_tide" and "full_tide" get a dot in
            // their own color plus a label. Any other style gets no dot and no label, and "now"
            // only becomes the guide's target.
            if (info != null && !TextUtils.isEmpty(info.line_show_text)) {
                boolean isTidePoint = true;
                if (!TextUtils.isEmpty(info.line_show_style) && info.line_show_style.equals("low_tide")) {
                    canvas.drawCircle(info.x, info.y, dotRadius, lowTidePaint);
                } else if (!TextUtils.isEmpty(info.line_show_style) && info.line_show_style.equals("full_tide")) {
                    canvas.drawCircle(info.x, info.y, dotRadius, fullTidePaint);
                } else {
                    if (!TextUtils.isEmpty(info.line_show_style) && info.line_show_style.equals("now")) {
                        // Remembers the "now" point for the current-time guide. It stays set on
                        // later draws until setData loads another day.
                        currentInfo = info;
                    }
                    isTidePoint = false;
                }

                // 只有涨潮、落潮点才绘制文案
                if (isTidePoint) {
                    // Text split on a newline into two non-empty parts is drawn as two centred
                    // lines, grey over dark. Any other text is drawn as one line.
                    String[] strArr = info.line_show_text.split("\\n");
                    // First baseline sits 5dp + textSize below the point, inside the space
                    // chartBottom reserves.
                    int personWorthMeasuredHeight = (int) (info.y + DensityUtil.dp2px(5) + textSize);
                    if (strArr == null || strArr.length < 2 || TextUtils.isEmpty(strArr[0]) || TextUtils
                            .isEmpty(strArr[1])) {
                        float personWorthMeasure = textPaint.measureText(info.line_show_text);
                        int pX = (int) (info.x - personWorthMeasure / 2);
                        canvas.drawText(info.line_show_text, pX, personWorthMeasuredHeight, textPaint);
                    } else {
                        float personWorthMeasure = textPaint.measureText(strArr[0]);
                        int pX = (int) (info.x - personWorthMeasure / 2);
                        // These colors stay on textPaint, so single-line labels drawn after a
                        // two-line one use the last color set here.
                        textPaint.setColor(0xFF999999);
                        canvas.drawText(strArr[0], pX, personWorthMeasuredHeight, textPaint);

                        float percentageMeasure = textPaint.measureText(strArr[1]);
                        int ptX = (int) (info.x - percentageMeasure / 2);
                        int percentageMeasuredHeight =
                                (int) (personWorthMeasuredHeight + DensityUtil.dp2px(3) + textSize);
                        textPaint.setColor(0xFF333333);
                        canvas.drawText(strArr[1], ptX, percentageMeasuredHeight, textPaint);
                    }
                }

            }
            if (info != null && !TextUtils.isEmpty(info.text)) {
                float timeMeasure = timePaint.measureText(info.text);
                // paddingLeft + i * stepX is the same x as the point, so each hour label is
                // centred under its point.
                int tX = (int) ((paddingLeft + i * stepX) - timeMeasure / 2);
                //color
                if (i == 0) {
                    timePaint.setColor(0xFF333333);
                } else {
                    timePaint.setColor(0xFF999999);
                }
                canvas.drawText(info.text, tX, timeLabelY, timePaint);
            }
        }
        // Switches guidePaint from the 1.5dp baseline style to a thin, lighter guide style.
        guidePaint.setColor(0xFFF5F5F5);
        stal = DensityUtil.dp2px(0.5f);
        guidePaint.setStrokeWidth(stal);
        // A touch selection takes priority; otherwise the guide follows the "now" point.
        if (isTouching) {
            //柱状引导线
            canvas.drawLine(0, selectedY, width, selectedY, guidePaint);
            canvas.drawLine(selectedX, 0, selectedX, baseY, guidePaint);
            drawBubble(canvas);
        } else if (currentInfo != null) {
            //当前时间引导线
            selectedX = currentInfo.x;
            selectedY = currentInfo.y;
            glideText = currentInfo.line_glide_text;
            //柱状引导线
            canvas.drawLine(0, selectedY, width, selectedY, guidePaint);
            canvas.drawLine(selectedX, 0, selectedX, baseY, guidePaint);
            drawBubble(canvas);
        }
    }

    //----------------------------- Touch Interface -----------------------------

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The default case comes before ACTION_MOVE but ends in break, so nothing falls through.
        // ACTION_UP, ACTION_CANCEL and other actions only give interception back to the parent;
        // isTouching is not cleared, so the last selection keeps showing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture at once, so a scrolling parent does not take it before the
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchDownX = event.getX();
                touchDownY = event.getY();
                isTouching = true;
                break;

            default:
                getParent().requestDisallowInterceptTouchEvent(false);

                break;

            case MotionEvent.ACTION_MOVE:

                float deltaX = touchDownX - event.getX();
                float deltaY = touchDownY - event.getY();
                // A move of more than 40px vertically and less than 40px horizontally counts as a
                // vertical scroll and is handed back to the parent. Anything else keeps the
                // gesture.
                if (Math.abs(deltaY) > 40.0F && Math.abs(deltaX) < 40.0F) {
                    //向垂直方向上滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {//向水平方向滑动

                    getParent().requestDisallowInterceptTouchEvent(true);

                }

                // The selection only changes while the finger has moved more sideways than up or
                // down.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    float x = event.getX();
                    final ArrayList points = this.points;
                    if (points != null && points.size() != 0) {
                        // Moves within 10px of the selected point are ignored, which skips redraws
                        // for tiny jitters.
                        if (Math.abs(x - selectedX) > 10.0f) {


                            //判断触摸点距离插值点间的关系 取距离短的
                            if (x <= paddingLeft) {
                                selectedX = ((TideHoursInfo) points.get(0)).x;
                                selectedY = ((TideHoursInfo) points.get(0)).y;
                                glideText = ((TideHoursInfo) points.get(0)).line_glide_text;
                            } else if (x >= width - paddingRight) {
                                selectedX = ((TideHoursInfo) points.get(points.size() - 1)).x;
                                selectedY = ((TideHoursInfo) points.get(points.size() - 1)).y;
                                glideText = ((TideHoursInfo) points.get(points.size() - 1)).line_glide_text;
                            } else {
                                // Finds the first point at or right of x and picks whichever of it
                                // and the previous point is nearer, with ties going to the right
                                // one. Because x > paddingLeft (point 0's x), i is at least 1, so
                                // previous is never negative. Example: points at 100 and 135 with
                                // x=120 give 20 ≥ 15, so 135 is chosen.
                                for (int i = 0; i < points.size(); i++) {
                                    if (x <= ((TideHoursInfo) points.get(i)).x) {
                                        int previous = i - 1;
                                        if (x - ((TideHoursInfo) points.get(previous)).x
                                                >= ((TideHoursInfo) points.get(i)).x - x) {
                                            selectedX = ((TideHoursInfo) points.get(i)).x;
                                            selectedY = ((TideHoursInfo) points.get(i)).y;
                                            glideText = ((TideHoursInfo) points.get(i)).line_glide_text;
                                            break;
                                        }
                                        selectedX = ((TideHoursInfo) points.get(previous)).x;
                                        selectedY = ((TideHoursInfo) points.get(previous)).y;
                                        glideText = ((TideHoursInfo) points.get(previous)).line_glide_text;
                                        break;
                                    }
                                }
                            }
                            invalidate();
                        }
                    }
                }

                // Moves are always consumed, even when the parent is allowed to intercept.
                return true;
        }
        return true;

    }

}
