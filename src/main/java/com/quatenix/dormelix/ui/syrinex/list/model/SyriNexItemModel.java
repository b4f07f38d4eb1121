/*
 * Holds one shop entry for the list as public fields, mostly strings kept as received. It is
 * Serializable; shareInfo and verify are serialized with it, while descSpannable is not.
 */
package com.quatenix.dormelix.ui.syrinex.list.model;

import android.text.SpannableStringBuilder;

import com.quatenix.dormelix.common.share.ShareInfoModel;

import java.io.Serializable;
import java.util.List;

public class SyriNexItemModel implements Serializable {

    public String shop_id;
    public String user_shop_id;
    public String thumb;
    public String name;
    public String total_comment;
    public String distance;
    public String phone_verify;
    public String longitude;
    public String latitude;
    public String status;
    public String status_text;
    public String address;
    public String desc;
    public ShareInfoModel shareInfo;
    public String recommend_text;
    public String status_prompt;
    public String is_update; // 0否 1是
    public String is_delete; // 0否 1是
    // 显示品牌标签
    public String is_share;

    /**
     * Being transient, it is null after deserialization and must be built again by whatever fills
     * it.
     */
    public transient SpannableStringBuilder descSpannable;
    public List<String> verify;
    public String add_time;

}
