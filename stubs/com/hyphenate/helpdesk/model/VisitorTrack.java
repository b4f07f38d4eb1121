// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served and talks to Easemob's servers: a goods page the visitor was looking at, shown in a chat message.
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

public class VisitorTrack extends JsonContent {

    VisitorTrack(String initialJson) {
        super(initialJson);
    }

    VisitorTrack(JSONObject source) {
        super(source);
    }

    @Override
    public String getParentName() {
        return "track";
    }

    public VisitorTrack title(String value) {
        set("title", value);
        return this;
    }

    public VisitorTrack price(String value) {
        set("price", value);
        return this;
    }

    public VisitorTrack desc(String value) {
        set("desc", value);
        return this;
    }

    public VisitorTrack imageUrl(String value) {
        set("img_url", value);
        return this;
    }

    public VisitorTrack itemUrl(String value) {
        set("item_url", value);
        return this;
    }

    public String getTitle() {
        return get("title");
    }

    public String getPrice() {
        return get("price");
    }

    public String getDesc() {
        return get("desc");
    }

    public String getImageUrl() {
        return get("img_url");
    }
}
