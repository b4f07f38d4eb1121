package app.main.tabguide;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.main.view.MainTabSnatchGuideView;

/**
 * Runs once the snatch guide's bubble is laid out: the arrow keeps the right margin the view gave it (over its
 * tab), so a bubble narrower than the arrow's reach from the right edge is moved left until the arrow sits
 * under its middle. Then it stops listening.
 */
public final class MainTabGuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainTabSnatchGuideView view;

    public MainTabGuideLayoutListener(MainTabSnatchGuideView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        View content = view.findViewById(R.id.ll_content_layout);
        View arrow = view.findViewById(R.id.iv_arrow);
        content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int arrowReach = ((LinearLayout.LayoutParams) arrow.getLayoutParams()).rightMargin + arrow.getWidth();
        if (content.getWidth() < arrowReach) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
            params.rightMargin = arrowReach - (content.getWidth() + arrow.getWidth()) / 2;
            content.setLayoutParams(params);
        }
    }
}
