/*
 * Serves as one Function2 for several unrelated callbacks: kind picks the branch, and target is
 * cast to that branch's owner. Kinds 0 to 3 work with list holders or adapters: picking an address
 * in ChangeAddressPopup, opening an order page, registering the POI item type with its bind
 * callback, and routing message-center entries. Kind 4 and the default branch search text and
 * return a Pair of match index and match length, or null when nothing matches. The other branches
 * return Unit.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.address

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.PoiInfo
import com.drake.brv.BindingAdapter
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Html5.Html5ContentAct
import com.quatenix.dormelix.Classes.follow.UserFollowAct
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailAddressItem
import com.quatenix.dormelix.Classes.mall.myorder.main.MyOrderAdapter
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderActions
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglerListActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.module.fishing_pond.poi_search.FishingPondPoiSearchActivity
import com.quatenix.dormelix.module.fishing_pond.poi_search.PoiSearchItemCallback
import com.quatenix.dormelix.module.mine.message.MsgTypeModel
import com.quatenix.dormelix.module.mine.message.UserMessageCenterFragment
import com.quatenix.dormelix.module.mine.private_message.MyPrivateMessageActivity
import com.umeng.analytics.MobclickAgent
import com.blankj.utilcode.util.ActivityUtils
import app.util2.ImageLoader

class AddressSelectHandler(
    val target: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as ChangeAddressPopup
                val adapter = p1 as BindingAdapter.BindingViewHolder
                val item = adapter.getModel<GoodsDetailAddressItem>()
                // The first argument is always an empty string, and only the city and address id
                // come from the item. The popup is dismissed whether or not a listener is set.
                fragment.addressSelectListener?.onAddressSelected("", item.ship_city, item.address_id)
                fragment.dismiss()
            }
            1 -> {
                val service = target as MyOrderAdapter
                val adapter = p1 as BindingAdapter.BindingViewHolder
                // Opens the page from the top activity rather than the adapter's context, using
                // the holder's current adapter position.
                OrderActions.newInstance(ActivityUtils.getTopActivity(), service.orderModel)
                    .openOrderPage(service.host, adapter.bindingAdapterPosition)
            }
            2 -> {
                val activity = target as FishingPondPoiSearchActivity
                val registry = p1 as BindingAdapter
                val recyclerView = p2 as RecyclerView
                // Here p1 is the adapter being set up. PoiInfo rows use the address item layout,
                // and each row is bound through PoiSearchItemCallback kind 2.
                registry.addType<PoiInfo>(R.layout.mall_order_select_address_item)
                registry.onBind { PoiSearchItemCallback(activity, 2).invoke(this) }
            }
            3 -> {
                val fragment = target as UserMessageCenterFragment
                val holder = p1 as BindingAdapter.BindingViewHolder
                val model = holder.getModel<MsgTypeModel>()
                // Targets not listed fall to the empty branch and do nothing.
                when (model.target) {
                    "myprivatemessage" -> {
                        val activity = ActivityUtils.getTopActivity()
                        activity.startActivity(Intent(activity, MyPrivateMessageActivity::class.java))
                    }
                    "myfans" -> {
                        val intent = Intent(fragment.requireActivity(), UserFollowAct::class.java)
                        intent.putExtra("user_follow_is_fan", true)
                        intent.putExtra("user_id", UserInfoHelper.getUser().user_id)
                        fragment.startActivity(intent)
                    }
                    "h5" -> {
                        // The title stays empty for any target_val outside the four list URLs, but
                        // the page still opens with the built URL.
                        var pageTitle = ""
                        val targetUrl = ImageLoader.buildApiUrl(1, model.target_val)
                        when (model.target_val) {
                            "h5/message/lists?type=thread_like" -> {
                                MobclickAgent.onEvent(fragment.requireActivity(), "message_praise")
                                pageTitle = "被赞"
                            }
                            "h5/message/lists?type=system" -> {
                                MobclickAgent.onEvent(fragment.requireActivity(), "message_system")
                                pageTitle = "系统消息"
                            }
                            "h5/message/lists?type=thread_comment" -> {
                                MobclickAgent.onEvent(fragment.requireActivity(), "message_comment")
                                pageTitle = "评论"
                            }
                            "h5/message/lists?type=thread_reply" -> {
                                MobclickAgent.onEvent(fragment.requireActivity(), "message_reply")
                                pageTitle = "回复"
                            }
                        }
                        Html5ContentAct.newInstance(fragment.requireActivity(), targetUrl, pageTitle)
                    }
                    "nearbyusers" -> {
                        // The nearby list opens only when checkLogin passes.
                        if (CommonUtils.checkLogin(fragment.requireActivity())) {
                            val intent4 = Intent(fragment.requireActivity(), NearAnglerListActivity::class.java)
                            fragment.startActivity(intent4)
                        }
                    }
                    else -> {}
                }
            }
            4 -> {
                val findFirstCode = target as CharArray
                val text = p1 as CharSequence
                // Searches case-sensitively from index p2, and a hit always has length 1. Example:
                // chars ',' and ';' in "a;b" from 0 give (1, 1), and no hit gives null.
                return text.indexOfAny(findFirstCode, p2 as Int, false).let { if (it >= 0) Pair(it, 1) else null }
            }
            else -> {
                val delimiters = target as List<String>
                // A negative start is clamped to 0, and the result is the index and length of the
                // matched delimiter. Example: "--" and ";" in "a--b" give (1, 2).
                return (p1 as CharSequence).findAnyOf(
                    delimiters,
                    (p2 as Int).coerceAtLeast(0),
                    false
                )?.let { result -> Pair(result.first, result.second.length) }
            }
        }
        // Only kinds 0 to 3 reach this line, since the search branches return directly.
        return Unit
    }
}
