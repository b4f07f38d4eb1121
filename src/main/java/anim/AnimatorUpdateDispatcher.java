package anim;

import android.animation.ValueAnimator;

import weather.CloudParticle;
import weather.FlakeType;
import weather.WeatherView;

/**
 * Animator update listener whose kind picks the target it drives. Kind 8: a WeatherView's flakes
 * fall by their speed (px per second) over the time since the last frame; rain slants left, the
 * meteor flies left at twice its fall, and a flake that leaves the view starts again above it.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (this.kind != 8) {
            return;
        }
        WeatherView view = (WeatherView) this.target;
        long now = System.currentTimeMillis();
        float seconds = (now - view.startTime) / 1000.0f;
        view.startTime = now;
        for (int i = 0; i < view.getNumFlakes(); i++) {
            CloudParticle flake = (CloudParticle) view.flakes.get(i);
            float fall = flake.speed * seconds;
            flake.y += fall;
            if (flake.type == FlakeType.METEOR) {
                flake.x -= fall * 2.0f;
            } else if (flake.type == FlakeType.RAIN_BIG || flake.type == FlakeType.RAIN_SMALL) {
                flake.x -= fall * 0.5f;
            }
            if (flake.y > view.getHeight() || flake.x + flake.width < 0) {
                flake.x = flake.startX;
                flake.y = -flake.height;
            }
        }
        view.invalidate();
    }
}
