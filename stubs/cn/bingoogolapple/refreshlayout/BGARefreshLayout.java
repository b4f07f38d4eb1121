/*
 * Stand-in for BGARefreshLayout (cn.bingoogolapple:bga-refreshlayout; the served 1.1.7 is on the old support
 * library), under the names the app calls: a vertical layout around one content view that pulls down a header to
 * refresh and shows a footer to load more when the content reaches its end.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class BGARefreshLayout extends LinearLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, RELEASE_REFRESH = 2, REFRESHING = 3;

    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder holder;
    private BGACustomRefreshViewHolder customHolder;
    private BGAAbsListViewScrollDetector listDetector;
    private BGAAbsRecycleiewScrollDetector recyclerDetector;
    private View header;
    private View footer;
    private View content;
    private View target;
    private int headerHeight;
    private int state = IDLE;
    private boolean loadingMore;
    private boolean pullDownEnabled = true;
    private boolean showLoadingMore = true;
    private boolean fillHeader;
    private float downY;
    private final int touchSlop;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        holder = refreshViewHolder;
        if (header != null) {
            removeView(header);
        }
        if (footer != null) {
            removeView(footer);
        }
        if (content == null && getChildCount() > 0) {
            content = getChildAt(0);
        }
        header = holder.getRefreshHeaderView();
        if (header.getParent() != null) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.measure(0, 0);
        headerHeight = header.getMeasuredHeight();
        setHeaderTop(-headerHeight);
        if (content != null) {
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        footer = holder.getLoadMoreFooterView();
        if (footer != null) {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setCustomRefreshViewHolder(BGACustomRefreshViewHolder customRefreshViewHolder) {
        customHolder = customRefreshViewHolder;
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        showLoadingMore = isShowLoadingMoreView;
    }

    public void setEnablePullDown(boolean enablePullDown) {
        pullDownEnabled = enablePullDown;
    }

    /** With true the header stretches to the whole pulled distance instead of sliding in at its own height. */
    public void setFillHeader(boolean fillHeader) {
        this.fillHeader = fillHeader;
    }

    public void setAbsListViewScrollDetector(BGAAbsListViewScrollDetector detector) {
        listDetector = detector;
        findTarget();
    }

    public void setRecycleListViewScrollDetector(BGAAbsRecycleiewScrollDetector detector) {
        if (target instanceof RecyclerView && recyclerDetector != null) {
            ((RecyclerView) target).removeOnScrollListener(recyclerDetector);
        }
        recyclerDetector = detector;
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(detector);
        } else {
            findTarget();
        }
    }

    /** Begins refreshing as if pulled and released. */
    public void beginRefreshing() {
        if (state == REFRESHING || holder == null) {
            return;
        }
        setState(REFRESHING);
        setHeaderTop(0);
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    /** Ends refreshing. */
    public void endRefreshing() {
        if (state != REFRESHING) {
            return;
        }
        setState(IDLE);
        // The header hides at once here, with no animation, unlike the BGARefreshLayout library,
        // which animates it back out of view when refreshing ends.
        setHeaderTop(-headerHeight);
    }

    /** Begins loading more, unless refreshing or loading already; the delegate returns false when there is no more. */
    public void beginLoadingMore() {
        if (loadingMore || state == REFRESHING || delegate == null) {
            return;
        }
        loadingMore = true;
        if (footer != null && showLoadingMore) {
            footer.setVisibility(VISIBLE);
        }
        if (!delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            endLoadingMore();
        }
    }

    /** Ends loading more. */
    public void endLoadingMore() {
        loadingMore = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findTarget();
    }

    /** Finds the scrolling view inside the content and listens to it for the end of the list. */
    private void findTarget() {
        if (content == null) {
            content = getChildCount() > 0 && getChildAt(0) != header ? getChildAt(0) : getChildAt(1);
        }
        View found = scrollingView(content);
        if (found == null || found == target) {
            return;
        }
        target = found;
        if (target instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) target;
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
            if (recyclerDetector != null) {
                rv.addOnScrollListener(recyclerDetector);
            }
        } else if (target instanceof AbsListView) {
            ((AbsListView) target).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (listDetector != null) {
                        listDetector.onScrollStateChanged(view, scrollState);
                    }
                    if (scrollState == SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (listDetector != null) {
                        listDetector.onScroll(view, first, visible, total);
                    }
                }
            });
        }
    }

    private static View scrollingView(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int k = 0; k < group.getChildCount(); k++) {
            View found = scrollingView(group.getChildAt(k));
            if (found instanceof RecyclerView || found instanceof AbsListView) {
                return found;
            }
        }
        return view;
    }

    private boolean contentAtTop() {
        View v = target != null ? target : content;
        return v == null || !v.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pullDownEnabled && headerHeight > 0 && state != REFRESHING
                    && ev.getY() - downY > touchSlop && contentAtTop();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerHeight == 0 || !pullDownEnabled || state == REFRESHING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int distance = (int) Math.max(0, (ev.getY() - downY) / 2);
                distance = (int) Math.min(distance, headerHeight * (1 + holder.getPaddingTopScale()));
                // Each move sets the header's place at once. On release, the header also snaps
                // straight to its refreshing or hidden place. The BGARefreshLayout library instead
                // animates the header into place after release.
                setHeaderTop(distance - headerHeight);
                float fraction = headerHeight == 0 ? 1f : distance / (float) headerHeight;
                holder.handleScale(fraction, distance);
                if (customHolder != null) {
                    customHolder.a(fraction, distance);
                }
                setState(distance >= headerHeight ? RELEASE_REFRESH : distance > 0 ? PULL_DOWN : IDLE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_REFRESH) {
                    beginRefreshing();
                } else {
                    setState(IDLE);
                    setHeaderTop(-headerHeight);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Places the header: its top padding, or with fillHeader its height, shows top + headerHeight pixels of it. */
    private void setHeaderTop(int top) {
        if (header == null) {
            return;
        }
        if (fillHeader && top > 0) {
            header.getLayoutParams().height = headerHeight + top;
            header.setPadding(0, 0, 0, 0);
            header.requestLayout();
        } else {
            header.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            header.setPadding(0, top, 0, 0);
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        int old = state;
        state = newState;
        switch (newState) {
            case IDLE:
                if (old == REFRESHING) {
                    holder.onEndRefreshing();
                }
                holder.changeToIdle();
                if (customHolder != null) {
                    if (old == REFRESHING) {
                        customHolder.e();
                    }
                    customHolder.a();
                }
                break;
            case PULL_DOWN:
                holder.changeToPullDown();
                if (customHolder != null) {
                    customHolder.b();
                }
                break;
            case RELEASE_REFRESH:
                holder.changeToReleaseRefresh();
                if (customHolder != null) {
                    customHolder.c();
                }
                break;
            default:
                holder.changeToRefreshing();
                if (customHolder != null) {
                    customHolder.d();
                }
                break;
        }
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Returns false when there is nothing more to load. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    /** Tells a() when a list scrolls towards its end and b() when it scrolls back towards its start. */
    public abstract static class BGAAbsRecycleiewScrollDetector extends RecyclerView.OnScrollListener {
        private int threshold;

        /** Sets how many pixels one scroll step must move to count. */
        public void a(int threshold) {
            this.threshold = threshold;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > threshold) {
                a();
            } else if (dy < -threshold) {
                b();
            }
        }

        protected abstract void a();

        protected abstract void b();
    }

    /** Tells a() when a ListView scrolls towards its end and b() when it scrolls back towards its start. */
    public abstract static class BGAAbsListViewScrollDetector implements AbsListView.OnScrollListener {
        private int lastFirst;
        private int lastTop;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (view.getChildCount() == 0) {
                return;
            }
            int top = view.getChildAt(0).getTop();
            if (firstVisibleItem > lastFirst || firstVisibleItem == lastFirst && top < lastTop) {
                a();
            } else if (firstVisibleItem < lastFirst || top > lastTop) {
                b();
            }
            lastFirst = firstVisibleItem;
            lastTop = top;
        }

        protected abstract void a();

        protected abstract void b();
    }
}
