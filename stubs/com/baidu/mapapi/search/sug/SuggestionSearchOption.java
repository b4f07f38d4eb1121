// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers: a request for suggestions.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

    String city;
    private String keyword;
    Boolean cityLimit = false;

    public SuggestionSearchOption city(String value) {
        city = value;
        return this;
    }

    public SuggestionSearchOption keyword(String value) {
        keyword = value;
        return this;
    }

    public SuggestionSearchOption citylimit(Boolean value) {
        cityLimit = value;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }
}
