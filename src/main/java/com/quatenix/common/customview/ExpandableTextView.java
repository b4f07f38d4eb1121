package com.quatenix.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A list row's text that shows its first lines until it is tapped; a tap opens or closes it. Which rows are
 * open is kept in the list's array by position, so a recycled row shows its own state.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 4;

    private SparseBooleanArray expandedStates;
    private int position;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(CharSequence text, SparseBooleanArray expandedStates, int position) {
        this.expandedStates = expandedStates;
        this.position = position;
        setMaxLines(expandedStates.get(position) ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setText(text);
        setOnClickListener(v -> {
            boolean expanded = !this.expandedStates.get(this.position);
            this.expandedStates.put(this.position, expanded);
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }
}
