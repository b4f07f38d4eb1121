/*
 * Hosts an H5 page fragment picked by H5Type. newInstance packs the URL, title, an optional bundle
 * and the type into an intent. onCreate reads these into fields before calling super.onCreate, and
 * getProjectBaseFragment builds either Html5Fragment or a MyOrderWebFragment with the close flag
 * from them. The chosen fragment also becomes the back listener. EventBus events reload it or
 * close the activity, and the lifecycle methods wrap their super calls with page tracing.
 */
package com.quatenix.dormelix.Classes.Html5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.dormelix.Classes.mall.myorder.main.MyOrderWebFragment;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.BaseTitleFragment;
import com.umeng.pagesdk.PageManger;

import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class Html5Activity extends ProjectNoTitleBarFragmentActivity {

    private Bundle bundle;
    private String mUrl;
    private String mTitle;

    /**
     * onEventTarget reloads only when this equals "2", so the default "1" ignores REFRESH_H5
     * events until other code changes it.
     */
    public String refresh = "1";
    private H5ParentFragment fragment;
    private H5Type pageType = H5Type.DEFAULT;

    public static void newInstance(Activity activity, String url, String title) {
        newInstance(activity, url, title, null);
    }

    public static void newInstance(Activity activity, String url, String title, Bundle bundle) {
        newInstance(activity, url, title, bundle, H5Type.DEFAULT);
    }

    /**
     * The bundle is put under "activity_bundle" and, when non-null, under key_h5_bundle; onCreate
     * reads only key_h5_bundle.
     */
    public static void newInstance(Activity activity, String url, String title, Bundle bundle, H5Type h5Type) {
        Intent intent = new Intent();
        intent.putExtra("activity_bundle", bundle);
        intent.setClass(activity, Html5Activity.class);
        intent.putExtra(H5ParentFragment.key_h5_url, url);
        intent.putExtra(H5ParentFragment.key_h5_title, title);
        intent.putExtra("h5Type", h5Type);
        if (bundle != null) {
            intent.putExtra(H5ParentFragment.key_h5_bundle, bundle);
        }
        IntentUtil.start(activity, intent);
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public BaseTitleFragment getProjectBaseFragment() {
        switch (pageType) {
            case DEFAULT:
                fragment = Html5Fragment.newInstance(mUrl, mTitle, bundle);
                break;
            // Sets key_h5_close to true, which H5ParentFragment.onCreate passes to
            // setIsCloseActivity; the default type leaves that to Html5Fragment.newInstance.
            case ORDER_DTAIL: {
                MyOrderWebFragment orderFragment = new MyOrderWebFragment();
                Bundle arguments = new Bundle();
                arguments.putString(H5ParentFragment.key_h5_url, mUrl);
                arguments.putString(H5ParentFragment.key_h5_title, mTitle);
                arguments.putBoolean(H5ParentFragment.key_h5_close, true);
                if (bundle != null) {
                    arguments.putBundle(H5ParentFragment.key_h5_bundle, bundle);
                }
                orderFragment.setArguments(arguments);
                fragment = orderFragment;
                break;
            }
        }
        // The created fragment receives the activity's back events.
        setActivityBackInterface(fragment);
        return fragment;
    }

    public H5ParentFragment getRootFragment() {
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        mUrl = getIntent().getStringExtra(H5ParentFragment.key_h5_url);
        mTitle = getIntent().getStringExtra(H5ParentFragment.key_h5_title);
        bundle = getIntent().getBundleExtra(H5ParentFragment.key_h5_bundle);
        // An intent without "h5Type", such as one not built by newInstance, falls back to DEFAULT.
        if (getIntent().getSerializableExtra("h5Type") == null) {
            pageType = H5Type.DEFAULT;
        } else {
            pageType = (H5Type) getIntent().getSerializableExtra("h5Type");
        }
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Subscribe
    public void onEventTarget(FishEventTarget fishEventTarget) {
        if (fishEventTarget.getTarget() == EventTargetEnum.REFRESH_H5 && "2".equals(refresh)) {
            if (fragment != null) {
                fragment.pageReload();
            }
        }
    }

    @Subscribe
    public void onEventCloseActivity(final H5CloseEvent h5CloseEvent) {
        // A plain new H5CloseEvent() closes the activity, because isClose defaults to true; the
        // close goes through backClick.
        if (h5CloseEvent.isClose) {
            backClick(null);
        }
    }

    @Override
    public void onPause() {
        // Each traced callback starts its mark before super and ends it after, so the span covers
        // the base class's work.
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();

        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public static class H5CloseEvent {
        public boolean isClose = true;
    }

    @Override
    public void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);

        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();


        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();

    }
}
