/*
 * Hosts a thread-detail fragment built from intent extras, toggles it between full screen and
 * normal layout on orientation changes, and points WebView's static config callback at a window
 * manager. onCreate sets that callback to this activity's window manager, and onDestroy sets it to
 * null. createFragment prefers the "thread_info" parcelable and otherwise builds a thread from the
 * "tid" extra, passing the "pos" extra along. onConfigurationChanged uses the fragment kept by
 * createFragment.
 */
package com.quatenix.dormelix.Classes.plaza.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.plaza.fragment.PlazaDetailFragmentNew;
import com.quatenix.dormelix.Classes.plaza.module.PlazaThreadInfo;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.lang.reflect.Field;

public class PlazeDetailActivity extends ProjectNoTitleBarFragmentActivity {
    PlazaDetailFragmentNew detailFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setConfigCallback(getWindowManager());
    }

    // Swaps the WindowManager held by WebView's static config callback through reflection.
    public void setConfigCallback(WindowManager windowManager) {
        // Each step reads a field on the type of the previous one, WebView to mWebViewCore to
        // mBrowserFrame to sConfigCallback; if any field is absent, the exception is caught and
        // nothing is changed.
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            // get(null) reads the static field; when no callback object exists yet, there is
            // nothing to update.
            Object configCallback = field.get(null);

            if (null == configCallback) {
                return;
            }

            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            // Called with null from onDestroy, this drops the callback's reference to the window
            // manager.
            field.set(configCallback, windowManager);
        } catch (Exception e) {
        }
    }

    @Override
    protected ProjectBaseFragment createFragment() {
        PlazaThreadInfo inThreadInfo = getIntent().getParcelableExtra("thread_info");
        // Without "thread_info", only the "tid" extra is used; if that is also absent, the tid
        // stays null.
        if (inThreadInfo == null) {
            String tid = getIntent().getStringExtra("tid");
            inThreadInfo = new PlazaThreadInfo();
            inThreadInfo.setTid(tid);
        }
        // Position defaults to 0 when the extra is absent.
        int pos = getIntent().getIntExtra("pos", 0);
        detailFragment = PlazaDetailFragmentNew.newInstance(inThreadInfo.getTid(), pos);
        detailFragment.setIsCloseActivity(true);

        return detailFragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Undefined orientation is treated like landscape, so the bottom bar hides and the
        // activity goes full screen; portrait and any other value restore both.
        if (newConfig.orientation == Configuration.ORIENTATION_UNDEFINED ||
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // detailFragment must already be set by createFragment, or this throws.
            detailFragment.setBottomVisible(View.GONE);
            CommTool.setFullScreen(this,true);

        } else {
            detailFragment.setBottomVisible(View.VISIBLE);
            CommTool.setFullScreen(this,false);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Cleared before the base onDestroy so the static callback no longer refers to this
        // activity's window manager.
        setConfigCallback(null);
        super.onDestroy();
    }
}
