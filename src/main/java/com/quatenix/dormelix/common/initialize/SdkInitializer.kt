/*
 * Contract for each startup initializer; the manager groups instances by needAgreePrivacy and
 * passes the Application to init.
 */
package com.quatenix.dormelix.common.initialize

import android.app.Application

interface SdkInitializer {
    /**
     * sdk名称
     */
    val name: String

    /**
     * 是否需要确认隐私协议
     */
    val needAgreePrivacy: Boolean

    /**
     * 是否异步初始化
     */
    val initAsync: Boolean

    /**
     * 初始化sdk相关依赖
     *
     * @param context
     */
    fun init(context: Application)
}
