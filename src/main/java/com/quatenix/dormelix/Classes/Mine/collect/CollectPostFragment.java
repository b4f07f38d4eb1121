/*
 * Reuses the plaza thread list to show the user's favorited threads. onCreate switches the module
 * to the favorite threads endpoint and turns on collect mode before the base class builds its
 * views. initView then hides the floating action button when the layout contains one.
 */
package com.quatenix.dormelix.Classes.Mine.collect;

import android.os.Bundle;
import android.view.View;

import com.quatenix.dormelix.Classes.plaza.fragment.V2BasePlazaFragment;
import com.quatenix.dormelix.R;

public class CollectPostFragment extends V2BasePlazaFragment{

    public static CollectPostFragment newInstance() {
        return new CollectPostFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setModuleName("user/favoriteThreads");
        setCollectMode(true);
    }

    @Override
    protected void initView() {
        super.initView();
        if (rootView != null) {
            if (rootView.findViewById(R.id.fab) != null) rootView.findViewById(R.id.fab).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.plaza_harvest_fragment_v2;
    }
}
