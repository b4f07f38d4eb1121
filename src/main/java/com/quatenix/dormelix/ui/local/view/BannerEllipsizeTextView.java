/*
 * Shortens text with a trailing ellipsis to fit maxLines times the view width, less a left offset,
 * and keeps the full text so it can shorten it again when the width changes.
 */
package com.quatenix.dormelix.ui.local.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BannerEllipsizeTextView extends AppCompatTextView {
    protected int maxLines;
    private int leftWidth;
    private CharSequence fullText;
    private static final int MAX_ELLIPSIZE_LINES = 100;

    public BannerEllipsizeTextView(Context context) {
        this(context, null);
    }

    public BannerEllipsizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray tp = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.maxLines}, defStyleAttr, 0);
        // Taken from android:maxLines; 1 when the attribute is absent.
        maxLines = tp.getInteger(0, 1);
        tp.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Text set before layout, while the width is still 0, is stored unshortened; this
        // re-applies fullText once a real width, or a new one, is known.
        if (w > 0 && oldw != w) {
            setText(fullText);
        }
    }

    /*****
     * 设置左侧view 宽度 默认0
     * 除去左侧view 更好的显示文本
     */
    public void setLeftWidth(int leftWidth) {
        this.leftWidth = leftWidth;
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        int width = getWidth();
        CharSequence ellipsedText = text;
        if (width != 0) {
            if (maxLines <= MAX_ELLIPSIZE_LINES) {
                // The lines are measured as one run: width 300, maxLines 2 and leftWidth 40 allow
                // 560 pixels of text. Counts above 100, such as Integer.MAX_VALUE, skip
                // shortening, which also keeps width * maxLines from overflowing.
                ellipsedText = TextUtils.ellipsize(text, getPaint(), width * maxLines - leftWidth,
                        TextUtils.TruncateAt.END, false, null);
            }
        }
        super.setText(ellipsedText, type);
    }
}
