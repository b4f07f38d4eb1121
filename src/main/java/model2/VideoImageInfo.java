/*
 * Serializable model of one image or video entry, with every field, sizes included, kept as a
 * string.
 */
package model2;

import java.io.Serializable;

/**
 * 图片信息
 */
public class VideoImageInfo implements Serializable {

    /**图像ID**/
    public String img_id;

    /**原图*/
    public String url_big ;

    /**缩略图*/
    public String url_small;

    public String url;

    /**是否视频**/
    public String is_video;

    /**视频时长*/
    public String duration;

    public String height;

    public String width;
}
