/*
 * Draws the whole chart in one onDraw pass: four grid polygons, then a spoke and a label for each
 * item, then the score polygon filled and outlined, and last the centre text on top. The setters
 * copy their input and invalidate. polygon and the angle, x and y helpers share one Path, which
 * each call rebuilds.
 */
package com.quatenix.dormelix.ui.weather.view.hourindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quatenix.dormelix.ui.weather.model.RadarDataModel;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

/**
 * 钓鱼指数雷达图：每项评分一条轴（从正上方起顺时针），分数 0 到 100 沿轴画出多边形，
 * 轴端写项名，中心写总分。
 */
public class RadarView extends View {
    /**
     * Ring k sits at radius*k/4, so with radius 100 the rings fall at 25, 50, 75 and 100.
     */
    private static final int RINGS = 4;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * polygon resets this path on each call, so its result must be drawn before polygon runs
     * again.
     */
    private final Path path = new Path();
    /**
     * setRadarData clears this first, so a null list empties the chart.
     */
    private final List<RadarDataModel> data = new ArrayList<>();
    private String centerText = "";

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#33FFFFFF"));
        gridPaint.setStrokeWidth(AppUtils.dp2px(1.0F));
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(Color.parseColor("#663997FF"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#3997FF"));
        linePaint.setStrokeWidth(AppUtils.dp2px(1.5F));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(AppUtils.sp2px(11.0F));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.WHITE);
        centerPaint.setTextSize(AppUtils.sp2px(24.0F));
        centerPaint.setFakeBoldText(true);
        centerPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRadarData(List<RadarDataModel> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        invalidate();
    }

    public void setCenterText(String text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = data.size();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // labels sit outside the outer ring
        float radius = Math.min(cx, cy) - labelPaint.getTextSize() * 2;
        // Fewer than three items cannot enclose an area, and a view too small for its labels gives
        // a radius of zero or less. In either case only the centre text is drawn. For example, a
        // 300 by 200 view with 33px labels has radius 100 - 66 = 34.
        if (count >= 3 && radius > 0) {
            for (int ring = 1; ring <= RINGS; ring++) {
                polygon(cx, cy, radius * ring / RINGS, null);
                canvas.drawPath(path, gridPaint);
            }
            for (int i = 0; i < count; i++) {
                double angle = angle(i, count);
                canvas.drawLine(cx, cy, x(cx, radius, angle), y(cy, radius, angle), gridPaint);
                // Labels sit 1.2 text sizes past the spoke end. Adding half the text size to y
                // lowers the baseline so the text sits roughly centred on that point.
                float lx = x(cx, radius + labelPaint.getTextSize() * 1.2f, angle);
                float ly = y(cy, radius + labelPaint.getTextSize() * 1.2f, angle) + labelPaint.getTextSize() / 2;
                canvas.drawText(data.get(i).name, lx, ly, labelPaint);
            }
            // The score polygon is drawn after the grid so it covers it; fill and then stroke give
            // a tinted area with a solid edge.
            polygon(cx, cy, radius, data);
            canvas.drawPath(path, areaPaint);
            canvas.drawPath(path, linePaint);
        }
        // Shifting the baseline by half of ascent plus descent centres the glyphs on cy.
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        canvas.drawText(centerText, cx, cy - (fm.ascent + fm.descent) / 2, centerPaint);
    }

    /** The closed polygon of the axes' ends at radius (scaled by each score when scores are given). */
    private void polygon(float cx, float cy, float radius, @Nullable List<RadarDataModel> scores) {
        path.reset();
        int count = data.size();
        for (int i = 0; i < count; i++) {
            // Scores are clamped to 0..100, so 150 reaches the outer ring and -5 collapses to the
            // centre. With scores null, every vertex lies at the full radius.
            float r = scores == null ? radius : radius * Math.max(0, Math.min(100, scores.get(i).score)) / 100f;
            double angle = angle(i, count);
            if (i == 0) {
                path.moveTo(x(cx, r, angle), y(cy, r, angle));
            } else {
                path.lineTo(x(cx, r, angle), y(cy, r, angle));
            }
        }
        path.close();
    }

    private static double angle(int index, int count) {
        // Starts at -π/2, which is straight up because screen y grows downward, and steps
        // clockwise. With 5 items, index 1 sits at -90 + 72 = -18 degrees.
        return -Math.PI / 2 + 2 * Math.PI * index / count;
    }

    private static float x(float cx, float r, double angle) {
        return (float) (cx + r * Math.cos(angle));
    }

    private static float y(float cy, float r, double angle) {
        return (float) (cy + r * Math.sin(angle));
    }
}
