package com.quatenix.groupon.ui.state;

import android.content.Context;

import com.quatenix.common.share.SharePopupSlideFromBottom;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.common.share.ShareItem;
import com.quatenix.dormelix.common.share.ShareItemBox;

import java.util.ArrayList;

import app.share.ShareRequest;

/**
 * Builds the bottom share popup for one share: callers pick the items of its two rows by
 * SharePlatform type, set the rest on request, and build the popup.
 */
public final class SharePopup {
    public final ShareRequest request;
    private final ArrayList<ShareItem> shareItems = new ArrayList<>();
    private final ArrayList<ShareItem> extraItems = new ArrayList<>();

    public SharePopup(Context context, ShareInfoModel shareInfo) {
        request = new ShareRequest(context, shareInfo);
    }

    /**
     * Appends to the share row (platforms, QR code, copy link), in the order given.
     */
    public SharePopup addShareItems(int... types) {
        addItems(shareItems, types);
        return this;
    }

    /**
     * Appends to the action row (night mode, report, favourite, ...), in the order given.
     */
    public SharePopup addExtraItems(int... types) {
        addItems(extraItems, types);
        return this;
    }

    /**
     * A row that got no items is left null, so the popup hides it.
     */
    public SharePopupSlideFromBottom build() {
        if (!shareItems.isEmpty()) {
            request.imagePaths = shareItems;
        }
        if (!extraItems.isEmpty()) {
            request.imageUrls = extraItems;
        }
        return new SharePopupSlideFromBottom(request);
    }

    // Types that ShareItemBox has no item for are skipped; the night-mode item shows the mode at
    // the time it is added.
    private static void addItems(ArrayList<ShareItem> row, int[] types) {
        for (int type : types) {
            ShareItem item = ShareItemBox.get(type);
            if (item != null) {
                row.add(item);
            }
        }
    }
}
