/*
 * Web screen for the coin task page, opened by startCoinTask with a URL built from an API module
 * path. The lifecycle overrides wrap the superclass calls in page-tracing begin and end calls.
 * onPause sets wasPaused, so each later onResume asks the page to refresh. reloadWebView prefers
 * calling a JavaScript function in the loaded page over a full reload, and page start and finish
 * switch the state layout between loading and content.
 */
package com.quatenix.dormelix.ui.mine.coinTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.efs.sdk.launch.LaunchManager;
import com.just.agentweb.AgentWeb;
import com.quatenix.common.upload.TypeAttrAdapter;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.modulebase.pagev2.StateLayoutManager;
import com.umeng.pagesdk.PageManger;

import utils.AppUtils;

import org.greenrobot.eventbus.Subscribe;

import app.net.api.ApiRequest;

import com.ixvatec.scaffold.stateview.ViewState;

public class CoinTaskActivity extends WebAgentActivity {
    /**
     * Set on the first pause and not cleared in this class, so every onResume after that calls
     * reloadWebView.
     */
    public boolean wasPaused = false;

    /**
     * A null activity falls back to the top activity; if that activity is not valid, nothing is
     * started.
     */
    public static void startCoinTask(Activity activity) {
        if (activity == null) {
            activity = AppUtils.getTopActivity();
        }

        if (!CommonUtils.isActivityValid(activity)) return;

        ApiRequest request = ApiRequest.forModule("/webview/task/cointask");
        request.method = 1;
        request.platform = 1;
        // The intent carries the URL taken from the built request, not the raw module path.
        String url = request.buildRequest().url;

        Intent intent = new Intent(activity, CoinTaskActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("showClosePage", false);
        activity.startActivity(intent);
    }

    @Override
    public final boolean enableEventBus() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The begin and end trace calls enclose super.onCreate, so the superclass work falls
        // between them.
        LaunchManager.onTracePage(this, "page_onCreate", true);
       	PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onPageViewCreated(Bundle savedInstanceState) {
        super.onPageViewCreated(savedInstanceState);

        app.util.ScaffoldLayout.trackPage("mine_task_goldcoin_task");
    }

    @Override
    public final void onStart() {

        LaunchManager.onTracePage(this, "page_onStart", true);
       	PageManger.onTracePageBegin(this, "onStart", true);

        super.onStart();

        PageManger.onTracePageEnd(this, "onStart", true);

    }

    @Subscribe
    public void onRefreshCoinTaskEvent(TypeAttrAdapter event)  {
    }


    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        // Only resumes that follow a pause reload the page; the first resume after creation does
        // not, because wasPaused starts false.
        if (this.wasPaused) {
            reloadWebView();
        }

        LaunchManager.onTracePage(this, "page_onResume", false);
       	PageManger.onTracePageEnd(this, "onResume", true);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);

        this.wasPaused = true;
        super.onPause();

		PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);

        super.onRestart();
    }

    @Override
    public final void onStop() {
		LaunchManager.onTracePage(this, "page_onStop", true);

        super.onStop();
    }

    @Override
    public final void onWebPageStart(WebView view, String url) {
        super.onWebPageStart(view, url);
        // Touches the state layout only when the base class provides one; the cast assumes it is a
        // StateLayoutManager.
        if  (getMultiStateView() != null) {
            ((StateLayoutManager) getMultiStateView()).applyState(ViewState.LOADING);
        }
    }

    @Override
    public final void onWebPageFinished(WebView view, String url) {
        super.onWebPageFinished(view, url);
        // Switches back to content once the page finishes, ending the loading state set in
        // onWebPageStart.
        if (getMultiStateView() !=  null) {
            ((StateLayoutManager) getMultiStateView()).applyState(ViewState.CONTENT);
        }
    }

    @Override
    public final void reloadWebView() {
        AgentWeb mAgentWeb = this.mAgentWeb;
        // When AgentWeb is present, the page's own DY.reloadTask function runs without navigating
        // away; otherwise the superclass reload is used.
        if (mAgentWeb !=  null) {
            mAgentWeb.getWebCreator().getWebView().evaluateJavascript("DY.reloadTask()", null);
        } else {
            super.reloadWebView();
        }
    }

}
