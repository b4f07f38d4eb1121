package com.quatenix.dormelix.ui.weather.view.dayweather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The indices card's wave view on the weather home: fills its lower part, up to the progress value
 * (0 to 100, the fishing score), in the wave colour that the score picks.
 */
public class WaveLoadingView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressValue;

    public WaveLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#3997FF"));
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() * (1 - progressValue / 100f);
        canvas.drawRect(0, top, getWidth(), getHeight(), wavePaint);
    }
}
