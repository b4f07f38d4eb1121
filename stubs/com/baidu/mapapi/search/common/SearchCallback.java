// Stand-in for the search callback of the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not served):
// where a search reports its failure code and message.
package com.baidu.mapapi.search.common;

public interface SearchCallback {

    void failed(int code, String message);
}
