/*
 * Retry panel for a list whose request failed. It hides for task states 1, 4 and 16 and appears
 * with the reload text in state 8. Taps on its content layout go to onClick, which forwards them
 * to the listener given through setOnClickListener. Whether the panel itself is clickable follows
 * whether that listener is set.
 */
package com.pelviren.HoneyAntExt.HAPullHttpListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAnt.MVC.HAHttpListView;

public class HAReloadIndicator extends RelativeLayout implements View.OnClickListener, HAHttpListView.HARefreshIndicatorListener {
    private RelativeLayout contentLayout;
    /**
     * Set through setOnClickListener; when null, taps on the content layout do nothing.
     */
    private View.OnClickListener retryListener;
    private TextView textView;
    private String reloadText = "加载失败，请点击重试";
    protected Context context;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onRefreshStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any task observers registered under this view.
        HAHttpTaskObserver.getInstance().removeObserversOf(this);
    }

    /**
     * Runs on attach and wires the content layout to this view's onClick. The panel stays
     * clickable only while a retry listener exists.
     */
    @Override
    public void onRefreshStart() {
        this.contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        this.textView = (TextView) findViewById(R.id.indicate_text);
        this.contentLayout.setOnClickListener(this);
        if (this.retryListener != null) {
            setClickable(true);
        } else {
            setClickable(false);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshUpdate(HAHttpListView listView, HAHttpTask task) {
        switch (task.state) {
            case 1:
                setVisibility(View.GONE);
                return;
            case 4:
                setVisibility(View.GONE);
                return;
            case 8:
                this.textView.setText(this.reloadText);
                setVisibility(View.VISIBLE);
                return;
            case 16:
                setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    public HAReloadIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (this.retryListener != null) {
            this.retryListener.onClick(v);
        }
    }

    public void setReloadText(String text) {
        this.reloadText = text;
    }

    /**
     * Overrides View's method without calling super, so the listener becomes the retry handler and
     * is reached only through taps on the content layout, not through the panel's own click
     * handling.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        if (listener != null) {
            setClickable(true);
        } else {
            setClickable(false);
        }
        this.retryListener = listener;
    }
}
