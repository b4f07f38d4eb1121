/*
 * Keeps one pending piece at a time: the type, the text or gap width, and the style fields
 * describe it. Each call that starts a new piece, and create, first flushes the pending piece into
 * the shared SpannableStringBuilder and then resets every per-piece field. A text piece gets one
 * span per set style, over exactly its own characters. An image piece becomes one non-breaking
 * space under an ImageSpan and a gap one space under SpaceSpan, and neither takes the text styles.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Builds styled text piece by piece and puts it into a TextView. Each piece is started by {@link #append} (text),
 * {@link #appendSpace} (a gap of some pixels) or {@link #applyType}(1) (an image); the style that is set after a piece
 * is started (colour, size, bold, strike-through, a click span, extra spans, an image's bitmap and alignment) applies
 * to that piece, and the next piece starts with no style. Style fields have several names, as callers use them.
 */
public final class SpanTextBuilder {

    /**
     * Marks a colour field as not set; firstSet skips it, so a colour whose int equals this marker
     * cannot be applied.
     */
    private static final int UNSET = 0xFEFFFFFF;
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_SPACE = 2;
    /**
     * No piece pending: flush appends nothing, so starting the first piece or calling create again
     * adds no characters.
     */
    private static final int TYPE_NONE = -1;

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Not cleared by reset, so once any piece asks for clicks, create installs the movement method
     * for the whole text.
     */
    private boolean clickable;

    private int type = TYPE_NONE;
    private CharSequence text;
    private int spaceSize;

    /**
     * Three names for one setting; styleText takes the first that is not UNSET in this order, so
     * foregroundColor beats color, which beats textColor.
     */
    public int foregroundColor = UNSET;
    public int color = UNSET;
    public int textColor = UNSET;
    /** Text size in pixels. */
    public int fontSize = -1;
    /**
     * Fallbacks for fontSize, read only when the names before them are not positive; all three
     * hold pixels and -1 means unset.
     */
    public int textSize = -1;
    public int size = -1;
    public boolean bold;
    public boolean strikethrough;
    public boolean isStrikethrough;
    /**
     * Laid over the current text piece as they are; setting linkSpan or span directly does not
     * mark the builder clickable, so a ClickableSpan there needs setClickable for taps to reach
     * it.
     */
    public Object clickSpan;
    public Object linkSpan;
    public Object span;
    public Object[] extraSpans;
    public Bitmap imageBitmap;
    public int imageResourceId;
    /** 0 bottom, 1 baseline, 2 centre of the line. */
    public int imageAlign;
    /**
     * -1 means unset; only a positive height gets a LineHeightSpan.
     */
    private int lineHeight = -1;
    /** Where the piece sits in its line: 0 bottom, 1 baseline (unset), 2 centre, 3 top. */
    private int verticalAlign = 1;
    /**
     * -1 means no indent; 0 is a real indent of zero and still adds the span.
     */
    private int firstMargin = -1;
    private int restMargin;

    public SpanTextBuilder() {
        this(null);
    }

    public SpanTextBuilder(TextView textView) {
        this.textView = textView;
    }

    public static SpanTextBuilder with(TextView textView) {
        return new SpanTextBuilder(textView);
    }

    public static SpanTextBuilder from(TextView textView) {
        return with(textView);
    }

    public static SpanTextBuilder create(TextView textView) {
        return with(textView);
    }

    // ---- pieces ----

    public SpanTextBuilder append(CharSequence text) {
        // Flushing ends the previous piece, and its reset also discards any style set before this
        // call, so style must follow append, not precede it.
        flush();
        type = TYPE_TEXT;
        this.text = text;
        return this;
    }

    /** A gap of the given width in pixels. */
    public SpanTextBuilder appendSpace(int sizePx) {
        flush();
        type = TYPE_SPACE;
        spaceSize = sizePx;
        return this;
    }

    public SpanTextBuilder appendSpacing(int sizePx) {
        return appendSpace(sizePx);
    }

    public SpanTextBuilder setSpacing(int sizePx) {
        return appendSpace(sizePx);
    }

    /** Starts a piece of the given kind: 1 is an image (set imageBitmap or imageResourceId, and imageAlign). */
    public SpanTextBuilder applyType(int type) {
        // Any type other than 0, 1 or 2 leaves a piece that flush ignores, and its style is
        // dropped.
        flush();
        this.type = type;
        return this;
    }

    public SpanTextBuilder setMarkType(int type) {
        return applyType(type);
    }

    public SpanTextBuilder setSpanMode(int type) {
        return applyType(type);
    }

    public int getImageRes() {
        return imageResourceId;
    }

    public void setImageRes(int resId) {
        imageResourceId = resId;
    }

    public SpanTextBuilder setIconBitmap(Bitmap bitmap) {
        // Read by flush only for an image piece started before this call; a bitmap wins over
        // imageResourceId when both are set.
        imageBitmap = bitmap;
        return this;
    }

    public SpanTextBuilder setIconAlign(int align) {
        imageAlign = align;
        return this;
    }

    // ---- style of the current piece ----

    public SpanTextBuilder setTextColor(int color) {
        foregroundColor = color;
        return this;
    }

    /** Text size in sp. */
    public SpanTextBuilder setFontSize(int sizeSp) {
        // Stored as truncated pixels: with a scaled density of 3, 14 sp gives 42 px.
        fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                Utils.getApp().getResources().getDisplayMetrics());
        return this;
    }

    public SpanTextBuilder setTextSize(int sizeSp) {
        return setFontSize(sizeSp);
    }

    public SpanTextBuilder bold() {
        bold = true;
        return this;
    }

    public SpanTextBuilder setBold() {
        return bold();
    }

    public SpanTextBuilder setLineThrough() {
        strikethrough = true;
        return this;
    }

    public SpanTextBuilder setLineHeight(int heightPx) {
        lineHeight = heightPx;
        return this;
    }

    public SpanTextBuilder setVerticalAlign(int align) {
        verticalAlign = align;
        return this;
    }

    /** Indents the paragraph: its first line by {@code first} pixels, the others by {@code rest}. */
    public SpanTextBuilder setLeadingMargin(int first, int rest) {
        firstMargin = first;
        restMargin = rest;
        return this;
    }

    public SpanTextBuilder setSpans(Object... spans) {
        extraSpans = spans;
        return this;
    }

    public SpanTextBuilder setClickSpan(Object clickSpan) {
        setClickable();
        this.clickSpan = clickSpan;
        return this;
    }

    /** Lets the TextView pass touches to click spans (call before a piece gets its click span). */
    public SpanTextBuilder setClickable() {
        clickable = true;
        return this;
    }

    public SpanTextBuilder prepareClickSpan() {
        return setClickable();
    }

    public SpanTextBuilder beginClickable() {
        return setClickable();
    }

    public SpanTextBuilder ensureClickable() {
        return setClickable();
    }

    public SpanTextBuilder applyPending() {
        return setClickable();
    }

    public SpanTextBuilder applyMovementMethod() {
        return setClickable();
    }

    public SpanTextBuilder enableLinkMovement() {
        return setClickable();
    }

    public SpanTextBuilder setMaxLines(int lines) {
        // Applied to the view at once rather than at create; without a TextView it does nothing.
        if (textView != null) {
            textView.setMaxLines(lines);
        }
        return this;
    }

    // ---- result ----

    /** Ends the last piece and returns the text, which is also set into the TextView if there is one. */
    public SpannableStringBuilder create() {
        // Ends the pending piece; calling create again only sets the same builder again, since
        // flush with no piece appends nothing.
        flush();
        if (textView != null) {
            // An existing movement method is kept; LinkMovementMethod is what routes taps to
            // ClickableSpans.
            if (clickable && textView.getMovementMethod() == null) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(builder);
        }
        // The returned builder is the live one, so pieces appended afterwards go into it too.
        return builder;
    }

    public SpannableStringBuilder build() {
        return create();
    }

    public SpannableStringBuilder into() {
        return create();
    }

    private void flush() {
        // Spans of this piece start at the old end, so they cover only the characters appended
        // below.
        int start = builder.length();
        switch (type) {
            case TYPE_TEXT:
                // A text piece with null text appends nothing, and reset drops its style.
                if (text == null) {
                    break;
                }
                builder.append(text);
                styleText(start, builder.length());
                break;
            case TYPE_IMAGE:
                Drawable drawable = imageDrawable();
                // With no bitmap and no resource id, or a resource that yields no drawable, the
                // image piece adds nothing.
                if (drawable != null) {
                    // ImageSpan measures and draws the drawable by its bounds, so they are set to
                    // its intrinsic size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // A non-breaking space is the single character the ImageSpan replaces.
                    builder.append("\u00a0");
                    builder.setSpan(new ImageSpan(drawable, imageAlign), start, builder.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            case TYPE_SPACE:
                builder.append(" ");
                // One space whose width SpaceSpan replaces with spaceSize pixels.
                builder.setSpan(new SpaceSpan(spaceSize), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                break;
        }
        // Runs for every type, so each piece starts from default style.
        reset();
    }

    private void styleText(int start, int end) {
        // Exclusive at both ends, so text appended for later pieces does not grow these spans.
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        int textColorValue = firstSet(foregroundColor, color, textColor);
        if (textColorValue != UNSET) {
            builder.setSpan(new ForegroundColorSpan(textColorValue), start, end, flag);
        }
        // Example: fontSize -1, textSize 30, size 20 gives 30 px; when none of the three is
        // positive, no size span is added.
        int sizePx = fontSize > 0 ? fontSize : textSize > 0 ? textSize : size;
        if (sizePx > 0) {
            builder.setSpan(new AbsoluteSizeSpan(sizePx), start, end, flag);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
        }
        if (strikethrough || isStrikethrough) {
            builder.setSpan(new StrikethroughSpan(), start, end, flag);
        }
        if (lineHeight > 0) {
            builder.setSpan(new LineHeightSpan.Standard(lineHeight), start, end, flag);
        }
        if (firstMargin >= 0) {
            builder.setSpan(new LeadingMarginSpan.Standard(firstMargin, restMargin), start, end, flag);
        }
        // Baseline (1) needs no span; 0, 2, 3 and any other value go to VerticalAlignSpan.
        if (verticalAlign != 1) {
            builder.setSpan(new VerticalAlignSpan(verticalAlign), start, end, flag);
        }
        // All three click fields are applied, each as its own span over the same range.
        for (Object click : new Object[]{clickSpan, linkSpan, span}) {
            if (click != null) {
                builder.setSpan(click, start, end, flag);
            }
        }
        if (extraSpans != null) {
            // Each object is set as is; reusing one object for a later piece moves it there, since
            // a Spannable holds one range per span object.
            for (Object extra : extraSpans) {
                builder.setSpan(extra, start, end, flag);
            }
        }
    }

    private static int firstSet(int... colors) {
        for (int value : colors) {
            if (value != UNSET) {
                return value;
            }
        }
        return UNSET;
    }

    private Drawable imageDrawable() {
        if (imageBitmap != null) {
            return new BitmapDrawable(Utils.getApp().getResources(), imageBitmap);
        }
        if (imageResourceId != 0) {
            return ContextCompat.getDrawable(Utils.getApp(), imageResourceId);
        }
        return null;
    }

    private void reset() {
        type = TYPE_NONE;
        text = null;
        spaceSize = 0;
        foregroundColor = UNSET;
        color = UNSET;
        textColor = UNSET;
        fontSize = -1;
        textSize = -1;
        size = -1;
        bold = false;
        strikethrough = false;
        isStrikethrough = false;
        clickSpan = null;
        linkSpan = null;
        span = null;
        extraSpans = null;
        imageBitmap = null;
        imageResourceId = 0;
        imageAlign = 0;
        lineHeight = -1;
        firstMargin = -1;
        restMargin = 0;
        verticalAlign = 1;
    }

    /** A blank gap of a fixed width. */
    /** Draws its text at the bottom, centre or top of the line instead of on the baseline. */
    private static final class VerticalAlignSpan extends ReplacementSpan {

        private final int align;

        VerticalAlignSpan(int align) {
            this.align = align;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width is the text's measured width; fm is left alone, so the span does not change
            // the line's height.
            return Math.round(paint.measureText(text, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            // Example with top 0, bottom 60, ascent -40, descent 10: align 0 gives baseline 50,
            // align 3 gives 40, and centre gives (0+60+40-10)/2 = 45, placing the glyphs from 5 to
            // 55.
            float baseline = align == 0 ? bottom - metrics.descent
                    : align == 3 ? top - metrics.ascent
                    : (top + bottom - metrics.ascent - metrics.descent) / 2f;
            canvas.drawText(text, start, end, x, baseline, paint);
        }
    }

    private static final class SpaceSpan extends ReplacementSpan {

        private final int width;

        SpaceSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The fixed width whatever the text, while draw paints nothing, so the single space
            // shows as an empty gap.
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
        }
    }
}
