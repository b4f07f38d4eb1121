// Stand-in for a class of Easemob's kefu demo app (com.easemob.helpdeskdemo, copied into apps, not a library): the
// goods a visitor asks customer service about, in the kefu track message's fields.
package com.easemob.helpdeskdemo.domain;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackMessageEntity {

    private final int id;
    private final String title;
    private final String price;
    private final String desc;
    private final String imgUrl;
    private final String itemUrl;

    public TrackMessageEntity(int id, String title, String price, String desc, String imgUrl, String itemUrl) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.itemUrl = itemUrl;
    }

    public JSONObject getJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id).put("title", title).put("price", price).put("desc", desc)
                    .put("img_url", imgUrl).put("item_url", itemUrl);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
