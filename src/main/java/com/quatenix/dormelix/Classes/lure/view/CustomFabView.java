package com.quatenix.dormelix.Classes.lure.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * isShow only stores a flag; setting it does not change visibility by itself.
 */
public class CustomFabView extends AppCompatTextView {
    public boolean isShow = true;
    public CustomFabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
