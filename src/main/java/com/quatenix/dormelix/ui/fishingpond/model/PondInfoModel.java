package com.quatenix.dormelix.ui.fishingpond.model;

import android.text.SpannableStringBuilder;

import com.quatenix.dormelix.common.share.ShareInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * Carries one fishing pond's listing data: coordinates, display texts, type names, status fields,
 * a recommendation and share info. Values that look numeric, such as distance, price and comment
 * totals, are kept as strings, so callers parse them before any arithmetic.
 */
public class PondInfoModel implements Serializable {
    public SpannableStringBuilder descSpannable;

    public String pond_id;
    public String distance;
    public String latitude;         // 纬度
    public String longitude;        // 经度
    public String name;
    public String thumb;
    public String price;
    public List<String> pond_type;  // 钓场类型
    public String fishs;
    public String address;
    public String desc;             //钓场备注
    public String total_comment;
    public String add_time;
    public String fav_time;
    /**
     * A list of strings, so several verification labels can be held at once.
     */
    public List<String> verify;
    /**
     * is_delete, is_update and is_share are flags stored as strings, so they are compared as text
     * rather than as booleans.
     */
    public String is_delete;
    public String is_update;
    public String is_share;

    public String status_prompt, status;
    public String status_text;         // 状态文字

    // 推荐理由
    public String recommend_text;
    //  分享信息
    public ShareInfoModel shareInfo;
    // 钓场id
    public String user_pond_id;
}
