/*
 * Draws falling bitmaps (snow, rain or a meteor) and moves them with an endlessly repeating
 * ValueAnimator that serves as a frame tick. onSizeChanged rebuilds the flake list for the new
 * width and starts the animator; for snow and rain it also schedules three more batches through a
 * Handler. Each tick moves every flake by elapsed wall-clock seconds, recycles flakes that leave
 * the view and invalidates, and onDraw paints them. Detaching stops the handler work, drops the
 * animator and empties the list.
 */
package com.quatenix.dormelix.ui.weather.view.skycon;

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

import com.quatenix.dormelix.R;

import java.util.ArrayList;

public class FlakeView extends View {

    public enum FLAKE_TYPE {
        SNOW_SMALL,
        SNOW_BIG,
        RAIN_SMALL,
        RAIN_BIG,
        METEOR,
        OTHER
    }

    /**
     * Size of the first batch and of each timed batch; onSizeChanged sets it to 8 for the small
     * types and to 1 for METEOR and OTHER.
     */
    private int initialFlakeCount;
    /**
     * The loops walk indices below this count, so it must never exceed flakes.size().
     */
    int numFlakes;
    ArrayList<Flake> flakes;
    ValueAnimator animator;
    long lastUpdateTime;
    long lastFpsTime;
    int frameCount;
    float fps;
    Matrix matrix;
    Bitmap flakeBitmap;
    Paint paint;
    String fpsText;
    String debugText;
    FLAKE_TYPE flakeType;
    private boolean hasLightning;
    private Bitmap lightningBitmap;
    /**
     * Counts whole seconds, one per closed fps window; lightning is drawn while it is a multiple
     * of 5.
     */
    private int lightningTimer;

    private final Handler handler;
    private int addCount;
    private boolean addingFlakes;
    private boolean periodicUpdating;

    public FlakeView(Context context, FLAKE_TYPE type) {
        super(context);
        initialFlakeCount = 24;
        numFlakes = 0;
        flakes = new ArrayList<>();
        animator = null;
        frameCount = 0;
        fps = 0;
        matrix = new Matrix();
        fpsText = "";
        debugText = "";
        lightningTimer = 0;
        handler = new Handler();
        addCount = 0;
        flakeType = type;
        // The animated value is never read, since the update listener uses it only as a per-frame
        // tick, so the METEOR range does not change motion speed.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        switch (flakeType) {
            case OTHER:
                break;
            case METEOR:
                animator = ValueAnimator.ofFloat(0.0f, 5.0f);
                flakeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_shooting_star);
                break;
            case RAIN_SMALL:
                flakeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_rain_big);
                break;
            case RAIN_BIG:
                // heavy rain also shows lightning
                hasLightning = true;
                lightningBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_lighting);
                flakeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_rain_big);
                break;
            case SNOW_SMALL:
            case SNOW_BIG:
                flakeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weather_ic_snow_big);
                break;
        }

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.WHITE);
        this.paint.setTextSize(24.0F);
        this.animator.removeAllUpdateListeners();
        this.animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        long currentTime = System.currentTimeMillis();
                        // Elapsed seconds since the previous tick, so movement follows wall time
                        // rather than frame rate.
                        float secs = (float) (currentTime - FlakeView.this.lastUpdateTime) / 1000.0F;
                        FlakeView.this.lastUpdateTime = currentTime;

                        for (int i = 0; i < FlakeView.this.numFlakes; ++i) {
                            Flake flake = FlakeView.this.flakes.get(i);

                            // Example: speed 600 with a 16 ms tick moves a flake 9.6 down; the
                            // sideways drift is that distance times the tangent of the angle,
                            // about 1.35 for snow at 8°, 2.75 left for rain at 16° and 12.7 left
                            // at 53°.
                            flake.y += flake.speed * secs;
                            switch (FlakeView.this.flakeType) {
                                case SNOW_BIG:
                                case SNOW_SMALL:
                                    if (flake.movingLeft) {
                                        flake.x -= (float) Math.tan(8 * Math.PI / 180) * (flake.speed * secs);
                                    } else {
                                        flake.x += (float) Math.tan(8 * Math.PI / 180) * (flake.speed * secs);
                                    }
                                    break;
                                case RAIN_BIG:
                                case RAIN_SMALL:
                                    flake.x -= (float) Math.tan(16 * Math.PI / 180) * (flake.speed * secs);
                                    break;
                                case OTHER:

                                default:
                                    flake.x -= (float) Math.tan(53 * Math.PI / 180) * (flake.speed * secs);
                                    break;
                            }
                            if (FlakeView.this.flakeType == FLAKE_TYPE.METEOR) {
                                int height = FlakeView.this.getHeight();
                                // Meteors fall until four view heights below the top before they
                                // restart.
                                if (flake.y > (float) ((height) * 4)) {
                                    flake.y = (float) (0 - flake.height);
                                    flake.x = flake.startX;
                                }
                            } else {
                                // The reset line is raised by a random amount up to bottom_dimens
                                // on each tick, so flakes vanish at uneven heights near the
                                // bottom; crossing the left edge also resets a flake to just above
                                // the top at its startX.
                                int height = FlakeView.this.getHeight() - (int) (Math.random() * FlakeView.this.getResources().getDimension(R.dimen.bottom_dimens));
                                if (flake.y > (float) height || flake.x < 0.0F) {
                                    flake.y = (float) (0 - flake.height);
                                    flake.x = flake.startX;
                                }
                            }
                            flake.rotation += flake.rotationSpeed * secs;
                        }
                        FlakeView.this.invalidate();
                    }
                }
        );
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setDuration(3000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        // stopAll, together with the animator checks in the runnables, ends the timed batches; the
        // animator is then released and the list emptied.
        this.stopAll();
        if (this.animator != null) {
            this.animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }
        this.animator = null;
        this.flakes.clear();
        this.setNumFlakes(0);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < this.numFlakes; ++i) {
            Flake flake = this.flakes.get(i);
            // The two translations net to (x, y), so the bitmap's top-left corner lands at the
            // flake position.
            this.matrix.setTranslate(-flake.width / 2, -flake.height / 2);
            this.matrix.postTranslate(flake.width / 2 + flake.x, flake.height / 2 + flake.y);
            canvas.drawBitmap(flake.bitmap, this.matrix, null);
        }

        ++this.frameCount;
        long now = System.currentTimeMillis();
        long timePassed = now - this.lastFpsTime;
        // Once more than a second has passed, fps becomes frames divided by elapsed seconds, for
        // example 61 frames in 1.02 s gives about 59.8, and the window restarts.
        if (timePassed > 1000L) {
            this.fps = (float) this.frameCount / ((float) timePassed / 1000.0F);
            this.fpsText = "fps: " + this.fps;
            this.lastFpsTime = now;
            this.frameCount = 0;
        }
        if (hasLightning) {
            // timePassed is under 1000 on most frames, which gives 0, and about 1000 on the frame
            // that closes the fps window, which gives 1; so the timer rises one step per second
            // and the lightning shows during one second in five.
            int passREC = (int) (timePassed / 1000.0F);
            if (lightningTimer % 5 == 0) {
                canvas.drawBitmap(lightningBitmap, getWidth() - lightningBitmap.getWidth() - 50, (int) getResources().getDimension(R.dimen.sys_action_bar_height), null);
            }
            lightningTimer += passREC;
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Flakes are created at the view's current width, so a size change discards them and
        // builds a fresh set.
        this.flakes.clear();
        this.setNumFlakes(0);
        switch (flakeType) {
            case SNOW_BIG:
            case RAIN_BIG:
                // Big types start with 24 flakes and get three more batches of 24, ending at 96;
                // small types end at 8 × 4 = 32; the other types keep one flake.
                this.addFlakes(this.initialFlakeCount);
                this.startAddingFlakes();
                break;
            case SNOW_SMALL:
            case RAIN_SMALL:
                // The small types use a third of the default count of 24, set anew at each size
                // change.
                this.initialFlakeCount = 24 / 3;
                this.addFlakes(this.initialFlakeCount);
                this.startAddingFlakes();
                break;
            case OTHER:
            default:
                this.initialFlakeCount = 1;
                this.addFlakes(this.initialFlakeCount);
                break;
        }

        // Cancelling before start makes the animator begin again cleanly, and resetting the clocks
        // stops the first tick from applying the time since construction as one long step.
        this.animator.cancel();
        this.lastUpdateTime = this.lastFpsTime = System.currentTimeMillis();
        this.frameCount = 0;
        this.animator.start();
    }

    private void stopAll() {
        this.handler.removeCallbacksAndMessages(null);
        this.addingFlakes = false;
        this.periodicUpdating = false;
    }

    private void setNumFlakes(int num) {
        this.numFlakes = num;
        this.debugText = "numFlakes: " + this.numFlakes;
    }

    int getNumFlakes() {
        return this.numFlakes;
    }

    void addFlakes(int numFlakes) {
        for (int i = 0; i < numFlakes; ++i) {
            this.flakes.add(Flake.create(this.getWidth(), this.flakeBitmap, this.flakeType));
        }
        this.setNumFlakes(this.numFlakes + numFlakes);
    }

    public void startAddingFlakes() {
        this.addingFlakes = true;
        this.addCount = 0;
        // Removing any pending run first keeps a second call from starting a parallel chain of
        // batches.
        this.handler.removeCallbacks(this.addFlakesRunnable);
        this.handler.postDelayed(this.addFlakesRunnable, 1000L);
    }

    /**
     * Calls onPeriodicUpdate at once and then every 3 s through refreshRunnable, until stopAll
     * clears the flag.
     */
    public void startPeriodicUpdates() {
        this.periodicUpdating = true;
        this.handler.removeCallbacks(this.refreshRunnable);
        this.onPeriodicUpdate();
        this.handler.postDelayed(this.refreshRunnable, 3000L);
    }

    /**
     * Empty here; a subclass can override it to act on each periodic update.
     */
    public void onPeriodicUpdate() {
    }

    private final Runnable addFlakesRunnable = new Runnable() {
        public void run() {
            // The animator check ends the chain once the view has been detached; three runs, one
            // second apart, happen before the flag is cleared.
            if (FlakeView.this.addingFlakes && FlakeView.this.animator != null) {
                FlakeView.this.addFlakes(FlakeView.this.initialFlakeCount);
                FlakeView.this.addCount += 1;
                if (FlakeView.this.addCount < 3) {
                    FlakeView.this.handler.postDelayed(this, 1000L);
                } else {
                    FlakeView.this.addingFlakes = false;
                }
            }

        }
    };

    private final Runnable refreshRunnable = new Runnable() {
        public void run() {
            if (FlakeView.this.periodicUpdating && FlakeView.this.animator != null) {
                FlakeView.this.onPeriodicUpdate();
                FlakeView.this.handler.postDelayed(this, 3000L);
            }

        }
    };

    public void pauseAnimation() {
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    public void resumeAnimation() {
        if (this.animator != null) {
            // Resetting the clock keeps the paused span from reaching the flakes as one large
            // step.
            this.lastUpdateTime = System.currentTimeMillis();
            this.animator.start();
        }
    }

    void removeFlakes(int numFlakes) {
        for (int i = 0; i < numFlakes; ++i) {
            // Removes from the tail using the count from before this call: with 10 flakes,
            // removing 3 takes indices 9, 8 and 7, and numFlakes then becomes 7.
            int location = this.numFlakes - i - 1;
            this.flakes.remove(location);
        }
        this.setNumFlakes(this.numFlakes - numFlakes);
    }
}
