/*
 * Base page on top of ParentActivity that locks portrait orientation, turns off MobclickAgent
 * debug mode, and handles the back key. A back press within one second of onCreate is consumed and
 * ignored; otherwise activityBack pops one fragment back-stack entry or finishes. Its enter and
 * exit animation hooks are final and empty, so its subclasses open and close pages without those
 * animations.
 */
package com.welrinix.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;

/**
 * 基本类，如果此类不能满足需求可以考虑继承ParentActivity
 */
public class BaseActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        MobclickAgent.setDebugMode(false);
    }

    @Override
    public final void exitAnimation(boolean isUp) {
    }

    @Override
    public final void enterAnimation(boolean isUp) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 matches only the first event of a held key; repeats fall through to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long curTime = System.currentTimeMillis();
            if (curTime - onCreateTime > 1000)// 界面onCreate时间与按back键时间之差不足1秒，则认为是误操作。
                activityBack();
            // The key is consumed even when the press is ignored, so the system's default back
            // handling never finishes the page.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void activityBack() {
        // Unlike ParentActivity's version, this does not call exitAnimation itself, because finish
        // here already does.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        exitAnimation(isExitUp());
    }

    @Override
    public final void startActivity(Intent comeIntent) {
        super.startActivity(comeIntent);
        // The "isUp" extra defaults to false and is read after the launch, only to pick the no-op
        // enter animation.
        boolean isUp = comeIntent.getBooleanExtra("isUp", false);
        enterAnimation(isUp);
    }

    @Override
    public final void startActivityForResult(Intent comeIntent, int paramInt) {
        super.startActivityForResult(comeIntent, paramInt);
        boolean isUp = comeIntent.getBooleanExtra("isUp", false);
        enterAnimation(isUp);
    }

    /** Called by a page fragment that has something for its host; nothing to do by default. */
    public void onFragmentNotified() {
    }
}
