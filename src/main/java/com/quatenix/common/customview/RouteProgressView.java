/*
 * Draws a route progress bar: a background track, a completed segment up to the progress point, an
 * end icon at the right and a progress icon on the progress point. A rounded tip bubble above the
 * bar holds the text. The view height is fixed in the constructor from the end icon height, the
 * text bounds and the paddings; the height spec is ignored. onMeasure records the content width
 * that onDraw uses for every horizontal position. setData replaces the text and progress and
 * redraws.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import res.ProgressBarStyleable;

import s.NameUtils;

/**
 * <p>
 * 路线进度导航条 (非进度条~)
 * <p>
 * 1. 固定高度 wrap_content
 * <p>
 * 2. 进度条样式 (完成/未完成 进度条区分颜色, 起点/终点 Icon 固定)
 * <p>
 * styleable: ProgressBarStyleable.RouteProgressView
 * <p>
 * 3. 白色背景 TipsText (用来显示动态距离提示)
 */

public class RouteProgressView extends View {

    private static final String TAG = "RouteProgressView";

    //进度提示信息文案
    /**
     * 需要在使用 format(TIPS_TEXT, s)
     */
    public static final String TIPS_TEXT = "还差 %skm 到达终点";

    private String tipsText;
    /**
     * Default progress drawn until setData supplies a value.
     */
    private float progress = 0.4f;

    private int mViewHeight;
    private int mRealWidth;

    private int mProgressColor;
    private int mProgressBgColor;
    private int mTipsTextPaddingLR;
    private int mTipsTextPaddingTB;
    private int mTipsTextSize;

    private float mProgressBarStartX;
    private float mProgressBarStartY;
    private float mProgressBarHeight;

    private Drawable mProgressIconDrawable;
    private Drawable mEndIconDrawable;
    private int mProgressIconWidth;
    private int mProgressIconHeight;
    private int mTipsTextBgColor;
    private int mTipsTextColor;

    private int mEndIconWidth;
    private int mEndIconHeight;
    private float mEndIconHorizontalOffset;
    private float mEndIconVerticalOffset;
    private int mTipsTextBottomMargin;
    private Paint mTipsTextBgPaint;
    private Paint mTipsTextPaint;
    private Paint mProgressBarPaint;

    public RouteProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttrs(context, attrs);

        mTipsTextBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTipsTextBgPaint.setColor(mTipsTextBgColor);
        mTipsTextBgPaint.setStyle(Paint.Style.FILL);

        mTipsTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTipsTextPaint.setTextSize(mTipsTextSize);
        mTipsTextPaint.setColor(mTipsTextColor);
        mTipsTextPaint.setTextAlign(Paint.Align.CENTER);

        mProgressBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressBarPaint.setStyle(Paint.Style.STROKE);
        mProgressBarPaint.setStrokeWidth(mProgressBarHeight);


        // Computed once, from the default text because tipsText is still null here. Later text
        // changes do not resize the view. For example, end icon 40, text height 16, vertical
        // padding 8 and margin 6 give 40 + 20 + 16 + 16 + 6 = 98.
        mViewHeight = mEndIconHeight + mEndIconHeight / 2
                + getTipsTextBoundRect(mTipsTextPaint).height() + mTipsTextPaddingTB * 2
                + mTipsTextBottomMargin;
        // Y of the bar's centre line: half the progress icon plus half the bar above the bottom.
        // With 98, a 30px icon and a 12px bar, 98 − 15 − 6 = 77.
        mProgressBarStartY = mViewHeight - mProgressIconHeight / 2F - mProgressBarHeight / 2F;
        // The bar starts at the progress icon's horizontal centre, so at zero progress the icon
        // sits over the bar's start.
        mProgressBarStartX = mProgressIconWidth / 2F;
    }

    private String getTipsText() {
        // An empty or null text falls back to a fixed string so bounds and drawing always have
        // text to measure.
        if (TextUtils.isEmpty(tipsText)) {
            return "还差 0km 到达终点";
        }
        return tipsText;
    }

    private Rect getTipsTextBoundRect(Paint textPaint) {
        Rect rect = new Rect();
        String tipsText = getTipsText();
        textPaint.getTextBounds(tipsText, 0, tipsText.length(), rect);
        return rect;
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ProgressBarStyleable.RouteProgressView);

        //起点的 icon
        mProgressIconDrawable = typedArray.getDrawable(7);
        // Icon size falls back to the drawable's intrinsic size; if no drawable is set the sizes
        // stay 0.
        if (mProgressIconDrawable != null) {
            mProgressIconWidth = typedArray.getDimensionPixelSize(9, mProgressIconDrawable.getIntrinsicWidth());
            mProgressIconHeight = typedArray.getDimensionPixelSize(8, mProgressIconDrawable.getIntrinsicHeight());
        }

        //终点的 icon
        mEndIconDrawable = typedArray.getDrawable(0);
        if (mEndIconDrawable != null) {
            mEndIconWidth = typedArray.getDimensionPixelSize(4, mEndIconDrawable.getIntrinsicWidth());
            mEndIconHeight = typedArray.getDimensionPixelSize(1, mEndIconDrawable.getIntrinsicHeight());
        }

        //进度条已完成部分的颜色
        mProgressColor = typedArray.getColor(6, Color.parseColor("#0387F9"));

        //进度条背景色
        mProgressBgColor = typedArray.getColor(5, Color.parseColor("#97CAFF"));

        //提示文字的颜色
        mTipsTextColor = typedArray.getColor(13, Color.parseColor("#389AFF"));

        //提示文字的文字尺寸
        mTipsTextSize = typedArray.getDimensionPixelSize(16, 22);

        //提示文字的内侧左右填充
        mTipsTextPaddingLR = typedArray.getDimensionPixelSize(14, 16);

        //提示文字的内侧上下填充
        mTipsTextPaddingTB = typedArray.getDimensionPixelSize(15, 8);

        mTipsTextBottomMargin = typedArray.getDimensionPixelSize(12, 6);

        //提示文字的背景色
        mTipsTextBgColor = typedArray.getColor(11, Color.WHITE);

        mProgressBarHeight = typedArray.getDimension(10, 12);

        mEndIconHorizontalOffset = typedArray.getDimension(2, 16);

        mEndIconVerticalOffset = typedArray.getDimension(3, 6);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {

        canvas.save();
        // After this translate, y = 0 is the bar's centre line, so both lines are drawn at y = 0.
        canvas.translate(getPaddingLeft(), mProgressBarStartY);

        // The track runs past the end icon's left edge by the horizontal offset, so it reaches
        // under the icon.
        float endX = mRealWidth - mEndIconWidth + mEndIconHorizontalOffset;

        //画进度条背景

        mProgressBarPaint.setColor(mProgressBgColor);

        canvas.drawLine(mProgressBarStartX, 0, endX, 0, mProgressBarPaint);
        // progressX is computed by NameUtils.interpolate from both track ends and progress. It is
        // also used below to place the progress icon.
        float progressX = NameUtils.interpolate(endX, mProgressBarStartX, progress, mProgressBarStartX);

        //画进度条
        mProgressBarPaint.setColor(mProgressColor);

        canvas.drawLine(mProgressBarStartX, 0, progressX, 0, mProgressBarPaint);

        canvas.restore();

        //画终点 icon
        int l = getPaddingLeft() + mRealWidth - mEndIconWidth;
        int t = (int) (mProgressBarStartY + mProgressBarHeight - mEndIconHeight - mEndIconVerticalOffset);
        mEndIconDrawable.setBounds(l, t, l + mEndIconWidth, t + mEndIconHeight);
        mEndIconDrawable.draw(canvas);

        //画进度 icon

        l = (int) (getPaddingLeft() + progressX - mProgressIconWidth + mProgressBarStartX);
        // The icon's bottom sits half a bar height above the view bottom.
        t = (int) (mViewHeight - mProgressIconHeight - mProgressBarHeight / 2);
        mProgressIconDrawable.setBounds(l, t, l + mProgressIconWidth, t + mProgressIconHeight);
        mProgressIconDrawable.draw(canvas);

        /****************************************************
         * 画进度提示框 (圆角矩形背景)
         ****************************************************/
        //先取文字的宽高
        String tipsText = getTipsText();

        Rect boundTipsText = getTipsTextBoundRect(mTipsTextPaint);

        int tipsTextBgWidth = boundTipsText.width() + mTipsTextPaddingLR * 2;
        int tipsTextBgHeight = boundTipsText.height() + mTipsTextPaddingTB * 2;

        // The bubble slides linearly within the content width: progress 0 aligns it left and 1
        // aligns it right. With width 300, bubble 120 and progress 0.5, its left is padding + 90.
        float tipsTextBgLeft = getPaddingLeft() + progress * (mRealWidth - tipsTextBgWidth);

        RectF rectF = new RectF();
        rectF.set(tipsTextBgLeft, 0, tipsTextBgLeft + tipsTextBgWidth, tipsTextBgHeight);

        // A corner radius of half the height gives the bubble fully rounded ends.
        canvas.drawRoundRect(rectF, tipsTextBgHeight / 2F, tipsTextBgHeight / 2F, mTipsTextBgPaint);

        //画进度文字
        Paint.FontMetricsInt fontMetrics = mTipsTextPaint.getFontMetricsInt();
        // Centres the text vertically: baseline = centre − (top + bottom)/2. With top −20 and
        // bottom 5, the baseline is centreY + 7.5.
        int textBaseY = (int) (rectF.centerY() - fontMetrics.top / 2F - fontMetrics.bottom / 2F);
        canvas.drawText(tipsText, rectF.centerX(), textBaseY, mTipsTextPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the spec's size in any mode, and height is always the fixed value from the
        // constructor.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mViewHeight);

        // onDraw depends on this, so the bar is only positioned correctly after a measure pass.
        mRealWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }

    /**
     * Progress is stored and used as given, with no clamping to the annotated 0..1 range.
     */
    public void setData(String tipsText, @FloatRange(from = 0D, to = 1D) float progress) {
        this.tipsText = tipsText;
        this.progress = progress;
        invalidate();
    }
}
