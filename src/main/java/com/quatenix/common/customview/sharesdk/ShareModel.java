/*
 * Plain serializable bean holding the content of one share. Each getter returns its field
 * unchanged and each setter replaces it with no checks. Any string may therefore be null and each
 * flag false when it was never set. The bean travels by Java serialization, so every field's type
 * must stay Serializable.
 */
package com.quatenix.common.customview.sharesdk;

import java.io.Serializable;

/**
 * What a share sends: title, text, link and images, and the id of the shared object (pid). Handed to
 * ShareDialogFragment as a Serializable argument.
 */
public class ShareModel implements Serializable {
    private String title;
    private String text;
    /**
     * The link of the share, kept apart from the image urls below.
     */
    private String url;
    private String imageUrl;
    private String bigImageUrl;
    /**
     * A local file path, unlike the url fields beside it.
     */
    private String imagePath;
    private String pid;
    /** "1" with a wx_share_img makes WeChat share that image alone. */
    private String type;
    private String wx_share_img;
    /**
     * Both flags start as false.
     */
    private boolean formWeather;
    private boolean onlyShareImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getType() {
        return type;
    }

    public String getWx_share_img() {
        return wx_share_img;
    }

    public boolean isFormWeather() {
        return formWeather;
    }

    public boolean isOnlyShareImage() {
        return onlyShareImage;
    }
}
