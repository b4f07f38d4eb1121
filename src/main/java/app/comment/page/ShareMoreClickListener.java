/*
 * One listener class serves two title bar buttons, chosen by kind: 0 opens a share popup, any
 * other value opens the "more" popup. Both read fragment state that GoodsCommentsPresenter fills
 * while parsing, so a click before the matching response section arrives does nothing.
 */
package app.comment.page;

import android.view.View;


import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.groupon.ui.state.SharePopup;

import java.util.List;

import com.quatenix.dormelix.common.direct.DirectPopup;

/**
 * 分享按钮和更多按钮的点击监听
 */
public final class ShareMoreClickListener implements View.OnClickListener {
    /**
     * Set once at construction; 0 means share, anything else means more.
     */
    public final int kind;
    public final GoodsCommentFragment host;
    public ShareMoreClickListener(GoodsCommentFragment activity, int type) {
        this.kind = type;
        this.host = activity;
    }

    private final void onShareClick(GoodsCommentFragment host0, View view0) {
        ShareInfoModel shareInfoModel0 = host0.shareInfo;
        // Without share data no popup is created.
        if(shareInfoModel0 != null) {
            SharePopup sharePopup0 = new SharePopup(host0.requireActivity(), shareInfoModel0);
            // Two share item ids are added before the popup is built and shown.
            sharePopup0.addShareItems(12, 11);
            sharePopup0.build().showPopupWindow();
        }
    }

    private final void onMoreClick(GoodsCommentFragment host0, View view0) {
        List items = host0.items;
        // A null or empty list leaves the click without effect.
        if(items != null && !items.isEmpty()) {
            // The popup is created on the first click and kept in loadingView; later clicks show
            // that same instance.
            if(host0.loadingView == null) {
                host0.loadingView = new DirectPopup(host0.requireActivity(), items);
            }
            DirectPopup popupMenu = host0.loadingView;
            if(popupMenu != null) {
                popupMenu.showPopupWindow();
            }
        }
    }

    @Override
    public void onClick(View view0) {
        switch(this.kind) {
            case 0: {
                this.onShareClick(this.host, view0);
                return;
            }
            default: {
                this.onMoreClick(this.host, view0);
                return;
            }
        }
    }
}
