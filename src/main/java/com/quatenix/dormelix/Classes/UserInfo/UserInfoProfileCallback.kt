/*
 * Receives HttpResult replies for the profile screen: action 0 handles a follow or unfollow
 * result, and any other action handles a profile load. A load stores the parsed UserProfile on the
 * activity, then takes one of three paths. Code 9001 shows only the server message in a text pager
 * and sets isLoaded; a present user fills the header, follow controls and info fragment; anything
 * else gives an error toast and the error state. _onError keeps the same split by action.
 */
package com.quatenix.dormelix.Classes.UserInfo


import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import android.text.TextUtils
import android.view.View
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.UserProfile
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.pagev2.StateLayoutManager
import app.net.api.ProgressSubscriber
import com.ixvatec.scaffold.stateview.ViewState
import utils.ToastUtils

class UserInfoProfileCallback(
    private val activity: UserInfoActivity,
    private val action: Int,
) : ProgressSubscriber<HttpResult>(activity) {
    override fun _onNext(httpResult: HttpResult) {
        when (action) {
            // 关注/取消关注的结果
            0 -> {
                ToastUtils.showShort(httpResult.message)
                val user = activity.profile?.user ?: return
                val relation = httpResult.data?.get("relation")?.asInt ?: return
                // A non-numeric fans value counts as 0; relation 1 subtracts one and any other
                // value adds one, so "10" becomes "9" for relation 1 and "11" for relation 2.
                val count = user.fans.toIntOrNull() ?: 0
                user.fans = (count + if (relation == 1) -1 else 1).toString()

                activity.updateFollowButton("$relation")
                UserInfoActivity.setStatText(activity.binding.userHeader.fansCount, user.fans)
            }
            // 加载用户资料
            else -> {
                // The profile is replaced before the code is checked, so the 9001 and error paths
                // also leave the newly parsed object on the activity.
                activity.profile = GsonUtils.getGson().fromJson(httpResult.data, UserProfile::class.java)

                val user = activity.profile?.user
                // 9001 时只展示服务端返回的提示文本
                if (httpResult.code == 9001) {
                    // Setting isLoaded makes UserInfoClickListener ignore header clicks from now
                    // on.
                    activity.isLoaded = true
                    val message = httpResult.message
                    activity.bindUserInfo()

                    activity.binding.tipsEdit.visibility = View.GONE
                    // The old adapter is detached before the text-only adapter replaces it.
                    activity.binding.viewPager.adapter = null

                    val adapter = we.TextPagerAdapter(activity, arrayListOf(message ?: ""))

                    val headerHeight = activity.binding.collapsingToolbar.measuredHeight
                    // The padding centres the text in the space below the header, minus 50dp; for
                    // example, a 2000px screen with a 600px header gives 700px minus 50dp. An
                    // unmeasured header (height 0) gives no padding.
                    adapter.topPadding =
                        if (headerHeight > 0) {
                            (ScreenUtils.getScreenHeight() - headerHeight) / 2 - SizeUtils.dp2px(50f)
                        } else {
                            0
                        }

                    activity.binding.viewPager.adapter = adapter

                    activity.multiStateView?.let { (it as StateLayoutManager).applyState(ViewState.CONTENT) }
                } else if (user != null) {
                    activity.multiStateView?.let { (it as StateLayoutManager).applyState(ViewState.CONTENT) }
                    if (CommonUtils.isLogin()) {
                        // The profile is editable only when the logged-in user's uid equals the
                        // viewed userId, which hides the message and follow buttons; when nobody
                        // is logged in, these fields are left untouched.
                        activity.isEditable = UserInfoHelper.getUser().uid == activity.userId

                        activity.binding.userHeader.msgButton.visibility =
                            (if (activity.isEditable) View.GONE else View.VISIBLE)
                        activity.binding.userHeader.followButton.visibility =
                            (if (activity.isEditable) View.GONE else View.VISIBLE)

                        activity.updateFollowButton(activity.profile?.user?.relation.orEmpty())
                    }
                    activity.bindUserInfo()
                    activity.updateTitle(false)

                    // When infoFragment is null, the fragment is not filled.
                    activity.infoFragment?.apply {
                        userProfile = this@UserInfoProfileCallback.activity.profile
                        fillData()
                    }
                } else {
                    val message = httpResult.message
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.show("加载数据出错")
                    } else {
                        ToastUtils.show(message)
                    }
                    activity.multiStateView?.let { (it as StateLayoutManager).applyState(ViewState.ERROR) }
                }
            }
        }
    }

    override fun _onError(message: String) {
        when (action) {
            // For follow actions, an error only shows a toast, and the page state is not changed.
            0 -> ToastUtils.showShort(message)
            else -> {
                // 加载页面错误
                LogUtils.e("request profile error message:$message")
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.show("加载数据出错")
                } else {
                    ToastUtils.show(message)
                }
                activity.multiStateView?.let { (it as StateLayoutManager).applyState(ViewState.ERROR) }
            }
        }
    }
}
