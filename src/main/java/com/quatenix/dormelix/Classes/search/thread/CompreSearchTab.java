/*
 * Groups the Chinese tab labels of the combined search as string constants: all, fishing spot,
 * tackle shop, mall, second-hand, skills, forum and video. Because of SOURCE retention, the
 * annotation is dropped at compile time and only the constants remain usable.
 */
package com.quatenix.dormelix.Classes.search.thread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CompreSearchTab {
    public static final String ALL = "全部";
    public static final String FISH_POND = "钓场";
    public static final String FISH_SHOP = "渔具店";
    public static final String MALL = "商城";
    public static final String SECONDHAND = "二手";
    public static final String SKILL = "技巧";
    public static final String THREAD = "论坛";
    public static final String VIDEO = "视频";
}
