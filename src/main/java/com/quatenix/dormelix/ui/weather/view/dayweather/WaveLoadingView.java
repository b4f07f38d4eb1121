package com.quatenix.dormelix.ui.weather.view.dayweather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The indices card's wave view on the weather home: a view that the layout names by this type; nothing sets a
 * level on it, so it draws only its background.
 */
public class WaveLoadingView extends View {

    public WaveLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
