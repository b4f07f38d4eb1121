/*
 * Shows the worth-buying feed through the shared plaza list fragment. It sets the request module
 * and the JSON key that holds the feed array, then applies an optional title from its arguments.
 */
package com.quatenix.dormelix.Classes.discover;

import android.os.Bundle;

import com.quatenix.dormelix.Classes.plaza.fragment.V2BasePlazaFragment;

/**
 * 值得买Fragment
 */
public class WorthBuyFragment extends V2BasePlazaFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set during onCreate, which runs before the fragment's view is created.
        setModuleName("/app/recommend/worthbuying");
        setArrayKey("feeds");
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments, the title from the base class is left as it is.
        if (getArguments() != null)  setCustomTitle(getArguments().getString("title"));
    }
}
