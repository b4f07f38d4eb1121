package com.quatenix.dormelix.common.conf.model.ttad;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class TTAdConfigItemModel implements Serializable {

    public String source;
    public int type;
    /**
     * The JSON key is "pangolin_ad_id" even though the field is named ad_id.
     */
    @SerializedName("pangolin_ad_id")
    public String ad_id;//            string 穿山甲广告位id
    public int height;//              int 广告高度
    public int width;//               int 广告宽度
    /**
     * An int flag rather than a boolean, so the server value can be any integer.
     */
    public int is_fixed;//            int 位置是否为固定位置
    public int position;//            int 固定的广告位置
    public int spacing_num;//          int 开始固定位置后每隔多少显示第一个广告
    public int max_ad_num;//          int 需要显示的广告数目
    public String watchvideo_callback_fun;
    public String watchvideo_callback_val;
}
