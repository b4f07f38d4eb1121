/*
 * Draws a span of text as a small rounded tag that takes the place of the plain characters.
 * getSize measures the text and stores the full width in measuredWidth, and draw later reads that
 * width to size the box. The constructor picks colours and sizes by checking for style 1, while
 * draw and getSize pick the layout by checking for style 0, so any style other than 0 or 1 gets
 * the default values with the filled layout. Both methods change the text size, colour, style and
 * alignment of the Paint that is passed in.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import utils.AppUtils;

/**
 * Style 0 draws the tag text inside an outlined rounded box, any other style inside a filled one.
 */
public final class TagSpan extends ReplacementSpan {
    public final int style;
    public final int textColor;
    /**
     * In the outlined layout this is the stroke width; in the filled layout it is the text colour.
     */
    public final int accentValue;
    /**
     * In the outlined layout this is the gap after the box; in the filled layout it is the text
     * size.
     */
    public int padding;
    public int innerPadding;
    /**
     * In the outlined layout this pads the box above and below the text; in the filled layout it
     * pads each side.
     */
    public int verticalPadding;
    /**
     * In the outlined layout this is the text size; in the filled layout, twice this value extends
     * the box above the font ascent.
     */
    public int textSize;
    public final int cornerRadius;
    /**
     * Set by getSize and read by draw, so draw uses the last width measured by this instance.
     */
    public int measuredWidth;

    public TagSpan(int style) {
        this.style = style;
        // Style 1 gets the blue filled values, and every other style gets the red outline values.
        switch (style) {
            case 1:
                this.textColor = Color.parseColor("#E7F2FF");
                this.accentValue = Color.parseColor("#3997FF");
                this.padding = AppUtils.sp2px(9.0f);
                this.innerPadding = AppUtils.dp2px(5.0f);
                this.verticalPadding = AppUtils.dp2px(2.5f);
                this.textSize = AppUtils.dp2px(1.0f);
                this.cornerRadius = AppUtils.dp2px(3.0f);
                break;
            default:
                this.textColor = Color.parseColor("#E31F22");
                this.accentValue = AppUtils.dp2px(0.5f);
                this.padding = AppUtils.dp2px(5.0f);
                this.innerPadding = AppUtils.dp2px(5.0f);
                this.verticalPadding = AppUtils.dp2px(1.5f);
                this.textSize = AppUtils.sp2px(12.0f);
                this.cornerRadius = AppUtils.dp2px(3.0f);
                break;
        }
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        switch (style) {

            case 0:
                paint.setTextSize((float) textSize);

                String tag = text.subSequence(start, end).toString();
                Rect textBounds = new Rect();
                paint.getTextBounds(tag, 0, tag.length(), textBounds);

                paint.setColor(textColor);
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(accentValue);

                // The box is inset by the stroke width so the outline stays inside the measured
                // width, and it ends padding before the measured edge.
                RectF rect = new RectF(
                        x + paint.getStrokeWidth(),
                        y - textBounds.height() - verticalPadding - paint.getStrokeWidth() * 2,
                        measuredWidth - padding - paint.getStrokeWidth() + x,
                        y + verticalPadding
                );
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
                paint.setAntiAlias(true);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setStyle(Paint.Style.FILL);


                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // The baseline is placed half the text height below the box centre, then raised by
                // half the descent and lowered by half the stroke width.
                float extraTop = (rect.centerY() + textBounds.height() / 2f) - fontMetrics.descent / 2f;
                float extraBottom = extraTop + paint.getStrokeWidth() / 2;
                canvas.drawText(tag, rect.centerX(), extraBottom, paint);


                break;

            default:

                paint.setTextSize((float) padding);
                Paint.FontMetricsInt metrics = paint.getFontMetricsInt();

                // The right edge is measuredWidth minus innerPadding, so the box is the text width
                // plus both side pads, followed by an innerPadding gap.
                RectF rectF = new RectF(
                        x,
                        (y + metrics.ascent - textSize * 2),
                        measuredWidth - innerPadding + x,
                        y + metrics.descent
                );
                paint.setColor(textColor);
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
                paint.setAntiAlias(true);
                paint.setTextAlign(Paint.Align.CENTER);
                // The text is drawn in accentValue on top of the box, which is filled with
                // textColor.
                paint.setColor(accentValue);
                String tagName = text.subSequence(start, end).toString();

                Rect bounds = new Rect();
                paint.getTextBounds(tagName, 0, tagName.length(), bounds);

                float dy = rectF.centerY() + bounds.height() / 2f;
                canvas.drawText(tagName, rectF.centerX(), dy, paint);
                break;
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        switch (style) {
            case 0:
                paint.setTextSize((float) textSize);
                int iconMargin = innerPadding;
                int textWidth = (int) paint.measureText(text, start, end);
                // Example: text width 40, innerPadding 10 and padding 10 give 70, and draw's box
                // then spans about 60 of that, minus the strokes.
                measuredWidth = textWidth + iconMargin * 2 + padding;
                return measuredWidth;
            default:
                paint.setTextSize((float) padding);
                textWidth = (int) paint.measureText(text, start, end);
                // Example: text width 40, innerPadding 10 and verticalPadding 5 give 60, and
                // draw's box is 50 wide.
                measuredWidth = textWidth + innerPadding + verticalPadding * 2;
                return measuredWidth;
        }
    }
}
