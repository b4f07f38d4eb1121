/*
 * Shows the current user's QR code page. Name, avatar and gender mark are filled at once from
 * locally stored user info, and the location line is blanked, so the page has content even if the
 * network request fails. A lifecycle-bound coroutine then requests the user's QR code data and
 * parses its data field into a string map. Avatar, location and QR image are then set only from
 * keys whose values are non-empty.
 */
package com.quatenix.dormelix.Classes.Mine.share

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.MyQrcodeBinding
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.BaseV3Activity
import app.util2.ImageLoader
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import utils.AppUtils
import utils.GsonUtils

class MyQrCodeActivity : BaseV3Activity<MyQrcodeBinding>() {
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle(AppUtils.getString(R.string.mine_my_qrcode))

        binding.tvUserName.text = UserInfoHelper.getUser().username
        // Cleared here and set only after a successful response, so it stays blank when the
        // request fails.
        binding.tvLocation.text = ""

        // 从用户信息中获取头像信息，在网络请求失败的情况下做兜底逻辑
        val avatarUri = UserInfoHelper.getUser().avatar
        if (!TextUtils.isEmpty(avatarUri)) {
            ImageLoader.setDraweeUri(binding.userAvatar, Uri.parse(avatarUri))
        }

        // 设置用户性别标志
        val gender = UserInfoHelper.getUser().gender
        // An empty gender hides the mark, "2" switches it to the woman icon, and any other value
        // keeps whatever image the layout gives it.
        if (TextUtils.isEmpty(gender)) {
            binding.ivGenderMark.visibility = View.GONE
        }
        else if ("2" == gender) {
            binding.ivGenderMark.setImageResource(R.drawable.ic_mark_woman)
        }
        // 请求自己的二维码
        lifecycleScope.launch {
            val apiRequestData = NetRequests.requestHttpResult(
                ApiRequestBuilder.create("/app/user/myQRCode").apply { httpMethod = 1 }.build(),
                this,
                null
            )

            if (apiRequestData.isSuccess) {
                apiRequestData.getOrNull()?.run {
                    // Reads the response's data field as JSON text into a string-to-string map;
                    // keys the server leaves out come back as null and fail the emptiness checks
                    // below.
                    val qrCodeMap = GsonUtils.gson().fromJson<Map<String, String>>(
                        data.toString(),
                        StringMapTypeToken().type
                    )

                    // 用户头像
                    if (!TextUtils.isEmpty(qrCodeMap["avatar"])) {
                        // The server's avatar replaces the local one set earlier only when it is
                        // non-empty.
                        ImageLoader.setDraweeUri(binding.userAvatar, Uri.parse(qrCodeMap["avatar"]))
                    }

                    // 地理分布
                    val sb = StringBuilder()
                    // City and area are joined by one space, e.g. city A and area B give "A B";
                    // with only an area, the text starts with that space.
                    if (!TextUtils.isEmpty(qrCodeMap["city_name"])) {
                        sb.append(qrCodeMap["city_name"])
                    }
                    if (!TextUtils.isEmpty(qrCodeMap["area_name"])) {
                        sb.append(" ").append(qrCodeMap["area_name"])
                    }
                    binding.tvLocation.text = sb.toString()

                    // 二维码
                    val path: String? = qrCodeMap["qr_code"]
                    // With no qr_code value the QR image view is left as the layout sets it.
                    if (!TextUtils.isEmpty(qrCodeMap["qr_code"])) {
                        ImageLoader.setDraweeUri(binding.myQrcode, Uri.parse(path))
                    }
                }
            }
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }

}
