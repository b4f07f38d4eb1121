// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers. No search server exists here yet, so a request answers "no result" through the listener (see SearchBackend).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchBackend;

public class SuggestionSearch {

    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener value) {
        listener = value;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.getKeyword() == null) {
            return false;
        }
        SearchBackend.answer(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(new SuggestionResult());
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
