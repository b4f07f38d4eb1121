/*
 * Banner list for the message centre header, with its loop time.
 */
package com.quatenix.dormelix.module.mine.message

import androidx.annotation.Keep
import com.quatenix.dormelix.ui.skill.cate.TargetModel

@Keep
class MsgBannerModel(val banner_loop_time: Int, val banners: List<TargetModel>)
