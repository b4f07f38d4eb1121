/*
 * Dialog fragment that shows an HTML string, passed in through newInstance(), in a WebView it
 * creates itself rather than by loading a URL. Views are bound in replaceButterKnifeBindView(),
 * the WebView is made in beforeOnInitAgentWeb(), and onCreateViewInit() schedules the HTML load on
 * mAgentWeb 500 ms later. The dialog closes from the close icon or when a loaded URL contains
 * groupon_show, and onDestroyView() cancels a load that is still pending.
 */
package com.quatenix.dormelix.ui.command;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseDialogWebViewFragment;

public class FishingCommandDialogFragment extends AppBaseDialogWebViewFragment {

    /**
     * Created with the fragment on the constructing thread's looper; it holds the delayed HTML
     * load so onDestroyView() can cancel it.
     */
    private Handler handler = new Handler();

    public static FishingCommandDialogFragment newInstance(String content) {
        FishingCommandDialogFragment dialogFragment = new FishingCommandDialogFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in onCreateViewInit().
        bundle.putString("content", content);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    private WebView mWebView;
    FrameLayout mWebViewContainer;
    ImageView mCloseImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fishing_command_layout;
    }

    @Override
    protected void replaceButterKnifeBindView(View v) {
        super.replaceButterKnifeBindView(v);
        mWebViewContainer = v.findViewById(R.id.mWebViewContainer);
        mCloseImageView = v.findViewById(R.id.mCloseImageView);
    }

    private String htmlContent;

    @Override
    protected void beforeOnInitAgentWeb(View view, Bundle savedInstanceState) {
        mWebView = new WebView(getActivity());
    }

    @Override
    protected ViewGroup getWebViewParentLayout() {
        return mWebViewContainer;
    }

    @Override
    protected String getWebViewUrl() {
        return null;
    }

    @Override
    protected ViewGroup.LayoutParams getWebViewParentLayoutParams() {
        // -1 is MATCH_PARENT for both width and height, so the WebView fills mWebViewContainer.
        return new FrameLayout.LayoutParams(-1, -1);
    }

    @Override
    protected WebView getWebView() {
        // Null until beforeOnInitAgentWeb() has run.
        return mWebView;
    }

    @Override
    protected void onShouldOverrideUrlLoadingResult(WebView view, String url) {
        if (url.indexOf("groupon_show") != -1) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onCreateViewInit(View view, Bundle savedInstanceState) {
        super.onCreateViewInit(view, savedInstanceState);
        // Set only when the fragment was built through newInstance(); otherwise getArguments() is
        // null and this throws.
        htmlContent = getArguments().getString("content");

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAgentWeb
                        .getUrlLoader()
                        .loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
            }
        }, 500);

        mCloseImageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback, so the delayed load cannot reach mAgentWeb
        // after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
