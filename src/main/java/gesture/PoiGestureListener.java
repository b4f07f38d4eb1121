package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import poi.PoiTouchInterceptor;

/**
 * Turns touches on the POI list into item clicks for its interceptor: a press marks the row under
 * the finger pressed, a tap on a regular row (not a header, footer, loading or empty view) hands
 * it to onItemClick, and a scroll drops the press.
 */
public final class PoiGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final PoiTouchInterceptor interceptor;
    private final RecyclerView recyclerView;

    public PoiGestureListener(PoiTouchInterceptor interceptor, RecyclerView recyclerView) {
        this.interceptor = interceptor;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        interceptor.hasMoved = false;
        interceptor.awaitingUp = true;
        interceptor.pressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        View view = interceptor.pressedView;
        if (interceptor.awaitingUp && view != null && !isSpecial(view)) {
            PoiTouchInterceptor.updateHotspot(interceptor, e, view);
            view.setPressed(true);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        View view = interceptor.pressedView;
        if (!interceptor.awaitingUp || interceptor.hasMoved || view == null || isSpecial(view)) {
            return false;
        }
        int position = recyclerView.getChildAdapterPosition(view);
        view.setPressed(false);
        interceptor.awaitingUp = false;
        interceptor.pressedView = null;
        // The adapter's position counts its header rows; the item position does not.
        interceptor.onItemClick(interceptor.adapter, view, position - interceptor.adapter.getHeaderLayoutCount());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        View view = interceptor.pressedView;
        if (view != null) {
            view.setPressed(false);
        }
        interceptor.hasMoved = true;
        return false;
    }

    private boolean isSpecial(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || PoiTouchInterceptor.isSpecialItemType(interceptor, position);
    }
}
