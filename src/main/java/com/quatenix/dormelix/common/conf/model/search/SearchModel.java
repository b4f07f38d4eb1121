/*
 * Holds the search-box placeholder texts and hot keyword lists, one pair for general search and
 * one for store search, with each list holding KeyWordModel entries.
 */
package com.quatenix.dormelix.common.conf.model.search;

import java.io.Serializable;
import java.util.List;

/**
 * desc SearchModel	详情页面 搜索
 */
public class SearchModel implements Serializable {
    public String default_search_tips; //string；搜索框暗文[必须]
    public List<KeyWordModel> default_hot_keywords; //array；热门关键词列表[必须]
    public String store_search_tips;
    public List<KeyWordModel> shop_hot_keywords; //array；门店搜索列表[必须]
}
