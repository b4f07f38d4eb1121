package com.lantavel.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input field of the emoticon keyboard bar. Faces are inserted as their bracketed text, such as
 * "[微笑]"; every change of the text is reported to the listener set with setOnTextChangedInterface.
 */
public class EmoticonsEditText extends AppCompatEditText {

    /** Told the whole text after each change. */
    public interface OnTextChangedInterface {
        void onTextChanged(CharSequence text);
    }

    private OnTextChangedInterface onTextChangedInterface;

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTextChangedInterface(OnTextChangedInterface listener) {
        this.onTextChangedInterface = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onTextChangedInterface != null) {
            onTextChangedInterface.onTextChanged(text);
        }
    }
}
