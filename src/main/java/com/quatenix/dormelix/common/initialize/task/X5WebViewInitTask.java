/*
 * Passes two TBS settings, both set to true, to QbSdk.initTbsSettings in every process.
 */
package com.quatenix.dormelix.common.initialize.task;

import com.quatenix.dormelix.common.initialize.BaseInitTask;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class X5WebViewInitTask extends BaseInitTask {

    public X5WebViewInitTask(@NotNull String id) {
        super(id);
    }

    @Override
    public void init(boolean isMainProcess, String processName) {
        // The keys must match the strings the TBS SDK reads, so spell them exactly as they are.
        Map<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

}
