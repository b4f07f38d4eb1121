/*
 * Dismiss callback for a popup. Index 0 reads the goods evaluation page's static DEFAULT_INDEX and
 * any other index reads the post page's; neither branch does anything more, so dismissing changes
 * no state here.
 */
package com.quatenix.dormelix.ui.mall.goods.comment.detail;

import android.widget.PopupWindow;

import com.quatenix.dormelix.ui.post.PostDetailActivity;

public final class CommentDismissListener implements PopupWindow.OnDismissListener {

    public final int index;

    public CommentDismissListener(int index) {
        this.index = index;
    }

    @Override
    public final void onDismiss() {
        switch (this.index) {
            case 0:
                {
                    int defaultIndex = GoodsEvalDetailActivity.DEFAULT_INDEX;
                    return;
                }
            default:
                {
                    int defaultIndex = PostDetailActivity.DEFAULT_INDEX;
                    return;
                }
        }
    }
}
