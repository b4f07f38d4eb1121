/*
 * Receives the result of requests made from the profile screen, a follow list or a login/binding
 * screen, and applies it to whichever screen built the callback. Each constructor stores a target,
 * a payload and a position, and fixes a mode: 0 for the gender picker, 1 for a follow list, or a
 * value chosen by the caller for login handling. _onNext and _onError then branch on that mode.
 * Mode 0 writes the picked label to the screen and the cached user and broadcasts a change event.
 * Mode 1 updates one list row and posts a label count.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.model.LabelCount
import app.binding.MyInfoFragmentBinding
import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel
import com.quatenix.dormelix.Classes.follow.FollowListFragment
import com.quatenix.dormelix.common.userinfo.UserCacheUtils
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.ui.user.login.BindUserInfoActivity
import com.quatenix.modulebase.network.HttpResult
import utils.ToastUtils
import event.UserInfoChangedEvent
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import app.net.api.ProgressSubscriber
import com.quatenix.dormelix.ui.user.login.LoginResultHandler

class MyInfoResultCallback : ProgressSubscriber<Any> {
    /**
     * Screen the result is applied to. It is cast to a concrete type in each branch, so its type
     * must match the mode set alongside it.
     */
    @JvmField val target: Any
    @JvmField val payload: Any?
    @JvmField val position: Int
    @JvmField val mode: Int

    /**
     * The payload is the list of gender labels offered by the picker, and position is the entry
     * the user picked.
     */
    constructor(activity: MyInfoActivity, payload: List<*>, position: Int) : super(activity) {
        this.target = activity
        this.payload = payload
        this.position = position
        this.mode = 0
    }

    constructor(
        target: FollowListFragment,
        position: Int,
        payload: String?,
        activity: FragmentActivity
    ) : super(activity) {
        this.target = target
        this.position = position
        this.payload = payload
        this.mode = 1
    }

    /**
     * The caller chooses the mode. Mode 2 treats the target as an Activity, and any other value
     * handled by the else branch casts it to BindUserInfoActivity.
     */
    constructor(
        activity: Activity,
        target: Activity,
        payload: HashMap<*, *>,
        position: Int,
        mode: Int
    ) : super(activity) {
        this.target = target
        this.payload = payload
        this.position = position
        this.mode = mode
    }


    override fun _onNext(data: Any) {
        when (this.mode) {
            0 -> {
                val instance = (this.target as MyInfoActivity).binding as MyInfoFragmentBinding
                instance.mMivItemGender.setValue(
                    (payload as List<*>)[position] as String)
                val value =
                    (payload as List<*>)[position] as String
                // Converts the picked label to the stored code: the first literal gives "1", the
                // second gives "2", and any other label gives "0".
                val gender: String = when (value) {
                    "男" -> "1"
                    "女" -> "2"
                    else -> "0"
                }
                // The user object is changed in place and then written to the cache, so the gender
                // code and its text are saved together.
                val sysUser = UserInfoHelper.getUser().apply {
                    this.gender = gender

                    this.gender_text = (payload as List<*>)[position] as String?
                }
                UserCacheUtils.updateUserCache(sysUser)
                EventBus.getDefault().post(UserInfoChangedEvent())
            }

            1 -> {
                val result = data as HttpResult
                val mFollowListFragment = this.target as FollowListFragment
                // The server message is toasted whether the follow request succeeded or not.
                _onError(result.message)
                //如果关注成功，或取消关注成功
                if (result.code > 0) {
                    // The new relation is stored in the row's model only when that row is a
                    // DiaoYouModel. The row is redrawn either way.
                    val relation: Int =
                        result.data.get("relation").getAsInt()
                    val item = mFollowListFragment.adapter?.models?.get(position)
                    if (item is DiaoYouModel) {
                        item.relation = relation
                    }
                    mFollowListFragment.adapter?.notifyItemChanged(position)
                    // Posts the payload string as the label and the new relation as the count, for
                    // subscribers that keep per-label counts.
                    val labelCount = LabelCount().apply {
                        this.label = (payload as String)
                        this.count = relation
                    }
                    EventBus.getDefault().post(labelCount)
                }
            }

            2 -> {
                val result = data as HttpResult
                LoginResultHandler.handleLoginResult(
                    this.target as Activity,
                    result,
                    payload as HashMap<*, *>,
                    position
                )
            }

            else -> {
                val result = data as HttpResult
                LoginResultHandler.handleLoginResult(
                    this.target as BindUserInfoActivity,
                    result,
                    payload as HashMap<*, *>,
                    position
                )
            }
        }
    }

    /**
     * Modes 0 and 1 show a plain toast. Every other mode uses the typed toast with type 1.
     */
    override fun _onError(msg: String) {
        when (this.mode) {
            0 -> ToastUtils.show(msg)
            1 -> ToastUtils.show(msg)
            2 -> {
                ToastUtils.showWithType(1,msg)
            }

            else -> {
                ToastUtils.showWithType(1,msg)
            }
        }
    }
}
