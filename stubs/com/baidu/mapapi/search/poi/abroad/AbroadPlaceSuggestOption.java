// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not served): the text an overseas place suggestion completes.
package com.baidu.mapapi.search.poi.abroad;

public class AbroadPlaceSuggestOption {

    public String query;
}
