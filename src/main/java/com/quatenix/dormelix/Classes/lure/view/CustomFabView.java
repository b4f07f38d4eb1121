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

    /** Fades the button in over the given milliseconds; nothing happens when it is already shown. */
    public void show(long duration) {
        if (!isShow) {
            isShow = true;
            animate().cancel();
            animate().alpha(1f).setDuration(duration).start();
        }
    }

    /** Fades the button out to fully transparent; nothing happens when it is already hidden. */
    public void hide(long duration) {
        if (isShow) {
            isShow = false;
            animate().cancel();
            animate().alpha(0f).setDuration(duration).start();
        }
    }
}
