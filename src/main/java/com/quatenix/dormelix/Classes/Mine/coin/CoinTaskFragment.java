/*
 * A web-view fragment for one coin-page URL. newInstance puts the url, an optional title and a
 * disabled show-animation flag into its arguments. Each time it resumes after the page has loaded
 * once, it clears the cache and history and reloads the URL, so the page is always fresh.
 */
package com.quatenix.dormelix.Classes.Mine.coin;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.quatenix.dormelix.R;

public class CoinTaskFragment extends X5WebViewParentFragment {

    public static CoinTaskFragment newInstance(String url, String header) {
        CoinTaskFragment coinTaskFragment = new CoinTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", header);
        bundle.putBoolean("key_h5_is_show_animation", false);
        coinTaskFragment.setArguments(bundle);
        return coinTaskFragment;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.mine_coin_webview;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(null != mWebView){
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        // The cache mode is reset and the cache cleared before the reload so nothing stale is
        // shown.
        if(pageLoaded){
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            mWebView.clearCache(true);
            mWebView.clearHistory();

            loadUrlWithParams(url);
        }
    }

}
