// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers: what every search answer holds.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, NETWORK_ERROR, SEARCH_SERVER_INTERNAL_ERROR }

    public ERRORNO error;

    public SearchResult() {
        this(ERRORNO.RESULT_NOT_FOUND);
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
