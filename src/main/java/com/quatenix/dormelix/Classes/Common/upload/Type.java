/*
 * Lists the upload kinds, each pairing a text tag with a maximum cache count.
 */
package com.quatenix.dormelix.Classes.Common.upload;

/**
 * 上传类型
 */
public enum Type {
    REVIEW("review", 6),
    SHOP_REVIEW("shopreview", 6),
    ALBUM("album", 5),
    ADD_POND("pond", 1),
    ADD_IXRARIO("addIxraRio", 1),
    ADD_SECONDHAND("secondhand", 1),
    ADD_THREAD("addThread", 9),
    MALL_REFUND("mall_refund", 6),
    GROUPON_ORDER_EVALUATE("groupon_order_evaluate", 6),

    ;
    private int maxCache;
    private String tag;

    Type(String tag, int maxCache) {
        this.maxCache = maxCache;
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Joins the tag and the count with a comma, and is the only place either field is read:
        // ALBUM gives "album,5" and ADD_THREAD gives "addThread,9".
        return tag + "," + String.valueOf(maxCache);

    }
}
