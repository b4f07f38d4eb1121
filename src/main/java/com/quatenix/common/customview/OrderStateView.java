package com.quatenix.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.allen.library.shape.ShapeFrameLayout;
import com.quatenix.dormelix.R;

import res.ProgressBarStyleable;

/**
 * Tile with an icon, a name and a numeric badge, wrapped in a ShapeFrameLayout that takes over
 * this view's padding and styling attributes.
 */
public class OrderStateView extends FrameLayout {

    private ShapeFrameLayout shapeContainer;
    private BGABadgeImageView order_state_icon;
    private Drawable icon;
    private String name;
    private int number;

    public OrderStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initShapeContainer(context, attrs, defStyleAttr);
        // Styleable indices: 0 icon drawable, 1 name text, 2 badge count (default 0).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ProgressBarStyleable.OrderStateView);
        if (typedArray.hasValue(0)) {
            icon = typedArray.getDrawable(0);
        }
        if (typedArray.hasValue(1)) {
            name = typedArray.getString(1);
        }
        number = typedArray.getInt(2, 0);
        typedArray.recycle();

        // Inflated with attachToRoot false, then added to shapeContainer explicitly, so it gets
        // the container's layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.custom_order_state_view, shapeContainer, false);
        order_state_icon = itemView.findViewById(R.id.order_state_icon);
        if (icon != null) {
            order_state_icon.setImageDrawable(icon);
        }
        // This must run after order_state_icon is assigned, because setTipNumber dereferences it.
        setTipNumber(number);
        ((TextView) itemView.findViewById(R.id.order_state_name)).setText(name);
        shapeContainer.addView(itemView);
    }

    private void initShapeContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        // The container receives the same attrs, so shape attributes declared on this view style
        // the inner layout.
        shapeContainer = new ShapeFrameLayout(context, attrs, defStyleAttr);
        shapeContainer.setPadding(left, top, right, bottom);
        // Padding moves to the container, so the outer frame adds none of its own.
        setPadding(0, 0, 0, 0);
        addView(shapeContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTipNumber(int number) {
        // Zero or a negative count hides the badge. Counts above 99 show as "99+".
        if (number <= 0) {
            order_state_icon.b();
            return;
        }
        String displayText = number > 99 ? "99+" : String.valueOf(number);
        order_state_icon.showTextBadge(displayText);
    }
}
