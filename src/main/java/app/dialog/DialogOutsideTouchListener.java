package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A listener who is triggered when the user clicks outside the dialog, within the window.
 */
public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    /**
     * decorRect is read once here, so only its left and top offsets are kept; a later change to
     * that rectangle has no effect on hit testing.
     */
    public DialogOutsideTouchListener(Dialog dialog, Rect decorRect) {
        this.dialog = dialog;
        this.left = decorRect.left;
        this.top = decorRect.top;
        // The scaled window touch slop is in pixels for this dialog's display; it sets how far
        // outside the origin the synthetic down event on older platforms is placed.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    /**
     * Checks whether the touch lies outside the dialog content and, if so, forwards a copy of
     * the event to the dialog so it can react to the outside touch.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The content bounds are recomputed on every event, so layout changes after construction
        // are taken into account.
        View decorView = view.findViewById(android.R.id.content);
        int decorLeft = left + decorView.getLeft();
        int decorRight = decorLeft + decorView.getWidth();
        int decorTop = top + decorView.getTop();
        int decorBottom = decorTop + decorView.getHeight();

        // RectF.contains treats the right and bottom edges as outside, so a touch exactly on those
        // edges goes to the dialog as an outside touch.
        if (new RectF(decorLeft, decorTop, decorRight, decorBottom).contains(event.getX(), event.getY())) {
            // Inside the dialog content: let the framework handle the event.
            return false;
        }

        // A copy is sent so the caller's event keeps its own action and location; the copy is not
        // recycled here.
        MotionEvent copyEvent = MotionEvent.obtain(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Report a release outside the content as an outside touch.
            copyEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // This runs after the ACTION_UP rewrite and overrides it, so below P every outside event,
        // including the release, reaches the dialog as a down event.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Send a down event just beyond the touch slop so the dialog sees it as outside its bounds.
            copyEvent.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 8 the point is (-9, -9), one pixel past the slop on both axes, which
            // lands outside the window even after slop is allowed for.
            copyEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        // The click is reported for every outside touch, not only for releases.
        view.performClick();
        return dialog.onTouchEvent(copyEvent);
    }
}
