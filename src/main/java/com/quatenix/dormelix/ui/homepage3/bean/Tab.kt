/*
 * Holds one home page tab as a Parcelable record, nesting child tabs in sub_tabs so a whole tab
 * tree travels in one parcel.
 */
package com.quatenix.dormelix.ui.homepage3.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Tab(
    val `is_default`: Int,
    val name: String,
    val desc: String,
    val page_type: String,
    val plus_subject_id: Int,
    val plus_target: String,
    val plus_target_val: String,
    val plus_title: String,
    val plus_type: String,
    val request_domain: String,
    val request_method: String,
    var request_params: Map<String, String>,
    val request_url: String,
    val sub_tabs: List<Tab>,
    val umeng_stats_param: String,
    val is_new: Int,
    val target_text: String,
    val target: String,
    val target_val: String
): Parcelable
