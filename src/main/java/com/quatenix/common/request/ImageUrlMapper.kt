/*
 * Takes one argument and routes it, by the integer passed at construction, to one of twenty-five
 * branches. The branches bind list cells for BindingAdapter view holders, configure status bars,
 * set a request header, handle location callbacks and unwrap small Kotlin values. Each branch
 * casts its argument to the type it expects, so a value of another type throws ClassCastException.
 * Branch 19 passes a new instance with id 20 to LocationHelper2.locate, so those two ids work as a
 * pair. Any id outside 0 to 24 returns whether the argument is null, as a Boolean.
 */
package com.quatenix.common.request

import app.layout2.ApiRequestHelper
import app.util.ScaffoldLayout
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.quatenix.dormelix.databinding.DraftListItemLayoutBinding
import app.binding.FishingMasterCateItemBinding
import app.common.Pair2
import app.binding.FishingMasterUserItemBinding
import com.quatenix.dormelix.databinding.MallGoodsDetailChangeAddressItemBinding
import app.binding.MallItemOrderInfoBinding
import app.binding.MallOrderSelectAddressItemBinding
import app.binding.MyOrderMoreItemBinding
import app.binding.UserFollowListItemBinding
import com.baidu.location.BDLocation
import com.baidu.mapapi.search.core.PoiInfo
import com.drake.brv.BindingAdapter
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.community.staruser.GreatUsersModel
import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel
import com.quatenix.dormelix.Classes.draft.DraftJsonUtils
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailAddressItem
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule
import com.quatenix.dormelix.Classes.plaza.module.PlazaThreadInfo
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TargetModelClickListener
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.database.main.UploadTable
import com.quatenix.dormelix.common.userinfo.UserCacheUtils
import com.quatenix.dormelix.map.CityStore
import com.quatenix.dormelix.module.fishing_pond.poi_search.FishingPondMapActivity
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.dormelix.ui.weather.WeatherHelper
import com.quatenix.dormelix.ui.weather.WeatherRepository
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import utils.AppUtils
import utils.GsonUtils
import com.baidu.location.BDLocation as GeoLocation
import location.LocationHelper2
import com.quatenix.dormelix.ui.syrinex.map.IxraRioMapPoint as PoiItem
import com.drake.net.request.BaseRequest
import app.util2.ImageLoader
import city.CityItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.KTypeProjection

/**
 * Runs one of several callbacks, selected by [dispatchId].
 */
class ImageUrlMapper(val dispatchId: Int) : (Any?) -> Any? {

    /**
     * Discards owner; an instance built this way behaves exactly like one built with the same
     * dispatchId alone.
     */
    constructor(owner: Any?, dispatchId: Int) : this(dispatchId)

    /**
     * Most branches return Unit. Branches 0 and 21 return a String, 23 returns an Iterator, 24
     * returns the wrapped value, and unknown ids return a Boolean.
     */
    override operator fun invoke(t: Any?): Any? {
        return when (dispatchId) {
            // renders a type projection as "*", "T", "in T" or "out T"
            21 -> { t as KTypeProjection
                t.toString()
            }
            // Accepts the Result of the locate call started by branch 19 and ignores it, so
            // success and failure both end here with no effect.
            20 -> { t as Result<*>
                Unit
            }
            // True starts a locate whose result goes to a fresh id-20 instance; false publishes a
            // failure instead, and no locate is attempted.
            19 -> { t as Boolean
                if (t) {
                    LocationHelper2.locate(ImageUrlMapper(20))
                } else {
                    LocationHelper2.publishFailure()
                }
                Unit
            }
            // Branches 17, 18 and 22 make the same two calls in the same order as this one; branch
            // 3 makes them in reverse order.
            18 -> { t as BarConfig
                t.setLight(true)
                t.transparent()
                Unit
            }
            17 -> { t as BarConfig
                t.setLight(true)
                t.transparent()
                Unit
            }
            // A failed Result falls through and returns Unit, so the stored city, the ready flag
            // and the weather data all stay unchanged.
            16 -> { t as Result<*>
                if (t.isSuccess) {
                    // getOrThrow cannot throw here because isSuccess was checked; the value must
                    // be a BDLocation, or the cast fails.
                    CityStore.saveCity(CityItem.fromLocation(GeoLocation(t.getOrThrow() as BDLocation)))
                    // The flag is set before refresh is called, so anything observing it flips to
                    // ready before the new weather request starts.
                    WeatherHelper.locationReady.value = true
                    WeatherRepository.refresh()
                }
                Unit
            }
            15 -> { t as PoiItem
                // The PoiItem is only cast; the branch records the analytics event and reads
                // nothing from the item.
                ScaffoldLayout.onEvent("satellite_address")
                Unit
            }
            14 -> { t as View
                // The current top activity serves as the Context, so the map screen opens on top
                // of whatever screen is in front.
                val context = AppUtils.getTopActivity()
                context.startActivity(Intent(context, FishingPondMapActivity::class.java))
                Unit
            }
            13 -> { t as BindingAdapter.BindingViewHolder
                val model = t.getModel<TargetModel>()
                MyOrderMoreItemBinding.bind(t.itemView).apply {
                    menuIcon.setImageURI(model.icon)
                    menuNameText.text = model.name
                    // The listener holds this row's model, so a click acts on the row's own target
                    // even after the view is recycled.
                    root.setOnClickListener(TargetModelClickListener(model))
                }
                Unit
            }
            12 -> { t as BindingAdapter.BindingViewHolder
                // Only these two layouts are bound; a holder with any other view type is left
                // untouched and still returns Unit.
                when (t.itemViewType) {
                    R.layout.fishing_master_cate_item -> {
                        val model = t.getModel<Pair2>()
                        FishingMasterCateItemBinding.bind(t.itemView).apply {
                            // Hides the divider only on the first row (modelPosition 0); every
                            // later row shows it.
                            defaultDivider.visibility = if (t.modelPosition != 0) View.VISIBLE else View.GONE
                            // model.second must be a String that Color.parseColor accepts, such as
                            // "#FF6D00"; any other text throws IllegalArgumentException.
                            cateMarkView.setBackgroundColor(Color.parseColor(model.second as String))
                            cateNameText.text = model.first as String?
                        }
                    }
                    R.layout.fishing_master_user_item -> {
                        val model = t.getModel<GreatUsersModel>()
                        FishingMasterUserItemBinding.bind(t.itemView).apply {
                            val view = starUserAddrTime
                            sdvAvatar.setImageURI(model.avatar)
                            starUserName.text = model.username
                            starUserLevel.text = "LV" + model.level
                            // With an empty update_time only the city text is shown, so a recycled
                            // view never keeps the previous row's text.
                            if (TextUtils.isEmpty(model.city_text) && !TextUtils.isEmpty(model.update_time)) {
                                view.text = model.update_time
                            } else if (!TextUtils.isEmpty(model.city_text) && !TextUtils.isEmpty(model.update_time)) {
                                // Example: city_text "X" and update_time "3h" produce "X • 3h".
                                view.text = model.city_text + " • " + model.update_time
                            } else {
                                view.text = model.city_text
                            }

                            sendPostsNum.text = model.threads_num.toString()
                            followerCount.text = model.fans_num.toString()

                            // Each label is overwritten only when the model has text, so an empty
                            // value leaves the text the view already had.
                            if (!TextUtils.isEmpty(model.fans_text)) fansText.text = model.fans_text
                            if (!TextUtils.isEmpty(model.threads_text)) sendPostsNumText.text = model.threads_text
                        }
                    }
                }
                Unit
            }
            // Only checks that the argument is a String; the value is not used.
            11 -> { t as String
                Unit
            }
            10 -> { t as BindingAdapter.BindingViewHolder
                // Uses getBinding here, while branches 8 and 9 use getBindingOrNull and skip the
                // row silently when no binding exists.
                t.getBinding<MallItemOrderInfoBinding>().apply {
                    val model = t.getModel<OrderGoodsList>()
                    productImage.setImageURI(model.thumb)
                    productName.text = model.goods_name
                    productModel.text = model.model
                    // The count is prefixed with a multiplication sign, so goods_num 2 shows "×2".
                    productCount.text = "×" + model.goods_num
                    productPrice.text = model.buy_price

                    val goods_services = model.goods_services
                    // When services exist, the service view replaces the bottom gap; when the list
                    // is null or empty, only the gap is shown.
                    if (!goods_services.isNullOrEmpty()) {
                        viewGoodsBottomGap.visibility = View.GONE
                        serviceView.visibility = View.VISIBLE
                        serviceView.fillServices("", goods_services, AppUtils.getTopActivity())
                    } else {
                        viewGoodsBottomGap.visibility = View.VISIBLE
                        serviceView.visibility = View.GONE
                    }

                    val refundStatusText = model.refund_status_text
                    // A non-empty refund status takes precedence; otherwise the ordinary status
                    // text is shown.
                    productStatus.text = if (refundStatusText.isNullOrEmpty()) model.status_text else refundStatusText
                }
                Unit
            }
            9 -> { t as BindingAdapter.BindingViewHolder
                // Every row gets the unselected colour and mark, unlike branch 8, which highlights
                // position 0.
                t.getBindingOrNull<MallOrderSelectAddressItemBinding>()?.apply {
                    val model = t.getModel<PoiInfo>()
                    tvLocationName.text = model.name
                    tvLocationName.setTextColor(AppUtils.getColor(R.color.bg_color_333333))
                    ivSelectMark.setImageResource(R.drawable.address_location_unselected)

                    tvLocationAddress.text = model.address

                }
                Unit
            }
            8 -> { t as BindingAdapter.BindingViewHolder
                t.getBindingOrNull<MallOrderSelectAddressItemBinding>()?.apply {
                    val model = t.getModel<PoiInfo>()
                    tvLocationName.text = model.name
                    // Only the first row, at modelPosition 0, gets the highlight colour and the
                    // selected mark.
                    if (t.modelPosition == 0) {
                        tvLocationName.setTextColor(AppUtils.getColor(R.color.bg_color_ff6d00))
                        ivSelectMark.setImageResource(R.drawable.address_location_selected)
                    } else {
                        tvLocationName.setTextColor(AppUtils.getColor(R.color.bg_color_333333))
                        ivSelectMark.setImageResource(R.drawable.address_location_unselected)
                    }

                    tvLocationAddress.text = model.address
                }
                Unit
            }
            7 -> { t as BindingAdapter.BindingViewHolder
                t.getBinding<MallGoodsDetailChangeAddressItemBinding>().apply {
                    val model = t.getModel<GoodsDetailAddressItem>()
                    addressTextView.text = model.address
                    // Only is_check equal to 2 shows the checked icon; any other value shows the
                    // location icon.
                    if (model.is_check == 2) {
                        iconImageView.setImageResource(R.drawable.mall_goods_detail_addr_checked)
                    } else {
                        iconImageView.setImageResource(R.drawable.mall_goods_detail_addr_loc)
                    }
                }
                Unit
            }
            6 -> { t as BindingAdapter.BindingViewHolder
                t.getBinding<UserFollowListItemBinding>().apply {
                    // The local name iv_gender_mark refers to the follow button; the gender icon
                    // is the separate ivGenderMark set below.
                    val iv_gender_mark = userFollowBtn
                    val model = t.getModel<DiaoYouModel>()
                    avatarImage.setImageURI(model.userInfo.avatar)
                    unameLabel.text = model.userInfo.username

                    levelImage.text = "Lv." + model.userInfo.level
                    focusNumId.text = model.nums.follows
                    fansNumId.text = model.nums.fans
                    threadsNumId.text = model.nums.threads

                    // Visibility is reset first because relation 0 hides the view, and a recycled
                    // row would otherwise stay hidden. A relation outside 0 to 3 leaves the view
                    // visible with its previous image.
                    iv_gender_mark.visibility = View.VISIBLE
                    when(model.relation) {
                        0 -> iv_gender_mark.visibility = View.GONE
                        1 -> ImageLoader.setDraweeUri(iv_gender_mark, Uri.parse("res://drawable/2131231221"))
                        2 -> ImageLoader.setDraweeUri(iv_gender_mark, Uri.parse("res://drawable/2131231224"))
                        3 -> ImageLoader.setDraweeUri(iv_gender_mark, Uri.parse("res://drawable/2131231223"))
                    }

                    UserCacheUtils.setGender(ivGenderMark, model.userInfo.gender)
                }
                Unit
            }
            5 -> { t as BindingAdapter.BindingViewHolder
                t.getBinding<DraftListItemLayoutBinding>().apply {
                    val model = t.getModel<UploadTable>()

                    var obj: JsonObject? = null
                    try {
                        // A null or malformed params string throws here; the error is swallowed
                        // and an empty JsonObject is used instead, so every later lookup finds
                        // nothing.
                        obj = GsonUtils.getGson().fromJson(model.params, JsonObject::class.java)
                    } catch (e: Throwable) { }

                    val jsonObj = obj ?: JsonObject()


                    // Falls back to "name" when "title" is absent. If both are missing, the
                    // content is shown as the title further down.
                    var title = DraftJsonUtils.getJsonString(jsonObj, "title")
                    if (title == null) title = DraftJsonUtils.getJsonString(jsonObj, "name")
                    var msgTitleStr: String? = ""
                    var draftType = ""
                    var content = DraftJsonUtils.getJsonString(jsonObj, "content") ?: ""

                    var squareText: String? = ""
                    // Subject ids are a comma-separated string. For example, "3,7," splits into
                    // "3", "7" and "", and the trailing empty entry is dropped.
                    val subjects = DraftJsonUtils.getJsonString(jsonObj, "subject_id")
                    if (subjects != null) {
                        squareText = subjects
                        val sb = StringBuilder()

                        val fs = subjects.split(",".toRegex()).dropLastWhile {
                            it.isEmpty()
                        }.toTypedArray()

                        val subjectBeans = AppInitConfig.getInitInfoModel().thread.subjects
                        // With an empty subject list, squareText keeps the raw id string.
                        // Otherwise each id maps to the first subject with that id, unmatched ids
                        // are skipped, and the result looks like "#A#,#B#".
                        if (subjectBeans.isNotEmpty()) {
                            for (f in fs) {
                                val it = subjectBeans.iterator()
                                while(it.hasNext()) {
                                    val subject = it.next()
                                    if (subject.id == f) {
                                        sb.append("#").append(subject.name).append("#,")
                                        break
                                    }
                                }
                            }
                            // Removes the comma left after the last matched subject; when nothing
                            // matched, the string stays empty.
                            if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
                            squareText = sb.toString()
                        }
                    }

                    val tag = model.tag ?: ""
                    // The tag chooses the bracketed type label. Three tags, review, shopreview and
                    // album, take the secondary title from "android_title", which may be null. Any
                    // unlisted tag uses "draft_lable" when present, or "unknow".
                    draftType = when(tag) {
                        "addIxraRio" -> { "添加渔具店".also { msgTitleStr = it } }
                        "second_hand_sell" -> "二手出售"
                        "review" -> {
                            msgTitleStr = DraftJsonUtils.getJsonString(jsonObj, "android_title")
                            "点评"
                        }
                        "shopreview" -> {
                            msgTitleStr = DraftJsonUtils.getJsonString(jsonObj, "android_title")
                            "评价晒单"
                        }
                        "addThread" -> "添加帖子"
                        "album" -> {
                            msgTitleStr = DraftJsonUtils.getJsonString(jsonObj, "android_title")
                            "相册"
                        }
                        "second_hand_buy" -> "二手求购"
                        else -> {
                            if (jsonObj.has("draft_lable")) {
                                DraftJsonUtils.getJsonString(jsonObj, "draft_lable") ?: "unknow"
                            } else {
                                "unknow"
                            }
                        }
                    }

                    msgTitlePre.text = "[$draftType]"

                    // The title wins whenever it was found, even if empty; otherwise the content
                    // is shown, which is an empty string when absent.
                    msgTitle.text = if (title != null) {
                        title
                    } else {
                        content
                    }

                    // If imagePath fails to parse as a JSON string list, the result is null and
                    // the row falls back to the text-only layout below.
                    var thread_images: List<String>? = try {
                        GsonUtils.getGson().fromJson<ArrayList<String>?>(model.imagePath, GsonUtils.getListType(String::class.java))
                    } catch (e: Throwable) { null }

                    // Only addThread drafts, matched ignoring case, show the subject line; all
                    // other tags show msgTitleStr in the title label.
                    if (tag.equals("addThread", ignoreCase = true)) {
                        labelSubject.text = squareText
                        labelSubject.visibility = View.VISIBLE
                        labelTitle.visibility = View.GONE
                    } else {
                        labelTitle.text = msgTitleStr
                        labelTitle.visibility = View.VISIBLE
                        labelSubject.visibility = View.GONE
                    }

                    val images = imagesView.root
                    // The image view is reset before any images are supplied, so a recycled row
                    // starts empty.
                    images.init()

                    if (thread_images != null && thread_images.isNotEmpty()) {
                        val module = PlazaModule()
                        val imgs = ArrayList<PlazaImgs>()
                        for (i in thread_images.indices) {
                            val plazaImg = PlazaImgs()
                            if (AppUtils.isMatch(thread_images[i], "[a-zA-z]+://[^\\s]*")) {
                                plazaImg.url = thread_images[i]
                                plazaImg.small_url = thread_images[i]
                                plazaImg.cellular_url = thread_images[i]
                            } else {
                                plazaImg.url = "file://" + thread_images[i]
                                plazaImg.small_url = "file://" + thread_images[i]
                                plazaImg.cellular_url = "file://" + thread_images[i]
                            }
                            imgs.add(plazaImg)
                        }
                        module.imgs = imgs
                        module.threadInfo = PlazaThreadInfo()

                        // Only the image list reaches the view, with an empty string as the second
                        // argument.
                        images.notifyDraftModelChanged(imgs, "")

                        // Images and plain content are mutually exclusive: the content text is
                        // shown only when the draft has no images.
                        images.visibility = View.VISIBLE
                        squareContentView.visibility = View.GONE
                    } else {
                        images.visibility = View.GONE
                        squareContentView.text = content
                        squareContentView.visibility = View.VISIBLE
                    }

                    // Only darft_type "1" hides the error row. Any other value shows it, and
                    // error_msg replaces its text only when non-null.
                    if ("1" == model.darft_type) {
                        msgNetError.visibility = View.GONE
                        msgNetErrorTopLine.visibility = View.GONE
                    } else {
                        msgNetError.visibility = View.VISIBLE
                        if (model.error_msg != null) {
                            msgNetError.text = model.error_msg
                        }
                        msgNetErrorTopLine.visibility = View.VISIBLE
                    }

                    // Stays 0 when lastdate is empty or fails to parse, so such drafts show the
                    // epoch time in the device's time zone.
                    var time: Long = 0
                    val str = model.lastdate
                    if (!TextUtils.isEmpty(str)) {
                        // The parse pattern and the display pattern both use HH, a 24-hour
                        // field.
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        try {
                            // A null parse result also yields 0. A ParseException is printed and
                            // swallowed, so the row still binds.
                            time = format.parse(str)?.time ?: 0
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                    val date = Date(time)
                    // Drops the year and seconds, so a lastdate in "yyyy-MM-dd HH:mm:ss" is shown
                    // as "MM-dd HH:mm".
                    val format = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                    val lastDate = format.format(date)
                    timeLabel.text = lastDate
                }
                Unit
            }
            // Like branch 11, only checks the argument type and returns Unit.
            4 -> { t as String
                Unit
            }
            3 -> { t as BarConfig
                t.transparent()
                t.setLight(true)
                Unit
            }
            2 -> { t as BarConfig
                // The only bar configuration that passes false to setLight.
                t.setLight(false)
                t.transparent()
                Unit
            }
            1 -> { t as BaseRequest
                // Sets the User-Agent header on the request's okHttpRequest, using the value from
                // ApiRequestHelper when the request is configured.
                t.okHttpRequest.header("User-Agent", ApiRequestHelper.getUserAgent())
                Unit
            }
            // Returns the cast String itself, because the cast is the block's last expression.
            0 -> { t as String
                // The String mapping UrlMapper.map, which exists nowhere; no app file creates kind 0.
            }
            22 -> { t as BarConfig
                t.setLight(true)
                t.transparent()
                Unit
            }
            23 -> { t as Sequence<*>
                // Returns a fresh iterator over the given sequence.
                t.iterator()
            }
            24 -> { t as IndexedValue<*>
                // Returns only the wrapped value; the index is dropped.
                t.value
            }
            else -> t == null
        }
    }
}
