/*
 * Draws a daylight arc: a quadratic Bézier from a sunrise point on the left to a sunset point on
 * the right, with a gradient fill under it, a dashed stroke along it and a sun icon placed on it
 * by the current time. setSunrise and setSunset store hour/minute pairs, and setCurrentTime turns
 * a time into a fraction of that span, which setProgress evaluates on the curve. The curve
 * geometry is built once from the view size by buildCurve, reached from both onMeasure and
 * onSizeChanged. onDraw masks the fill to the right of the sun, then writes the times and their
 * names under the endpoints and under the sun.
 */
package com.quatenix.dormelix.ui.weather.view.dayweather;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import utils.AppUtils;

import res.ProgressBarStyleable;

public class SunView extends View {
    /*画笔*/
    public final Paint areaPaint;//阴影区画笔
    public final Paint maskPaint;//遮罩层画笔
    public final Paint strokePaint;//曲线画笔
    public final Paint bitmapPaint;//图片画笔
    public final Paint textPaint;//文字画笔

    /*画笔颜色*/
    public final int sunColor;
    public final int trackColor;
    public final int accentColor;
    public final float textSize;

    /*绘制需要的数据*/
    public final Path areaPath;
    public final Path curvePath;
    public final DashPathEffect dashEffect;
    public final float leftMargin;
    public final float rightMargin;
    public float sunHeight;
    /**
     * Both endpoints share one baseline, bottomOffset above the view bottom; onDraw rewrites
     * startX, startY and endX from the margins on every pass.
     */
    public float startY, endY, startX, endX;//日出日落起点、重点
    public int centerX;
    /**
     * Control point y of the Bézier, usually negative so the arc rises well above the endpoints.
     */
    public int controlY;
    public int viewWidth;
    public int viewHeight;

    public final float strokeWidth;

    public Bitmap sunBitmap;
    /**
     * Centre of the sun icon; buildCurve starts it at the sunrise point.
     */
    public double progressX, progressY;//太阳位置
    public final int[] sunrise = new int[2];//日出时分
    public final int[] sunset = new int[2];//日落时分
    public final int[] currentTime = new int[2];//当前时分
    /**
     * Guards buildCurve so the paths are filled only once; moveTo and quadTo append, so a second
     * build would add another segment to each path.
     */
    public boolean initialized;
    /**
     * Space kept below the arc baseline for the two rows of text drawn in onDraw.
     */
    public final int bottomOffset;

    public SunView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialized = false;
        bottomOffset = AppUtils.dp2px(58.0F);
        //解析xml属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ProgressBarStyleable.SunView);
        sunColor = typedArray.getColor(0, 0x80F9A825);
        trackColor = typedArray.getColor(8, 0x67B2FD);
        accentColor = typedArray.getColor(4, 0xD3FE);
        typedArray.getDimension(5, 10);
        textSize = typedArray.getDimension(7, 18);
        typedArray.getDimension(6, 10);
        // buildCurve replaces this with the icon height, or 152 when no icon was decoded.
        sunHeight = typedArray.getDimension(1, 50);
        leftMargin = typedArray.getDimension(2, 10);
        rightMargin = typedArray.getDimension(3, 10);
        strokeWidth = typedArray.getDimension(9, 3);
        typedArray.recycle();

        //面积画布
        areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        areaPaint.setColor(sunColor);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPath = new Path();

        //遮罩层画布
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.parseColor("#ffFFFFFF"));
        maskPaint.setStyle(Paint.Style.FILL);

        //曲线画布
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(trackColor);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(AppUtils.dp2px(1.0F));
        curvePath = new Path();

        //圆点画笔
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(accentColor);
        circlePaint.setStyle(Paint.Style.FILL);

        //圆点画笔
        Paint innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerCirclePaint.setColor(Color.WHITE);
        innerCirclePaint.setStyle(Paint.Style.FILL);

        //绘制文字
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(sunColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);

        // Dashes of 10px drawn, 8px gap, applied to the curve stroke in onDraw.
        dashEffect = new DashPathEffect(new float[]{10, 8}, 0);
        //太阳图标
        Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.weather_sunriseset);
        sunBitmap = temp;
        // If decoding fails the icon stays null: buildCurve falls back to a fixed height and
        // onDraw skips the icon.
        if (sunBitmap != null) {
            int newWidth = AppUtils.dp2px(22.0F);
            int newHeight = AppUtils.dp2px(22.0F);
            //设置想要的大小
            int width = sunBitmap.getWidth();
            int height = sunBitmap.getHeight();
            // Separate x and y factors force a 22dp square whatever the source aspect ratio; e.g.
            // a 132px source with a 66px target scales by 0.5.
            float scaleWidt = newWidth / (float) width;
            float scaleHeight = newHeight / (float) height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidt, scaleHeight);
            sunBitmap = Bitmap.createBitmap(sunBitmap, 0, 0, width, height, matrix, true);
        }
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 设置日出
     * @param sunrise hh:mi
     */
    public void setSunrise(String sunrise) {
        // A null or empty string keeps the previous pair, which starts at 0:00; a non-empty value
        // needs integer hour and minute around the first colon or parseInt throws.
        if (!TextUtils.isEmpty(sunrise)) {
            this.sunrise[0] = Integer.parseInt(sunrise.split(":")[0]);
            this.sunrise[1] = Integer.parseInt(sunrise.split(":")[1]);
        }
    }

    /**
     * 设置日落
     * @param sunset hh:mi
     */
    public void setSunset(String sunset) {
        if (!TextUtils.isEmpty(sunset)) {
            this.sunset[0] = Integer.parseInt(sunset.split(":")[0]);
            this.sunset[1] = Integer.parseInt(sunset.split(":")[1]);
        }
    }
    /**
     * 计算太阳位置（二次贝塞尔曲线）
     *
     */
    private void setProgress(float ratio) {
        // Standard quadratic Bézier B(t) = (1-t)²P0 + 2t(1-t)P1 + t²P2 with P1 = (centerX,
        // controlY); at 0.5 with equal margins x is centerX and y is sunHeight/2. Values outside
        // 0..1 land beyond the endpoints, where onDraw hides the icon.
        double x = Math.pow(1 - ratio, 2.0) * startX + centerX * 2 * ratio * (1 - ratio) + Math.pow(ratio, 2.0) * endX;
        progressX = x;
        double y = Math.pow(1 - ratio, 2.0) * startY + controlY * 2 * ratio * (1 - ratio) + Math.pow(ratio, 2.0) * endY;
        progressY = y;
        invalidate();
    }


    /**
     * 当前时间
     *
     * @param hour   时
     * @param minute 分
     */
    public final void setCurrentTime(int hour, int minute) {
        int length = sunrise.length;
        int size = sunset.length;
        if (length == 0 && size == 0) return;
        // Times become minutes since midnight: sunrise 06:00 = 360, sunset 18:00 = 1080, now 12:00
        // = 720 gives (720-360)/(1080-360) = 0.5. Before sunrise the ratio is negative, after
        // sunset above 1.
        float startTime = sunrise[0] * 60 + sunrise[1];
        float endTime = sunset[0] * 60 + sunset[1];
        float currentTime = hour * 60 + minute;
        float ratio = (currentTime - startTime) / (endTime - startTime);
        this.currentTime[0] = hour;
        this.currentTime[1] = minute;
        setProgress(ratio);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth may still be 0 before the first layout, in which case buildCurve does nothing
        // until onSizeChanged supplies the size.
        viewWidth = getWidth();
        viewHeight = getHeight();
        buildCurve();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only fills sizes that onMeasure could not read.
        if (viewWidth <= 0) viewWidth = w;
        if (viewHeight <= 0) viewHeight = h;
        buildCurve();
    }

    public final void buildCurve() {
        if (viewWidth > 0 && viewHeight > 0 && !initialized) {
            sunHeight = sunBitmap != null ? sunBitmap.getHeight() : 152;
            centerX = viewWidth / 2;
            // With startY = H - bottomOffset, the arc apex at t = 0.5 is (startY + controlY)/2 =
            // sunHeight/2, so an icon centred there touches the top edge.
            controlY = (int) (-viewHeight + bottomOffset + sunHeight);

            startX = leftMargin;
            startY = viewHeight - bottomOffset;
            endX = viewWidth - rightMargin;
            endY = startY;

            progressX = startX;
            progressY = viewHeight - bottomOffset;
            // Vertical gradient from the apex height down to the baseline, fading towards the
            // baseline.
            LinearGradient linearGradient = new LinearGradient(viewWidth / 2, sunHeight, viewWidth / 2, endY, 0x4DF9A825,
                    0x03F9A825, Shader.TileMode.CLAMP);

            areaPaint.setShader(linearGradient);
            areaPath.moveTo(startX, startY);
            areaPath.quadTo(centerX, controlY, endX, endY);

            curvePath.moveTo(startX, startY);
            curvePath.quadTo(centerX, controlY, endX, endY);
            initialized = true;
        }

    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //面积
        if (viewWidth > 0 && viewHeight > 0) {
            canvas.save();
            canvas.drawPath(areaPath, areaPaint);
            maskPaint.setShader(null);
            // A white rectangle covers the fill from the sun to the sunset point, leaving only the
            // elapsed part shaded; the dashed curve is drawn afterwards so it stays visible over
            // it.
            canvas.drawRect((float) progressX, 0, viewWidth - rightMargin, viewHeight, maskPaint);
            strokePaint.setPathEffect(dashEffect);
            canvas.drawPath(curvePath, strokePaint);
            //日出日落时间
            int length = sunrise.length;
            int size = sunset.length;
            if (length != 0 || size != 0) {
                textPaint.setTextSize(AppUtils.dp2px(12.0F));
                textPaint.setColor(0xFF999999);
                // Each field is padded to two digits, e.g. 6 and 5 give "06:05".
                String startStr = new StringBuilder().append(sunrise[0] < 10 ? "0" + sunrise[0] : sunrise[0]).append(":").append(sunrise[1] < 10 ? "0" + sunrise[1] : sunrise[1]).toString();
                float startStrWidth = textPaint.measureText(startStr);
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // Offset that vertically centres text on a y value; the time row is then placed
                // 15dp below the arc baseline.
                float baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                float startY = viewHeight + baseLine + AppUtils.dp2px(15.0F) - bottomOffset;
                canvas.drawText(startStr, startX - startStrWidth / 2, startY, textPaint);

                String endStr = new StringBuilder().append(sunset[0] < 10 ? "0" + sunset[0] : sunset[0]).append(":").append(sunset[1] < 10 ? "0" + sunset[1] : sunset[1]).toString();
                // The sunset label is centred using the sunrise label width, as both share the
                // HH:MM form.
                canvas.drawText(endStr, endX - startStrWidth / 2, startY, textPaint);
                // Restores the endpoints from the margins before they are used as bounds for the
                // current-time label.
                startX = leftMargin;
                this.startY = viewHeight - bottomOffset;
                endX = viewWidth - rightMargin;
                String currentStr = new StringBuilder().append(currentTime[0] < 10 ? "0" + currentTime[0] : currentTime[0]).append(":").append(currentTime[1] < 10 ? "0" + currentTime[1] : currentTime[1]).toString();
                // The current-time label appears only while the sun is strictly between the
                // endpoints; near either end it is pushed beside the endpoint label instead of
                // overlapping it.
                if (progressX > startX && progressX < endX) {
                    if (progressX < startX + startStrWidth + 10f) {
                        // With a 40px label, x = startX + 30, i.e. 10px right of the sunrise
                        // label's right edge at startX + 20.
                        canvas.drawText(currentStr, startX + startStrWidth / 2 + 10, startY, textPaint);
                    } else if (progressX > endX - startStrWidth - 10f) {
                        // Mirrors the start case: the label's right edge ends 10px left of the
                        // sunset label's left edge.
                        canvas.drawText(currentStr, endX - startStrWidth / 2 * 3 - 10, startY, textPaint);
                    } else {
                        canvas.drawText(currentStr, (float) (progressX - startStrWidth / 2), startY, textPaint);
                    }
                }

                textPaint.setTextSize(AppUtils.dp2px(14.0F));
                textPaint.setColor(0xFF333333);
                String sunRise = "日出";
                float sunRiseWidth = textPaint.measureText(sunRise);
                // The name row sits 20dp above the view bottom, below the time row, which sits
                // 43dp above it.
                float sunRiseY = viewHeight + baseLine - AppUtils.dp2px(20.0F);
                canvas.drawText("日出", startX - sunRiseWidth / 2, sunRiseY, textPaint);
                canvas.drawText("日落", endX - sunRiseWidth / 2, sunRiseY, textPaint);
                String current = "当前";
                if (progressX > startX && progressX < endX) {
                    if (progressX < startX + startStrWidth + 10f) {
                        canvas.drawText(current, startX + startStrWidth / 2 + 10, sunRiseY, textPaint);
                    } else if (progressX > endX - startStrWidth - 10f) {
                        canvas.drawText(current, endX - startStrWidth / 2 * 3 - 10, sunRiseY, textPaint);
                    } else {
                        // In the middle case this label is centred on the sun with its own width,
                        // while the edge cases reuse the time-label offsets so both rows line up.
                        canvas.drawText(current, (float) (progressX - sunRiseWidth / 2), sunRiseY, textPaint);
                    }
                }

            }
            // The icon is centred on the curve point and drawn last so it sits over the curve and
            // the mask.
            if (progressX > startX && progressX < endX) {
                if (sunBitmap != null)
                    canvas.drawBitmap(sunBitmap, (float) (progressX - sunBitmap.getWidth() / 2), (float) (progressY - sunBitmap.getHeight() / 2), bitmapPaint);
            }
            canvas.restore();
        }

    }

}
