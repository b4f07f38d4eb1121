/*
 * Watches touch events on a POI list in SelectPoiActivity without taking them over, and feeds each
 * one to a gesture detector built around PoiGestureListener. onInterceptTouchEvent binds lazily to
 * whichever RecyclerView sends events. On an ACTION_UP that the detector leaves unconsumed, it
 * releases the pressed look of pressedView. onItemClick returns the chosen SelectPoiModel to the
 * caller and closes the activity. The fields hasMoved, awaitingUp and pressedView form the press
 * state that is reset on that ACTION_UP.
 */
package poi;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.map.poi.SelectPoiActivity;
import com.quatenix.dormelix.map.poi.SelectPoiModel;

import gesture.PoiGestureListener;

public final class PoiTouchInterceptor implements RecyclerView.OnItemTouchListener {
    public final SelectPoiActivity activity;

    public boolean hasMoved;

    public boolean awaitingUp;

    public View pressedView;

    public BaseQuickAdapter adapter;

    public RecyclerView recyclerView;

    public GestureDetectorCompat gestureHelper;

    public PoiTouchInterceptor(SelectPoiActivity activity) {
        this.activity = activity;
        this.hasMoved = false;
        this.awaitingUp = false;
        this.pressedView = null;
    }

    // Header, loading, footer and empty views of the adapter are not regular items.
    public static boolean isSpecialItemType(PoiTouchInterceptor interceptor, int position) {
        // When no adapter is cached yet, it is taken from the bound RecyclerView; with neither
        // bound, the position counts as a regular item.
        if (interceptor.adapter == null) {
            RecyclerView rv = interceptor.recyclerView;
            if (rv == null) {
                return false;
            }
            interceptor.adapter = (BaseQuickAdapter) rv.getAdapter();
        }
        int type = interceptor.adapter.getItemViewType(position);
        return type == 1365 || type == 273 || type == 819 || type == 546;
    }

    public static void updateHotspot(PoiTouchInterceptor interceptor, MotionEvent event, View view) {
        // Views without a background are skipped; the drawable's hotspot takes x from the raw
        // screen x and y from the event's y minus the view's top.
        if (view != null && view.getBackground() != null) {
            view.getBackground().setHotspot(event.getRawX(), event.getY() - view.getY());
        }
    }

    /**
     * Tests the raw screen point against the view's on-screen bounds, edges included: a view at
     * (100, 200) sized 50 by 40 accepts raw x 100 to 150 and raw y 200 to 240. Null or hidden
     * views never match.
     */
    public static boolean isEventInView(View view, MotionEvent event) {
        int[] location = new int[2];
        if (view != null && view.isShown()) {
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            if (!(event.getRawX() < left) && !(event.getRawX() > view.getWidth() + left) && !(event.getRawY() < top)
                    && !(event.getRawY() > view.getHeight() + top)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the tapped item to the caller as the selectedPoi extra with RESULT_OK and finishes
     * the activity.
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectPoiModel item = (SelectPoiModel) adapter.getItem(position);
        int launchMode = SelectPoiActivity.DEFAULT_VALUE;
        Intent intent = new Intent();
        intent.putExtra("selectedPoi", item);
        Activity activity = this.activity;
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
        // The detector, its listener and the cached adapter are tied to one RecyclerView, so all
        // three are rebuilt when events come from a different one.
        if (this.recyclerView == null) {
            this.recyclerView = rv;
            this.adapter = (BaseQuickAdapter) rv.getAdapter();
            this.gestureHelper = new GestureDetectorCompat(this.recyclerView.getContext(), new PoiGestureListener(this, this.recyclerView));
        } else if (this.recyclerView != rv) {
            this.recyclerView = rv;
            this.adapter = (BaseQuickAdapter) rv.getAdapter();
            this.gestureHelper = new GestureDetectorCompat(this.recyclerView.getContext(), new PoiGestureListener(this, this.recyclerView));
        }

        // Only an ACTION_UP that the detector leaves unconsumed resets the pressed state.
        if (!this.gestureHelper.onTouchEvent(motionEvent) && motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            if (this.awaitingUp) {//抬起时回复背景色
                View view = this.pressedView;
                if (view != null) {
                    RecyclerView.ViewHolder holder = (BaseViewHolder) this.recyclerView.getChildViewHolder(view);
                    if (holder != null) {
                        // Special item types fall through to empty cases, so only regular items
                        // have their pressed state cleared.
                        switch (holder.getItemViewType()) {
                            default:
                                this.pressedView.setPressed(false);
                            case 1365:
                            case 273:
                            case 546:
                            case 819:
                        }
                    } else {
                        this.pressedView.setPressed(false);
                    }
                }
                this.awaitingUp = false;
                this.hasMoved = false;
            }
        }
        // Returning false leaves every event to the RecyclerView, and RecyclerView calls
        // onTouchEvent below only for a listener that intercepted.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
        this.gestureHelper.onTouchEvent(motionEvent);
    }
}
