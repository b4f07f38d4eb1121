/*
 * Sets up per-process behaviour, Fragmentation and Umeng analytics, the OAID lookup and share
 * keys. BUGLY and EASE_MOB both depend on this task in AppInitializer. Umeng setup runs last,
 * after the process-specific steps.
 */
package com.quatenix.dormelix.common.initialize.task;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.quatenix.dormelix.common.SampleActivityLifecycleCallback;
import com.quatenix.dormelix.common.initialize.BaseInitTask;
import com.quatenix.modulebase.common.DeviceIds;
import com.quatenix.modulebase.common.d_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.PlatformConfig;

import org.jetbrains.annotations.NotNull;

import razerdp.basepopup.FixBasePopup;

import u2.b_2;

public class AppCommonConfigInitTask extends BaseInitTask {

    public AppCommonConfigInitTask(@NotNull String id) {
        super(id);
    }

    private void initUMengConfigure() {
        // The third argument is the channel parameter of UMConfigure.init, taken from d_2.c(). The
        // push secret is passed as null.
        UMConfigure.init(
                Utils.getApp(),
                "YOUR_UMENG_APP_KEY",
                d_2.c(),
                UMConfigure.DEVICE_TYPE_PHONE,
                null
        );
        /*选用AUTO页面采集模式*/
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Umeng's own capture of uncaught exceptions is turned off.
        MobclickAgent.setCatchUncaughtExceptions(false);
        /*oaid*/
        UMConfigure.getOaid(Utils.getApp(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                LogUtils.e("oaid:" + oaid);
                // The OAID arrives later through this callback. Null or empty values are stored as
                // "", so DeviceIds never receives null from here.
                DeviceIds.setOaid(TextUtils.isEmpty(oaid) ? "" : oaid);
            }
        });

        /*
         * 设置分享用的 FileProvider 以及微信、QQ 的 key
         */
        PlatformConfig.setFileProvider("com.quatenix.dormelix.fileprovider");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }


    @Override
    public void init(boolean isMainProcess, String processName) {
        b_2.f(Utils.getApp());
        // Only the process named exactly "com.quatenix.dormelix:h5process" installs the popup
        // supporter. The main process never matches this branch, so it never gets the supporter.
        if ("com.quatenix.dormelix:h5process".equals(processName)) {
            // PopupWindow 约束
            FixBasePopup.initSupporterManager(Utils.getApp());
        }
        // The lifecycle callback is registered only in the main process. The Fragmentation and
        // Umeng setup below runs in every process.
        if (isMainProcess) {
            // 监听Activity 生命周期
            Utils.getApp().registerActivityLifecycleCallbacks(new SampleActivityLifecycleCallback());
        }

        // Fragment 框架设置
        me.yokeyword.fragmentation.Fragmentation.builder()
                .stackViewMode(0)
                .debug(true)
                .install();

        initUMengConfigure();
    }

}
