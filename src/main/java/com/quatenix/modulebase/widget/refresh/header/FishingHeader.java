/*
 * Pull-to-refresh header that stacks a Lottie animation, a status line and one auto-sized tip line
 * in a centered vertical column. While the user drags, the drag fraction scrubs the animation; on
 * release it loops, and on finish its repeat count drops to 0 so it stops looping. State changes
 * set the status text, and a random proverb fills the tip line when the header is built. The loop
 * is cancelled when the view leaves the window.
 */
package com.quatenix.modulebase.widget.refresh.header;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.d_2;
import androidx.core.widget.TextViewCompat;

import app.proverb.FishingProverbs;

import com.airbnb.lottie.LottieAnimationView;
import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import utils.AppUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.resource.MiscIds;

import state.PullState;
import state.SpinnerMode;

import component.BaseRefreshComponent;

public class FishingHeader extends BaseRefreshComponent {
    public static final int defaultStyle = 0;
    public final LottieAnimationView animationView;
    public final TextView statusText;
    public final AppCompatTextView tipView;

    public FishingHeader(Context context, AttributeSet attrs) {
        super(context, attrs, defaultStyle);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 14 dp above and 8 dp below, converted to pixels, frame the column.
        layout.setPadding(0, AppUtils.dpToPx(14), 0, AppUtils.dpToPx(8));

        animationView = new LottieAnimationView(context);
        animationView.setAnimation(MiscIds.fishing);
        // Starts on the first frame so a fresh pull scrubs from the beginning.
        animationView.setProgress(0);

        int imgSize = AppUtils.dpToPxSize(36);
        d_2 listener = new d_2(this, 6);
        animationView.addAnimatorListener(listener);

        LinearLayout.LayoutParams alayout = new LinearLayout.LayoutParams(imgSize, imgSize);
        layout.addView(animationView, alayout);

        statusText = new TextView(context);
        statusText.setTextColor(Color.parseColor("#999999"));
        statusText.setIncludeFontPadding(false);
        statusText.setTextSize(12);

        LinearLayout.LayoutParams slayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        slayout.topMargin = AppUtils.dpToPx(6);
        layout.addView(statusText, slayout);

        tipView = new AppCompatTextView(context, null);
        tipView.setTextColor(Color.parseColor("#999999"));
        tipView.setLines(1);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextSize(14);
        tipView.setIncludeFontPadding(false);
        // Both branches turn on uniform auto-sizing; only the API used depends on the platform
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tipView, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        } else {
            tipView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Text shrinks in 1 sp steps from 14 sp down to 10 sp to keep a long tip on its single
            // line.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tipView, 10, 14, 1, TypedValue.COMPLEX_UNIT_SP);
        } else {
            tipView.setAutoSizeTextTypeUniformWithConfiguration(10, 14, 1, TypedValue.COMPLEX_UNIT_SP);
        }
        LinearLayout.LayoutParams llayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llayout.topMargin = AppUtils.dpToPx(6);
        llayout.leftMargin = AppUtils.dpToPx(16);
        llayout.rightMargin = AppUtils.dpToPx(16);
        layout.addView(tipView, llayout);

        RelativeLayout.LayoutParams ylayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ylayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(layout, ylayout);
        showRandomTip();
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public final boolean supportsHorizontalDrag() {
        return false;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public SpinnerMode getSpinnerStyle() {
        return SpinnerMode.STANDARD;
    }

    @Override
    public final void onHorizontalDrag(int height, float percent, int custonHeight) {
    }

    @Override
    public final void onInitialized(FragmentCallbackImpl refreshLayout, int height, int custonHeight) {
    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int h, int extendHeight) {
        // Only a live drag moves the animation; while the header springs back the frame is left as
        // it is.
        if (isDragging) {
            // Fractions past the trigger point are held at 1, e.g. 1.4 becomes 1, the last frame.
            percent = Math.min(percent, 1);
            animationView.setProgress(percent);
        }
    }

    @Override
    public final void onReleased(SmartRefreshLayout refreshLayout, int height, int extendHeight) {
        // Release starts the same loop as onStartAnimator.
        onStartAnimator(refreshLayout, height, extendHeight);
    }

    @Override
    public final void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        // The check keeps a running loop from restarting if both release and start are called; -1
        // is Lottie's infinite repeat.
        if (!animationView.isAnimating()) {
            animationView.setRepeatCount(-1);
            animationView.playAnimation();
        }
    }

    @Override
    public final int onFinish(RefreshLayout layout, boolean success) {
        // The status text shows whether the refresh succeeded or failed.
        String status = success ? "刷新完成" : "刷新失败";
        statusText.setText(status);
        if (animationView.isAnimating()) {
            // With repeat count 0 the current pass plays out and no further loop starts.
            animationView.setRepeatCount(0);
        }
        return 200;
    }

    @Override
    public final void onStateChanged(SmartRefreshLayout refreshLayout, PullState oldState, PullState newState) {
        // Matches states by their position in PullState, so reordering its constants changes which
        // text is shown; states not listed keep the previous text.
        switch (newState.ordinal()) {
            case 1:
                statusText.setText("下拉刷新");
                break;
            case 11:
            case 9:
                statusText.setText("正在刷新");
                break;
            case 5:
                statusText.setText("松开刷新");
                break;
        }
    }

    public final void showRandomTip() {
        // Also rewinds the animation to its first frame.
        animationView.setProgress(0);
        // Math.random() is in [0, 1), so the index runs from 0 to 108.
        int ranIndex = (int) (Math.random() * 109);
        String tip = FishingProverbs.proverbs[ranIndex];
        tipView.setText(tip);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite loop once the header is no longer on screen.
        if (animationView.isAnimating()) animationView.cancelAnimation();
    }
}
