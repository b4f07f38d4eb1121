/*
 * Named cache categories, each holding a string tag and a maximum cache count; toString joins the
 * two with a comma, so SHOP_REVIEW gives shopreview,6.
 */
package cache;

public enum CacheCategory {
    REVIEW("review", 6),
    SHOP_REVIEW("shopreview", 6),
    ALBUM("album", 5),
    ADD_POND("pond", 1),
    ADD_IXRARIO("addIxraRio", 1),
    ADD_SECONDHAND("secondhand", 1),
    ADD_THREAD("addThread", 9),
    MALL_REFUND("mall_refund", 6),
    GROUPON_ORDER_EVALUATE("groupon_order_evaluate", 6);
    private int maxCache;
    private String tag;

    CacheCategory(String tag, int maxCache) {
        this.maxCache = maxCache;
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag + "," + maxCache;
    }
}
