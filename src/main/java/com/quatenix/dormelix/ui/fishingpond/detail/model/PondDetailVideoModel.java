/*
 * Video descriptor with its URL, cover image and size; the width and height are held as strings.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.model;

import androidx.annotation.Keep;

@Keep
public class PondDetailVideoModel {
    public String video_url;
    public String video_img;//视频封面图
    public String video_width;
    public String video_height;
}
