/*
 * Initializes the map SDK only in the main process and returns early in any other.
 */
package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.quatenix.dormelix.common.initialize.SdkInitializer
import utils.AppUtils

class MapSdkInitializer(
    override val name: String = "map_sdk",
    override val needAgreePrivacy: Boolean,
    override val initAsync: Boolean = false,
) : SdkInitializer {

    override fun init(context: Application) {
        if (AppUtils.getApp().packageName != AppUtils.getMainProcessName()) {
            return
        }
        // Both privacy-agreement setters are called before SDKInitializer.initialize, because
        // these SDKs expect agreement to be declared before they start.
        SDKInitializer.setAgreePrivacy(AppUtils.getApp(), true)
        LocationClient.setAgreePrivacy(true)
        SDKInitializer.initialize(AppUtils.getApp())
    }
}
