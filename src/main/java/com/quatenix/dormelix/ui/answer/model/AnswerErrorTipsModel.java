/*
 * Plain Serializable holder of public, mutable String fields plus one list and one nested
 * ad-config object, with no logic of its own.
 */
package com.quatenix.dormelix.ui.answer.model;

import androidx.annotation.Keep;

import com.quatenix.dormelix.common.conf.model.ttad.TTAdConfigItemModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.io.Serializable;
import java.util.List;

@Keep
public class AnswerErrorTipsModel implements Serializable {
    public String btn_desc;
    public String btn_icon;
    public String btn_target;
    public String btn_target_source;
    public String btn_target_val;
    public String btn_text;
    public String close_btn_target;
    public String close_btn_target_val;
    public String desc;
    public String desc_icon;
    public List<TargetModel> details;
    public TTAdConfigItemModel third_party_ad;
    public String title;
    public String tpl_icon;
    public String tpl_type;
    public String watchvideo_callback_fun;
    public String watchvideo_callback_val;

    public AnswerErrorTipsModel() {
    }
}
