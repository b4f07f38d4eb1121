// Stand-in for the web view that sits in a page of VerticalViewPager (me.kaelaela.verticalviewpager), which the
// registry does not serve: it scrolls its page itself and lets the pager turn the page once the page is at its top
// (swiping down) or its end (swiping up).
package me.kaelaela.verticalviewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

public class VerticalInnerWebView extends WebView {

    private VerticalViewPager pager;
    private float downY;

    public VerticalInnerWebView(Context context) {
        super(context);
    }

    public VerticalInnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPager(VerticalViewPager pager) {
        this.pager = pager;
    }

    /** Stops the page and lets go of its child views before the view is destroyed. */
    public void a() {
        stopLoading();
        removeAllViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = pager != null ? pager : getParent();
        if (parent != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = event.getY() - downY;
                    boolean atEdge = (dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1));
                    parent.requestDisallowInterceptTouchEvent(!atEdge);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
