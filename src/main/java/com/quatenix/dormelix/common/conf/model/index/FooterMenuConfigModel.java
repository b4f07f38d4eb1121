package com.quatenix.dormelix.common.conf.model.index;

import java.io.Serializable;

/**
 * desc 首页 底部 tab
 */
public class FooterMenuConfigModel implements Serializable {
    public String name; //string；tab名称[必须]
    public String fontcolor_normal; //string；字体颜色[必须]
    public String fontcolor_select; //string；选中的字体颜色[必须]
    public String img_normal_2x; //string；正常状态[必须]
    public String img_select_2x; //string；选中的状态[必须]
    public String img_normal_3x; //string；3x正常状态[必须]
    public String img_select_3x; //string；3x选中状态[必须]
    public String img_notice_normal_2x; //string；提醒状态正常状态，2x[可选]
    public String img_notice_select_2x; //string；提醒状态选中状态，2x[可选]
    public String img_notice_normal_3x; //string；提醒状态正常状态，3x[可选]
    public String img_notice_select_3x; //string；提醒状态选中状态，3x[可选]
}
