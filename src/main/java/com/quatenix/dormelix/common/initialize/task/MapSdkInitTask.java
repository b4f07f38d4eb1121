/*
 * Sets up the Baidu map and location SDKs in the main process. Other processes skip this setup but
 * are still marked as initialized.
 */
package com.quatenix.dormelix.common.initialize.task;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.quatenix.dormelix.common.initialize.BaseInitTask;

import org.jetbrains.annotations.NotNull;

public class MapSdkInitTask extends BaseInitTask {

    public MapSdkInitTask(@NotNull String id) {
        super(id);
    }

    @Override
    public void init(boolean isMainProcess, String processName) {
        if (!isMainProcess) {
            return;
        }
        // Privacy consent is set for both SDKs before SDKInitializer.initialize, so keep these
        // calls first.
        SDKInitializer.setAgreePrivacy(Utils.getApp(), true);
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.initialize(Utils.getApp());
    }

}
