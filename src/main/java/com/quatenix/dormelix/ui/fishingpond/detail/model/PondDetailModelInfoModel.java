/*
 * Media section of a pond detail: an album flag and count, an optional video, and images together
 * with an image count that is held separately from the list.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.model;

import androidx.annotation.Keep;

import java.util.List;

import model2.VideoImageInfo;

@Keep
public class PondDetailModelInfoModel {

    public String pondId;
    public String is_possess_album;
    public int pond_album_num;
    public PondDetailVideoModel video;
    public int images_num;
    public List<VideoImageInfo> images;
}
