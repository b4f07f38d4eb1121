/*
 * Source-retained annotation holding string labels for five collected content categories, from
 * posts to videos.
 */
package com.quatenix.dormelix.ui.mine.mycollect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MyCollectedType {
    String POST = "帖子";
    String SECONDHAND = "二手";
    String FISHING_SHOP = "渔具店";
    String FISHING_POND = "钓场";
    String VIDEO = "视频";
}
