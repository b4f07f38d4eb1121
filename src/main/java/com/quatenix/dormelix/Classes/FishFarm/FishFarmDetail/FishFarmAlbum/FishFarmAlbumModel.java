/*
 * Holds one album picture with up to three URL sizes, and getAvailableUrl picks which one to show.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum;

import android.text.TextUtils;

import com.pelviren.HoneyAnt.MVC.HAModel;

import org.json.JSONObject;

public class FishFarmAlbumModel extends HAModel {
    private String img_id;
    private String url;
    private String url_big;
    private String url_small;

    /**
     * Prefers big, then plain, then small, treating null and "" alike as unset; e.g. url_big ""
     * and url "a" gives "a", and all three empty gives "".
     */
    public String getAvailableUrl() {
        if (!TextUtils.isEmpty(url_big))
            return url_big;
        else if (!TextUtils.isEmpty(url))
            return url;
        else if (!TextUtils.isEmpty(url_small))
            return url_small;
        else
            return "";
    }

    public String getImg_id() {
        return img_id;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_big() {
        return url_big;
    }

    public String getUrl_small() {
        return url_small;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_big(String url_big) {
        this.url_big = url_big;
    }

    public void setUrl_small(String url_small) {
        this.url_small = url_small;
    }

    /** One picture of the album list's JSON, under the same keys as the fields. */
    public void parseJson(JSONObject json) {
        // optString turns a missing key into "", which getAvailableUrl then skips.
        img_id = json.optString("img_id");
        url = json.optString("url");
        url_big = json.optString("url_big");
        url_small = json.optString("url_small");
    }
}
