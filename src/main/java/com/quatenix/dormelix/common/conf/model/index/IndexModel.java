/*
 * Holds home-page config: the bottom tab list in footer_menu plus one target for the right-side
 * icon.
 */
package com.quatenix.dormelix.common.conf.model.index;

import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.io.Serializable;
import java.util.List;

/**
 * desc 首页配置
 */
public class IndexModel implements Serializable {
    public List<FooterMenuConfigModel> footer_menu;
    public TargetModel right_icon; //添加的赛事跳转
}
