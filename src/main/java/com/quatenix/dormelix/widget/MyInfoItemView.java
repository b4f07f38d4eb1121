/*
 * A title-and-value row inflated into this FrameLayout. The title, value and bottom-divider
 * visibility are set from styled attributes, and setValue changes the value text later.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import res.ProgressBarStyleable;

public class MyInfoItemView extends FrameLayout {
    public final TextView valueView;
    public final View bottomDivider;

    public MyInfoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view lets the findViewById calls below find the inflated children.
        inflate(context, R.layout.view_myinfo_item_layout,this);
        TextView titleView = this.findViewById(R.id.tv_info_title);
        this.valueView = this.findViewById(R.id.tv_info_value);
        this.bottomDivider = this.findViewById(R.id.bottom_divider);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ProgressBarStyleable.MyInfoItemView);
        // The title view is not kept, so the title can only come from XML. A missing string
        // attribute gives null, which TextView shows as empty.
        titleView.setText(typedArray.getString(2));
        this.valueView.setText(typedArray.getString(0));
        // The divider shows unless the attribute is explicitly false.
        this.bottomDivider.setVisibility(typedArray.getBoolean(1, true) ? VISIBLE : GONE);
        typedArray.recycle();
    }

    public void setValue(@NonNull String value) {
        this.valueView.setText(value);
    }
}
