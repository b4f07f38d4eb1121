// Stand-in for SimplifySpan (com.github.iwgang:simplifyspan), which the registry does not serve:
// a label: text drawn on a rounded background with an optional border and padding (sizes in pixels).
package cn.iwgang.simplifyspan.unit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

public class SpecialLabelUnit extends BaseSpecialUnit {

    private final int textColor;
    private final float textSize;
    private final int bgColor;
    private int borderColor;
    private float borderSize;
    private float paddingTop;
    private float paddingLeft;
    private float paddingRight;
    private float radius;
    private int gravity;

    public SpecialLabelUnit(String text, int textColor, float textSize, int bgColor) {
        super(text);
        this.textColor = textColor;
        this.textSize = textSize;
        this.bgColor = bgColor;
    }

    /** Border colour and width. */
    public SpecialLabelUnit showBorder(int color, float size) {
        borderColor = color;
        borderSize = size;
        return this;
    }

    /** Padding above and below the text. */
    public SpecialLabelUnit setPadding(float padding) {
        paddingTop = padding;
        return this;
    }

    public SpecialLabelUnit setPaddingLeft(float padding) {
        paddingLeft = padding;
        return this;
    }

    public SpecialLabelUnit setPaddingRight(float padding) {
        paddingRight = padding;
        return this;
    }

    /** Corner radius of the background. */
    public SpecialLabelUnit setLabelBgRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /** Vertical place in the line: 1 top, 2 centre, anything else bottom (on the baseline). */
    public SpecialLabelUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    protected void applySpans(SpannableStringBuilder builder, int start, int end) {
        builder.setSpan(new LabelSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private final class LabelSpan extends ReplacementSpan {

        private Paint labelPaint(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = labelPaint(paint);
            return Math.round(p.measureText(text, start, end) + paddingLeft + paddingRight + 2 * borderSize);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            Paint p = labelPaint(paint);
            Paint.FontMetrics metrics = p.getFontMetrics();
            float height = metrics.descent - metrics.ascent + 2 * paddingTop + 2 * borderSize;
            float width = p.measureText(text, start, end) + paddingLeft + paddingRight + 2 * borderSize;
            float labelTop;
            if (gravity == 1) {
                labelTop = top;
            } else if (gravity == 2) {
                labelTop = top + (bottom - top - height) / 2f;
            } else {
                labelTop = y + metrics.descent + paddingTop + borderSize - height;
            }
            RectF rect = new RectF(x + borderSize / 2, labelTop + borderSize / 2,
                    x + width - borderSize / 2, labelTop + height - borderSize / 2);
            p.setStyle(Paint.Style.FILL);
            p.setColor(bgColor);
            canvas.drawRoundRect(rect, radius, radius, p);
            if (borderSize > 0) {
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(borderSize);
                p.setColor(borderColor);
                canvas.drawRoundRect(rect, radius, radius, p);
            }
            p.setStyle(Paint.Style.FILL);
            p.setColor(textColor);
            canvas.drawText(text, start, end, x + borderSize + paddingLeft,
                    labelTop + borderSize + paddingTop - metrics.ascent, p);
        }
    }
}
