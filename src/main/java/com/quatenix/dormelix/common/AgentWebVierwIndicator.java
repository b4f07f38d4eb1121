/*
 * Loading indicator for an AgentWeb page: it inflates its own layout into itself, fills the whole
 * web container, and is shown or hidden only by changing its visibility.
 */
package com.quatenix.dormelix.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.just.agentweb.BaseIndicatorView;
import com.quatenix.dormelix.R;

public class AgentWebVierwIndicator extends BaseIndicatorView {

    public AgentWebVierwIndicator(Context context) {
        this(context, null);
    }

    public AgentWebVierwIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the layout is inflated once whichever constructor
     * is used.
     */
    public AgentWebVierwIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.view_agentwebview_indicator_layout, this);
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        // The indicator fills the web container.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        // GONE rather than INVISIBLE, so the hidden indicator takes no space in the container.
        setVisibility(GONE);
    }
}
