/*
 * Handles clicks on the user profile screen, with action choosing the behaviour: 0 opens the
 * edit-profile screen, 1 routes header clicks by which view was tapped, and any other value goes
 * back. Header clicks act only when activity.profile is set and isLoaded is still false. The
 * follow button sends a follow or unfollow request whose reply goes to UserInfoProfileCallback
 * with action 0.
 */
package com.quatenix.dormelix.Classes.UserInfo


import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.LogUtils
import android.content.Intent
import android.view.View
import com.quatenix.dormelix.Classes.Mine.MyInfo.MyInfoActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.UserAvatarDetailActivity
import com.quatenix.common.util.CommonUtils
import com.umeng.analytics.MobclickAgent
import app.download.NavigationUtil
import app.net.api.ApiRequest
import mainthread.MainScheduler
import schedulers.IoScheduler
import utils.ToastUtils

class UserInfoClickListener(
    private val activity: UserInfoActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // 编辑资料
            0 -> {
                val intent: Intent

                val desc = activity.profile?.extras?.personal_desc
                if (desc != null) {
                    // The description is cached in memory under "personal_desc" before the edit
                    // screen starts; when it is null, any earlier cached value is left as it was.
                    CacheMemoryStaticUtils.put("personal_desc", desc)
                }

                intent = Intent(activity, MyInfoActivity::class.java)

                activity.startActivity(intent)
            }
            // 头部区域的点击
            1 -> {
                // isLoaded is set by UserInfoProfileCallback when a load returns code 9001, so in
                // that case no header view reacts.
                if (activity.profile != null && !activity.isLoaded) {
                    val userHeader = activity.binding.userHeader
                    if (v === userHeader.avatar) {
                        // 个人头像
                        val picUrl = activity.profile?.user?.avatar_big
                        // A missing or empty avatar_big means the tap does nothing.
                        if (!picUrl.isNullOrEmpty()) {
                            val intent = Intent(activity, UserAvatarDetailActivity::class.java)
                            intent.putExtra("url", picUrl)
                            activity.startActivity(intent)
                        }
                    } else if (v === userHeader.msgButton) { // 私信
                        val user = activity.profile?.user

                        // A missing uid stops here with a toast, before the login check.
                        if (user == null || user.uid.isNullOrEmpty()) {
                            ToastUtils.showShort("用户信息异常")
                            return
                        }
                        if (CommonUtils.checkLogin(activity)) {
                            MobclickAgent.onEvent(activity, "userProfile_personalLetter")
                            val intent = Intent(activity, PrivateLetterActivity::class.java)
                            intent.putExtra("to_uid", user.uid)
                            activity.startActivity(intent)
                        }
                    } else if (v === userHeader.followButton) { // 关注/取消关注
                        if (CommonUtils.checkLogin(activity)) {
                            MobclickAgent.onEvent(activity, "userProfile_followAction")
                            val relation = activity.profile?.user?.relation

                            // relation "1" maps to follow and "2" or "3" to unfollow; any other
                            // value, including null, ends in the "关注状态异常" toast.
                            val serviceName = when (relation) {
                                "1" -> "/app/relation/follow"
                                "2", "3" -> "/app/relation/unfollow"
                                else -> null
                            }

                            if (serviceName != null) {
                                if (serviceName.isEmpty()) {
                                    LogUtils.e("model name null")
                                    return
                                }

                                ApiRequest.forModule(serviceName).apply {
                                    method = 1
                                    // The target is activity.userId, not the uid read from the
                                    // profile.
                                    putParam("follow_uid", activity.userId)
                                }.createObservable()
                                    .subscribeOn(IoScheduler.IO)
                                    .observeOn(MainScheduler.get())
                                    .compose(NavigationUtil.bindToLifecycle<Any>(activity))
                                    .subscribe(UserInfoProfileCallback(activity, 0))
                            } else {
                                ToastUtils.show("关注状态异常")
                            }
                        }
                    } else if (v === userHeader.threadsCount) {
                        activity.binding.viewPager.setCurrentItem(0, false)
                    } else if (v === userHeader.followsCount || v === userHeader.fansCount) {
                        // The argument is true for the fans count and false for the follows count.
                        activity.openFollowList(v === userHeader.fansCount)
                    }
                }
            }
            // 返回
            else -> activity.onBackPressed()
        }
    }
}
