/*
 * Makes the inflated children of a horizontal LinearLayout into tabs. Each child clicks into this
 * view, which turns the tap into that child's index. setTabSelect then marks the tab selected,
 * recolours the text children and tells the listener.
 */
package com.quatenix.dormelix.Classes.Common.Views.Navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quatenix.dormelix.R;

/**
 * Horizontal tab strip whose TextView children are the tabs, in order; the selected tab is drawn
 * in the highlight colour and the listener is told its index (MyFavoriteFragment).
 */
public class TabView extends LinearLayout implements View.OnClickListener {
    private OnTabChangeListener listener;

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Click listeners are set only after inflation, so children added later in code get none.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    public void setListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        setTabSelect(indexOfChild(view));
    }

    public void setTabSelect(int index) {
        // An index out of range unselects every tab yet still reaches the listener. Calling
        // setTabSelect from code also notifies the listener, just as a tap does.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(ContextCompat.getColor(getContext(),
                        i == index ? R.color.C3997FF : R.color.C99));
            }
        }
        if (listener != null) {
            listener.onTabChanged(index);
        }
    }
}
