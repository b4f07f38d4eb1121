package com.quatenix.dormelix.common.conf.model.search;

import java.io.Serializable;

/**
 * desc 搜索的 热卖更新的 模块 配置 model
 */
public class KeyWordModel implements Serializable {
    public String keyword; //string；关键词[必须]
}
