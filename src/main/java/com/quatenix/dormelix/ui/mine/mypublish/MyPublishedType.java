/*
 * Source-retained annotation holding string labels for four published content categories, without
 * the video entry.
 */
package com.quatenix.dormelix.ui.mine.mypublish;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MyPublishedType {
    String POST = "帖子";
    String SECONDHAND = "二手";
    String FISHING_SHOP = "渔具店";
    String FISHING_POND = "钓场";
}
