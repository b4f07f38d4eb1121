package com.quatenix.dormelix.ui.post;

import android.view.View;

import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

public final class PostLinkClickListener implements View.OnClickListener {
    public final int type;
    public final PostDetailActivity activity;

    public PostLinkClickListener(PostDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                // Type 0 opens the common link only when the activity has one; every other type
                // opens the page selector.
                if (this.activity.commLink != null) {
                    FishCommLinkUtil.getInstance(this.activity).bannerClick(this.activity.commLink);
                }
                return;
            default:
                this.activity.showPageSelector();
        }
    }
}
