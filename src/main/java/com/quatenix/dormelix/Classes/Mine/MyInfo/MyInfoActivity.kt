package com.quatenix.dormelix.Classes.Mine.MyInfo

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.MyInfoFragmentBinding
import app.click.ClickHandler
import app.net.api.ApiRequest
import com.quatenix.common.customview.addressList.SelectCityAddrEvent
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.Login.user.SysUser
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.modulebase.pagev2.BaseV3Activity
import event.UserInfoChangedEvent
import mainthread.MainScheduler
import org.greenrobot.eventbus.Subscribe
import schedulers.IoScheduler
import utils.AppUtils

/**
 * 编辑资料: the user's avatar, nickname, gender, birthday, home town and signature. Each row
 * opens its editor through ClickHandler kind 5; the editors write back through user and
 * refreshUserInfo, or through the signed-in user and UserInfoChangedEvent.
 */
class MyInfoActivity : BaseV3Activity<MyInfoFragmentBinding>() {

    /** The user as the info request returned it, with this screen's edits applied. */
    @JvmField
    var user: SysUser? = null

    /** The avatar last uploaded from this screen. */
    @JvmField
    var avatarUrl: String? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("编辑资料")
        val clicks = ClickHandler(this, 5)
        binding.clUpdateAvatarLayout.setOnClickListener(clicks)
        binding.mMivItemUserNameView.setOnClickListener(clicks)
        binding.mMivItemGender.setOnClickListener(clicks)
        binding.mMivItemBirthday.setOnClickListener(clicks)
        binding.mMivItemHomeAddr.setOnClickListener(clicks)
        binding.mMivItemSignature.setOnClickListener(clicks)
    }

    /** Loads the user; ActionSubscriber's my-info action binds it, or shows the error state. */
    override fun loadData() {
        ApiRequest.forModule("app/user/info")
            .createObservable()
            .subscribeOn(IoScheduler.IO)
            .observeOn(MainScheduler.get())
            .subscribe(ActionSubscriber(this, 2))
    }

    override fun enableEventBus(): Boolean = true

    /** The nickname and gender editors change the signed-in user, then post this. */
    @Subscribe
    fun onEventUpdateUserInfo(event: UserInfoChangedEvent) {
        val current = UserInfoHelper.getUser()
        user?.let {
            if (!current.username.isNullOrEmpty()) it.username = current.username
            if (!current.gender_text.isNullOrEmpty()) it.gender_text = current.gender_text
            refreshUserInfo(it)
        }
    }

    /** The home-town picker (AddressListFragment, province then city) posts the pick; the row shows it from then on. */
    @Subscribe
    fun onEventSelectCity(event: SelectCityAddrEvent) {
        user?.let {
            it.city_name = event.addrName
            refreshUserInfo(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The signature editor and the profile page leave the signature in the shared cache.
        user?.let { refreshUserInfo(it) }
    }

    fun bindUser(user: SysUser?) {
        if (user == null) return
        if (!TextUtils.isEmpty(user.avatar)) {
            binding.mAvatarSimpleDraweeView.setImageURI(Uri.parse(user.avatar))
        }
        refreshUserInfo(user)
    }

    /** Shows the text rows of user; the birthday hint stays only while no birthday is set. */
    fun refreshUserInfo(user: SysUser?) {
        if (user == null) return
        binding.mMivItemUserNameView.setValue(user.username ?: "")
        binding.mMivItemGender.setValue(user.gender_text ?: "")
        binding.mMivItemBirthday.setValue(user.birthday ?: "")
        binding.clHintPerfectBirth.visibility =
            if (TextUtils.isEmpty(user.birthday)) View.VISIBLE else View.GONE
        binding.mMivItemHomeAddr.setValue(user.city_name ?: "")
        val signature = AppUtils.getConfig<ProfileItem?>("personal_desc")
        binding.mMivItemSignature.setValue(signature?.value ?: "")
    }
}
