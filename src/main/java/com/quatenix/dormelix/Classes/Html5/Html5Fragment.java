/*
 * Builds an H5 page fragment from an argument bundle and routes back presses into the page's own
 * history first. The parent's `backClick` runs, or `onActivityBack` reports true, only when
 * history is empty or the parent's `h5_can_goback` is off.
 */
package com.quatenix.dormelix.Classes.Html5;

import android.os.Bundle;

import com.quatenix.dormelix.R;

public class Html5Fragment extends H5ParentFragment {
    public static Html5Fragment newInstance(String uri, String title) {
        return newInstance(uri, title, null);
    }

    /**
     * Packs `url`, `title` and a fixed `is_close` true into the arguments. The extra bundle is
     * nested under `h5_bundle` only when it is non-null, so anything reading it must handle its
     * absence.
     */
    public static Html5Fragment newInstance(String uri, String title, Bundle bundle) {
        Html5Fragment fragment = new Html5Fragment();
        Bundle args = new Bundle();
        args.putString("url", uri);
        args.putString("title", title);
        args.putBoolean("is_close", true);
        if (bundle != null) {
            args.putBundle("h5_bundle", bundle);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        // The no-loading layout is chosen only when the parent's `h5Bundle` exists and
        // `key_h5_no_loading` is true; a missing key reads as false.
        if (h5Bundle != null && h5Bundle.getBoolean("key_h5_no_loading"))
            return R.layout.activity_html5_noloading;
        return R.layout.activity_html5;
    }

    @Override
    public void backClick() {
        if (h5_can_goback && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.backClick();
    }

    @Override
    public boolean onActivityBack() {
        // Returns false after stepping back in page history, and true when back navigation is off
        // or there is nothing to go back to.
        if (h5_can_goback && mWebView.canGoBack()) {
            mWebView.goBack();
            return false;
        }
        return true;
    }
}
