/*
 * Describes one image or video item with several URL sizes, int width and height, a mark string
 * and video fields. All fields are public. Only some have accessors, so duration, is_video,
 * video_url and cellular_url are reached directly.
 */
package com.quatenix.dormelix.Classes.plaza.module;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class PlazaImgs extends HAModel {
    public String big_url;
    public String cellular_url;
    public String duration;
    /**
     * Defaults to 0 when never set, so a ratio of width over height would divide by zero in that
     * case.
     */
    public int height;
    public String img_mark;
    /**
     * Held as a String, not a boolean.
     */
    public String is_video;
    public String middle_url;
    public String small_url;
    public String url;
    public String video_url;
    public int width;

    public String getBig_url() {
        return this.big_url;
    }

    public int getHeight() {
        return this.height;
    }

    public String getImg_mark() {
        return this.img_mark;
    }

    public String getMiddle_url() {
        return this.middle_url;
    }

    public String getSmall_url() {
        return this.small_url;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public void setBig_url(String str) {
        this.big_url = str;
    }

    public void setHeight(int i) {
        this.height = i;
    }

    public void setImg_mark(String str) {
        this.img_mark = str;
    }

    public void setMiddle_url(String str) {
        this.middle_url = str;
    }

    public void setSmall_url(String str) {
        this.small_url = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setWidth(int i) {
        this.width = i;
    }
}
