package app.mine;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The Mine tab's tool grid: it lays out every tool and leaves the scrolling to the page around it. */
public final class MineToolsLayoutManager extends GridLayoutManager {
    public MineToolsLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
