/*
 * Draws a topic name in blue between two copies of the same topic icon, as a replacement span.
 * getSize sets the text size, measures the text and stores the total width, and draw lays the
 * icons and text out inside that width. The box height comes from the font metrics of the paint as
 * it arrives in draw, before draw sets the text size on it.
 */
package app.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.quatenix.dormelix.R;

import utils.AppUtils;

/**
 * Draws the topic text between two topic icons.
 */
public final class TopicTagSpan extends ReplacementSpan {
    public final int textColor;
    public int measuredWidth;
    public final int iconGap;
    public final int rightMargin;
    public final int textSize;
    public final int iconSize;
    public final int verticalInset;
    public final Bitmap iconBitmap;

    public TopicTagSpan() {
        this.rightMargin = AppUtils.dp2px(5.0f);
        this.iconGap = AppUtils.dp2px(5.0f);
        this.verticalInset = AppUtils.dp2px(1.0f);
        this.textSize = AppUtils.sp2px(16.0f);
        this.textColor = Color.parseColor("#3997FF");
        this.iconSize = AppUtils.dp2px(12.0f);
        this.iconBitmap = AppUtils.getBitmap(R.drawable.feed_topic_tag);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // These metrics are read before the text size is set below, so the box height follows the
        // paint's incoming size.
        Paint.FontMetricsInt fm =paint.getFontMetricsInt();

        RectF rectF = new RectF(
                x,
                y + fm.ascent - verticalInset * 2,
                measuredWidth - rightMargin + x,
                y + fm.descent
        );

        // The left icon sits at the start of the box and is centred vertically on it.
        RectF leftRect = new RectF(
                x,
                rectF.centerY() - iconSize / 2f,
                iconSize + x,
                rectF.centerY() + iconSize / 2f
        );

        // With a null source rectangle, the whole bitmap is scaled into the target rectangle.
        canvas.drawBitmap(iconBitmap, null, leftRect, null);

        // The right icon ends iconGap before the box's right edge, and the box ends rightMargin
        // before the measured width.
        RectF rightRect = new RectF(
                rectF.right - iconGap - iconSize,
                (rectF.centerY() - iconSize / 2f),
                (rectF.right - iconGap),
                (rectF.centerY() + iconSize / 2f)
        );

        canvas.drawBitmap(iconBitmap, null, rightRect, null);

        paint.setColor(textColor);
        paint.setTextSize((float) textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        String tagName = text.subSequence(start, end).toString();

        Rect bounds = new Rect();
        paint.getTextBounds(tagName, 0, tagName.length(), bounds);

        // The baseline is half the text height below the box centre, raised by half the descent
        // and lowered by half the stroke width.
        float extraTop = (rectF.centerY() + bounds.height() / 2f) - fm.descent / 2f;
        float extraBottom = extraTop + paint.getStrokeWidth() / 2;
        // The text starts one iconGap after the left icon.
        canvas.drawText(tagName, leftRect.right + iconGap, extraBottom, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.setTextSize((float) textSize);
        int textWidth = (int) paint.measureText(text, start, end);
        // Three gaps cover: after the left icon, before the right icon, and after it. Example:
        // text 100, margin 10, gap 10 and icon 24 give 188, with the right icon spanning 144 to
        // 168 from x.
        int measuredWidth = textWidth + rightMargin + iconGap * 3;
        this.measuredWidth = measuredWidth + iconSize * 2;
        return this.measuredWidth;
    }
}
