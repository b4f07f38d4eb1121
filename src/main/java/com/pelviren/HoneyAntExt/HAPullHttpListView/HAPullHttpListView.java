/*
 * Adds pull-to-refresh and load-more paging to an HTTP-backed list. bind creates a header and a
 * footer, both driven through HAPullViewListener, and installs this object as the list's touch and
 * scroll listener. onTouch turns a downward drag at the top of the list into header states 2 and
 * 3. Releasing in state 3 sets state 4, then either hands off to the trigger listener or tells the
 * model and calls load. Scroll events call triggerLoadMore, which drives the footer the same way.
 * The task callbacks return a header or footer left in state 4 to state 1 before the superclass
 * handles the result.
 */
package com.pelviren.HoneyAntExt.HAPullHttpListView;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPostPlugin;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPrePlugin;
import com.pelviren.HoneyAnt.MVC.HAHttpListModel;
import com.pelviren.HoneyAnt.MVC.HAHttpListView;
import com.pelviren.HoneyAnt.MVC.HAListItemViewHolder;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskCommonParamsPlugin;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskParserPlugin;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskXAuthPlugin;
import com.pelviren.HoneyAntExt.HAUtil.ScreenUtil;

import java.util.Iterator;

public class HAPullHttpListView extends HAHttpListView implements View.OnTouchListener, AbsListView.OnScrollListener {
    /**
     * Header view created in bind; onTouch, refresh and the task callbacks use it without null
     * checks, so bind must run first.
     */
    protected HAPullViewListener pullDownHeader;
    protected HAPullViewListener pullUpFooter;
    /**
     * Becomes true once a downward drag begins with the list at its top; from then on, move events
     * resize the header instead of scrolling the list.
     */
    protected boolean pulling;
    protected HATrigerRefreshListener trigerRefreshListener;
    /**
     * Y of the touch that began the current gesture, or -1 when no gesture is tracked.
     */
    protected float touchStartY = -1.0f;
    /**
     * True only while the finger is dragging the list (SCROLL_STATE_TOUCH_SCROLL); onScroll acts
     * only when it is set.
     */
    protected boolean scrolling = false;
    /**
     * firstVisibleItem recorded by the last onScroll that passed its checks, used to detect
     * forward movement.
     */
    protected int lastFirstVisibleItem = 0;

    /**
     * Returning true consumes the event so the list does not scroll, and returning false lets the
     * list handle it as usual. Touches are consumed while loading, so a second pull cannot start
     * during a request.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swallow touches while any refresh indicator is showing
        if (this.refreshListeners != null) {
            Iterator<HAHttpListView.HARefreshIndicatorListener> it = this.refreshListeners.iterator();
            while (it.hasNext()) {
                View view = it.next().getView();
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
        }
        // The cast cannot fail after bind, because bind throws for any other model type.
        HAPullListModel pullListModel = (HAPullListModel) this.listModel;
        if (this.loading) {
            return true;
        }
        if (!pullListModel.canPullDown()) {
            return false;
        }
        // A down event that starts at a screen edge is left to the list.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pulling = false;
                this.touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                this.pulling = false;
                this.touchStartY = -1.0f;
                if (pullListModel.canPullDown()) {
                    // State 3 means the damped drag passed the header threshold, so releasing
                    // there starts a refresh; releasing earlier only collapses the header to idle.
                    if (this.pullDownHeader.getState(this) == 3) {
                        setPullDownStatus(4);
                        // When a trigger listener is set, the refresh is left to it, and neither
                        // didPullDown nor load is called here.
                        if (this.trigerRefreshListener != null) {
                            this.trigerRefreshListener.onPullDown(this, this.pullDownHeader);
                        } else {
                            pullListModel.didPullDown();
                            load();
                        }
                    } else {
                        setPullDownStatus(1);
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded start uses its own Y as the start, which gives an offset
                // of 0 for this event.
                if (this.touchStartY < 0.0f) {
                    this.touchStartY = event.getY();
                }
                if (!pullListModel.canPullDown()) {
                    return false;
                }
                // The drag distance is damped by 1.5. A 150 px finger move gives moveY 100, which
                // is state 3 against a threshold of 80 and state 2 against a threshold of 120.
                int moveY = (int) ((event.getY() - this.touchStartY) / 1.5f);
                if (moveY > 0) {
                    // A pull can only begin while the list is at its top. Once begun, it continues
                    // until up or cancel resets pulling.
                    if (!this.pulling && isListAtTop()) {
                        this.pulling = true;
                    }
                    if (this.pulling) {
                        if (moveY > this.pullDownHeader.getThreshold(this)) {
                            setPullDownStatus(3);
                        } else {
                            setPullDownStatus(2);
                        }
                        this.pullDownHeader.setPullOffset(moveY);
                        // Consuming the move keeps the list from scrolling while the header grows.
                        return true;
                    }
                }
                // Upward moves, and moves when no pull is active, fall through to false so the
                // list scrolls normally.
                break;
            case MotionEvent.ACTION_CANCEL:
                this.pulling = false;
                this.touchStartY = -1.0f;
                if (pullListModel.canPullDown()) {
                    setPullDownStatus(1);
                }
                return false;
            default:
                return false;
        }
        return false;
    }

    /**
     * Rejects any model that is not an HAPullListModel, because the touch, scroll and refresh code
     * all cast to it. Header and footer are inflated and bound before super.bind runs.
     */
    @Override
    public void bind(ListView _listView, HAHttpListModel _listModel, String dataTag, Object dataSource, HAListItemViewHolder.HAListItemViewListener itemListener) {
        if (!(_listModel instanceof HAPullListModel)) {
            throw new RuntimeException("listModel must be instanceof HAPullListModel");
        }
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        // The root of the inflated layout must implement HAPullViewListener, or this cast throws
        // ClassCastException.
        this.pullDownHeader = (HAPullViewListener) layoutInflater.inflate(R.layout.ha_refreshheader, null);
        this.pullDownHeader.bindViews();
        this.pullUpFooter = (HAPullViewListener) layoutInflater.inflate(R.layout.ha_refreshfooter, null);
        this.pullUpFooter.bindViews();
        _listView.setOnTouchListener(this);
        _listView.setOnScrollListener(this);
        super.bind(_listView, _listModel, dataTag, dataSource, itemListener);
    }

    /**
     * Runs one request at a time. It returns null if a load is already running or if list, model
     * or adapter are missing. Any earlier task tagged with this view is cancelled and its
     * observers removed before a new task is built. The model is added first among the pre-plugins
     * and last among the post-plugins.
     */
    @Override
    public HAHttpTask load() {
        if (this.loading || this.listView == null || this.listModel == null || this.adapter == null) {
            return null;
        }
        // Set before submission so that onTouch and triggerLoadMore ignore new pulls while the
        // task runs.
        this.loading = true;
        HAHttpListView.LVWHttpDataProvider.dispatchPending().cancelByTag(this);
        HAHttpTaskObserver.getInstance().removeObserversOf(this);
        HAHttpTask task = new HAHttpTask();
        task.tag = this;
        task.addPrePlugin((HAHttpTaskPrePlugin) this.listModel);
        task.addPrePlugin(HttpTaskCommonParamsPlugin.getInstance());
        task.addPrePlugin(HttpTaskXAuthPlugin.getInstance());
        task.addPostPlugin(HttpTaskParserPlugin.getInstance());
        task.addPostPlugin((HAHttpTaskPostPlugin) this.listModel);
        // The listener is registered under the new task id before the task is submitted.
        HAHttpTaskObserver.getInstance().addListenerByIndex(this, task.taskId);
        HAHttpListView.LVWHttpDataProvider.dispatchPending().submit(task);
        return task;
    }

    /**
     * Re-adds header and footer around a data refresh and keeps the scroll position by restoring
     * the state saved first. The adapter is detached before each addHeaderView or addFooterView
     * and then set again. The header is added only when the model allows pull-down. The footer is
     * always added, in state 1 when more data can load and in state 5 otherwise.
     */
    @Override
    public void refresh() {
        HAPullListModel pullListModel = (HAPullListModel) this.listModel;
        Parcelable p = this.listView.onSaveInstanceState();
        // Removing the header first keeps repeated refreshes from adding it twice.
        this.listView.removeHeaderView(this.pullDownHeader.getView());
        if (pullListModel.canPullDown()) {
            this.listView.setAdapter(null);
            this.listView.addHeaderView(this.pullDownHeader.getView());
            // Resets the header to idle, which for HARefreshHeader also collapses it and stops its
            // animation.
            this.pullDownHeader.setState(this, 1);
            this.listView.setAdapter(this.adapter);
        }
        this.listView.removeFooterView(this.pullUpFooter.getView());
        if (pullListModel.canPullUp()) {
            this.listView.setAdapter(null);
            this.listView.addFooterView(this.pullUpFooter.getView());
            this.pullUpFooter.setState(this, 1);
            this.listView.setAdapter(this.adapter);
        } else {
            this.listView.setAdapter(null);
            this.listView.addFooterView(this.pullUpFooter.getView());
            this.pullUpFooter.setState(this, 5);
            this.listView.setAdapter(this.adapter);
        }
        this.listView.onRestoreInstanceState(p);
        super.refresh();
    }

    /**
     * Shows the header in its loading state and jumps to the first row; it does not call load
     * itself.
     */
    public void refreshFromTop() {
        if (this.listView != null) {
            setPullDownStatus(4);
            this.listView.setSelection(0);
        }
    }

    public void setPullDownStatus(int status) {
        this.pullDownHeader.setState(this, status);
    }

    /**
     * Only when the footer reports a real state change does state 1 or 4 scroll the list's content
     * back to 0,0. Repeating the same state does nothing.
     */
    public void setPullUpStatus(int status) {
        if (this.pullUpFooter.setState(this, status)) {
            switch (status) {
                case 1:
                    this.listView.scrollTo(0, 0);
                    return;
                case 4:
                    this.listView.scrollTo(0, 0);
                    return;
                default:
                    return;
            }
        }
    }

    public void setTrigerRefreshListener(HATrigerRefreshListener listener) {
        this.trigerRefreshListener = listener;
    }

    public HAPullHttpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HAPullHttpListView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * All three task callbacks follow one rule: while loading, a header or footer still in state 4
     * returns to idle before the superclass handles the task, so the indicators stop whether the
     * request succeeded, failed or was cancelled.
     */
    @Override
    public void onTaskSucceeded(HAHttpTask task) {
        if (this.loading) {
            if (this.pullDownHeader.getState(this) == 4) {
                setPullDownStatus(1);
            }
            if (this.pullUpFooter.getState(this) == 4) {
                setPullUpStatus(1);
            }
        }
        super.onTaskSucceeded(task);
    }

    @Override
    public void onTaskFailed(HAHttpTask task) {
        if (this.loading) {
            if (this.pullDownHeader.getState(this) == 4) {
                setPullDownStatus(1);
            }
            if (this.pullUpFooter.getState(this) == 4) {
                setPullUpStatus(1);
            }
        }
        super.onTaskFailed(task);
    }

    @Override
    public void onTaskCancelled(HAHttpTask task) {
        if (this.loading) {
            if (this.pullDownHeader.getState(this) == 4) {
                setPullDownStatus(1);
            }
            if (this.pullUpFooter.getState(this) == 4) {
                setPullUpStatus(1);
            }
        }
        super.onTaskCancelled(task);
    }

    /**
     * A missing or empty adapter counts as at top. Otherwise the list is at top only when position
     * 0 or 1 is the first visible one and the first child's top is not above listView.getTop().
     * For example, with a child top of 0 and a list top of 0 it returns true; after a 10 px scroll
     * the child top is -10 and it returns false.
     */
    protected boolean isListAtTop() {
        if (this.adapter == null || this.adapter.isEmpty()) {
            return true;
        }
        View childViewAtTop = null;
        if (this.listView.getFirstVisiblePosition() <= 1) {
            childViewAtTop = this.listView.getChildAt(0);
        }
        if (childViewAtTop == null) {
            return false;
        }
        if (childViewAtTop.getTop() < this.listView.getTop()) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing when the model allows no pull-up or a load is running. Otherwise the footer
     * shows state 4 and either the trigger listener takes over, or the model is told and load
     * runs. Without a listener, load sets loading, so a burst of scroll events starts at most one
     * request.
     */
    protected void triggerLoadMore() {
        HAPullListModel pullListModel = (HAPullListModel) this.listModel;
        if (!pullListModel.canPullUp() || this.loading) {
            return;
        }
        setPullUpStatus(4);
        if (this.trigerRefreshListener != null) {
            this.trigerRefreshListener.onPullUp(this, this.pullUpFooter);
            return;
        }
        pullListModel.didPullUp();
        load();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                this.scrolling = false;
                // When scrolling settles with the last row of the list visible (the footer, when
                // added), a load-more is attempted.
                if (this.listView.getLastVisiblePosition() == this.listView.getCount() - 1) {
                    triggerLoadMore();
                    return;
                }
                return;
            case SCROLL_STATE_TOUCH_SCROLL:
                this.scrolling = true;
                return;
            case SCROLL_STATE_FLING:
                // A fling clears scrolling, so onScroll reacts only to finger drags.
                this.scrolling = false;
                return;
            default:
                return;
        }
    }

    /**
     * Acts only while the finger drags and ScreenUtil.getHeight of the list is at least that of
     * the context. A forward move (firstVisibleItem from 3 to 4) calls triggerLoadMore and records
     * 4. An unchanged value returns early. A backward move records the smaller value, so a later
     * forward move counts again.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.scrolling && ScreenUtil.getHeight(this.listView) >= ScreenUtil.getHeight(this.context)) {
            if (firstVisibleItem > this.lastFirstVisibleItem) {
                triggerLoadMore();
            } else if (firstVisibleItem >= this.lastFirstVisibleItem) {
                return;
            }
            this.lastFirstVisibleItem = firstVisibleItem;
        }
    }

    /**
     * When set, the view neither notifies the model nor calls load on a pull, so starting the
     * request is up to this listener.
     */
    public interface HATrigerRefreshListener {
        void onPullDown(HAPullHttpListView listView, HAPullViewListener header);

        void onPullUp(HAPullHttpListView listView, HAPullViewListener footer);
    }

    // States: 1 idle, 2 pulling, 3 release to refresh, 4 loading, 5 no more data
    public interface HAPullViewListener {
        /**
         * Damped drag offset above which onTouch moves the header to state 3.
         */
        int getThreshold(HAPullHttpListView listView);

        void bindViews();

        /**
         * Returns whether the state actually changed; setPullUpStatus scrolls only on true.
         */
        boolean setState(HAPullHttpListView listView, int state);

        int getState(HAPullHttpListView listView);

        View getView();

        /**
         * Receives the damped drag distance on every move during a pull.
         */
        void setPullOffset(int offset);
    }
}
