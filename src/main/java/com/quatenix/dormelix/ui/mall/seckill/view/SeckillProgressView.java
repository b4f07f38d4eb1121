/*
 * Inflates a three-step progress layout into this ConstraintLayout and caches the three step
 * labels, the two divider lines between them and the time label. Each instance parses three colors
 * once for later styling. The static helper computes a horizontal position that centers a piece of
 * text over one of the views.
 */
package com.quatenix.dormelix.ui.mall.seckill.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public class SeckillProgressView extends ConstraintLayout {

    public final ShapeTextView progressText1;
    public final View dividerLine1;
    public final ShapeTextView progressText2;
    public final View dividerLine2;
    public final ShapeTextView progressText3;
    public final TextView progressTimeText;

    /**
     * Parsed once per instance at construction, so styling code can reuse the ints without parsing
     * strings again.
     */
    public final int lightGrayColor = Color.parseColor("#F3F3F3");
    public final int redColor = Color.parseColor("#FA2F23");
    public final int darkGrayColor = Color.parseColor("#666666");

    public SeckillProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.seckill_detail_progress_view_layout, this);

        progressText1 = findViewById(R.id.tv_progress_1);
        progressText2 = findViewById(R.id.tv_progress_2);
        progressText3 = findViewById(R.id.tv_progress_3);

        dividerLine1 = findViewById(R.id.v_divider_line_1);
        dividerLine2 = findViewById(R.id.v_divider_line_2);

        progressTimeText = findViewById(R.id.tv_progress_time);
    }

    /**
     * Returns the left x at which text of width textWidth would sit centered over the view.
     * Example: left 100, width 60 and textWidth 40 give 100 + 30 - 20 = 110. The cast truncates
     * toward zero.
     */
    public static int getCenteredLeft(TextView view, int textWidth) {
        return (int) (view.getLeft() + view.getWidth() / 2f - textWidth / 2f);
    }
}
