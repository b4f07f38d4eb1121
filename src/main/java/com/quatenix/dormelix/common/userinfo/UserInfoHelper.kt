/*
 * Keeps the signed-in SysUser in memory and in userInfoLiveData: it is restored from
 * UserCacheUtils in init, replaced by saveUser or by a fetched userhome response, and cleared in
 * notifyLogout. Every change goes through setUserInfo, which is the only code that writes
 * mUserInfo and the LiveData. When asked, setUserInfo also writes the cache and may set up chat.
 * The user's token and token_secret are kept in NetRequests.h5BaseUrl and socketUrl, and
 * requestUserInfo checks that h5BaseUrl is non-empty before it fetches.
 */
package com.quatenix.dormelix.common.userinfo

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ChatSwitch
import com.google.gson.JsonElement
import com.hyphenate.chat.EMClient
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Html5.TargetH5Utils
import com.quatenix.dormelix.Classes.Login.user.SysUser
import com.quatenix.dormelix.common.util.event.EventTargetEnum
import com.quatenix.dormelix.common.util.event.FishEventTarget
import com.quatenix.dormelix.module.kefu.chat.ChatHelper
import com.quatenix.dormelix.ui.mine.MineRequestHelper
import com.quatenix.dormelix.ui.user.login.LoginActivity
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import app.user.LoginUserHolder
import account.ScaffoldLayout
import utils.AppUtils
import utils.GsonUtils
import cache.AppCache
import coroutine.launchCoroutine
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmStatic

object UserInfoHelper {
    val userInfoLiveData = MutableLiveData<SysUser?>()
    private var mLastRequestUserHomeTimeStamp: Long = 0
    private var mUserInfo: SysUser? = null

    /**
     * Returns an empty SysUser when nobody is stored, so callers never get null, even before init
     * or after logout.
     */
    @JvmStatic
    fun getUser(): SysUser = mUserInfo ?: SysUser()

    @JvmStatic
    fun init() {
        val user = UserCacheUtils.loadUserFromCache()
        user?.let { userinfo ->
            NetRequests.h5BaseUrl = userinfo.token
            NetRequests.socketUrl = userinfo.token_secret
        }
        // Passes false so the cache is not rewritten with its own content and chat setup is
        // skipped on restore.
        setUserInfo(user, false)
    }

    @JvmStatic
    fun notifyLoginSuccess() {
        // Only clears the stored address keys and notifies listeners, because the user itself must
        // already have been stored, for example through saveUser.
        AppCache.mmkv.remove("address_id")
        AppCache.mmkv.remove("ship_city")
        //更新网页地址
        EventBus.getDefault().post(FishEventTarget(EventTargetEnum.REFRESH_H5))
        TargetH5Utils.reloadWebView()

        EventBus.getDefault().post(LoginUserHolder(1))
        MineRequestHelper.launchRequest()
    }

    @JvmStatic
    fun notifyLogout() {
        AppCache.mmkv.remove("address_id")
        AppCache.mmkv.remove("ship_city")
        // Passing null also sets the NetRequests values to null, so later requestUserInfo calls
        // return early.
        setUserInfo(null, false)
        UserCacheUtils.clear()

        EventBus.getDefault().post(LoginUserHolder(2))

        MineRequestHelper.launchRequest()

        ChatHelper.initialized = false
        ScaffoldLayout.current = null
        EMClient.getInstance().logout(true, null)
    }

    @JvmStatic
    fun requestUserInfo() {
        // An empty h5BaseUrl counts as logged out, and observers receive null.
        if (TextUtils.isEmpty(NetRequests.h5BaseUrl)) {
            userInfoLiveData.value = null
            return
        }
        // For example, with the last request at 10000 ms, a call at 12500 ms sees 2500 < 3000 and
        // returns, while a call at 13000 ms goes ahead. The first call always passes because the
        // timestamp starts at 0.
        if (System.currentTimeMillis() - mLastRequestUserHomeTimeStamp < 3000) {
            //两次请求间隔小于3s
            return
        }

        // The time is stamped before the request runs, so a failed request still blocks retries
        // for 3 s.
        mLastRequestUserHomeTimeStamp = System.currentTimeMillis()
        launchCoroutine {
            val request = ApiRequestBuilder.create("app/user/userhome")
            request.httpMethod = 1
            val response: Result<JsonElement> = NetRequests.requestData(request.build(), this, null)
            // A network failure thrown by getOrThrow, or a parse error, is dropped, and the stored
            // user stays as it was.
            runCatching {
                GsonUtils.getGson().fromJson(response.getOrThrow(), SysUser::class.java)
            }.onSuccess {
                // Copies the values held in NetRequests onto the parsed user so the cached copy
                // keeps them.
                it.token = NetRequests.h5BaseUrl
                it.token_secret = NetRequests.socketUrl
                setUserInfo(it, true)
            }
        }
    }

    @JvmStatic
    fun saveUser(user: SysUser?) {
        NetRequests.h5BaseUrl = user?.token
        NetRequests.socketUrl = user?.token_secret
        setUserInfo(user, true)
    }

    private fun setUserInfo(userInfo: SysUser?, updateCache: Boolean) {
        // Chat setup runs only on updating calls, so the restore in init does not trigger it.
        if (updateCache && userInfo != null && ChatSwitch.isEnabled()) {
            ChatHelper.initChatForUser(userInfo)
        }
        mUserInfo = userInfo
        userInfoLiveData.value = userInfo
        if (userInfo == null) {
            NetRequests.h5BaseUrl = null
            NetRequests.socketUrl = null
        }
        if (updateCache && userInfo != null) {
            UserCacheUtils.updateUserCache(userInfo)
        }
    }

    /**
     * If nobody is logged in, it opens LoginActivity from the top activity and drops block, which
     * is not run after login.
     */
    fun runAfterLogin(block: () -> Unit) {
        if (!CommonUtils.isLogin()) {
            val currentActivity = AppUtils.getTopActivity()
            currentActivity.startActivity(Intent(currentActivity, LoginActivity::class.java))
            return
        }
        block()
    }
}
