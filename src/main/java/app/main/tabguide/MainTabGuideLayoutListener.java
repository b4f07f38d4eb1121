package app.main.tabguide;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.binding.SnatchTipsView;

import com.quatenix.dormelix.ui.main.view.MainTabSnatchGuideView;

/**
 * Shifts the tab guide's content once its width is known. It runs after the first global layout,
 * because before that getWidth() is zero.
 */
public final class MainTabGuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainTabSnatchGuideView guideView;

    public MainTabGuideLayoutListener(MainTabSnatchGuideView activity) {
        this.guideView = activity;
    }

    @Override
    public final void onGlobalLayout() {
        MainTabSnatchGuideView view = guideView;
        SnatchTipsView binding = view.binding;
        // Unregister first so that the setLayoutParams below, which triggers another layout pass,
        // does not call this again.
        binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = binding.contentLayout.getLayoutParams();
        params.getClass();
        // The cast assumes contentLayout sits inside a LinearLayout. Any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
        // Pull the content left by 30% of its own width, never past zero.
        int max = (int) (view.rightMargin - binding.contentLayout.getWidth() * 0.3f);
        // For example, with rightMargin 100 and width 200, the result is 100 - 60 = 40. With width
        // 400 it would be -20, so it is clamped to 0.
        layoutParams.rightMargin = Math.max(max, 0);
        binding.contentLayout.setLayoutParams(layoutParams);
    }
}
