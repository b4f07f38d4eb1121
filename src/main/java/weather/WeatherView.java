/*
 * Animates falling weather particles over a view. onSizeChanged builds a first batch with
 * addFlakes, and for the snow and rain types it posts the shared ticker, which adds the same batch
 * three more times at one-second intervals while running is set. A repeating ValueAnimator,
 * restarted on each size change, reports its progress to an AnimatorUpdateDispatcher. onDraw
 * paints the first numFlakes particles at their x and y, plus a lightning bitmap for RAIN_BIG.
 * onDetachedFromWindow stops the ticker and the animator and empties the list, so the next size
 * change rebuilds everything.
 */
package weather;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import anim.AnimatorUpdateDispatcher;

import com.quatenix.dormelix.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class WeatherView extends View {

    /**
     * Start of the current frame-counting window; onDraw moves it forward once more than 1000 ms
     * have passed, and onSizeChanged sets it again.
     */
    public long lastResetTime;
    public long startTime;
    public final FlakeType type;
    /**
     * Batch size for the first layout and for each ticker run: 24 for the big types, set to 8 for
     * the small types and to 1 for the meteor.
     */
    public int flakeCount = 24;
    /**
     * The count onDraw iterates over; it is kept equal to the list size, rising in addFlakes and
     * set to 0 wherever the list is cleared.
     */
    public int numFlakes = 0;
    public final ArrayList flakes = new ArrayList();

    public ValueAnimator animator = null;
    public Bitmap bitmap;
    public int frameCount = 0;
    public final Matrix matrix = new Matrix();
    public boolean hasLightning = false;
    public Bitmap lightningBitmap;
    /**
     * Running total of whole seconds that decides when the lightning bitmap is drawn.
     */
    public int elapsedSeconds = 0;
    public final Handler handler = new Handler();
    public boolean running = false;
    /**
     * Number of ticker runs since the last size change; the ticker clears running after the third.
     */
    public int ticks = 0;
    public final DispatchRunnable ticker = new DispatchRunnable(this, 0);

    public WeatherView(Context context, FlakeType flakeType) {
        super(context);
        this.type = flakeType;
        // Ordinals follow FlakeType order: SNOW_SMALL and SNOW_BIG share the snow bitmap,
        // RAIN_SMALL uses rain, RAIN_BIG adds lightning to rain, and METEOR uses the shooting
        // star.
        switch (flakeType.ordinal()) {
            case 0:
            case 1:
                this.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_snow_big);
                break;
            case 2:
                this.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_rain_big);
                break;
            case 3:
                this.hasLightning = true;
                this.lightningBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_lighting);
                this.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_rain_big);
                break;
            case 4:
                this.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_shooting_star);
                break;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(24.0f);
        // Created but not started; onSizeChanged starts it once the view has a size.
        this.animator = newAnimator();
    }

    /** Repeats indefinitely in 3 s cycles, from 0 to 1; the meteor animates 0 to 5 instead. */
    private ValueAnimator newAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, this.type == FlakeType.METEOR ? 5.0f : 1.0f);
        // Progress updates go to an AnimatorUpdateDispatcher of kind 8 that holds this view.
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 8));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(3000L);
        return animator;
    }

    private void setNumFlakes(int numFlakes) {
        this.numFlakes = numFlakes;
    }

    /**
     * Appends count particles and raises numFlakes by the same amount; it reads getWidth(), so it
     * needs a laid-out view to spread them.
     */
    public final void addFlakes(int count) {
        for (int index = 0; index < count; index++) {
            float width = getWidth();
            CloudParticle cloudParticle = new CloudParticle();
            FlakeType flakeType = this.type;
            cloudParticle.type = flakeType;
            FlakeType meteor = FlakeType.METEOR;
            if (flakeType == meteor) {
                cloudParticle.width = this.bitmap.getWidth();
                cloudParticle.height = this.bitmap.getHeight();
            } else {
                // Width is 10 to 39 after truncation, and height keeps the bitmap's aspect ratio;
                // a 60x120 bitmap with width 20 gives height 40.
                cloudParticle.width = (int) ((float) Math.random() * 30.0f + 10.0f);
                cloudParticle.height = (int) (cloudParticle.width * ((float) this.bitmap.getHeight() / this.bitmap.getWidth()));
            }
            if (flakeType == meteor) {
                Math.random();
                // For width 1080 and a 200 px bitmap, this gives (2160 - 200) * 0.75 = 1470, past
                // the right edge.
                cloudParticle.x = (width * 2.0f - cloudParticle.width) * 0.75f;
            } else {
                // Snow x falls in [0, width - particle width) and stays on screen; rain x falls in
                // [0, 2 * width), so half of the drops start off the right edge.
                if (flakeType != FlakeType.RAIN_BIG && flakeType != FlakeType.RAIN_SMALL) {
                    width -= cloudParticle.width;
                } else {
                    width *= 2.0f;
                }
                cloudParticle.x = width * ((float) Math.random());
            }
            cloudParticle.startX = cloudParticle.x;
            cloudParticle.flipped = !(Math.random() > 0.5d);
            // Starts between one and two particle heights above the top edge, so each particle
            // enters from off screen.
            cloudParticle.y = 0.0f - (cloudParticle.height + (float) Math.random() * cloudParticle.height);
            // Snow speeds fall in 50 to 200, rain in 200 to 650, and any other type in 650 to 800.
            if (flakeType == FlakeType.SNOW_BIG || flakeType == FlakeType.SNOW_SMALL) {
                cloudParticle.speed = (float) Math.random() * 150.0f + 50.0f;
            } else if (flakeType == FlakeType.RAIN_BIG || flakeType == FlakeType.RAIN_SMALL) {
                cloudParticle.speed = (float) Math.random() * 450.0f + 200.0f;
            } else {
                cloudParticle.speed = (float) Math.random() * 150.0f + 650.0f;
            }
            Math.random();
            Math.random();
            // The key joins width and type name, for example "23SNOW_BIG"; the map is static, so
            // particles of the same width and type share one scaled bitmap.
            HashMap cache = CloudParticle.cache;
            Bitmap bitmap = (Bitmap) cache.get(cloudParticle.width + cloudParticle.type.toString());
            cloudParticle.bitmap = bitmap;
            if (bitmap == null) {
                cloudParticle.bitmap = Bitmap.createScaledBitmap(this.bitmap, cloudParticle.width, cloudParticle.height, true);
                cache.put(cloudParticle.width + cloudParticle.type.toString(), cloudParticle.bitmap);
            }
            this.flakes.add(cloudParticle);
        }
        setNumFlakes(this.numFlakes + count);
    }

    public int getNumFlakes() {
        return this.numFlakes;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Drops pending ticker posts so the ticker does not add flakes to a detached view.
        this.handler.removeCallbacksAndMessages(null);
        this.running = false;
        Animator animator = this.animator;
        if (animator != null) {
            animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }
        // With the animator null, the ticker's check stops it, and onSizeChanged builds a new
        // animator.
        this.animator = null;
        this.flakes.clear();
        setNumFlakes(0);
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < this.numFlakes; i++) {
            CloudParticle cloudParticle = (CloudParticle) this.flakes.get(i);
            float offsetX = -cloudParticle.width / 2;
            float offsetY = -cloudParticle.height / 2;
            Matrix matrix = this.matrix;
            // The two translations leave a net shift of (x, y), even for odd sizes: width 23 gives
            // -11 and then +11 + x. So x and y place the bitmap's top-left corner.
            matrix.setTranslate(offsetX, offsetY);
            matrix.postTranslate((cloudParticle.width / 2) + cloudParticle.x, (cloudParticle.height / 2) + cloudParticle.y);
            canvas.drawBitmap(cloudParticle.bitmap, matrix, null);
        }
        // Counts frames in the current window and is set back to 0 once the window passes 1000 ms.
        this.frameCount++;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.lastResetTime;
        if (elapsed > 1000) {
            this.lastResetTime = currentTimeMillis;
            this.frameCount = 0;
        }
        if (this.hasLightning) {
            // This is 0 except on the frame that closes a window: 1016 ms gives 1, and a 2300 ms
            // stall gives 2. So the total rises about once a second, and the bolt shows while it
            // is a multiple of 5, including from the start at 0.
            int seconds = (int) (elapsed / 1000.0f);
            if (this.elapsedSeconds % 5 == 0) {
                // Drawn 50 px in from the right edge, with its top at the action-bar-height
                // dimension.
                canvas.drawBitmap(this.lightningBitmap, (getWidth() - this.lightningBitmap.getWidth()) - 50, (int) getResources().getDimension(R.dimen.sys_action_bar_height), null);
            }
            this.elapsedSeconds = seconds + this.elapsedSeconds;
        }
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.flakes.clear();
        this.numFlakes = 0;
        FlakeType rainBig = FlakeType.RAIN_BIG;
        FlakeType flakeType = this.type;
        Handler handler = this.handler;
        DispatchRunnable dispatchRunnable = this.ticker;
        // Big types keep flakeCount 24: 24 now plus 24 on each of three ticks gives 96.
        if (flakeType == rainBig || flakeType == FlakeType.SNOW_BIG) {
            addFlakes(this.flakeCount);
            this.running = true;
            this.ticks = 0;
            handler.removeCallbacks(dispatchRunnable);
            handler.postDelayed(dispatchRunnable, 1000L);
        } else if (flakeType == FlakeType.RAIN_SMALL || flakeType == FlakeType.SNOW_SMALL) {
            // Small types draw a third of the 24 flakes, 8 at layout and 8 on each tick, however
            // often the size changes.
            this.flakeCount = 8;
            addFlakes(8);
            this.running = true;
            this.ticks = 0;
            handler.removeCallbacks(dispatchRunnable);
            handler.postDelayed(dispatchRunnable, 1000L);
        } else {
            // The meteor gets one particle and no ticker, so it stays at one.
            this.flakeCount = 1;
            addFlakes(1);
        }
        if (this.animator == null) {
            this.animator = newAnimator();
        }
        // Cancelling first makes start() begin again from 0, together with the freshly reset
        // timing fields.
        this.animator.cancel();
        long currentTimeMillis = System.currentTimeMillis();
        this.startTime = currentTimeMillis;
        this.lastResetTime = currentTimeMillis;
        this.frameCount = 0;
        this.animator.start();
    }
}
