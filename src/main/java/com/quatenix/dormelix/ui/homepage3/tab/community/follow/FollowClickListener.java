/*
 * Sends a click to one of three FollowTabFragment actions, chosen by the variant fixed at
 * construction: 0 goes to the login prompt handler, 1 to the one-key follow handler and every
 * other value to the fishing-master handler. Each handler gets the fragment and the clicked view.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.follow;

import android.view.View;

public final class FollowClickListener implements View.OnClickListener {
    public final int variant;
    public final FollowTabFragment fragment;

    public FollowClickListener(FollowTabFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                FollowLoginPromptCoroutine.onLoginClick(this.fragment, view);
                return;
            case 1:
                FollowRecommendCoroutine.onOneKeyFollowClick(this.fragment, view);
                return;
            default:
                FollowRecommendCoroutine.onFishingMasterClick(this.fragment, view);
                return;
        }
    }
}
