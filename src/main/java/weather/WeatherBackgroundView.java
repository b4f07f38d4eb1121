/*
 * Draws a night-sky background with three twinkling stars and schedules their animations one after
 * another. The constructor picks the background from the mode, derives a 3:4 area from the screen
 * width and places the stars with addStar. Each star's animator is kept in animators and handed to
 * a PostedTask on handler with a growing delay. onDetachedFromWindow removes pending posts and
 * cancels and forgets every animator.
 */
package weather;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quatenix.dormelix.R;

import java.util.ArrayList;

import task.PostedTask;

public final class WeatherBackgroundView extends RelativeLayout {
    public final int styleMode;
    public final float screenWidth;
    /**
     * Number of stars added so far; each new star's delay is this count times 2000 ms.
     */
    public int starCount;
    public final float screenHeight;
    public final Handler handler;
    public final ArrayList animators;

    public WeatherBackgroundView(Context context, int mode) {
        super(context, null);
        styleMode = mode;
        // Mode 1 uses the sunny-night background and any other mode the cloudy-night one; the rest
        // is the same. handler and animators are assigned before addStar runs, because addStar
        // reads both.
        switch (mode) {
            case 1:
                {
                    starCount = 0;
                    handler = new Handler();
                    this.animators = new ArrayList();
                    int bgResource = R.drawable.weahter_bg_sunny_night;
                    setBackgroundResource(bgResource);
                    float width = getResources().getDisplayMetrics().widthPixels;
                    screenWidth = width;
                    // Height is the width times 4/3, truncated: a 1080-wide screen gives 1440.
                    float height = (int) (width * 1.3333334f);
                    screenHeight = height;
                    // Star positions are fractions of the derived area; for 1080 by 1440 the top
                    // margins are 230, 316 and 403 and the right margins 540, 378 and 453.
                    addStar(0.16f * height, width / 2.0f);
                    addStar(0.22f * screenHeight, 0.35f * screenWidth);
                    addStar(0.28f * screenHeight, 0.42f * screenWidth);
                    return;
                }
            default:
                {
                    starCount = 0;
                    handler = new Handler();
                    this.animators = new ArrayList();
                    int bgResource = R.drawable.weather_bg_cloudy_night;
                    setBackgroundResource(bgResource);
                    float width = getResources().getDisplayMetrics().widthPixels;
                    screenWidth = width;
                    float height = (int) (width * 1.3333334f);
                    screenHeight = height;
                    addStar(0.16f * height, width / 2.0f);
                    addStar(0.22f * screenHeight, 0.35f * screenWidth);
                    addStar(0.28f * screenHeight, 0.42f * screenWidth);
                    return;
                }
        }
    }

    public final void addStar(float top, float right) {
        int mode = styleMode;
        Handler h = handler;
        ArrayList animatorList = animators;
        // Both branches build the same star and differ only in the code passed to PostedTask, 12
        // for mode 0 and 14 otherwise; the constructor's sunny-night mode 1 therefore takes the
        // default branch.
        switch (mode) {
            case 0: {
                ImageView view = new ImageView(getContext());
                view.setImageResource(R.drawable.weather_star);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The star is anchored to the parent's right edge, so rightMargin is measured from
                // the right and topMargin from the top.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.rightMargin = (int) right;
                params.topMargin = (int) top;
                addView(view, params);
                // One 4-second cycle dims the star to 0.4 alpha and shrinks it to 0.4 scale, then
                // returns to full, repeating forever at a linear pace.
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.4f, 1.0f), PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.4f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.4f, 1.0f));
                animator.setDuration(4000L);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animatorList.add(animator);
                // Delays of 0, 2000 and 4000 ms for the first three stars stagger their twinkles;
                // the animator itself is not started here.
                h.postDelayed(new PostedTask(this, 12, animator, false), starCount * 2000);
                starCount++;
                return;
            }
            default: {
                ImageView view = new ImageView(getContext());
                view.setImageResource(R.drawable.weather_star);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.rightMargin = (int) right;
                params.topMargin = (int) top;
                addView(view, params);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.4f, 1.0f), PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.4f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.4f, 1.0f));
                animator.setDuration(4000L);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animatorList.add(animator);
                h.postDelayed(new PostedTask(this, 14, animator, false), starCount * 2000);
                starCount++;
                return;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (styleMode) {
            case 0: {
                // Passing null removes every pending callback and message on this handler,
                // including star tasks not yet run; the animators are then cancelled and the list
                // cleared before the base detach.
                handler.removeCallbacksAndMessages(null);
                ArrayList list = animators;
                for (ObjectAnimator animator : (ArrayList<ObjectAnimator>) list) {
                    animator.cancel();
                }
                list.clear();
                super.onDetachedFromWindow();
                return;
            }
            default: {
                handler.removeCallbacksAndMessages(null);
                ArrayList list = animators;
                for (ObjectAnimator animator : (ArrayList<ObjectAnimator>) list) {
                    animator.cancel();
                }
                list.clear();
                super.onDetachedFromWindow();
                return;
            }
        }
    }
}
