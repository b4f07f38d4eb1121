/*
 * Turns a login request's HttpResult into the calling activity's next step: a bind-info screen for
 * codes -1003 and -1005, a stored session for any other positive code, or a toast of the server
 * message for zero or negative codes. In the first two cases the calling activity finishes.
 */
package com.quatenix.dormelix.ui.user.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.common.util.JumpLinkUtils
import com.quatenix.dormelix.ui.user.login.bean.UserTokenBean
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.NetRequests
import utils.GsonUtils
import utils.ToastUtils

/**
 * What every login screen does with the login answer. Moved out of the R8-merged app.util2.ImageLoader,
 * whose other members are image, type and WAV helpers that need nothing of the login screens.
 */
object LoginResultHandler {

    /**
     * 处理登录结果
     */
    @JvmStatic
    fun handleLoginResult(activity: Activity, httpResult: HttpResult, extraParams: HashMap<*, *>?, transLoginType: Int)
    {
        when (httpResult.code) {
            -1003, -1005 -> {
                // The bind screen receives the login type, the code that chose it and the extra
                // params, which may be null.
                val intent = Intent(activity, BindUserInfoActivity::class.java)
                intent.putExtra("loginType", transLoginType)
                intent.putExtra("errorCode", httpResult.code)
                intent.putExtra("extraParams", extraParams)
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                if(httpResult.code>0){
                    var userToken = GsonUtils.getGson().fromJson(httpResult.data, UserTokenBean::class.java)
                    // The token and its secret are stored before requestUserInfo is called, so
                    // that call starts only after they are set.
                    NetRequests.token=userToken.token
                    NetRequests.tokenSecret=userToken.token_secret
                    UserInfoHelper.requestUserInfo()
                    // A jump is made only when target has text, with target_val passed along with
                    // it.
                    if (!TextUtils.isEmpty(userToken.target)) {
                        JumpLinkUtils.match(activity, userToken.target, userToken.target_val)
                    }
                    UserInfoHelper.notifyLoginSuccess()
                    activity.finish()
                }else{
                    ToastUtils.show(1,httpResult.message)
                }
            }
        }
    }
}
