package com.quatenix.dormelix.Classes.ad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

public class AdBottomView extends FrameLayout {
    public final Handler handler;
    public final SimpleDraweeView adImage;
    public final TextView adTitle;

    public AdBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler();
        inflate(getContext(), R.layout.ad_bottom_view, this);
        adImage = findViewById(R.id.ad_image);
        adTitle = findViewById(R.id.ad_title);
    }

    /**
     * Fades alpha from 1 to 0 over 1000 ms; the view is set to GONE only when the animation ends,
     * so it still takes layout space while fading.
     */
    public final void fadeOut() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f)
                .setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops every pending callback on this handler so nothing posted to it runs against a
        // detached view.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

}
