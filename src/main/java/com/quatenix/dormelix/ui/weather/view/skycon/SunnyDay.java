/*
 * Draws an animated sunny-day weather background: a layout with a fixed background, a sun image
 * with a second image rotating over it, and two clouds drifting along the bottom. Sizes come from
 * the screen width, and the height used for margins is taken as four thirds of that width rather
 * than measured. Endless animators are collected in one list so they can be paused when the view
 * leaves the window and resumed when it returns. Cloud animators join that list only after their
 * first layout.
 */
package com.quatenix.dormelix.ui.weather.view.skycon;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ThreadUtils;
import com.quatenix.dormelix.R;

public class SunnyDay extends RelativeLayout {
    private int screenWidth;
    private int height;
    private boolean ready = true;
    private int offset = 0;
    private final List<ObjectAnimator> loopAnimators = new ArrayList<>();

    /**
     * Chooses which cloud image is used and which cloud is shifted ahead by 12 seconds.
     */
    enum CloudInitPosition {
        LEFT, RIGHT
    }

    public SunnyDay(Context context) {
        super(context);
        init();
    }

    public SunnyDay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        setBackgroundResource(R.drawable.weahter_bg_sunny_day);
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        screenWidth = metrics.widthPixels;
        // For example, a width of 1080 px gives a height of 1440, a cloud bottom margin of 248 and
        // a sun top margin of 86.
        height = (int) (screenWidth * 1.3333334f);

        addSun();

        addCloud(CloudInitPosition.LEFT);
        addCloud(CloudInitPosition.RIGHT);
    }

    private void addCloud(final CloudInitPosition position) {
        final ImageView cloudView = new ImageView(getContext());
        switch (position) {
            case LEFT:
                cloudView.setImageResource(R.drawable.fine_day_cloud1);
                break;
            case RIGHT:
                cloudView.setImageResource(R.drawable.fine_day_cloud2);
                break;
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = (int) (height / 5.8f);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(cloudView, layoutParams);

        // The cloud's width is zero until it is laid out, so the animation is built on the first
        // global layout; the listener is removed first so this runs once.
        cloudView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cloudView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Moving from minus the cloud's width to the screen width plus that width keeps
                // the cloud fully off screen at both ends of each 24-second pass.
                ObjectAnimator animator = ObjectAnimator.ofFloat(cloudView, View.TRANSLATION_X,
                        -cloudView.getWidth(), screenWidth + cloudView.getWidth());
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setDuration(24000);
                animator.start();
                loopAnimators.add(animator);

                // 右边进来的云朵相位比左边的落后12S
                if (position == CloudInitPosition.RIGHT) {
                    // Seeking after start puts this cloud at the midpoint of its path, an x of
                    // half the screen width, while the left cloud starts fully off screen.
                    animator.setCurrentPlayTime(12000);
                }

                ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(cloudView, View.ALPHA, 0, 1);
                fadeAnimator.setDuration(2000);
                fadeAnimator.start();
            }
        });
    }

    private void addSun() {
        final ImageView sunView = new ImageView(getContext());
        sunView.setId(R.id.weather_sunny_day_sunshine_id);
        sunView.setImageResource(R.drawable.weather_sunshine);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.topMargin = (int) (height * 0.06f);
        addView(sunView, layoutParams);

        final ImageView sunnyView = new ImageView(getContext());
        sunnyView.setImageResource(R.drawable.weahter_sun);
        // The rotating image stays hidden until its margins are set, so it does not appear at its
        // unadjusted corner.
        sunnyView.setVisibility(INVISIBLE);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Aligning its right and bottom edges with the first image gives a reference corner that
        // the delayed margins then shift from.
        layoutParams1.addRule(RelativeLayout.ALIGN_RIGHT, sunView.getId());
        layoutParams1.addRule(RelativeLayout.ALIGN_BOTTOM, sunView.getId());
        addView(sunnyView, layoutParams1);

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(sunnyView, View.ROTATION, 0, 360);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setDuration(24000);
        objectAnimator.start();
        loopAnimators.add(objectAnimator);


        // The margins need both images' measured sizes, which are read after a one-second delay on
        // the UI thread.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                LayoutParams layoutParams = (LayoutParams) sunnyView.getLayoutParams();
                // The right margin places the rotating image's center at 0.3405 of the first
                // image's width from its right edge, and the bottom margin centers it vertically.
                // For example, widths 300 and 200 give a right margin of 102 − 100 = 2.
                layoutParams.rightMargin = (int) (sunView.getWidth() * 0.3405f - sunnyView.getWidth() / 2);
                layoutParams.bottomMargin = sunView.getHeight() / 2 - sunnyView.getHeight() / 2;
                sunnyView.setLayoutParams(layoutParams);

                sunnyView.setVisibility(VISIBLE);

            }
        }, 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ObjectAnimator animator : loopAnimators) {
            // Only paused animators are resumed, so one that is still running is left as it is.
            if (animator.isPaused()) {
                animator.resume();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (ObjectAnimator animator : loopAnimators) {
            animator.pause();
        }
        super.onDetachedFromWindow();
    }
}
