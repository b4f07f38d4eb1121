// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served and talks to Easemob's servers: an order shown in a chat message.
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

public class OrderInfo extends JsonContent {

    OrderInfo(String initialJson) {
        super(initialJson);
    }

    OrderInfo(JSONObject source) {
        super(source);
    }

    @Override
    public String getParentName() {
        return "order";
    }

    public OrderInfo title(String value) {
        set("title", value);
        return this;
    }

    public OrderInfo orderTitle(String value) {
        set("order_title", value);
        return this;
    }

    public OrderInfo price(String value) {
        set("price", value);
        return this;
    }

    public OrderInfo desc(String value) {
        set("desc", value);
        return this;
    }

    public OrderInfo imageUrl(String value) {
        set("img_url", value);
        return this;
    }

    public OrderInfo itemUrl(String value) {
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
