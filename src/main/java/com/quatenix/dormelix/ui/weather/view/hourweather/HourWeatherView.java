/*
 * Draws a horizontally scrolling hourly weather chart: per-hour air-quality boxes, merged wind and
 * sky-condition runs, a temperature curve, hour labels, and a scroll indicator with a tooltip.
 * setData lays out every hour's temperature point and box and records, for each hour, the run of
 * neighbouring hours sharing its wind or sky condition. setScrollPosition turns the scroll offset
 * and range into a translation and the hour under the indicator. onDraw paints six passes in order
 * and caches rectangles, paths, text positions and baselines on the item objects so later frames
 * reuse them. setData must run before getCurrentHourScrollX or getCurrentHourlyData, which read
 * the list without a null check.
 */
package com.quatenix.dormelix.ui.weather.view.hourweather;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.sort.SortComparator;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.hourweather.model.HourlyData;
import com.quatenix.dormelix.ui.weather.view.hourweather.model.SkyConData;
import com.quatenix.dormelix.ui.weather.view.hourweather.model.WindData;

import utils.AppUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import s.NameUtils;

import weather3.WeatherWarningUtils;

import app.util2.ImageLoader;

public class HourWeatherView extends View {

    /**
     * Set only through setData; its items also carry the layout and drawing caches that setData
     * and onDraw write into them.
     */
    public List<HourlyData> hourlyDataList;

    public int maxTemp;
    public int minTemp;
    /**
     * Together with scrollOffset, this feeds getScrollRatio, so the indicator position is offset /
     * range applied to contentWidth.
     */
    public int scrollRange = 0;
    public int scrollOffset = 0;
    /**
     * Index of the hour under the scroll indicator, chosen in setScrollPosition and read by passes
     * 2 and 6 of onDraw.
     */
    public int currentHourIndex = 0;
    /** 天气区域宽度 */
    public int contentWidth;

    public final int viewHeight;
    /**
     * Hours sit in pairs: each hour is hourWidth wide, and a pairGap follows every second hour
     * (after odd indices).
     */
    public final int hourWidth;
    public final int pairGap;

    public final int airBoxRadius;
    public final int windPadding;
    public final int airTextPadding;
    public final int windBoxHeight;
    public final int bottomAxisHeight;

    public final Bitmap calmWindBitmap;
    public final Bitmap strongWindBitmap;

    public final Paint skyShadowPaint;
    public final Paint airBoxPaint;
    public final Paint airTextPaint;
    public final Paint windBoxPaint;
    public final Paint windTextPaint;
    public final Paint skyTextPaint;
    public final Paint dashedLinePaint;
    public final Paint tempCurvePaint;
    public final Paint axisTextPaint;
    public final Paint tempBarPaint;
    public final Paint scrollDotPaint;
    public final Paint scrollLinePaint;
    /** 温度曲线path */
    public Path tempCurvePath;


    public final int tempBarHeight;
    public final int tempBarPadding;
    public final int maxTempBottom;
    public final int minTempBottom;

    public HourWeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        Resources res = context.getResources();
        // Wind icons: the strong bitmap is chosen when a run's speed is 6 or more, otherwise the
        // calm one.
        calmWindBitmap = BitmapFactory.decodeResource(res, R.drawable.wind_direction_0);
        strongWindBitmap = BitmapFactory.decodeResource(res, R.drawable.wind_direction_hour);

        skyShadowPaint = new Paint();
        skyShadowPaint.setStyle(Paint.Style.FILL);
        skyShadowPaint.setColor(Color.parseColor("#333333"));
        skyShadowPaint.setStrokeWidth(AppUtils.dp2px(1));

        viewHeight = AppUtils.dp2px(220);
        hourWidth = AppUtils.dp2px(14);
        pairGap = AppUtils.dp2px(2);

        airBoxRadius = AppUtils.dp2px(3.5f);
        windPadding = AppUtils.dp2px(5);
        airTextPadding = AppUtils.dp2px(15);
        windBoxHeight = AppUtils.dp2px(15);
        bottomAxisHeight = AppUtils.dp2px(30);
        tempBarHeight = AppUtils.dp2px(16);
        tempBarPadding = AppUtils.dp2px(6);


        tempBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tempBarPaint.setTextSize(AppUtils.sp2px(11));
        tempBarPaint.setTextAlign(Paint.Align.CENTER);

        // 空气质量 数字
        airTextPaint = new Paint();
        airTextPaint.setAntiAlias(true);
        airTextPaint.setColor(Color.WHITE);
        airTextPaint.setTextAlign(Paint.Align.CENTER);
        airTextPaint.setTextSize(AppUtils.sp2px(11));

        // The highest temperature maps to this y, which leaves room for the tooltip above it: 2 ×
        // 6dp + 16dp = 28dp, so a tooltip over the top point starts at 28 − 6 − 16 = 6dp, still
        // inside the view.
        maxTempBottom = tempBarPadding * 2 + tempBarHeight;
        // The lowest temperature maps to this y: 220 − 30 − 15 − 15 − 10 − 60 = 90dp, so the curve
        // spans 28dp to 90dp.
        minTempBottom = viewHeight - bottomAxisHeight - windBoxHeight - airTextPadding - windPadding * 2 - AppUtils.dp2px(60);

        scrollDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scrollDotPaint.setColor(Color.parseColor("#4294EA"));
        scrollDotPaint.setStyle(Paint.Style.FILL);

        airBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        airBoxPaint.setColor(Color.parseColor("#C7F1F4"));
        airBoxPaint.setStyle(Paint.Style.FILL);

        tempCurvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tempCurvePaint.setStrokeWidth(AppUtils.dp2px(1));
        tempCurvePaint.setColor(Color.parseColor("#4294EA"));
        tempCurvePaint.setStyle(Paint.Style.STROKE);

        windTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        windTextPaint.setTextAlign(Paint.Align.RIGHT);
        windTextPaint.setStyle(Paint.Style.FILL);
        windTextPaint.setColor(Color.parseColor("#333333"));
        windTextPaint.setTextSize(AppUtils.sp2px(11));

        axisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisTextPaint.setTextSize(AppUtils.sp2px(13));
        axisTextPaint.setStyle(Paint.Style.FILL);
        axisTextPaint.setColor(Color.parseColor("#999999"));

        windBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        windBoxPaint.setColor(Color.parseColor("#F0F0F0"));
        windBoxPaint.setStyle(Paint.Style.FILL);

        scrollLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scrollLinePaint.setColor(Color.RED);
        scrollLinePaint.setStrokeWidth(AppUtils.dp2px(1));
        scrollLinePaint.setStyle(Paint.Style.STROKE);

        skyTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skyTextPaint.setTextAlign(Paint.Align.CENTER);
        skyTextPaint.setTextSize(AppUtils.sp2px(12));
        skyTextPaint.setColor(Color.BLACK);

        dashedLinePaint = new Paint();
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        dashedLinePaint.setStrokeWidth(AppUtils.dp2px(1));
        // Dashes and spaces are 6 raw pixels each, not converted from dp.
        dashedLinePaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));

    }

    private int getContentWidth() {
        if (hourlyDataList == null || hourlyDataList.isEmpty()) {
            return 0;
        }
        int size = hourlyDataList.size();
        int lineSize = size;

        // Adds one pairGap per pair but not after the final pair. For 24 hours at 14dp and 2dp: 24
        // × 14 + 11 × 2 = 358dp.
        return hourWidth * lineSize + (size / 2 - 1) * pairGap;
    }

    private int getScrollBarX() {
        // The indicator moves from 0 to contentWidth as the ratio goes from 0 to 1; since the view
        // is translated by −offset, its on-screen position is this x minus scrollOffset.
        return (int) (contentWidth * getScrollRatio());
    }

    /**
     * 获取滚动条Y轴位置，坐标系挪到最顶端。
     *
     * @return int
     */
    private int getTempBarY() {
        int x = getScrollBarX();

        Point left = null;
        int curro = 0;
        int i = 0;
        // Walks the cumulative right edges of hours, counting the pair gap into the odd hour's
        // span, until it finds the first hour whose span contains x.
        for (; i < hourlyDataList.size(); i++) {
            HourlyData datum = hourlyDataList.get(i);
            curro += hourWidth;
            if ((i + 1) % 2 == 0) {
                curro += pairGap;
            }
            if (x < curro) {
                left = datum.tempPoint;
                break;
            }
        }

        Point right = null;


        // Interpolates linearly from the found hour's point toward the next hour's point,
        // measuring from the box's left edge, which equals tempPoint.x.
        if (i + 1 < hourlyDataList.size() && left != null) {
            right = hourlyDataList.get(i + 1).tempPoint;
            RectF area = hourlyDataList.get(i).airBoxRect;

            float deltaX = x - area.left;
            // Example: x is 7px past the box left, hourWidth is 14, left.y is 60 and right.y is
            // 50, so deltaY = 0.5 × −10 = −5 and the result is 55.
            double deltaY = deltaX * 1.0 / hourWidth * (right.y - left.y);

            return (int) (deltaY + left.y);
        }

        // Reached when x lies in the final hour or beyond every span; the y is then taken from the
        // tempPoint that NameUtils.getFromEnd returns.
        return (NameUtils.getFromEnd(1, hourlyDataList)).tempPoint.y;
    }

    public void setData(List<HourlyData> hourlyDataList) {
        // On null or empty input the previous data and layout stay as they were.
        if (hourlyDataList == null || hourlyDataList.isEmpty()) {
            return;
        }

        this.hourlyDataList = hourlyDataList;
        // Cleared so that onDraw rebuilds the full curve from the new points.
        tempCurvePath = null;
        contentWidth = getContentWidth();
        // Bounds come from Collections.min and max with two SortComparator instances, and each
        // reads the winning item's value.
        this.minTemp = (hourlyDataList == null || hourlyDataList.isEmpty()) ? 0 : Collections.min(hourlyDataList, new SortComparator(5)).value;
        this.maxTemp = (hourlyDataList == null || hourlyDataList.isEmpty()) ? 0 : Collections.max(hourlyDataList, new SortComparator(6)).value;
        if (hourlyDataList != null && !hourlyDataList.isEmpty()) {
            int offsetX = 0;
            for (int i = 0; i < this.hourlyDataList.size(); i++) {
                HourlyData hourlyData = this.hourlyDataList.get(i);

                int centerX = i * hourWidth;

                // Maps value linearly into minTempBottom to maxTempBottom, with larger values
                // placed higher. Example: min 10, max 20, value 15 gives 90 − 62 × 0.5 = 59dp.
                // When all values are equal, every point sits at minTempBottom.
                double y = minTempBottom - (minTempBottom - maxTempBottom) * (maxTemp == minTemp ? 0 : (hourlyData.value - minTemp) * 1.0 / (maxTemp - minTemp));
                // x equals i × hourWidth plus one pairGap per completed pair; for i = 2 that is 28
                // + 2 = 30dp.
                hourlyData.tempPoint = new Point(centerX + offsetX, (int) y);

                // 空气质量盒子坐标
                float boxTop = viewHeight - windPadding * 2 - bottomAxisHeight - windBoxHeight - airTextPadding;
                // The box spans 150dp to 165dp in height and starts at the hour's x; the wind box
                // sits 5dp below it.
                float boxBottom = viewHeight - windPadding * 2 - bottomAxisHeight - windBoxHeight;
                float boxLeft = hourlyData.tempPoint.x;
                float boxRight = hourlyData.tempPoint.x + hourWidth;
                hourlyData.airBoxRect = new RectF(boxLeft, boxTop, boxRight, boxBottom);

                WindData windData1 = hourlyData.windData;
                int startIndex = 0;
                int endIndex = 0;

                //获取风力风向相同区间的left index
                if (i != 0) {
                    WindData cur = hourlyDataList.get(i).windData;
                    // Scans back while both the rating and the angle match hour i, so startIndex
                    // becomes the first hour of the unbroken wind run containing i. windRating
                    // must be non-null because equals is called on it.
                    for (int j = i; j >= 0; j--) {
                        WindData pre = hourlyDataList.get(j).windData;
                        if (pre.windRating.equals(cur.windRating) && pre.directionAngle == cur.directionAngle) {
                            startIndex = j;
                        } else {
                            break;
                        }
                    }
                }
                windData1.startIndex = startIndex;

                //获取风力风向相同区间的right index
                {
                    WindData cur = hourlyDataList.get(i).windData;
                    // Scans forward in the same way. For ratings 3,3,4,4,4 at one angle, hour 3
                    // gets start 2 and end 4. onDraw draws each run once, at its end index.
                    for (int j = i; j < hourlyDataList.size(); j++) {
                        WindData next = hourlyDataList.get(j).windData;
                        if (next.windRating.equals(cur.windRating) && next.directionAngle == cur.directionAngle) {
                            endIndex = j;
                        } else {
                            break;
                        }
                    }
                }

                windData1.endIndex = endIndex;

                SkyConData skyCon = hourlyData.skyCon;
                int leftIndex = 0;


                //获取<=当前小时天气left index
                if (i != 0) {
                    SkyConData cur = hourlyDataList.get(i).skyCon;
                    for (int j = i; j >= 0; j--) {
                        SkyConData pre = hourlyDataList.get(j).skyCon;
                        // The same run search, keyed only on the sky-condition string, gives the
                        // span shaded and labelled in onDraw.
                        if (pre.value.equals(cur.value)) {
                            leftIndex = j;
                        } else {
                            break;
                        }
                    }
                }
                skyCon.startIndex = leftIndex;

                int rightIndex = 0;
                //获取right index
                {
                    SkyConData cur = hourlyDataList.get(i).skyCon;
                    for (int j = i; j < hourlyDataList.size(); j++) {
                        SkyConData next = hourlyDataList.get(j).skyCon;
                        if (next.value.equals(cur.value)) {
                            rightIndex = j;
                        } else {
                            break;
                        }
                    }
                }

                skyCon.endIndex = rightIndex;

                // The gap is added after each odd index, so it separates pairs.
                if ((i + 1) % 2 == 0) {
                    offsetX = offsetX + pairGap;
                }
            }
        }

        // Re-applies the stored scroll so the translation and current hour match the new width and
        // points.
        setScrollPosition(scrollOffset, scrollRange);
        // Makes onMeasure adopt the new contentWidth.
        requestLayout();
    }

    public final void setScrollPosition(int position, int scrollRange) {
        if (hourlyDataList == null || hourlyDataList.isEmpty()) return;
        this.scrollRange = scrollRange;
        this.scrollOffset = position;
        // Moves the whole wide view left by the scrolled amount instead of scrolling its content.
        setTranslationX(-position);
        int scrollBarX = getScrollBarX();
        int offsetX = 0;
        int hourIndex = 0;
        // Uses the same cumulative span walk as getTempBarY. Example: x = 179dp with 30dp per
        // pair; five pairs end at 150, hour 10 at 164, and hour 11 at 180, so the index is 11.
        for (int i = 0; i < hourlyDataList.size(); i++) {
            offsetX += hourWidth;
            if ((i + 1) % 2 == 0) {
                offsetX += pairGap;
            }
            if (scrollBarX < offsetX) {
                hourIndex = i;
                break;
            }
            // If no span contains x, the loop finishes with the last index.
            hourIndex = hourlyDataList.size() - 1;
        }
        currentHourIndex = hourIndex;
        invalidate();
    }

    public int getCurrentHourScrollX() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Spreads the device clock's hour over the average hour width. At 9 o'clock with 24 hours
        // and a 358dp content width, the result is about 358 / 24 × 9 ≈ 134dp.
        return (int) (contentWidth * 1F / hourlyDataList.size() * hour);
    }

    public HourlyData getCurrentHourlyData() {
        // Throws if setData has never supplied data.
        return hourlyDataList.get(currentHourIndex);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before setData the width is 0, and measuring falls back to View's default.
        if (contentWidth > 0) {
            setMeasuredDimension(contentWidth, viewHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hourlyDataList == null || hourlyDataList.size() <= 0) {
            return;
        }

        System.currentTimeMillis();

        // 1.绘制天气气泡框。
        for (int i = 0; i < hourlyDataList.size(); i++) {
            HourlyData hourlyData = hourlyDataList.get(i);

            // Clipping is limited to this hour, so the save and restore keep it from leaking into
            // the next box.
            canvas.save();
            RectF rectF = hourlyData.airBoxRect;

            float left = rectF.left;
            float right = rectF.right;
            float bottom = rectF.bottom;

            // The + radius − radius cancels out, so the clip equals the hour's box.
            RectF curveRect = new RectF(rectF.left, rectF.top, rectF.right, bottom + airBoxRadius - airBoxRadius);
            canvas.clipRect(curveRect, Region.Op.INTERSECT);
            float boxLeft = left;
            float boxRight = right;
            // The box is grown past the clip on the side facing its pair partner and at the
            // bottom. Only the outer top corner stays rounded, so each pair reads as one box
            // rounded at both top corners.
            if (i % 2 == 0) {
                boxRight += airBoxRadius;
            } else {
                boxLeft = left - airBoxRadius;
            }

            // This rectangle is the stored airBoxRect, so it is mutated here and put back at the
            // end of the loop body.
            rectF.set(boxLeft, rectF.top, boxRight, bottom + airBoxRadius);

            int value = hourlyDataList.get(i).airQuality;
            // Thresholds 50, 100, 150, 200 and 300 pick the colour; for example 120 falls in the
            // third band.
            int boxColor = value < 50 ? Color.parseColor("#B4DCB7") :
                    value < 100 ? Color.parseColor("#FEE79B") :
                            value < 150 ? Color.parseColor("#FF9D77") :
                                    value < 200 ? Color.parseColor("#F8BCBC") :
                                            value < 300 ? Color.parseColor("#B44B7B") :
                                                    Color.parseColor("#9D6673");
            airBoxPaint.setColor(boxColor);

            canvas.drawRoundRect(rectF, airBoxRadius, airBoxRadius, airBoxPaint);

            // Restores airBoxRect because later passes and later frames read it as the unwidened
            // hour box.
            rectF.set(left, rectF.top, right, bottom);
            canvas.restore();
        }

        // 2.绘制空气质量文字
        {
            // Only the current hour's air-quality number is drawn.
            if (currentHourIndex < hourlyDataList.size()) {
                HourlyData hourlyData = hourlyDataList.get(currentHourIndex);
                RectF rectF = hourlyData.airBoxRect;
                String airQualityTxt = String.valueOf(hourlyDataList.get(currentHourIndex).airQuality);

                float textCenterX = hourlyData.airTextCenterX;
                float textCenterY = hourlyData.airTextCenterY;

                Paint textPaint = airTextPaint;

                // A value of 0 marks the cached position as unset.
                if (textCenterX == 0 || textCenterY == 0) {
                    Rect bounds = new Rect();
                    textPaint.getTextBounds(airQualityTxt, 0, airQualityTxt.length(), bounds);

                    // For an odd index the left edge is taken, and for an even index the right;
                    // either way x is the edge shared by the pair, so the centred text sits in the
                    // middle of the pair.
                    textCenterX = (currentHourIndex + 1) % 2 == 0 ? rectF.left : rectF.right;
                    // Places the baseline at about the middle of the 15dp band at the box top.
                    textCenterY = rectF.top + airTextPadding / 2F + bounds.height() / 2F;

                    hourlyData.airTextCenterX = textCenterX;
                    hourlyData.airTextCenterY = textCenterY;
                }

                canvas.drawText(airQualityTxt, textCenterX, textCenterY, textPaint);

            }
        }

        // 3.绘制风速与风力，天气图标，和垂线以及天气详情阴影部分
        {
            Matrix matrix = new Matrix();
            for (int i = 0; i < hourlyDataList.size(); i++) {
                WindData windData = hourlyDataList.get(i).windData;
                int startIndex = windData.startIndex;
                int endIndex = windData.endIndex;
                float left;
                float top;
                float right;
                float bottom;
                // Each run's box is drawn once, on its last hour.
                if (endIndex == i) {
                    if (windData.windRectBox == null) {
                        // Start and end edges are moved in by half a pairGap when the run starts
                        // at an odd index or ends at an even one.
                        left = hourlyDataList.get(startIndex).airBoxRect.left + (startIndex % 2 != 0 ? pairGap / 2F : 0);
                        right = hourlyDataList.get(endIndex).airBoxRect.left + hourWidth - (endIndex % 2 == 0 ? pairGap / 2F : 0);
                        top = hourlyDataList.get(startIndex).airBoxRect.bottom + windPadding;
                        bottom = top + windBoxHeight;

                        windData.windRectBox = new RectF(left, top, right, bottom);
                    }

                    float radius = airBoxRadius;
                    canvas.drawRoundRect(windData.windRectBox, radius, radius, windBoxPaint);
                    // The rating text and icon appear only on runs of three or more hours.
                    int size = endIndex - startIndex + 1;

                    if (size >= 3) {
                        float windSize = windData.windRectBox.height() * 0.5F;

                        if (windData.textBaseLineY == 0) {

                            float textWidth = windTextPaint.measureText(windData.windRating);
                            Paint.FontMetrics fontMetrics = windTextPaint.getFontMetrics();
                            // Icon, gap and text are centred as one group. The margin is half the
                            // width left over, and it is used as the icon's left inset and as the
                            // text's right inset.
                            float gap = size > 3 ? AppUtils.dp2px(4) : AppUtils.dp2px(1);
                            windData.textLRMargin = (windData.windRectBox.width() - windSize - textWidth - gap) / 2;

                            //以下代码可以确保文本在box内是竖直居中的
                            windData.textBaseLineY = windData.windRectBox.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2;
                        }

                        // windTextPaint is right-aligned, so the text ends one margin inside the
                        // box's right edge.
                        canvas.drawText(windData.windRating, windData.windRectBox.right - windData.textLRMargin, windData.textBaseLineY, windTextPaint);

                        canvas.save();
                        {
                            matrix.reset();

                            //先计算合适的目标RectF
                            left = windData.windRectBox.left + windData.textLRMargin;
                            top = windData.windRectBox.top + windSize * 0.25F;
                            right = left + windSize;
                            bottom = windData.windRectBox.bottom - windSize * 0.25F;
                            RectF dst = new RectF(left, top, right, bottom);

                            // The origin moves to the icon centre, so the rotation below spins the
                            // bitmap in place.
                            canvas.translate(dst.centerX(), dst.centerY());
                            dst.set(-(windSize / 2F), -(windSize / 2F), windSize / 2F, windSize / 2F);
                            Bitmap srcBitmap = windData.speed >= 6 ? strongWindBitmap : calmWindBitmap;
                            // Fits the bitmap into a square of side windSize centred on the new
                            // origin.
                            matrix.setRectToRect(new RectF(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight()), dst, Matrix.ScaleToFit.CENTER);
                            // Rotates the icon by the run's directionAngle in degrees about its
                            // centre.
                            matrix.postRotate(windData.directionAngle);
                            canvas.drawBitmap(srcBitmap, matrix, null);
                        }
                        canvas.restore();
                    }

                }

                HourlyData hourlyData = hourlyDataList.get(i);
                SkyConData skyCon = hourlyData.skyCon;
                // Each sky run is shaded once, on its last hour, and the shadow path is cached on
                // the run's item.
                if (i == skyCon.endIndex) {

                    if (skyCon.shadowPath == null) {
                        // The run's own points start the outline; the lines below close it down to
                        // the air-box top.
                        Path path = ImageLoader.createTemperatureCurve(hourlyDataList.subList(skyCon.startIndex, skyCon.endIndex + 1));
                        float shadowRight;
                        float shadowBottom;
                        // The last run ends one hourWidth past the final point. Other runs end at
                        // the next hour's point, pulled back half a gap when that hour starts a
                        // pair.
                        if (skyCon.endIndex == hourlyDataList.size() - 1) {
                            shadowRight = hourlyDataList.get(skyCon.endIndex).tempPoint.x + hourWidth;
                            shadowBottom = hourlyDataList.get(skyCon.endIndex).tempPoint.y;
                        } else {
                            shadowRight = hourlyDataList.get(skyCon.endIndex + 1).tempPoint.x - (((skyCon.endIndex + 1) % 2) == 0 ? pairGap / 2F : 0);
                            shadowBottom = hourlyDataList.get(skyCon.endIndex + 1).tempPoint.y;
                        }
                        path.lineTo(shadowRight, shadowBottom);

                        // All air boxes share the same top, so the first one gives the shadow
                        // floor.
                        shadowBottom = hourlyDataList.get(0).airBoxRect.top;
                        path.lineTo(shadowRight, shadowBottom);
                        float shadowLeft = hourlyDataList.get(skyCon.startIndex).tempPoint.x;
                        path.lineTo(shadowLeft, shadowBottom);
                        // A run that starts on the first hour of a later pair also covers the half
                        // gap before it.
                        if (skyCon.startIndex > 0 && skyCon.startIndex % 2 == 0) {
                            shadowLeft = hourlyDataList.get(skyCon.startIndex).tempPoint.x - pairGap / 2F;
                            path.lineTo(shadowLeft, shadowBottom);
                            shadowBottom = hourlyDataList.get(skyCon.startIndex).tempPoint.y;
                            path.lineTo(shadowLeft, shadowBottom);
                        }

                        // The path is left open; filling it joins the last point back to the
                        // first.
                        skyCon.shadowPath = path;
                    }

                    {

                        float height = hourlyDataList.get(0).airBoxRect.top;
                        int color1 = Color.argb(255, 255, 255, 255);
                        int color2 = Color.argb(255, 255, 255, 255);
                        switch (skyCon.value) {
                            case "SAND":
                            case "DUST":
                            case "WIND":
                            case "MODERATE_HAZE":
                            case "LIGHT_HAZE":
                            case "HEAVY_HAZE":
                                color1 = Color.argb(76, 255, 197, 0);
                                color2 = Color.argb(10, 255, 255, 255);
                                break;
                            case "LIGHT_RAIN":
                            case "MODERATE_RAIN":
                            case "HEAVY_RAIN":
                            case "STORM_RAIN":
                            case "LIGHT_SNOW":
                            case "MODERATE_SNOW":
                            case "HEAVY_SNOW":
                            case "STORM_SNOW":
                                color1 = Color.argb(30, 0x48, 0xFF, 0x31);
                                color2 = Color.argb(10, 0x48, 0xFF, 0x31);
                                break;
                            case "CLEAR_DAY":
                            case "CLEAR_NIGHT":
                                color1 = Color.argb(10, 255, 255, 255);
                                color2 = Color.argb(40, 255, 255, 255);
                                break;
                            default:
                                color1 = Color.argb(30, 145, 145, 145);
                                color2 = Color.argb(18, 237, 238, 240);
                                break;
                        }
                        // The gradient runs from y = 0 down to the box top, with colours chosen by
                        // the sky-condition category and a grey default.
                        LinearGradient shadowShader = new LinearGradient(0, 0, 0, height, color1, color2
                                , Shader.TileMode.CLAMP);

                        skyShadowPaint.setShader(shadowShader);
                        // skyShadowPaint is shared, so its shader is replaced before each run is
                        // drawn.
                        canvas.drawPath(skyCon.shadowPath, skyShadowPaint);


                        // Each run boundary except the end of the data gets a dashed separator.
                        if (!(i == hourlyDataList.size() - 1)) {

                            float endY = hourlyDataList.get(i + 1).tempPoint.y + 4;
                            float startY = hourlyData.airBoxRect.top;

                            LinearGradient dashedLineShader = new LinearGradient(0, 0, 0, startY, 0xFF4294EA, 0x0077C6F6, Shader.TileMode.CLAMP);
                            dashedLinePaint.setShader(dashedLineShader);
                            Path dashedLinePath = new Path();

                            // Sits half a gap right of the run's last box when that hour ends a
                            // pair, so it falls in the middle of the gap.
                            float verticalLineX = hourlyData.airBoxRect.right + ((i + 1) % 2 == 0 ? pairGap / 2F : 0);
                            dashedLinePath.moveTo(verticalLineX, endY);
                            dashedLinePath.lineTo(verticalLineX, hourlyData.airBoxRect.top);
                            canvas.drawPath(dashedLinePath, dashedLinePaint);
                        }


                        // Single-hour runs get no label. Longer ones are labelled at the centre of
                        // their boxes, 48 raw pixels above the box top.
                        if (skyCon.endIndex - skyCon.startIndex > 0) {
                            float skyTxtCenterX = (hourlyDataList.get(skyCon.startIndex).airBoxRect.left + hourlyDataList.get(skyCon.endIndex).airBoxRect.right) / 2F;
                            float skyTxtCenterY = hourlyData.airBoxRect.top - 48F;

                            canvas.drawText(WeatherWarningUtils.getPhenomenonText(skyCon.value), skyTxtCenterX, skyTxtCenterY, skyTextPaint);
                        }

                    }
                }

            }
        }

        // 4.绘制温度曲线。
        {
            // Built once per setData and then reused.
            if (tempCurvePath == null) {
                tempCurvePath = ImageLoader.createTemperatureCurve(hourlyDataList);
                // Extends the curve flat to the right edge at the last hour's height.
                tempCurvePath.lineTo(contentWidth, NameUtils.getFromEnd(1, hourlyDataList).tempPoint.y);
            }
            canvas.drawPath(tempCurvePath, tempCurvePaint);
        }

        // 5.绘制坐标轴文字信息，每隔4个索引绘制一个
        {
            float baseLine = viewHeight - (bottomAxisHeight / 2F);
            // Labels every fourth hour.
            for (int i = 0; i < hourlyDataList.size(); i += 4) {
                Paint textPaint = axisTextPaint;
                // The first label is left-aligned at x 0 so it is not cut at the view's left edge;
                // the rest are centred half a gap left of their point.
                if (i == 0) {
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(hourlyDataList.get(i).bDateTime, 0, baseLine, textPaint);
                } else {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    float baseX = hourlyDataList.get(i).tempPoint.x - pairGap / 2F;

                    canvas.drawText(hourlyDataList.get(i).bDateTime, baseX, baseLine, textPaint);
                }
            }
        }

        // 6.绘制滚动竖线，圆点，和温度文字框
        {
            int scrollBarX = getScrollBarX();
            // The dot rides the interpolated curve height at the indicator's x.
            int tempBarY = getTempBarY();

            // 温度条结束位置
            float verticalBarEndY = hourlyDataList.get(currentHourIndex).airBoxRect.top - 20;

            // The dot radius and the 20 and +20 offsets nearby are raw pixels.
            canvas.drawCircle(scrollBarX, tempBarY, 6, scrollDotPaint);

            // The indicator line fades from blue at the top down toward the current box.
            LinearGradient shader = new LinearGradient(0, 0, 0, verticalBarEndY, 0xFF4294EA, 0x0077C6F6, Shader.TileMode.CLAMP);
            scrollLinePaint.setShader(shader);

            canvas.drawLine(scrollBarX, tempBarY, scrollBarX, verticalBarEndY, scrollLinePaint);

            HourlyData hourlyData = hourlyDataList.get(currentHourIndex);
            // The tooltip shows the time label, temperature and phenomenon text of the hour under
            // the indicator.
            String content = hourlyData.tDateTime + " " + hourlyData.value + "° " + WeatherWarningUtils.getPhenomenonText(hourlyData.skyCon.value);

            float area = tempBarPaint.measureText(content) + 20F;
            // The box shifts left by ratio × width, so it stays within the content at both ends.
            // Example: a 100px box at ratio 0.3 spans 30px left and 70px right of the indicator.
            float offset = getScrollRatio() * area;//偏移量
            // Sits tempBarPadding above the dot and is tempBarHeight tall.
            RectF rectF = new RectF(scrollBarX - offset, tempBarY - tempBarHeight - tempBarPadding, scrollBarX + (area - offset), tempBarY - tempBarPadding);//背景框区域

            //1.背景
            tempBarPaint.setColor(Color.parseColor("#4294EA"));
            // One paint draws both background and text, so its colour is set before each draw.
            canvas.drawRoundRect(rectF, airBoxRadius, airBoxRadius, tempBarPaint);

            //2.文字
            tempBarPaint.setColor(Color.WHITE);
            // The baseline centres the glyph box vertically: centerY minus half of top plus
            // bottom.
            Paint.FontMetrics fontMetrics = tempBarPaint.getFontMetrics();
            //以下代码可以确保文本在box内是竖直居中的
            int baseLineY = (int) (rectF.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2);
            canvas.drawText(content, rectF.centerX(), baseLineY, tempBarPaint);
        }

    }

    public String getMaxTempText() {
        return new StringBuilder().append(maxTemp).append("°").toString();
    }

    public String getMinTempText() {
        return new StringBuilder().append(minTemp).append("°").toString();
    }

    /**
     * These are the y bounds the temperature range is mapped into in setData.
     */
    public int getMaxTempBottom() {
        return maxTempBottom;
    }

    public int getMinTempBottom() {
        return minTempBottom;
    }

    public int getViewWidth() {
        return contentWidth;
    }

    public float getScrollRatio() {
        // A zero range yields 0 instead of dividing by zero. Otherwise the ratio is not clamped,
        // so an offset past the range puts the indicator past contentWidth.
        if (scrollRange == 0) {
            return 0F;
        }
        return (scrollOffset * 1F / scrollRange);
    }
}
