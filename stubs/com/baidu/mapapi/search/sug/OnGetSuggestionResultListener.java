// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers: receives suggestions.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
