/*
 * Models one feed entry that Android can pass through a Parcel, with @Parcelize generating the
 * parcel code for Feed and its two nested classes. Every constructor parameter has a default
 * (empty string, 0 or empty list), so a Feed can be built from any subset of fields.
 */
package com.quatenix.dormelix.ui.homepage3.bean

import android.os.Parcelable
import com.quatenix.smallvideo.model.FeedVideosModel
import kotlinx.parcelize.Parcelize

/**
 * Only is_like, total_like, title and svideos are var and can change in place; since this is a
 * data class, such a change also changes equals and hashCode.
 */
@Parcelize
data class Feed(
    val aura_title: String = "",
    val aura_title_color: String = "",
    val avatar: String = "",
    val button_color: String = "",
    val button_title: String = "",
    val button_title_color: String = "",
    val content: String = "",
    val fav_bar: Int = 0,
    val fav_time: String = "",
    val footer_right: Int = 0,
    val footer_style: Int = 0,
    val imgs: List<Img> = emptyList(),
    var is_like: Int = 0,
    val `object`: String = "",
    val object_id: String = "",
    val place_text: String = "",
    val price_mark: String = "",
    val price_text: String = "",
    val target: String = "",
    val target_val: String = "",
    val time_text: String = "",
    var title: String = "",
    val title_group: List<TitleGroup> = emptyList(),
    val goodsList: List<FeedGoods> = ArrayList(),
    val title_line: Int = 0,
    val duration: String = "",
    val title_tag: String = "",
    val title_tag_scheme: String = "",
    val title_tag_style: String = "",
    val total_comment: String = "",
    var total_like: String = "",
    val tpl_type: String = "",
    val umeng_stats_param: String = "",
    val stats_param: String = "",
    val user_id: String = "",
    val user_level: String = "",
    val username: String = "",

    val extend_text: String = "",
    val join_num: String = "",

    // 视频数据结构
    val media_source: String = "",
    val media_vid: String = "",

    // 底部按钮样式
    val footer_button_text: String = "",
    val footer_button_target: String = "",
    val footer_button_target_val: String = "",

    val tags: List<String> = emptyList(),
    val direction: String = "",

    val desc: String = "",

    var svideos: FeedVideosModel = FeedVideosModel(),

    val more_text: String = ""

) : Parcelable {
    // Parcelable so the imgs list can be written along with its Feed; all seven string fields
    // default to empty, so readers must check for an empty string.
    @Parcelize
    data class Img(
        val cellular_img: String = "",
        val small_img: String = "",
        val cellular_url: String = "",
        val small_url: String = "",
        val middle_url: String = "",
        val url: String = "",
        val big_url: String = ""
    ) : Parcelable

    // Pairs one title string with its own color string.
    @Parcelize
    data class TitleGroup(
        val title: String = "",
        val title_color: String = ""
    ) : Parcelable
}
