/*
 * Chooses which extra entries, beyond the social targets, a share panel lists.
 */
package com.quatenix.common.customview.sharesdk;

public enum  AppSharePlatform {
    /**
     * 全部
     */
    ALL,
    /**
     * 除去收藏和举报
     */
    SOCIAL,
    /**
     * 除去举报
     */
    SOCIAL_WITH_COLLECTION
}
