package com.quatenix.dormelix.common.dataconfig.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 热门搜索关键字
 */
public class HotShopSearchModel extends HAModel {
    public String keyword;
}
