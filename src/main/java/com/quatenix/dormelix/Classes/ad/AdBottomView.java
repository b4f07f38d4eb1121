package com.quatenix.dormelix.Classes.ad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import app.util2.ImageLoader;

public class AdBottomView extends FrameLayout {
    public final Handler handler;
    public final SimpleDraweeView adImage;
    public final TextView adTitle;
    private ObjectAnimator fadeAnimator;

    public AdBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler();
        inflate(getContext(), R.layout.ad_bottom_view, this);
        adImage = findViewById(R.id.ad_image);
        adTitle = findViewById(R.id.ad_title);
    }

    /**
     * Shows the ad at the foot of page for its show_time seconds, then fades out
     * (HomePageFragment's bottom ad; the page sets the tap, as the v3 home page does). With no ad
     * the view hides. A timer left from an earlier ad is dropped first, so it cannot hide this one.
     */
    public final void show(Fragment page, AdInfoModel ad) {
        handler.removeCallbacksAndMessages(null);
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        if (ad == null) {
            setVisibility(View.GONE);
            return;
        }
        setAlpha(1.0f);
        setVisibility(View.VISIBLE);
        ImageLoader.setDraweeUri(adImage, Uri.parse(ad.img_url));
        adTitle.setText(ad.title);
        handler.postDelayed(this::fadeOut, ad.show_time * 1000L);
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
        fadeAnimator = animator;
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
