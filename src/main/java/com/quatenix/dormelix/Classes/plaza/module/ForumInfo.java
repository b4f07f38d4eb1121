/*
 * Holds one forum section's data in public fields, including an icon with _2x and _3x variants and
 * post and thread counts kept as strings.
 */
package com.quatenix.dormelix.Classes.plaza.module;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class ForumInfo extends HAModel {

    public int subject_id;
    public String name;
    public String icon;
    public String icon_2x;
    public String icon_3x;
    public String desc;
    public String text_1;
    public String text_2;
    public String allow_post;
    public String posts;
    public String threads;
    public int has_feeds;
}
