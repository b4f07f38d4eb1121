/*
 * Adds launch and page tracing around the lifecycle of an activity whose behaviour otherwise comes
 * from WXCallbackActivity. Each PageManger begin/end pair brackets the superclass call, so the
 * measured span covers only the superclass's work. Every override is final, so subclasses cannot
 * reorder these calls or skip them.
 */
package com.quatenix.dormelix.wxapi;

import android.os.Bundle;

import com.efs.sdk.launch.LaunchManager;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.pagesdk.PageManger;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);

        super.onCreate(savedInstanceState);

        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);

        super.onPause();

        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);

        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);

        super.onResume();

        PageManger.onTracePageEnd(this, "onResume", true);
        // Unlike the other steps, the resume launch mark comes after the superclass call and
        // passes false.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);

        PageManger.onTracePageBegin(this, "onStart", true);

        super.onStart();

        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);

        super.onStop();
    }
}
