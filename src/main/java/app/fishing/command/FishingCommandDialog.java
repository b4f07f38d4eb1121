/*
 * Shows a web page in a fragment dialog. The base web fragment takes its WebView, container and
 * layout params from the overrides here. initViews reads the "content" argument, schedules a
 * deferred action half a second later on this fragment's handler and wires the close image to a
 * click listener. onDestroyView clears that handler so the pending action cannot outlive the view.
 * The dialog closes itself once a loaded URL contains "groupon_show".
 */
package app.fishing.command;

import app.click2.ClickListener;
import app.video.BaseWebFragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quatenix.dormelix.R;

import weather.DispatchRunnable;

public class FishingCommandDialog extends BaseWebFragment {
    public final Handler handler = new Handler();
    public String content;
    public ImageView closeImageView;
    public WebView webView;
    public FrameLayout webViewContainer;

    @Override
    public final void onDestroyView() {
        // Drops the delayed action posted in initViews, and anything else queued on this handler,
        // so nothing runs after the view is torn down.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_fishing_command_layout;
    }

    @Override
    public final void initViews(View view, Bundle bundle) {
        super.initViews(view, bundle);
        // getArguments() must be non-null here; if the "content" key is absent, content is left
        // null.
        this.content = getArguments().getString("content");
        DispatchRunnable delayedAction = new DispatchRunnable(this, 15);
        // Fires 500 ms after setup; if onDestroyView runs first, the action is cancelled.
        this.handler.postDelayed(delayedAction, 500L);
        // closeImageView is assigned in setupView, so setupView must have run before this line.
        this.closeImageView.setOnClickListener(new ClickListener(this, 7));
    }

    @Override
    public final void setupView(View view) {
        this.webViewContainer = (FrameLayout) view.findViewById(R.id.mWebViewContainer);
        this.closeImageView = (ImageView) view.findViewById(R.id.mCloseImageView);
    }

    @Override
    public final void prepareView() {
        // Built from the activity context; getWebView returns this same instance to the base
        // class.
        this.webView = new WebView(getActivity());
    }

    @Override
    public final WebView getWebView() {
        return this.webView;
    }

    @Override
    public final FrameLayout getParentLayout() {
        return this.webViewContainer;
    }

    @Override
    public final FrameLayout.LayoutParams getParentLayoutParams() {
        // The WebView fills the container.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void onUrlChanged(String str) {
        // A substring match anywhere in the URL, such as in the path or the query. The
        // state-loss-tolerant dismissal does not throw if the fragment's state has already been
        // saved.
        if (str.indexOf("groupon_show") != -1) {
            dismissAllowingStateLoss();
        }
    }
}
