/*
 * Turns touches on a TextView into ClickableSpan clicks and nothing else. getInstance lazily
 * creates one shared instance with double-checked locking; onTouchEvent maps each down or up touch
 * to a character offset and fires the first span there on up.
 */
package com.quatenix.dormelix.common.view.feedview;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只响应 ClickableSpan 的点击，不处理文本滚动
 */
public class FixedScrollMovementMethod extends BaseMovementMethod {

    private static FixedScrollMovementMethod fixedScrollMovementMethod;

    private FixedScrollMovementMethod() {

    }

    public static FixedScrollMovementMethod getInstance() {
        if (fixedScrollMovementMethod == null) {
            synchronized (FixedScrollMovementMethod.class) {
                if (fixedScrollMovementMethod == null) {
                    fixedScrollMovementMethod = new FixedScrollMovementMethod();
                }
            }
        }
        return fixedScrollMovementMethod;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates; a tap at x=50 with 16px left
            // padding and no scroll lands at layout x=34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            if (links.length != 0) {
                // Down is consumed so the up reaches this method; only up fires the click.
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                }
                return true;
            }
        }
        // Every touch is reported handled, even off a span, so no default scrolling or selection
        // runs.
        return true;
    }

}
