package com.quatenix.dormelix.ui.mine

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.utils.scopeNet
import com.quatenix.dormelix.Classes.Mine.bean.UserToolsBean
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.asJsonElement

/**
 * Holds a shared LiveData of user tools and refreshes it on demand. Each call starts a network
 * coroutine that fetches the tools JSON and parses it into UserToolsBean.
 */
object MinePageHelper {
    val userToolsLiveData = MutableLiveData<UserToolsBean>()

    @JvmStatic
    fun requestUserTools() {
        // 在协程作用域中请求用户工具数据
        scopeNet {
            val userToolsJson = RequestBuilder.create("appv3/user/usertools")
                .cacheMode(1)
                .build()
                .asJsonElement(this)

            // Request and parse failures are dropped without notice, so observers keep the last
            // value they received.
            runCatching {
                val gson = GsonUtils.getGson()
                gson.fromJson(userToolsJson.getOrThrow(), UserToolsBean::class.java)
            }.onSuccess {
                // Assigning value instead of posting it requires this block to run on the main
                // thread.
                userToolsLiveData.value = it
            }
        }
    }
}
