/*
 * Footer view for load-more that shows a progress bar and a text label chosen by the pull state.
 * setState updates both only when the state changes and reports whether it did, which
 * setPullUpStatus in the list view relies on.
 */
package com.pelviren.HoneyAntExt.HAPullHttpListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.dormelix.R;

public class HARefreshFooter extends RelativeLayout implements HAPullHttpListView.HAPullViewListener {
    private ProgressBar progressBar;
    /**
     * Starts at 0, which matches none of states 1–5, so the first setState with any of them
     * applies.
     */
    protected int state;
    private TextView textView;
    protected Context context;

    /**
     * States 1 and 2 share the same look, and only state 4 shows the progress bar. A value outside
     * 1–5 is stored without changing the views but still returns true.
     */
    @Override
    public boolean setState(HAPullHttpListView listView, int newState) {
        if (this.state == newState) {
            return false;
        }
        switch (newState) {
            case 1:
                this.progressBar.setVisibility(View.GONE);
                this.textView.setText("加载更多");
                break;
            case 2:
                this.progressBar.setVisibility(View.GONE);
                this.textView.setText("加载更多");
                break;
            case 3:
                this.progressBar.setVisibility(View.GONE);
                this.textView.setText("松开即可获取更多");
                break;
            case 4:
                this.progressBar.setVisibility(View.VISIBLE);
                this.textView.setText("正在加载...");
                break;
            case 5:
                this.progressBar.setVisibility(View.GONE);
                this.textView.setText("就这么多了");
                break;
        }
        this.state = newState;
        return true;
    }

    @Override
    public int getState(HAPullHttpListView listView) {
        return this.state;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // bind also calls bindViews right after inflation, so the child fields are set before the
        // footer is attached; this repeats the lookup.
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getThreshold(HAPullHttpListView listView) {
        // Fixed value; the list view shown here reads only the header's threshold.
        return 70;
    }

    /**
     * The footer does not resize with a drag, so offsets are ignored.
     */
    @Override
    public void setPullOffset(int offset) {
    }

    @Override
    public void bindViews() {
        this.progressBar = (ProgressBar) findViewById(R.id.refresh_progress);
        this.textView = (TextView) findViewById(R.id.refresh_text);
    }

    public HARefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
