/*
 * Holds video playback settings as two public strings, both defaulting to empty.
 */
package com.quatenix.dormelix.common.conf.model.video

import androidx.annotation.Keep

@Keep
class VideoConfigModel {
    // 默认视频播放方式
    @JvmField
    var video_play_type: String = ""

    // 视频ID
    @JvmField
    var video_uk_ccode: String = ""
}
