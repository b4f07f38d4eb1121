/*
 * Hosts a web page in an AgentWeb view filling webViewContainer, with the URL and title taken from
 * the launching intent's "url" and "title" extras. onCreate builds the AgentWeb, and the resume,
 * pause and destroy callbacks pass the activity lifecycle on to AgentWeb's web lifecycle. Most
 * lifecycle methods are wrapped in page tracing calls, and key presses reach AgentWeb before the
 * activity's default handling.
 */
package com.quatenix.dormelix.Classes.game;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.efs.sdk.launch.LaunchManager;
import com.just.agentweb.AgentWeb;
import com.quatenix.common.webview.AgentWebDelegate;
import com.quatenix.dormelix.R;
import com.quatenix.groupon.ui.detail.GroupOnWebViewCallback;
import com.welrinix.ui.activity.ProjectTitleBarActivity;
import com.umeng.pagesdk.PageManger;

public class WebViewActivity extends ProjectTitleBarActivity {
    /**
     * Null until onCreate builds it, so the lifecycle and key callbacks check for null before
     * using it.
     */
    public AgentWeb agentWeb;

    public FrameLayout webViewContainer;
    public String url;
    public static final int INITIAL_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate",true);
        PageManger.onTracePageBegin(this,"onCreate",true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview2);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        setTitle(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");

        // webViewContainer is assigned only in replaceButterKnifeBindView, so that lookup must
        // have run before this point for the web view to land in the layout's webViewLayout frame.
        agentWeb = AgentWebDelegate.newInstance(new GroupOnWebViewCallback(this, 1))
                .createAgentWeb(this, webViewContainer,
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), url);

        PageManger.onTracePageEnd(this,"onCreate",true);
    }

    @Override
    public final void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        webViewContainer = (FrameLayout) findViewById(R.id.webViewLayout);
    }


    @Override
    public void onResume() {
        PageManger.onTracePageBegin(this,"onResume",true);
        // Resumes the web content before the activity's own resume runs, and is skipped when
        // onCreate never created agentWeb.
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume",false);
        PageManger.onTracePageEnd(this,"onResume",true);
    }

    @Override
    public void onStart() {
        LaunchManager.onTracePage(this, "page_onStart",true);
        PageManger.onTracePageBegin(this,"onStart",true);
        super.onStart();
        PageManger.onTracePageEnd(this,"onStart",true);
    }

    @Override
    public void onPause() {
        PageManger.onTracePageBegin(this,"onPause",true);
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
        PageManger.onTracePageEnd(this,"onPause",true);
    }

    @Override
    public void onStop() {
        LaunchManager.onTracePage(this, "page_onStop",true);
        super.onStop();
    }

    @Override
    public void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart",true);
        super.onRestart();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The web lifecycle is torn down after the activity's own onDestroy has run.
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; when it reports the key handled, returning true stops the
        // default handling, otherwise the key falls through to super.
        if (null != agentWeb && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
