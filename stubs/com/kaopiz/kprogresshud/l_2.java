// Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which the registry does not serve:
// the spinning wheel: twelve spokes turned by 30 degrees every b milliseconds while it is attached.
// Callers name the angle a, the frame delay b and the running flag c.
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class l_2 extends View {

    public float a;
    public int b = 1000 / 12;
    public boolean c;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            a += 30f;
            if (!(a < 360f)) {
                a -= 360f;
            }
            invalidate();
            if (c) {
                postDelayed(this, b);
            }
        }
    };

    public l_2(Context context) {
        super(context);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        c = true;
        post(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        c = false;
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        paint.setStrokeWidth(r / 5f);
        canvas.save();
        canvas.rotate(a, cx, cy);
        for (int i = 0; i < 12; i++) {
            paint.setColor(0xFFFFFFFF);
            paint.setAlpha(255 * (i + 1) / 12);
            canvas.drawLine(cx, cy - r / 2f, cx, cy - r + paint.getStrokeWidth() / 2f, paint);
            canvas.rotate(30f, cx, cy);
        }
        canvas.restore();
    }
}
