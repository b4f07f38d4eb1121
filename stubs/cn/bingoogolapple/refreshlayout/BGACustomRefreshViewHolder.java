/*
 * Stand-in for BGARefreshLayout's (cn.bingoogolapple:bga-refreshlayout) second listener of the pull states, under
 * the short names the app's caller implements: the layout tells it the same states as its BGARefreshViewHolder.
 */
package cn.bingoogolapple.refreshlayout;

public interface BGACustomRefreshViewHolder {
    /** Shows or hides the caller's own header (a View visibility). */
    void displayHeader(int visible);

    /** Pull progress: fraction of the header height pulled, and the distance in pixels. */
    void a(float fraction, int moveYDistance);

    /** Back to idle. */
    void a();

    /** Pulled down, not yet far enough to refresh. */
    void b();

    /** Pulled far enough: releasing refreshes. */
    void c();

    /** Refreshing. */
    void d();

    /** Refreshing ended. */
    void e();
}
