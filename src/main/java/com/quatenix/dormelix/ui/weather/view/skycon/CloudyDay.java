/*
 * Shows a cloudy-day background with two cloud images that drift left to right across the screen
 * without end. init sets the background, derives a cloud band height from the screen width and
 * adds one cloud per CloudInitPosition. Each cloud waits for its first layout to learn its width,
 * then starts its own translate and fade-in animators and ties the translate to attach and detach.
 */
package com.quatenix.dormelix.ui.weather.view.skycon;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quatenix.dormelix.R;

public class CloudyDay extends RelativeLayout {
  private int screenWidth;
  private int cloudHeight;

  public CloudyDay(Context context) {
    super(context);
    init();
  }

  public CloudyDay(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    setBackgroundResource(R.drawable.weahter_bg_cloud_day);
    screenWidth = getResources().getDisplayMetrics().widthPixels;
    // The height is four thirds of the width: 1080 px gives 1440, so the bottom margin below is
    // 1440 / 5.8, about 248 px.
    cloudHeight = (int) (screenWidth * 1.3333334f);
    for (CloudInitPosition position : CloudInitPosition.values()) {
      addCloud(position);
    }
  }

  private void addCloud(final CloudInitPosition position) {
    final ImageView cloud = new ImageView(getContext());
    switch (position) {
      case LEFT:
        cloud.setImageResource(R.drawable.fine_day_cloud1);
        break;
      case RIGHT:
        cloud.setImageResource(R.drawable.fine_day_cloud2);
        break;
    }
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    params.bottomMargin = (int) (cloudHeight / 5.8f);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    addView(cloud, params);

    // The animation needs the measured cloud width, which is 0 before layout, so setup runs in the
    // first global layout pass.
    cloud.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // remove to avoid loop execution.
        cloud.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Starts fully off the left edge and ends fully off the right: a 300 px cloud on a 1080 px
        // screen travels from -300 to 1380, which is 1680 px in 24 s.
        final ObjectAnimator translate = ObjectAnimator.ofFloat(cloud, TRANSLATION_X, -cloud.getWidth(),
            screenWidth + cloud.getWidth());
        translate.setInterpolator(new LinearInterpolator());
        translate.setRepeatCount(ObjectAnimator.INFINITE);
        translate.setDuration(24 * 1000);
        translate.start();
        if (position == CloudInitPosition.RIGHT) {
          // Jumping to 12 s puts the right cloud halfway along, so the two clouds stay half a
          // cycle apart.
          translate.setCurrentPlayTime(12 * 1000);
        }
        cloud.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View v) {
            translate.start();
            if (position == CloudInitPosition.RIGHT) {
              translate.setCurrentPlayTime(12 * 1000);
            }
          }

          @Override
          public void onViewDetachedFromWindow(View v) {
            // Cancelling on detach stops the endless animator while the cloud is off screen; it
            // restarts when the cloud is attached again.
            translate.cancel();
          }
        });

        final ObjectAnimator alpha = ObjectAnimator.ofFloat(cloud, ALPHA, 0, 1);
        alpha.setDuration(2 * 1000);
        alpha.start();
      }
    });
  }

  enum CloudInitPosition {
    LEFT, RIGHT
  }
}
