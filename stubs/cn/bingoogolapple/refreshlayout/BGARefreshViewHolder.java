/*
 * Stand-in for BGARefreshLayout's (cn.bingoogolapple:bga-refreshlayout) refresh header holder, under the
 * names the app's holders override (the served 1.1.7 is on the old support library). Subclasses give the header
 * view and react to the pull states; the holder also gives the load-more footer.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class BGARefreshViewHolder {
    /** The context the header is inflated with. */
    protected Context mContext;
    /** The header view, made once by getRefreshHeaderView(). */
    protected View mRefreshHeaderView;
    /** Background colour and drawable resources for the header, -1 when unset. */
    protected int mRefreshViewBackgroundColorRes = -1;
    protected int mRefreshViewBackgroundDrawableRes = -1;
    protected boolean loadingMoreEnabled;
    private TextView footer;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        loadingMoreEnabled = isLoadingMoreEnabled;
    }

    /** The header view. */
    public abstract View getRefreshHeaderView();

    /** Pull progress: fraction of the header height pulled, and the distance in pixels. */
    public abstract void handleScale(float fraction, int moveYDistance);

    /** Pulled down, not yet far enough to refresh. */
    public abstract void changeToPullDown();

    /** Back to idle. */
    public abstract void changeToIdle();

    /** Pulled far enough: releasing refreshes. */
    public abstract void changeToReleaseRefresh();

    /** Refreshing. */
    public abstract void changeToRefreshing();

    /** Refreshing ended. */
    public abstract void onEndRefreshing();

    /** How far past the header height the pull may go, as a share of the header height. */
    public float getPaddingTopScale() {
        return 1.8f;
    }

    /** How far the header springs past its height when released, as a share of it. */
    public float getSpringDistanceScale() {
        return 0.4f;
    }

    /** The load-more footer, or null when loading more is off. */
    public View getLoadMoreFooterView() {
        if (!loadingMoreEnabled) {
            return null;
        }
        if (footer == null) {
            footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(0, pad, 0, pad);
            footer.setText("加载中...");
            footer.setVisibility(View.GONE);
        }
        return footer;
    }
}
