/*
 * Holds one pond comment as read from JSON: the text, score and level, the pond it belongs to, the
 * author, and any attached images. @Keep keeps the field names when code is shrunk, so that JSON
 * keys still match them.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.model;

import androidx.annotation.Keep;

import java.util.List;

import model2.VideoImageInfo;

@Keep
public class PondCommentModel {
    public String comment_id;
    public String pond_id;
    public String content;
    public String style;
    public String audit_time_text;
    /**
     * images_total is a separate value and is not derived from the size of images.
     */
    public int images_total;
    public int score;
    public int level;

    public String pond_name;
    public String pond_thumb;
    public String city_name;

    public String username;
    public String avatar;
    public String user_id;

    public List<VideoImageInfo> images;
}
