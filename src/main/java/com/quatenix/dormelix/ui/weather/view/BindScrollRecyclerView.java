package com.quatenix.dormelix.ui.weather.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The weather home's forecast lists (hourly and fifteen-day): a RecyclerView that the layout names by this type;
 * the screen sets its layout manager and adapter.
 */
public class BindScrollRecyclerView extends RecyclerView {

    public BindScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
