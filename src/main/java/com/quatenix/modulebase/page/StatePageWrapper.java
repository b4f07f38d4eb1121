package com.quatenix.modulebase.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Lays a page out as its config asks: the title bar (when enabled and the config gives one) above the content, and
 * the state view (when enabled) laid over the content, which shows through while the state is content.
 */
public final class StatePageWrapper {
    private final StatePageConfig config;
    private View multiStateView;

    public StatePageWrapper(StatePageConfig config) {
        this.config = config;
    }

    public View wrap(View contentView) {
        LinearLayout page = new LinearLayout(contentView.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackground(config.getBackgroundColor());
        if (config.enableCreateTitleBar()) {
            TitleBarController titleBar = config.onCreateTitleBarDelegate();
            if (titleBar != null) {
                page.addView(titleBar.createTitleBarView(page));
            }
        }
        View body = contentView;
        if (config.enableWrapperMultiStateView()) {
            multiStateView = config.onCreateMultiStateView();
            if (multiStateView != null) {
                FrameLayout frame = new FrameLayout(contentView.getContext());
                frame.addView(contentView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                frame.addView(multiStateView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                body = frame;
            }
        }
        page.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return page;
    }

    /** The state view laid over the content, or null when there is none (or it tells no state). */
    public MultiStateController getMultiStateView() {
        return multiStateView instanceof MultiStateController ? (MultiStateController) multiStateView : null;
    }
}
