/*
 * Contract for reacting to a tapped share platform, given the item and the content to share.
 */
package com.quatenix.common.customview.sharesdk;

public interface SharePlatformCallBack {
    void onSharePlatformClick(SharePlatformItem item,ShareModel shareModel);
}
