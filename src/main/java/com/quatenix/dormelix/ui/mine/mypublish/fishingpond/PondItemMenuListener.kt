/*
 * Handles taps on items in the user's own published lists and on profile tags, choosing the
 * behaviour by `type`. Types 0, 1 and 2 cast `item` to PondModel, ShopModel or PlazaModule and
 * open an action sheet on the top activity, built from that item's share, update and delete flags.
 * Any other type treats the adapter as ProfileTagAdapter and the item as ProfileItem, and sends a
 * one-step tag increment for the profile's owner. The reply reaches UpdateProfileCallback on the
 * main thread. `type` must match the real item and adapter classes, or the casts throw
 * ClassCastException.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond

import actionsheet.ActionSheetDialog
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.net.api.ApiRequest
import com.google.common.collect.x4_2
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.UserProfile
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import app.download.NavigationUtil
import mainthread.MainScheduler
import observer.UpdateProfileCallback
import app.pond.model.PondModel
import profile.ProfileTagAdapter
import schedulers.IoScheduler
import app.shop.model.ShopModel
import utils.AppUtils
import utils.GsonUtils
import utils.ToastUtils
import java.io.Serializable

/**
 * description: 我的发布条目操作菜单及资料标签的点击事件
 */
class PondItemMenuListener(
    @JvmField val holder: RecyclerView.Adapter<*>,
    @JvmField val item: Serializable,
    @JvmField val position: Int,
    @JvmField val type: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val dialog = ActionSheetDialog(AppUtils.getTopActivity())
                val pond = item as PondModel
                dialog.addShareItem(pond.is_share)
                // The edit entry is added only when is_update equals "2"; TextUtils.equals returns
                // false rather than throwing when the value is null.
                if (TextUtils.equals(pond.is_update, "2")) {
                    dialog.items.add("修改")
                }
                dialog.addDeleteItem(pond.is_delete)
                // The listener, item and position are passed to the dialog's handler; the trailing
                // argument is 1 here, 2 for shops and 3 for plaza items.
                val sure = x4_2(this, pond, position, 1)
                dialog.show(sure)
            }
            1 -> {
                val dialog = ActionSheetDialog(AppUtils.getTopActivity())
                val shop = item as ShopModel
                dialog.addShareItem(shop.is_share)
                if (TextUtils.equals(shop.is_update, "2")) {
                    dialog.items.add("修改")
                }
                dialog.addDeleteItem(shop.is_delete)
                val sure = x4_2(this, shop, position, 2)
                dialog.show(sure)
            }
            2 -> {
                // Plaza items get share and delete entries but never an edit entry.
                val dialogPlaza = ActionSheetDialog(AppUtils.getTopActivity())
                val plazaModule = item as PlazaModule
                dialogPlaza.addShareItem(plazaModule.is_share)
                dialogPlaza.addDeleteItem(plazaModule.is_delete)
                val sure = x4_2(this, plazaModule, position, 3)
                dialogPlaza.show(sure)
            }
            else -> {
                // When isFastClick() returns true, the tap is ignored and no request is sent.
                if (!CommonUtils.isFastClick()) {
                    val ownerFragment = (holder as ProfileTagAdapter).owner
                    // If the adapter has no owner fragment, or that fragment has no loaded
                    // profile, the tap does nothing.
                    ownerFragment?.let {
                        val profileItem = item as ProfileItem
                        val profile: UserProfile? = it.userProfile
                        if (profile != null) {

                            // The login check runs first, so a logged-out user sees only the login
                            // toast, even on their own profile.
                            if (!CommonUtils.isLogin()) {
                                ToastUtils.show("您还未登录")
                                return
                            }
                            val uid = profile.user.uid
                            // The profile owner's uid is compared with the current user's uid, so
                            // users cannot tag their own profile.
                            if (uid == UserInfoHelper.getUser().uid) {
                                ToastUtils.show("不能给自己点标签哦")
                                return
                            }
                            val profileId: String = profileItem.profile_id
                            val profileOwner = it.userProfile
                            // The profile is read again, and the method returns if it is now null.
                            if (profileOwner == null) return
                            //增加数量
                            val params = hashMapOf<String, Any>()
                            // The tag id maps to "1" before being sent as JSON; for example,
                            // profile_id "12" is sent as {"12":"1"}.
                            val profileIds = hashMapOf(profileId to "1")
                            params["user_id"] = profileOwner.user.uid
                            params["profiles"] = GsonUtils.toJson(profileIds)
                            val request: ApiRequest =
                                ApiRequest.forModule("/app/user/updateuserprofileextra")
                            request.method = 2
                            request.putParams(params)
                            // The request runs on the IO scheduler and is observed on the main
                            // thread. It is bound to the fragment's lifecycle, and the callback
                            // receives the fragment, the tapped position and the host activity.
                            request.createObservable()
                                .subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.mainThread())
                                .compose(NavigationUtil.bindLifecycle<Any>(it))
                                .subscribe(UpdateProfileCallback(it, position, it.requireActivity()))
                        }
                    }
                }
            }
        }

    }
}
