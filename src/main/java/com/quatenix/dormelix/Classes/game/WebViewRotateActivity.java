/*
 * Shows the same web page as WebViewActivity but lets the system choose the screen orientation
 * once the parent has finished creating the page. Each lifecycle override adds tracing around the
 * parent's method, and the parent records its own tracing inside that span.
 */
package com.quatenix.dormelix.Classes.game;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

public class WebViewRotateActivity extends WebViewActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate",true);
        PageManger.onTracePageBegin(this,"onCreate",true);
        super.onCreate(savedInstanceState);
        // Set after super.onCreate has built the page; UNSPECIFIED leaves the orientation to the
        // system's default choice.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        PageManger.onTracePageEnd(this,"onCreate",true);
    }

    @Override
    public final void onResume() {
        // Tracing wraps the parent's onResume, which itself resumes AgentWeb's web lifecycle.
        PageManger.onTracePageBegin(this,"onResume",true);
        super.onResume();
        PageManger.onTracePageEnd(this,"onResume",true);
        LaunchManager.onTracePage(this, "page_onResume",false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart",true);
        PageManger.onTracePageBegin(this,"onStart",true);
        super.onStart();
        PageManger.onTracePageEnd(this,"onStart",true);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this,"onPause",true);
        super.onPause();
        PageManger.onTracePageEnd(this,"onPause",true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop",true);
        super.onStop();
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart",true);
        super.onRestart();
    }
}
