/*
 * Turns a paged JSON response into the flat, mixed item list an adapter shows. parserKind picks
 * the parsing rules, and state is read from the host the parser was built with. Kind 0 expects a
 * FishingPondListActivity host, kind 1 an IxraRioListFragment, and any other kind a
 * TorteMexActivity; a host of another type fails the cast. Kinds 0 and 2 add their extra leading
 * items only while the host's request reports retryCount 0, and kind 2 also edits the host's title
 * bar.
 */
package com.quatenix.dormelix.ui.fishingpond.list

import android.graphics.Color
import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quatenix.dormelix.ui.syrinex.list.IxraRioListFragment
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.mine.coin_mall.TorteMexActivity
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinGiftBean
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinProduct
import utils.AppUtils
import utils.GsonUtils
import dialog.ActionSheetDialog
import app.feed.adapter.BannerClickListener
import app.pond.model.PondModel
import app.shop.model.ShopModel

class PagingDataParser : ActionSheetDialog {
    /**
     * Cast to a concrete type inside parseList, according to parserKind.
     */
    val host: Any
    val parserKind: Int

    /**
     * Fixes kind 2 and gives the superclass the "gifts" key and the CoinProduct type, which the
     * kind-2 branch uses through super.parseList.
     */
    constructor(activity: TorteMexActivity) : super(26, "gifts", CoinProduct::class.java) {
        parserKind = 2
        host = activity
    }

    /**
     * Passes only the first superclass argument, which fits kinds 0 and 1 because neither calls
     * super.parseList.
     */
    constructor(host: Any, parserKind: Int) : super(26) {
        this.parserKind = parserKind
        this.host = host
    }

    /**
     * Each branch builds a new list in display order; keys that are missing are skipped rather
     * than treated as errors.
     */
    override fun parseList(json: JsonObject): List<*> {
        when (parserKind) {
            0 -> {
                val jsonObjectMap = json.asMap()
                val list: MutableList<Any?> = ArrayList()
                val activity = host as FishingPondListActivity
                // For example, utmSource 1 with {"total":5,"ponds":[a,b]} gives [5, a, b]; a total
                // of 0 or a utmSource of 0 leaves the count out.
                if (activity.utmSource != 0 && jsonObjectMap.containsKey("total") && json["total"].asInt > 0) {
                    list.add(json["total"].asInt)
                }
                // The ads object becomes a Feed with its title blanked and is placed before the
                // ponds, but only when retryCount is 0.
                if (jsonObjectMap.containsKey("ads") && activity.mBrvPagingRequest!!.retryCount == 0) {
                    val feed =
                        GsonUtils.getGson().fromJson(json["ads"], Feed::class.java)!!
                    feed.title = ""
                    list.add(feed)
                }
                if (jsonObjectMap.containsKey("ponds")) {
                    val jsonElement = json["ponds"]
                    // A "ponds" value that is not a JSON array is ignored.
                    if (jsonElement is JsonArray) {
                        val pondModelList: Collection<PondModel> = GsonUtils.getGson().fromJson(
                            json["ponds"], GsonUtils.getListType(PondModel::class.java)
                        )
                        list.addAll(pondModelList)
                    }
                }
                return list
            }

            1 -> {
                val list: MutableList<Any?> = ArrayList()
                val jsonObjectMap = json.asMap()
                // Ads are added only when the fragment's page type is 0.
                if (jsonObjectMap.containsKey("ads") && (host as IxraRioListFragment).getPageType() == 0) {
                    val feed =
                        GsonUtils.getGson().fromJson(json["ads"], Feed::class.java)!!
                    feed.title = ""
                    list.add(feed)
                }
                // Shops follow the ad; a "shops" value that is not an array adds nothing.
                if (jsonObjectMap.containsKey("shops")) {
                    val jsonElement = json["shops"]
                    if (jsonElement is JsonArray) {
                        val shopModelList: Collection<ShopModel> = GsonUtils.getGson().fromJson(
                            json["shops"], GsonUtils.getListType(ShopModel::class.java)
                        )
                        list.addAll(shopModelList)
                    }
                }
                return list
            }
            else -> {
                val list: MutableList<Any?> = ArrayList()
                // Starts from the superclass's parse of the same response, then may put one more
                // item in front.
                list.addAll(super.parseList(json))
                val activity = host as TorteMexActivity
                // The whole response is also read as a CoinGiftBean and inserted at index 0, so a
                // super result of [p1, p2] becomes [bean, p1, p2].
                if (activity.mBrvPagingRequest!!.retryCount == 0) {
                    val coinGiftBean: CoinGiftBean = GsonUtils.getGson().fromJson(
                        json, CoinGiftBean::class.java
                    )
                    list.add(0, coinGiftBean)
                    // Non-empty nav_config text becomes the blue right-hand title text, and taps
                    // on it go to BannerClickListener. This is skipped when the app bar or its
                    // delegate is null.
                    if (coinGiftBean.nav_config != null && !TextUtils.isEmpty(coinGiftBean.nav_config!!.text)) {
                        activity.appBarView?.delegate?.let {
                            it.setRightText(coinGiftBean.nav_config!!.text)
                            val parseColor = Color.parseColor("#3997FF")
                            it.rightTextView?.setTextColor(parseColor)
                            AppUtils.setClickListener(
                                it.rightTextView,
                                BannerClickListener(activity, coinGiftBean)
                            )
                        }
                    }
                }
                return list
            }
        }
    }
}
