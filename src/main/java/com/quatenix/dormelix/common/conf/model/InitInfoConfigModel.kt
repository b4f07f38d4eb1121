/*
 * Declares an immutable tree of configuration holders: one root class whose properties are grouped
 * sections, each either a nested class here or an imported model, with lists of small entry
 * classes beneath some of them. Every constructor parameter has a default, so anything left out at
 * construction becomes an empty string, zero, false, an empty list or a freshly built default
 * instance, and no property is nullable. Because every parameter is defaulted, Kotlin also emits a
 * no-argument constructor for each class. All properties are val, so an instance is fixed once
 * built, and @Keep asks the Android shrinker to retain every class.
 */
package com.quatenix.dormelix.common.conf.model

import androidx.annotation.Keep
import com.quatenix.dormelix.common.conf.model.ad.AdModel
import com.quatenix.dormelix.common.conf.model.common.AdminUserConfigModel
import com.quatenix.dormelix.common.conf.model.common.FeedbackTypeConfigModel
import com.quatenix.dormelix.common.conf.model.common.FlushTimeConfigModel
import com.quatenix.dormelix.common.conf.model.common.HotCityConfigModel
import com.quatenix.dormelix.common.conf.model.common.PlusConfigModel
import com.quatenix.dormelix.common.conf.model.common.ShareConfigModel
import com.quatenix.dormelix.common.conf.model.common.StaticInfoConfigModel
import com.quatenix.dormelix.common.conf.model.pondsearch.PondSearchModel
import com.quatenix.dormelix.common.conf.model.secondhand.SecondHandConfigModel
import com.quatenix.dormelix.common.conf.model.servicehelp.ServiceHelpModel
import com.quatenix.dormelix.common.conf.model.thread.ThreadModel
import com.quatenix.dormelix.common.conf.model.video.VideoConfigModel
import com.quatenix.dormelix.common.conf.model.weatherinfo.ScoreConfigModel
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import kotlin.jvm.JvmField

@Keep
class InitInfoConfigModel(
    @JvmField
    val ad: AdModel = AdModel(),
    @JvmField
    val common: Common = Common(),
    val index: Index = Index(),
    val jump: Jump = Jump(),
    val object_video: ObjectVideo = ObjectVideo(),
    val pangolin_start_ad: String = "",
    @JvmField
    val pond_search: PondSearchModel = PondSearchModel(),
    @JvmField
    val search: Search = Search(),
    @JvmField
    val secondhand_buying: SecondHandConfigModel = SecondHandConfigModel(),
    @JvmField
    val secondhand_sell: SecondHandConfigModel = SecondHandConfigModel(),
    @JvmField
    val service_help: ServiceHelpModel = ServiceHelpModel(),
    val shop_search: ShopSearch = ShopSearch(),
    val store: Store = Store(),
    val svideo: Svideo = Svideo(),
    @JvmField
    val thread: ThreadModel = ThreadModel(),
    @JvmField
    val video: VideoConfigModel = VideoConfigModel(),
    @JvmField
    val weather_info: WeatherInfo = WeatherInfo(),
    val start_ad_v2: StartAdV2Model = StartAdV2Model(),
) {

    /**
     * Only is_upload_applog is a Boolean; the other scalar settings are Int or String, so an unset
     * one reads as 0 or an empty string rather than false.
     */
    @Keep
    class Common(
        @JvmField
        val adminer_uids: List<AdminUserConfigModel> = listOf(),
        val check_status: Int = 0,
        @JvmField
        val feedback_type: List<FeedbackTypeConfigModel> = listOf(),
        @JvmField
        val flush_time: FlushTimeConfigModel = FlushTimeConfigModel(),
        val footer_tips_desc: String = "",
        val footer_tips_version: Int = 0,
        val hide_connect_login: Int = 0,
        @JvmField
        val hot_citys: List<HotCityConfigModel> = listOf(),
        val hotfix_version: Int = 0,
        val ios_app_audit: Int = 0,
        val is_upload_applog: Boolean = false,
        @JvmField
        val onekey_post_subjectid: String = "",
        @JvmField
        val plus: List<PlusConfigModel> = listOf(),
        val pond_plus: TargetModel = TargetModel(),
        val region_db: RegionDb = RegionDb(),
        @JvmField
        val report_datas: List<ReportData> = listOf(),
        @JvmField
        val share: ShareConfigModel = ShareConfigModel(),
        val show_block_user: String = "",
        @JvmField
        val static_info: StaticInfoConfigModel = StaticInfoConfigModel(),
        val switchToWK: String = "",
        val update_info: UpdateInfo = UpdateInfo(),
        val video_config: VideoConfig = VideoConfig(),
        val weixin_appid: String = "",
    ) {

        /**
         * Pairs a url with an Int version; left at defaults, the url is empty and the version is
         * 0.
         */
        @Keep
        class RegionDb(
            val url: String = "",
            val version: Int = 0,
        )

        /**
         * One entry of report_datas, which defaults to an empty list, so iterating it yields
         * nothing when no entries are given.
         */
        @Keep
        class ReportData(
            val name: String = "",
            val report_type: String = "",
        )

        /**
         * check_update and force_update are Strings while coinstore_update is an Int, so each is
         * read by its own type; unset values are an empty string or 0.
         */
        @Keep
        class UpdateInfo(
            val check_update: String = "",
            val coinstore_update: Int = 0,
            val coinstore_update_tips: String = "",
            val force_update: String = "",
        )

        /**
         * Eleven Int limits with the same names as ObjectVideo and Svideo, yet each of the three
         * is a distinct type, so a value of one cannot be passed where another is expected; every
         * field defaults to 0.
         */
        @Keep
        class VideoConfig(
            val codec_rate: Int = 0,
            val force_codec: Int = 0,
            val local_max_duration: Int = 0,
            val local_min_duration: Int = 0,
            val max_size: Int = 0,
            val min_height: Int = 0,
            val min_width: Int = 0,
            val record_height: Int = 0,
            val record_max_duration: Int = 0,
            val record_min_duration: Int = 0,
            val record_width: Int = 0,
        )
    }

    /**
     * footer_menu is an empty list when none is supplied, so a menu built from it has zero
     * entries.
     */
    @Keep
    class Index(
        val footer_menu: List<FooterMenu> = listOf(),
    ) {

        /**
         * Each entry carries normal and selected text colours plus normal and selected images at
         * 2x and 3x, all as strings defaulting to empty.
         */
        @Keep
        class FooterMenu(
            val fontcolor_normal: String = "",
            val fontcolor_select: String = "",
            val img_normal_2x: String = "",
            val img_normal_3x: String = "",
            val img_select_2x: String = "",
            val img_select_3x: String = "",
            val name: String = "",
        )
    }

    @Keep
    class Jump(
        val yuxituanapp_website: String = "",
    )

    /**
     * Same eleven-field Int layout as Common.VideoConfig, kept as its own class.
     */
    @Keep
    class ObjectVideo(
        val codec_rate: Int = 0,
        val force_codec: Int = 0,
        val local_max_duration: Int = 0,
        val local_min_duration: Int = 0,
        val max_size: Int = 0,
        val min_height: Int = 0,
        val min_width: Int = 0,
        val record_height: Int = 0,
        val record_max_duration: Int = 0,
        val record_min_duration: Int = 0,
        val record_width: Int = 0,
    )

    @Keep
    class Search(
        val default_hot_keywords: List<HotKeyword> = listOf(),
        val default_search_aspect_tips: String = "",
        @JvmField
        val default_search_tips: String = "",
        @JvmField
        val shop_hot_keywords: List<HotKeyword> = listOf(),
        @JvmField
        val store_search_tips: String = "",
    ) {

        @Keep
        class HotKeyword(
            val keyword: String = "",
        )
    }

    @Keep
    class ShopSearch(
        val order_type: List<OrderType> = listOf(),
    ) {

        @Keep
        class OrderType(
            val id: Int = 0,
            val name: String = "",
        )
    }

    /**
     * is_show is an Int flag-style value defaulting to 0, and data lists entries of ad_id and
     * type, empty by default.
     */
    @Keep
    class StartAdV2Model(
        val data: List<Data> = listOf(),
        val is_show: Int = 0,
    ) {

        @Keep
        class Data(
            val ad_id: String = "",
            val type: String = "",
        )
    }

    /**
     * cates and order_search_more default to empty lists; order_search_more reuses TargetModel,
     * the same type as Common.pond_plus.
     */
    @Keep
    class Store(
        val add_goods_comment_placeholder: String = "",
        val add_goods_comment_remark: String = "",
        val add_seckill_goods_comment_placeholder: String = "",
        val add_seckill_goods_comment_remark: String = "",
        val cates: List<Cate> = listOf(),
        val order_search_more: List<TargetModel> = listOf(),
        val snatch_name: String = "",
    ) {

        @Keep
        class Cate(
            val cateId: Int = 0,
            val cateName: String = "",
        )
    }

    /**
     * Third copy of the eleven-field Int layout, again a separate type from the other two.
     */
    @Keep
    class Svideo(
        val codec_rate: Int = 0,
        val force_codec: Int = 0,
        val local_max_duration: Int = 0,
        val local_min_duration: Int = 0,
        val max_size: Int = 0,
        val min_height: Int = 0,
        val min_width: Int = 0,
        val record_height: Int = 0,
        val record_max_duration: Int = 0,
        val record_min_duration: Int = 0,
        val record_width: Int = 0,
    )

    @Keep
    class WeatherInfo(
        @JvmField
        val api_model: String = "",
        @JvmField
        val api_refresh_time: String = "",
        @JvmField
        val daily_data_api: String = "",
        @JvmField
        val data_api: String = "",
        @JvmField
        val hour_data_api: String = "",
        @JvmField
        val real_data_api: String = "",
        @JvmField
        val score_config: List<ScoreConfigModel> = listOf(),
        @JvmField
        val ua_config: String = "",
    )
}
