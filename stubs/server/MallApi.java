/*
 * Part of the stand-in for the app's backend (see ApiServer): goods, cart and orders. Prices are kept
 * in cents; an order totals its items, takes off the chosen (or best) coupon and adds the freight.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class MallApi {
    private MallApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/app/goods/cateGoodsList", call -> cateGoodsList(store, call));
        routes.put("/app/goods/search", call -> searchGoods(store, call));
        routes.put("/appv3/search/goods", call -> goodsList(store, call, "goods"));
        routes.put("/appv2/goods/tagGoodsList", call -> sortedGoodsList(store, call));
        routes.put("/app/goods/couponGoodsList", call -> couponGoodsList(store, call));
        routes.put("/appv2/user/receiveCoupon", call -> receiveCoupon(store, call));
        routes.put("/h5/user/couponcenter", call -> couponCenter(store, call));
        routes.put("/appv2/goods/piecegoods", call -> pieceGoods(store, call));
        routes.put("/appv2/store/suphome", call -> supHome(store, call));
        routes.put("/appv2/goods/supGoods", call -> goodsList(store, call, "goodsList"));
        routes.put("/appv2/vip/svippricedetail", call -> svipGoods(store, call));
        routes.put("/appv2/vip/applymatchsectionpage", call -> partsPage(store, call));
        routes.put("/appv2/vip/applymatchsection", call -> applyParts(store, call));
        routes.put("/html/goods/commentShow", call -> commentShow(store, call));
        routes.put("/appv3/goods/commentshowforextra", call -> commentExtra(store, call));
        routes.put("/appv3/goods/commentlike", call -> commentLike(store, call));
        routes.put("/app/reply/addgoodscommentpost", call -> addCommentReply(store, call));
        routes.put("/appv2/goods/comments", call -> Reply.ok(Store.page(goodsComments(store, call.param("goods_id")), call, "comments")));
        routes.put("/appv2/goods/goodsthreads", call -> goodsThreads(store, call));
        routes.put("/appv2/common/goodsservicepop", call -> Reply.ok(services(store, call.param("goods_id"))));
        routes.put("/appv2/common/preferentialpop", call -> preferentialPop(store, call));
        routes.put("/appv2/goods/show", call -> goodsShow(store, call));
        routes.put("/appv2/goods/prices", call -> goodsPrices(store, call));
        routes.put("/app/cart/num", call -> cartNum(store, call));
        routes.put("/appv2/cart/addcart", call -> addCart(store, call));
        routes.put("/app/cart/addcart", call -> addCart(store, call));
        routes.put("/appv2/cart/addCart", call -> addCart(store, call));
        routes.put("/appv2/cart/checkCart", call -> checkCart(store, call));
        routes.put("/appv2/cart/changeNum", call -> changeNum(store, call));
        routes.put("/appv2/cart/index", call -> cartIndex(store, call));
        routes.put("/appv2/cart/removeCart", call -> removeCart(store, call));
        routes.put("/app/order/confirmOrder", call -> confirmOrder(store, call, call.param("prices_cart_num")));
        routes.put("/appv2/order/isExpressDispatch", call -> expressDispatch(store, call));
        routes.put("/appv2/order/buynow", call -> confirmOrder(store, call, call.param("price_id") + "," + call.param("num")));
        routes.put("/app/order/buyNew", call -> buy(store, call));
        routes.put("/app/order/getFullcutGifts", call -> fullcutGifts(store, call));
        routes.put("/app/user/canUseCoupons", call -> canUseCoupons(store, call));
        routes.put("/app/user/canUseFreightCoupons", call -> canUseFreightCoupons(store, call));
        routes.put("/app/user/orders", call -> orders(store, call));
        routes.put("/app/order/cancelOrder", call -> cancelOrder(store, call));
        routes.put("/appv2/goodscomment/addCommentInfo", call -> commentInfo(store, call));
        routes.put("/appv2/goodscomment/addComment", call -> addOrderComments(store, call));
        routes.put("/app/address/addresslist", call -> addressList(store, call));
        routes.put("/app/address/addAddress", call -> saveAddress(store, call, null));
        routes.put("/app/address/editAddress", call -> saveAddress(store, call, call.param("address_id")));
        routes.put("/app/address/delAddress", call -> deleteAddress(store, call));
    }

    static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    /** A price in yuan as written ("19.90"), in cents. */
    static long cents(String yuan) {
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    private static int i(JsonObject record, String key) {
        return record.get(key).getAsInt();
    }

    private static String s(JsonObject record, String key) {
        return record.get(key).getAsString();
    }

    private static JsonObject cheapest(JsonObject goods) {
        JsonObject best = null;
        for (JsonElement price : goods.getAsJsonArray("prices")) {
            if (best == null || i(price.getAsJsonObject(), "price") < i(best, "price")) best = price.getAsJsonObject();
        }
        return best;
    }

    /** A goods record in the list shape (Goods): priced from its cheapest SKU; a *_text is the currency label the list shows before its *_num. */
    static JsonObject listItem(JsonObject goods) {
        JsonObject price = cheapest(goods);
        JsonObject item = new JsonObject();
        for (String key : new String[]{"goods_id", "name", "short_name", "subtitle", "recommend_desc", "promote_desc"}) {
            item.add(key, goods.has(key) ? goods.get(key) : JsonNull.INSTANCE);
        }
        item.addProperty("img", UploadApi.url(s(goods, "img")));
        item.addProperty("thumb", UploadApi.url(s(goods, "thumb")));
        item.addProperty("cellular_img", UploadApi.url(s(goods, "thumb")));
        item.addProperty("shop_price_num", yuan(i(price, "price")));
        item.addProperty("shop_price_text", "¥");
        item.addProperty("market_price_num", yuan(i(price, "market_price")));
        item.addProperty("market_price_text", "¥");
        item.addProperty("pay_num_text", "已售" + i(goods, "pay_num") + "件");
        item.addProperty("target", "goods");
        item.addProperty("target_val", s(goods, "goods_id"));
        item.add("tag_mark_list", new JsonArray());
        return item;
    }

    /** Goods of a category (cate_id) and/or whose name holds the keyword, one page under member. */
    private static Reply goodsList(Store store, Call call, String member) {
        String cate = call.param("cate_id"), keyword = call.param("keyword");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject goods : store.where("goods", g -> (cate.isEmpty() || cate.equals(s(g, "cate_id"))) && s(g, "name").contains(keyword))) {
            items.add(listItem(goods));
        }
        return Reply.ok(Store.page(items, call, member));
    }

    /**
     * Goods of a category (cate_id) within the filter's price range (price_range "low|high" in yuan, by the cheapest SKU;
     * none when empty) in the sort bar's order (order_type, as sortedGoodsList), one page under goodsList, with the
     * filter groups (cate_group_tags) the list's filter bar shows.
     */
    private static Reply cateGoodsList(Store store, Call call) {
        String cate = call.param("cate_id");
        String[] range = call.param("price_range").split("\\|");
        List<JsonObject> goods = new ArrayList<>(store.where("goods", g -> cate.isEmpty() || cate.equals(s(g, "cate_id"))));
        goods.removeIf(g -> range.length == 2 && (i(cheapest(g), "price") < Integer.parseInt(range[0]) * 100 || i(cheapest(g), "price") > Integer.parseInt(range[1]) * 100));
        JsonObject data = sorted(goods, call.param("order_type"), call).data.getAsJsonObject();
        JsonArray groups = new JsonArray();
        store.all("cate_group_tags").forEach(groups::add);
        data.add("cateGroupTags", groups);
        return Reply.ok(data);
    }

    /**
     * Goods of a category (cate_id, all when empty) and of a tag (tag_id, goods_tags) in the sort bar's order (order_type): sales,
     * price_asc, price_desc, is_new (newest first); complex and any other value put recommended
     * goods first. One page under goodsList.
     */
    private static Reply sortedGoodsList(Store store, Call call) {
        String cate = call.param("cate_id");
        JsonObject tag = store.find("goods_tags", "tag_id", call.param("tag_id"));
        return sorted(new ArrayList<>(store.where("goods", g -> (cate.isEmpty() || cate.equals(s(g, "cate_id")))
                && (tag == null || tag.getAsJsonArray("goods_ids").contains(g.get("goods_id"))))), call.param("order_type"), call);
    }

    /** The goods a coupon (coupon_id, coupon_goods) applies to, one page under goodsList, with the tips line naming it. */
    private static Reply couponGoodsList(Store store, Call call) {
        JsonObject coupon = store.find("coupon_goods", "coupon_id", call.param("coupon_id"));
        if (coupon == null) return Reply.fail(-1, "优惠券不存在");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : store.where("goods", g -> coupon.getAsJsonArray("goods_ids").contains(g.get("goods_id")))) items.add(listItem(g));
        JsonObject data = Store.page(items, call, "goodsList");
        data.addProperty("tips", "以下商品可使用「" + s(coupon, "name") + "」优惠券");
        return Reply.ok(data);
    }

    /**
     * Add-on goods (凑单) in a price range (range_type, the tabs': 1 under 10 yuan, 2 from 10 to 30, 3 from 30 to 50,
     * 4 from 50 up) by their cheapest SKU, cheapest first, one page under goodsList.
     */
    private static Reply pieceGoods(Store store, Call call) {
        int[] from = {0, 0, 1000, 3000, 5000}, to = {0, 1000, 3000, 5000, Integer.MAX_VALUE};
        int range = call.intParam("range_type", 1);
        if (range < 1 || range > 4) return Reply.fail(-1, "参数错误");
        return sorted(new ArrayList<>(store.where("goods", g -> i(cheapest(g), "price") >= from[range] && i(cheapest(g), "price") < to[range])), "price_asc", call);
    }

    /**
     * The supplier store's home (优品): its cards (sup_home_cards; the rollmenu_01 card's entries are the category tabs,
     * target_val a cate_id) and the first page of the first tab's goods under goodsList.
     */
    private static Reply supHome(Store store, Call call) {
        JsonArray cards = new JsonArray();
        String cate = "";
        for (JsonObject card : store.all("sup_home_cards")) {
            cards.add(card);
            if (cate.isEmpty() && s(card, "type").equals("rollmenu_01")) cate = s(card.getAsJsonArray("sub_data").get(0).getAsJsonObject(), "target_val");
        }
        String first = cate;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject goods : store.where("goods", g -> s(g, "cate_id").equals(first))) items.add(listItem(goods));
        JsonObject data = Store.page(items, call, "goodsList");
        data.add("cards", cards);
        return Reply.ok(data);
    }

    /** The member-price goods (svip_goods) in the sort bar's order (order_type), one page under goodsList, with the header under rightType. */
    private static Reply svipGoods(Store store, Call call) {
        JsonObject svip = store.setting("svip_goods");
        Reply reply = sorted(new ArrayList<>(store.where("goods", g -> svip.getAsJsonArray("goods_ids").contains(g.get("goods_id")))), call.param("order_type"), call);
        reply.data.getAsJsonObject().add("rightType", svip.get("rightType"));
        return reply;
    }

    /** A goods evaluation (goods_comments) for its detail page: info (with its author's name) and its images. */
    private static Reply commentShow(Store store, Call call) {
        JsonObject comment = store.find("goods_comments", "comment_id", call.param("comment_id"));
        if (comment == null) return Reply.fail(-1, "评价不存在");
        JsonObject info = comment.deepCopy(), data = new JsonObject();
        info.remove("likes");
        info.remove("replies");
        info.add("username", store.find("users", "user_id", s(comment, "user_id")).get("username"));
        data.add("info", info);
        data.add("imgs", new JsonArray());
        return Reply.ok(data);
    }

    /**
     * An evaluation's replies (one page of 10 under posts.list, totalReplyPage), the caller's like ("2" liked, "1" not) and
     * relation to its author, and its like and reply counts under nums.
     */
    private static Reply commentExtra(Store store, Call call) {
        JsonObject comment = store.find("goods_comments", "comment_id", call.param("comment_id"));
        if (comment == null) return Reply.fail(-1, "评价不存在");
        JsonArray replies = array(comment, "replies"), likes = array(comment, "likes");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement reply : replies) list.add(reply.getAsJsonObject());
        JsonObject data = new JsonObject(), status = new JsonObject(), nums = new JsonObject();
        data.add("posts", Store.page(list, call, "list"));
        data.addProperty("totalReplyPage", (replies.size() + 9) / 10);
        status.addProperty("like", call.user != null && likes.contains(call.user.get("user_id")) ? "2" : "1");
        status.addProperty("relation", String.valueOf(ProfileApi.relation(store, call.user, s(comment, "user_id"))));
        status.addProperty("favorite", "1");
        data.add("actionStatus", status);
        nums.addProperty("recommend_add", String.valueOf(likes.size()));
        nums.addProperty("replies", String.valueOf(replies.size()));
        data.add("nums", nums);
        return Reply.ok(data);
    }

    /** A record's array member, empty when it has none (a review written by the app has no likes or replies yet). */
    private static JsonArray array(JsonObject record, String key) {
        return record.has(key) ? record.getAsJsonArray(key) : new JsonArray();
    }

    /** The signed-in user likes an evaluation, once. */
    private static Reply commentLike(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject comment = store.find("goods_comments", "comment_id", call.param("comment_id"));
        if (comment == null) return Reply.fail(-1, "评价不存在");
        if (array(comment, "likes").contains(call.user.get("user_id"))) return Reply.fail(-1, "您已经赞过了");
        comment.add("likes", array(comment, "likes"));
        comment.getAsJsonArray("likes").add(call.user.get("user_id"));
        return Reply.ok(new JsonObject());
    }

    /** An SVIP replacement-section form (PartsPageModel): the page texts of svip_parts, the sections of its goods (goods_id; all when empty), the couriers and the user's default (else first) address. */
    private static Reply partsPage(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject data = store.setting("svip_parts").deepCopy(), goods = store.find("goods", "goods_id", call.param("goods_id"));
        JsonArray parts = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("goodsList")) if (goods == null || p.getAsJsonObject().get("goods_id").equals(goods.get("goods_id"))) parts.add(p);
        data.add("goodsList", parts);
        if (goods != null) {
            JsonObject buy = new JsonObject();
            buy.add("title", goods.get("name"));
            buy.addProperty("thumb", UploadApi.url(s(goods, "thumb")));
            data.add("buy_goods", buy);
        }
        JsonArray companies = new JsonArray();
        for (JsonObject c : store.all("express_companies")) companies.add(c);
        data.add("companyList", companies);
        List<JsonObject> mine = store.where("addresses", a -> s(a, "user_id").equals(s(call.user, "user_id")));
        JsonObject address = mine.isEmpty() ? null : mine.get(0);
        for (JsonObject a : mine) if ("2".equals(s(a, "is_default"))) address = a;
        if (address != null) data.add("address", address);
        return Reply.ok(data);
    }

    /** Applies for a replacement section (goods_id, price_id of svip_parts) with the remark, the uploaded photos (images) and the user's address_id; a hand section (is_hand_section "2") is sent back first, so it also needs company_id and number. Kept under section_applies. */
    private static Reply applyParts(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject section = null;
        for (JsonElement p : store.setting("svip_parts").getAsJsonArray("goodsList")) {
            if (!s(p.getAsJsonObject(), "goods_id").equals(call.param("goods_id"))) continue;
            for (JsonElement price : p.getAsJsonObject().getAsJsonArray("prices")) if (s(price.getAsJsonObject(), "price_id").equals(call.param("price_id"))) section = price.getAsJsonObject();
        }
        if (section == null) return Reply.fail(-1, "请选择配节型号");
        if (call.param("remark").isEmpty()) return Reply.fail(-1, "请填写申请说明");
        if (call.param("images").isEmpty()) return Reply.fail(-1, "请添加断节图片");
        JsonObject address = store.find("addresses", "address_id", call.param("address_id"));
        if (address == null || !s(address, "user_id").equals(s(call.user, "user_id"))) return Reply.fail(-1, "请选择收货地址");
        boolean hand = "2".equals(s(section, "is_hand_section"));
        if (hand && store.find("express_companies", "company_id", call.param("company_id")) == null) return Reply.fail(-1, "请选择寄回快递");
        if (hand && call.param("number").isEmpty()) return Reply.fail(-1, "请填写快递单号");
        JsonObject apply = new JsonObject();
        apply.add("user_id", call.user.get("user_id"));
        for (String key : new String[]{"goods_id", "price_id", "remark", "images", "address_id", "company_id", "number"}) apply.addProperty(key, call.param(key));
        apply.add("section_price", section.get("section_price"));
        store.add("section_applies", "apply_id", apply);
        return new Reply(1, "配节申请已提交", apply);
    }

    /** The signed-in user's reply (content; reply_id the reply it answers, empty for the evaluation's author) added to an evaluation's replies. */
    private static Reply addCommentReply(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject comment = store.find("goods_comments", "comment_id", call.param("comment_id"));
        if (comment == null) return Reply.fail(-1, "评价不存在");
        if (call.param("content").isEmpty()) return Reply.fail(-1, "请输入评论内容");
        comment.add("replies", array(comment, "replies"));
        JsonObject reply = new JsonObject();
        reply.addProperty("reply_id", String.valueOf(comment.getAsJsonArray("replies").size() + 1));
        reply.add("user_id", call.user.get("user_id"));
        reply.add("username", call.user.get("username"));
        reply.addProperty("content", call.param("content"));
        reply.addProperty("to_reply_id", call.param("reply_id"));
        comment.getAsJsonArray("replies").add(reply);
        return new Reply(1, "回复成功", reply);
    }

    /** The posts about a goods item (goods_id; goods_threads links them), one page of feed rows under threads. */
    private static Reply goodsThreads(Store store, Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject link : store.where("goods_threads", l -> s(l, "goods_id").equals(call.param("goods_id")))) {
            rows.add(store.find("threads", "object_id", s(link, "object_id")).deepCopy());
        }
        return Reply.ok(Store.page(rows, call, "threads"));
    }

    /** The services (goods_services) a goods item (goods_id; all when empty) comes with: name, desc and tag colour. */
    private static JsonArray services(Store store, String goodsId) {
        JsonArray services = new JsonArray();
        for (JsonObject service : store.where("goods_services", v -> goodsId.isEmpty() || v.getAsJsonArray("goods_ids").contains(new com.google.gson.JsonPrimitive(goodsId)))) {
            JsonObject row = service.deepCopy();
            row.remove("goods_ids");
            services.add(row);
        }
        return services;
    }

    /**
     * The goods detail's delivery row (GoodsExpressModel): where it ships to (the picked city, ship_city, named by the
     * region database) and the freight rule's free-shipping line.
     */
    private static JsonObject express(Store store, String shipCity) {
        JsonObject city = RegionApi.city(shipCity), express = new JsonObject(), freight = store.setting("freight");
        express.addProperty("is_user_address", 1);
        express.addProperty("address_desc", city == null ? "请选择配送地址" : "配送至 " + s(city, "province_name") + " " + s(city, "city_name"));
        express.addProperty("tips", "满" + yuan(i(freight, "free_over")) + "元包邮，不满收运费" + yuan(i(freight, "fee")) + "元");
        if (city != null) for (String key : new String[]{"province_code", "province_name", "city_code", "city_name"}) express.add(key, city.get(key));
        return express;
    }

    /** The coupons (coupon_goods) that apply to a goods item, one "领券" offer line each, its name in the coupon colour. */
    private static JsonArray couponOffers(Store store, String goodsId) {
        JsonArray offers = new JsonArray();
        for (JsonObject coupon : store.where("coupon_goods", c -> c.getAsJsonArray("goods_ids").contains(new com.google.gson.JsonPrimitive(goodsId)))) {
            JsonObject offer = new JsonObject(), part = new JsonObject();
            offer.addProperty("tag", "领券");
            offer.addProperty("type", "coupon");
            offer.addProperty("style", "");
            offer.addProperty("scheme_url", "");
            part.addProperty("text", s(coupon, "name"));
            part.addProperty("text_color", "#FF6D00");
            JsonArray desc = new JsonArray();
            desc.add(part);
            offer.add("sub_desc", desc);
            offers.add(offer);
        }
        return offers;
    }

    private static boolean taken(Store store, JsonObject user, String couponId) {
        return !store.where("user_coupons", c -> s(c, "user_id").equals(s(user, "user_id")) && c.has("coupon_id") && s(c, "coupon_id").equals(couponId)).isEmpty();
    }

    /** A signed-in user takes a coupon of coupon_goods (once): it joins their coupons, unused. */
    private static Reply receiveCoupon(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject coupon = store.find("coupon_goods", "coupon_id", call.param("coupon_id"));
        if (coupon == null) return Reply.fail(-1, "优惠券不存在");
        if (taken(store, call.user, s(coupon, "coupon_id"))) return Reply.fail(-1, "已领取过该优惠券");
        JsonObject mine = new JsonObject();
        mine.addProperty("user_id", s(call.user, "user_id"));
        mine.addProperty("coupon_id", s(coupon, "coupon_id"));
        mine.addProperty("name", s(coupon, "name"));
        mine.addProperty("min_amount", i(coupon, "min_amount"));
        mine.addProperty("amount", i(coupon, "amount"));
        mine.addProperty("used", 0);
        store.add("user_coupons", "user_coupon_id", mine);
        return new Reply(1, "领取成功", JsonNull.INSTANCE);
    }

    /** The goods' preferential popup (GoodsPreferentialData): its offer lines, and its coupons (rec_status 1, to take). */
    private static Reply preferentialPop(Store store, Call call) {
        String goodsId = call.param("goods_id");
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : store.where("coupon_goods", c -> c.getAsJsonArray("goods_ids").contains(new com.google.gson.JsonPrimitive(goodsId)))) {
            JsonObject row = new JsonObject();
            row.addProperty("coupon_id", s(coupon, "coupon_id"));
            row.addProperty("name", s(coupon, "name"));
            row.addProperty("amount", i(coupon, "amount"));
            row.addProperty("amount_txt", String.valueOf(i(coupon, "amount") / 100));
            row.addProperty("require_txt", "满" + i(coupon, "min_amount") / 100 + "可用");
            row.addProperty("desc", "指定商品可用");
            row.addProperty("rec_status", call.user != null && taken(store, call.user, s(coupon, "coupon_id")) ? 2 : 1);
            coupons.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("coupons", coupons);
        data.add("list", couponOffers(store, goodsId));
        return Reply.ok(data);
    }

    /**
     * The mall search: goods whose name holds the keyword, in the result tabs' order (type): 1
     * combined, 2 sales, 3 price high to low, 4 price low to high. One page under goodsList.
     */
    private static Reply searchGoods(Store store, Call call) {
        String keyword = call.param("keyword");
        String[] orders = {"complex", "complex", "sales", "price_desc", "price_asc"};
        int type = call.intParam("type", 1);
        return sorted(new ArrayList<>(store.where("goods", g -> s(g, "name").contains(keyword))), orders[type >= 0 && type < 5 ? type : 0], call);
    }

    private static Reply sorted(List<JsonObject> goods, String order, Call call) {
        switch (order) {
            case "sales":
                goods.sort((a, b) -> i(b, "pay_num") - i(a, "pay_num"));
                break;
            case "price_asc":
                goods.sort((a, b) -> i(cheapest(a), "price") - i(cheapest(b), "price"));
                break;
            case "price_desc":
                goods.sort((a, b) -> i(cheapest(b), "price") - i(cheapest(a), "price"));
                break;
            case "is_new":
                goods.sort((a, b) -> i(b, "goods_id") - i(a, "goods_id"));
                break;
            default:
                goods.sort((a, b) -> i(b, "is_recommend") - i(a, "is_recommend"));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : goods) items.add(listItem(g));
        return Reply.ok(Store.page(items, call, "goodsList"));
    }

    /** The SKU (price record) with a price id, and the goods that holds it. */
    private static JsonObject[] sku(Store store, String priceId) {
        for (JsonObject goods : store.all("goods")) {
            for (JsonElement price : goods.getAsJsonArray("prices")) {
                if (s(price.getAsJsonObject(), "price_id").equals(priceId)) return new JsonObject[]{goods, price.getAsJsonObject()};
            }
        }
        return null;
    }

    /**
     * What a SKU (goods, price) sells at to the user now: while a seckill sells it (PromoApi.selling), the seckill's price,
     * market price and stock, with buy_num what is left of the user's limit (none left, no stock for them); else the SKU's
     * own, buy_num 0 (no limit), as the SKU models read buy_num.
     */
    private static JsonObject sold(Store store, JsonObject user, JsonObject[] sku) {
        JsonObject seckill = PromoApi.selling(store, user, sku[0], sku[1]), from = seckill == null ? sku[1] : seckill, sold = new JsonObject();
        int limit = seckill == null ? 0 : Math.max(i(seckill, "limit"), 0);
        sold.add("price", from.get("price"));
        sold.add("market_price", from.get("market_price"));
        sold.addProperty("stock", seckill != null && limit == 0 ? 0 : i(from, "stock"));
        sold.addProperty("buy_num", limit);
        return sold;
    }

    /** The seckill that promotes the goods now: the one selling its first SKU (PromoApi.selling), else null. */
    private static JsonObject promotion(Store store, JsonObject user, JsonObject goods) {
        return PromoApi.selling(store, user, goods, goods.getAsJsonArray("prices").get(0).getAsJsonObject());
    }

    /**
     * The goods detail page (ProductDetailModel): goods.info priced from the cheapest SKU and sold
     * out when no SKU has stock, its image, and the add-to-cart and buy-now buttons, which can be
     * tapped while there is stock.
     */
    private static Reply goodsShow(Store store, Call call) {
        JsonObject goods = store.find("goods", "goods_id", call.param("goods_id"));
        if (goods == null) return Reply.fail(-1, "商品不存在或已下架");
        JsonObject price = cheapest(goods), info = new JsonObject();
        int stock = 0;
        for (JsonElement p : goods.getAsJsonArray("prices")) stock += i(p.getAsJsonObject(), "stock");
        info.addProperty("goods_id", s(goods, "goods_id"));
        info.addProperty("name", s(goods, "name"));
        info.addProperty("short_name", s(goods, "short_name"));
        info.addProperty("sub_title", s(goods, "subtitle"));
        // a goods whose seckill runs (in the limit-buy tab's running round) is promoted: the seckill's price until its end (seconds)
        JsonObject promo = promotion(store, call.user, goods);
        info.addProperty("shop_price_text", yuan(i(promo == null ? price : promo, "price")));
        info.addProperty("market_price_desc", "原价");
        info.addProperty("market_price_text", "¥" + yuan(i(promo == null ? price : promo, "market_price")));
        info.addProperty("is_promote", promo == null ? "1" : "2");
        if (promo != null) info.add("promote_end_time", promo.get("end_time"));
        info.addProperty("is_freebie", "1");
        info.addProperty("status", stock > 0 ? "1" : "2");
        info.addProperty("status_text", stock > 0 ? "" : "已售罄");
        info.addProperty("buy_num_text", "已售" + i(goods, "pay_num") + "件");
        List<JsonObject> comments = goodsComments(store, s(goods, "goods_id"));
        info.addProperty("total_comment", String.valueOf(comments.size()));
        // the description under the 图文详情 tab (ColorTextModel parts): the goods' content in the default colour and size
        JsonObject desc = new JsonObject();
        for (String key : new String[]{"color", "font_size", "target", "target_val"}) desc.addProperty(key, "");
        desc.addProperty("text", s(goods, "content"));
        JsonArray descArr = new JsonArray();
        descArr.add(desc);
        info.add("goods_desc_arr", descArr);
        JsonObject img = new JsonObject();
        img.addProperty("url", UploadApi.url(s(goods, "img")));
        img.addProperty("cellular_url", UploadApi.url(s(goods, "thumb")));
        JsonArray imgs = new JsonArray();
        imgs.add(img);
        JsonArray buttons = new JsonArray();
        String[][] named = {{"add_cart", "加入购物车"}, {"buy_now", "立即购买"}};
        for (String[] b : named) {
            JsonObject button = new JsonObject();
            button.addProperty("action", b[0]);
            button.addProperty("name", b[1]);
            button.addProperty("is_click", stock > 0 ? 2 : 1);
            button.addProperty("is_gray", stock > 0 ? 1 : 2);
            buttons.add(button);
        }
        JsonObject detail = new JsonObject();
        detail.add("info", info);
        detail.add("imgs", imgs);
        detail.add("buyButtons", buttons);
        JsonObject data = new JsonObject();
        data.add("goods", detail);
        JsonObject intro = new JsonObject();   // the tab's images (IntroImageModel): the goods' image, square
        intro.addProperty("url", UploadApi.url(s(goods, "img")));
        intro.addProperty("width", 750);
        intro.addProperty("height", 750);
        JsonArray introImgs = new JsonArray();
        introImgs.add(intro);
        data.add("introImgs", introImgs);
        data.add("goodsServices", services(store, s(goods, "goods_id")));
        data.add("express_control", express(store, call.param("ship_city")));
        JsonObject preferentials = new JsonObject();
        preferentials.addProperty("action", "goods_pop");
        preferentials.addProperty("title", "优惠");
        preferentials.add("sub_data", couponOffers(store, s(goods, "goods_id")));
        if (preferentials.getAsJsonArray("sub_data").size() > 0) data.add("preferentials", preferentials);
        JsonObject bundle = store.find("goods_collocations", "goods_id", s(goods, "goods_id"));
        if (bundle != null) {
            // the goods sold together with this one (CollocationItem rows), their cheapest SKU's price
            JsonArray items = new JsonArray();
            for (JsonElement id : bundle.getAsJsonArray("goods_ids")) {
                JsonObject other = store.find("goods", "goods_id", id.getAsString()), item = new JsonObject();
                for (String key : new String[]{"goods_id", "name", "short_name"}) item.add(key, other.get(key));
                item.addProperty("img", UploadApi.url(s(other, "img")));
                item.addProperty("cellular_img", UploadApi.url(s(other, "thumb")));
                item.addProperty("shop_price_text", "¥");
                item.addProperty("shop_price_num", yuan(i(cheapest(other), "price")));
                item.add("relation_tag", bundle.get("relation_tag"));
                item.add("tag_mark_list", new JsonArray());
                items.add(item);
            }
            data.add("collocations_title", bundle.get("title"));
            data.add("collocations_desc", bundle.get("desc"));
            data.add("collocations", items);
        }
        data.addProperty("check_goods_related", "1");
        // the goods' post card: its first three posts (goods_threads) as LocalDigestThreads rows
        JsonArray posts = new JsonArray();
        for (JsonObject link : store.where("goods_threads", l -> s(l, "goods_id").equals(s(goods, "goods_id")))) {
            JsonObject thread = store.find("threads", "object_id", s(link, "object_id")), row = new JsonObject();
            if (thread == null || posts.size() == 3) continue;
            for (String key : new String[]{"title", "target", "target_val", "tpl_type", "user_id", "username", "imgs"}) row.add(key, thread.get(key));
            row.add("extend_text", thread.get("time_text"));
            row.addProperty("label_bg_img", "");
            row.addProperty("label_text", "");
            row.addProperty("title_line", 2);
            row.addProperty("umeng_stats_param", "");
            posts.add(row);
        }
        if (posts.size() > 0) data.add("combatThreads", posts);
        JsonArray shown = new JsonArray();
        for (JsonObject c : comments.subList(0, Math.min(2, comments.size()))) shown.add(c);
        data.add("comments", shown);
        return Reply.ok(data);
    }

    /** A goods' evaluations (goods_comments naming its goods_id), newest first, as ProductEvalModel: info with its author's name and avatar, and images. */
    private static List<JsonObject> goodsComments(Store store, String goodsId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : store.where("goods_comments", c -> c.has("goods_id") && s(c, "goods_id").equals(goodsId))) {
            JsonObject info = new JsonObject(), item = new JsonObject(), user = store.find("users", "user_id", s(c, "user_id"));
            for (String key : new String[]{"comment_id", "user_id", "content", "score"}) if (c.has(key)) info.add(key, c.get(key));
            info.add("create_time_text", c.get("add_time"));
            info.add("user_name", user.get("username"));
            info.add("user_avatar", user.get("avatar"));
            item.add("info", info);
            item.add("imgs", new JsonArray());
            items.add(0, item);
        }
        return items;
    }

    /**
     * The SKU picker's data (GoodsTypeUtils.parseSkuInfo): one attribute group "规格" whose values are
     * the goods' SKUs, each value id being its price id and the key of its SKU under skus, priced as it
     * sells to the user (sold), with their cart count of it; price_id, when given, is the selected SKU (defaultSku).
     */
    private static Reply goodsPrices(Store store, Call call) {
        JsonObject goods = store.find("goods", "goods_id", call.param("goods_id"));
        if (goods == null) return Reply.fail(-1, "商品不存在或已下架");
        // the goods' price until a SKU is chosen: as on its page, promoted while its seckill sells
        JsonObject promo = promotion(store, call.user, goods);
        JsonObject shown = promo == null ? cheapest(goods) : promo, info = new JsonObject(), attr = new JsonObject(), skus = new JsonObject();
        info.addProperty("shop_price_text", yuan(i(shown, "price")));
        info.addProperty("market_price_desc", "原价");
        info.addProperty("market_price_text", "¥" + yuan(i(shown, "market_price")));
        // the SKU a cart line holds (price_id) starts selected
        info.addProperty("defaultSku", sku(store, call.param("price_id")) != null ? call.param("price_id") : "");
        attr.addProperty("sku_attr_id", "1");
        attr.addProperty("sku_attr_name", "规格");
        JsonArray values = new JsonArray();
        for (JsonElement element : goods.getAsJsonArray("prices")) {
            JsonObject price = element.getAsJsonObject(), value = new JsonObject(), sku = new JsonObject(), sold = sold(store, call.user, new JsonObject[]{goods, price});
            value.addProperty("sku_attr_val_id", s(price, "price_id"));
            value.addProperty("sku_attr_val_name", s(price, "name"));
            values.add(value);
            String priceId = s(price, "price_id");
            List<JsonObject> line = call.user == null ? List.of()
                    : store.where("carts", c -> s(c, "user_id").equals(s(call.user, "user_id")) && s(c, "price_id").equals(priceId));
            sku.addProperty("price_id", i(price, "price_id"));
            sku.addProperty("goods_id", s(goods, "goods_id"));
            sku.addProperty("goods_name", s(goods, "name"));
            sku.addProperty("model", s(price, "name"));
            sku.addProperty("thumb", UploadApi.url(s(goods, "thumb")));
            sku.addProperty("thumb_big", UploadApi.url(s(goods, "img")));
            sku.addProperty("stock_num", i(sold, "stock"));
            sku.addProperty("total_num", i(sold, "stock"));
            sku.addProperty("buy_num", i(sold, "buy_num"));
            sku.addProperty("cart_num", line.isEmpty() ? 0 : i(line.get(0), "num"));
            sku.addProperty("shop_price", i(sold, "price"));
            sku.addProperty("shop_price_text", yuan(i(sold, "price")));
            sku.addProperty("market_price", i(sold, "market_price"));
            sku.addProperty("market_price_desc", "原价");
            sku.addProperty("market_price_text", "¥" + yuan(i(sold, "market_price")));
            skus.add(priceId, sku);
        }
        attr.add("sku_attr_vals", values);
        JsonArray attrs = new JsonArray();
        attrs.add(attr);
        info.add("attrs", attrs);
        info.add("skuSelConf", new JsonObject());
        info.add("skus", skus);
        JsonObject data = new JsonObject();
        data.add("prices", info);
        return Reply.ok(data);
    }

    private static List<JsonObject> cartOf(Store store, JsonObject user) {
        return store.where("carts", c -> s(c, "user_id").equals(s(user, "user_id")));
    }

    private static int cartCount(Store store, JsonObject user) {
        int count = 0;
        for (JsonObject line : cartOf(store, user)) count += i(line, "num");
        return count;
    }

    private static Reply cartNum(Store store, Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("totalCartNum", call.user == null ? 0 : cartCount(store, call.user));
        return Reply.ok(data);
    }

    /** Adds num of a SKU (price_id, else the goods' cheapest) to the cart, within its stock. */
    private static Reply addCart(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject goods = store.find("goods", "goods_id", call.param("goods_id"));
        String priceId = call.param("price_id");
        if (priceId.isEmpty() && goods != null) priceId = s(cheapest(goods), "price_id");
        JsonObject[] sku = sku(store, priceId);
        int num = call.intParam("num", 1);
        if (sku == null || num < 1) return Reply.fail(-1, "商品不存在或已下架");
        String userId = s(call.user, "user_id"), pid = priceId;
        if (!call.param("new_price_id").isEmpty()) return changeType(store, call, userId, pid, call.param("new_price_id"), num);
        List<JsonObject> same = store.where("carts", c -> s(c, "user_id").equals(userId) && s(c, "price_id").equals(pid));
        int inCart = same.isEmpty() ? 0 : i(same.get(0), "num");
        if (inCart + num > i(sku[1], "stock")) return Reply.fail(-5, "库存不足");
        if (same.isEmpty()) {
            JsonObject line = new JsonObject();
            line.addProperty("user_id", userId);
            line.addProperty("goods_id", s(sku[0], "goods_id"));
            line.addProperty("price_id", pid);
            line.addProperty("num", num);
            line.addProperty("is_check", 2);
            store.add("carts", "cart_id", line);
        } else {
            same.get(0).addProperty("num", inCart + num);
        }
        return cartNum(store, call);
    }

    /** The user's cart line of a SKU, or null. */
    private static JsonObject line(Store store, JsonObject user, String priceId) {
        List<JsonObject> lines = store.where("carts", c -> s(c, "user_id").equals(s(user, "user_id")) && s(c, "price_id").equals(priceId));
        return lines.isEmpty() ? null : lines.get(0);
    }

    /** Moves a cart line to another SKU of the goods (the type popup's change), within that SKU's stock. */
    private static Reply changeType(Store store, Call call, String userId, String priceId, String newPriceId, int num) {
        JsonObject line = line(store, call.user, priceId);
        JsonObject[] sku = sku(store, newPriceId);
        if (line == null || sku == null) return Reply.fail(-1, "商品不存在或已下架");
        JsonObject other = line(store, call.user, newPriceId);
        int total = num + (other == null ? 0 : i(other, "num"));
        if (total > i(sku[1], "stock")) return Reply.fail(-5, "库存不足");
        if (other != null) store.all("carts").remove(other);
        line.addProperty("price_id", newPriceId);
        line.addProperty("num", total);
        return cartNum(store, call);
    }

    /** Ticks (is_check 2) or unticks (1) one line (price_id) or, with is_all 1, every line; the cart comes back. */
    private static Reply checkCart(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        int check = call.intParam("is_check", 2) == 2 ? 2 : 1;
        for (JsonObject line : cartOf(store, call.user)) {
            if ("1".equals(call.param("is_all")) || s(line, "price_id").equals(call.param("price_id"))) line.addProperty("is_check", check);
        }
        return cartIndex(store, call);
    }

    /** Sets a line's count (num, from 1 to the SKU's stock); the cart comes back. */
    private static Reply changeNum(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject line = line(store, call.user, call.param("price_id"));
        int num = call.intParam("num", 0);
        if (line == null || num < 1) return Reply.fail(-1, "商品不存在或已下架");
        if (num > i(sku(store, s(line, "price_id"))[1], "stock")) return Reply.fail(-5, "库存不足");
        line.addProperty("num", num);
        return cartIndex(store, call);
    }

    /**
     * The cart (SCV3DataModel, read by CartItemHelper.parseCartData): one group per line under
     * normalList, or under failureList when its SKU is sold out, each priced as it sells to the user (sold); the total counts the ticked lines
     * (is_check 2) that can be bought; recommended goods not in the cart are offered below.
     */
    private static Reply cartIndex(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonArray normal = new JsonArray(), failure = new JsonArray();
        long total = 0, market = 0;
        List<String> inCart = new ArrayList<>();
        for (JsonObject line : cartOf(store, call.user)) {
            JsonObject[] sku = sku(store, s(line, "price_id"));
            boolean valid = i(sku[1], "stock") > 0;
            JsonObject row = new JsonObject(), sold = sold(store, call.user, sku);
            row.addProperty("price_id", i(sku[1], "price_id"));
            row.addProperty("goods_id", i(sku[0], "goods_id"));
            row.addProperty("goods_name", s(sku[0], "name"));
            row.addProperty("img", UploadApi.url(s(sku[0], "thumb")));
            row.addProperty("model", s(sku[1], "name"));
            row.addProperty("shop_price", i(sold, "price"));
            row.addProperty("shop_price_text", yuan(i(sold, "price")));
            row.addProperty("market_price", i(sold, "market_price"));
            row.addProperty("market_price_text", "¥" + yuan(i(sold, "market_price")));
            row.addProperty("cart_num", i(line, "num"));
            row.addProperty("stock_num", i(sold, "stock"));
            row.addProperty("buy_num", i(sold, "buy_num"));
            row.addProperty("is_check", valid ? i(line, "is_check") : 1);
            row.addProperty("can_check", valid ? 1 : 0);
            row.addProperty("status_text", valid ? "" : "已售罄");
            JsonArray prices = new JsonArray();
            prices.add(row);
            JsonObject group = new JsonObject();
            group.add("prices", prices);
            (valid ? normal : failure).add(group);
            if (valid && i(line, "is_check") == 2) {
                total += (long) i(sold, "price") * i(line, "num");
                market += (long) i(sold, "market_price") * i(line, "num");
            }
            inCart.add(s(sku[0], "goods_id"));
        }
        JsonObject amount = new JsonObject();
        amount.addProperty("real_amount", total);
        amount.addProperty("real_amount_name", "合计：");
        amount.addProperty("real_amount_text", "¥" + yuan(total));
        amount.addProperty("total_amount_text", "¥" + yuan(market));
        amount.addProperty("save_amount_text", "已优惠¥" + yuan(market - total));
        JsonArray recommend = new JsonArray();
        for (JsonObject goods : store.where("goods", g -> g.get("is_recommend").getAsInt() == 1 && !inCart.contains(s(g, "goods_id")))) {
            recommend.add(listItem(goods));
        }
        JsonObject empty = new JsonObject();
        empty.addProperty("text", "购物车还是空的");
        empty.addProperty("btn_text", "去逛逛");
        JsonObject data = new JsonObject();
        data.add("normalList", normal);
        data.add("failureList", failure);
        data.add("amount", amount);
        // under the freight rule's threshold, the free-shipping tip and its way into the add-on page (凑单): the
        // ticked total and what is missing, in cents, as to_collect reads them
        JsonArray tips = new JsonArray();
        long freeOver = i(store.setting("freight"), "free_over");
        if (total > 0 && total < freeOver) {
            JsonObject tip = new JsonObject();
            tip.addProperty("type_text", "包邮");
            tip.addProperty("text", "再买¥" + yuan(freeOver - total) + "即可包邮");
            tip.addProperty("btn_text", "去凑单");
            tip.addProperty("target", "to_collect");
            tip.addProperty("target_val", total + "-" + (freeOver - total));
            tips.add(tip);
        }
        data.add("tips", tips);
        data.add("emptyInfo", empty);
        data.add("recommend", recommend);
        data.addProperty("totalCartNum", cartCount(store, call.user));
        return Reply.ok(data);
    }

    private static Reply removeCart(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        List<String> ids = List.of(call.param("price_ids").split(","));
        store.all("carts").removeIf(c -> s(c, "user_id").equals(s(call.user, "user_id")) && ids.contains(s(c, "price_id")));
        return cartIndex(store, call);
    }

    /** The user's address with that id, else their default, else their first; null when they have none. */
    private static JsonElement address(Store store, JsonObject user, String addressId) {
        List<JsonObject> mine = store.where("addresses", a -> s(a, "user_id").equals(s(user, "user_id")));
        for (JsonObject a : mine) if (s(a, "address_id").equals(addressId)) return a;
        for (JsonObject a : mine) if ("2".equals(s(a, "is_default"))) return a;
        return mine.isEmpty() ? JsonNull.INSTANCE : mine.get(0);
    }

    /** An order worked out from "price_id,num|price_id,num": its lines, coupon, freight and total, or a failure. */
    private static Object quote(Store store, Call call, String pricesCartNum) {
        return quote(store, call, pricesCartNum, null);
    }

    /**
     * The same, for a running seckill (PromoApi) when one is given: its goods at the seckill's price, from its stock, within
     * its limit; without one, the SKU a running seckill sells (PromoApi.selling) is so priced. Such a line keeps its seckill_id.
     */
    static Object quote(Store store, Call call, String pricesCartNum, JsonObject seckill) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        Map<String, JsonArray> byGoods = new LinkedHashMap<>();
        long amount = 0;
        for (String pair : pricesCartNum.split("\\|")) {
            String[] parts = pair.split(",");
            JsonObject[] sku = parts.length == 2 ? sku(store, parts[0].trim()) : null;
            int num;
            try {
                num = Integer.parseInt(parts[parts.length - 1].trim());
            } catch (NumberFormatException e) {
                num = 0;
            }
            if (sku == null || num < 1) return Reply.fail(-1, "请选择要购买的商品");
            if (seckill != null && !s(sku[0], "goods_id").equals(s(seckill, "goods_id"))) return Reply.fail(-1, "请选择要购买的商品");
            JsonObject promo = seckill != null ? seckill : PromoApi.selling(store, call.user, sku[0], sku[1]);
            if (promo != null && num > i(promo, "limit")) {
                return Reply.fail(-5, "每人限购" + i(store.find("seckills", "seckill_id", s(promo, "seckill_id")), "limit") + "件");
            }
            if (num > i(promo != null ? promo : sku[1], "stock")) return Reply.fail(-5, s(sku[0], "name") + " 库存不足");
            int price = i(promo != null ? promo : sku[1], "price");
            JsonObject product = new JsonObject();
            if (promo != null) product.add("seckill_id", promo.get("seckill_id"));
            product.addProperty("goods_id", i(sku[0], "goods_id"));
            product.addProperty("price_id", i(sku[1], "price_id"));
            product.addProperty("name", s(sku[0], "name"));
            product.addProperty("thumb", UploadApi.url(s(sku[0], "thumb")));
            product.addProperty("model", s(sku[1], "name"));
            product.addProperty("goods_price", price);
            product.addProperty("goods_price_text", "¥" + yuan(price));
            product.addProperty("num", String.valueOf(num));
            product.addProperty("goods_num", String.valueOf(num));
            byGoods.computeIfAbsent(s(sku[0], "goods_id"), k -> new JsonArray()).add(product);
            amount += (long) price * num;
        }
        long total = amount;
        String userId = s(call.user, "user_id"), wanted = call.param("user_coupon_id");
        List<JsonObject> usable = store.where("user_coupons", c -> s(c, "user_id").equals(userId) && "1".equals(OrderApi.couponStatus(c)) && i(c, "min_amount") <= total);
        JsonObject coupon = null;
        for (JsonObject c : usable) {
            if (wanted.isEmpty() ? coupon == null || i(c, "amount") > i(coupon, "amount") : s(c, "user_coupon_id").equals(wanted)) coupon = c;
        }
        long off = coupon == null ? 0 : Math.min(i(coupon, "amount"), amount);
        JsonObject freightRule = store.setting("freight");
        long freight = amount >= freightRule.get("free_over").getAsLong() ? 0 : freightRule.get("fee").getAsLong();
        List<JsonObject> freightCoupons = freightCoupons(store, userId);
        JsonObject freightCoupon = null;
        for (JsonObject c : freightCoupons) if (s(c, "user_coupon_id").equals(call.param("user_freight_coupon_id"))) freightCoupon = c;
        long freightOff = freightCoupon == null ? 0 : Math.min(i(freightCoupon, "amount"), freight);
        long real = amount - off + freight - freightOff;

        JsonObject data = new JsonObject();
        data.add("address", address(store, call.user, call.param("address_id")));
        data.add("express", expressChoice(store, call.param("express_id"), freight));
        JsonArray goodsInfos = new JsonArray();
        for (JsonArray prices : byGoods.values()) {
            JsonObject info = new JsonObject();
            info.add("prices", prices);
            goodsInfos.add(info);
        }
        data.add("goodsInfos", goodsInfos);
        // The price rows (name, val) of each pay channel, as the pay mode view lists them; the last is the total.
        JsonArray rows = new JsonArray();
        rows.add(row("商品金额", "¥" + yuan(amount)));
        rows.add(row("运费", "¥" + yuan(freight)));
        if (off > 0) rows.add(row("优惠券", "-¥" + yuan(off)));
        if (freightOff > 0) rows.add(row("运费券", "-¥" + yuan(freightOff)));
        rows.add(row("实付款：", "¥" + yuan(real)));
        JsonObject amounts = new JsonObject();
        JsonObject channels = new JsonObject();
        for (String channel : new String[]{"alipay", "wxpay"}) {
            amounts.add(channel, rows);
            JsonObject config = new JsonObject();
            config.addProperty("is_sale", 1);
            channels.add(channel, config);
        }
        data.add("amount", amounts);
        data.add("payChannelConfig", channels);
        data.addProperty("real_amount", yuan(real));
        JsonObject coupons = new JsonObject();
        coupons.addProperty("count", usable.size());
        if (coupon != null) {
            JsonObject chosen = new JsonObject();
            chosen.addProperty("user_coupon_id", s(coupon, "user_coupon_id"));
            chosen.addProperty("name", s(coupon, "name"));
            chosen.addProperty("amount", i(coupon, "amount"));
            chosen.addProperty("amount_txt", yuan(i(coupon, "amount")));
            coupons.add("coupon", chosen);
        }
        coupons.add("list", StartApi.array(usable));
        data.add("coupons", coupons);
        data.addProperty("user_coupon_id", coupon == null ? "0" : s(coupon, "user_coupon_id"));
        JsonObject freightInfo = new JsonObject();
        freightInfo.addProperty("count", freightCoupons.size());
        if (freightCoupon != null) freightInfo.add("coupon", freightCoupon);
        data.add("freightCoupons", freightInfo);
        data.addProperty("buy_tips", "");
        // The full-cut gift: offered (have_giftGoods 2) once the goods reach the rule's minimum; the chosen one echoed.
        if (amount >= store.setting("fullcut_gift").get("min_amount").getAsLong()) {
            data.addProperty("have_giftGoods", "2");
            JsonObject gift = new JsonObject();
            JsonObject[] sku = sku(store, call.param("gift_price_id"));
            if (sku != null && isGift(store, s(sku[0], "goods_id")) && s(sku[0], "goods_id").equals(call.param("gift_goods_id"))) {
                gift = giftItem(sku[0], sku[1], call);
                data.addProperty("gift_goods_id", s(sku[0], "goods_id"));
                data.addProperty("gift_price_id", s(sku[1], "price_id"));
            }
            data.add("giftGoods", gift);
        }
        return data;
    }

    private static boolean isGift(Store store, String goodsId) {
        return store.setting("fullcut_gift").getAsJsonArray("goods_ids").toString().contains("\"" + goodsId + "\"");
    }

    /** A gift goods in the order-goods shape (ConfirmOrderProductModel); selected 2 when it is the order's chosen gift, else 1. */
    private static JsonObject giftItem(JsonObject goods, JsonObject price, Call call) {
        JsonObject item = new JsonObject();
        item.addProperty("goods_id", i(goods, "goods_id"));
        item.addProperty("price_id", i(price, "price_id"));
        item.addProperty("name", s(goods, "name"));
        item.addProperty("thumb", UploadApi.url(s(goods, "thumb")));
        item.addProperty("model", s(price, "name"));
        item.addProperty("goods_price_text", "¥0.00");
        item.addProperty("goods_num", "1");
        item.addProperty("selected", s(goods, "goods_id").equals(call.param("gift_goods_id")) ? 2 : 1);
        return item;
    }

    /**
     * The gift goods an order (prices_cart_num) may take, one page under giftGoods, with tips: every
     * goods of the fullcut_gift setting once the goods total reaches its min_amount, else none and the shortfall.
     */
    private static Reply fullcutGifts(Store store, Call call) {
        Object quote = quote(store, call, call.param("prices_cart_num"));
        if (quote instanceof Reply) return (Reply) quote;
        long amount = 0, min = store.setting("fullcut_gift").get("min_amount").getAsLong();
        for (JsonElement info : ((JsonObject) quote).getAsJsonArray("goodsInfos")) {
            for (JsonElement p : info.getAsJsonObject().getAsJsonArray("prices")) amount += (long) i(p.getAsJsonObject(), "goods_price") * i(p.getAsJsonObject(), "num");
        }
        List<JsonObject> gifts = new ArrayList<>();
        if (amount >= min) {
            for (JsonElement id : store.setting("fullcut_gift").getAsJsonArray("goods_ids")) {
                JsonObject goods = store.find("goods", "goods_id", id.getAsString());
                gifts.add(giftItem(goods, cheapest(goods), call));
            }
        }
        JsonObject data = Store.page(gifts, call, "giftGoods");
        data.addProperty("tips", amount >= min ? "订单满¥" + yuan(min) + "，可选一件赠品" : "还差¥" + yuan(min - amount) + "可选赠品");
        return Reply.ok(data);
    }

    private static JsonObject row(String name, String val) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("val", val);
        return row;
    }

    /**
     * The carriers an order can go with (ExpressDataModel: tips, message, list): the seed expresses, the one named
     * by express_id (else the first) checked as the mall's confirm page reads it (checked 2), each priced at the
     * order's freight, which stays the mall's rule.
     */
    private static JsonObject expressChoice(Store store, String expressId, long freight) {
        JsonArray list = new JsonArray();
        List<JsonObject> carriers = store.all("expresses");
        boolean known = carriers.stream().anyMatch(e -> s(e, "express_id").equals(expressId));
        for (JsonObject e : carriers) {
            JsonObject item = e.deepCopy();
            item.addProperty("price_text", "¥" + yuan(freight));
            item.addProperty("checked", s(e, "express_id").equals(known ? expressId : s(carriers.get(0), "express_id")) ? 2 : 1);
            list.add(item);
        }
        JsonObject express = new JsonObject();
        express.addProperty("tips", "");
        express.addProperty("message", "");
        express.add("list", list);
        return express;
    }

    /**
     * Whether the carrier express_id delivers to the address address_id: msg empty when it does, else why not. No carrier
     * (express_id 0 or empty, as the confirm page asks while it clears its choice) is none refused.
     */
    private static Reply expressDispatch(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject data = new JsonObject();
        String id = call.param("express_id");
        boolean none = id.isEmpty() || id.equals("0");
        data.addProperty("msg", none || store.find("expresses", "express_id", id) != null ? "" : "该快递暂不支持配送");
        return Reply.ok(data);
    }

    private static Reply confirmOrder(Store store, Call call, String pricesCartNum) {
        Object quote = quote(store, call, pricesCartNum);
        return quote instanceof Reply ? (Reply) quote : Reply.ok((JsonObject) quote);
    }

    /** Places the order: takes the stock, uses the coupon and clears the bought SKUs from the cart. */
    private static Reply buy(Store store, Call call) {
        return buy(store, call, null);
    }

    /** The same, for a running seckill when one is given (PromoApi), which the order keeps. A line bought at a seckill takes its stock. */
    static Reply buy(Store store, Call call, JsonObject seckill) {
        Object quote = quote(store, call, call.param("prices_cart_num"), seckill);
        if (quote instanceof Reply) return (Reply) quote;
        JsonObject data = (JsonObject) quote;
        if (data.get("address").isJsonNull()) return Reply.fail(-11, "请先添加收货地址");
        List<String> bought = new ArrayList<>();
        for (JsonElement info : data.getAsJsonArray("goodsInfos")) {
            for (JsonElement p : info.getAsJsonObject().getAsJsonArray("prices")) {
                JsonObject product = p.getAsJsonObject();
                JsonObject price = product.has("seckill_id") ? store.find("seckills", "seckill_id", s(product, "seckill_id")) : sku(store, s(product, "price_id"))[1];
                price.addProperty("stock", i(price, "stock") - i(product, "num"));
                bought.add(s(product, "price_id"));
            }
        }
        JsonObject coupon = store.find("user_coupons", "user_coupon_id", data.get("user_coupon_id").getAsString());
        if (coupon != null) coupon.addProperty("used", 1);
        JsonElement freightCoupon = data.getAsJsonObject("freightCoupons").get("coupon");
        if (freightCoupon != null) freightCoupon.getAsJsonObject().addProperty("used", 1);
        String userId = s(call.user, "user_id");
        if (seckill == null) store.all("carts").removeIf(c -> s(c, "user_id").equals(userId) && bought.contains(s(c, "price_id")));
        JsonObject order = new JsonObject();
        order.addProperty("user_id", userId);
        order.addProperty("status", "wait_pay");
        order.addProperty("status_text", "待付款");
        order.addProperty("pay_id", call.param("pay_id"));
        order.addProperty("real_amount", data.get("real_amount").getAsString());
        order.addProperty("user_coupon_id", data.get("user_coupon_id").getAsString());
        order.add("address", data.get("address"));
        order.add("goodsInfos", data.get("goodsInfos"));
        order.addProperty("add_time", System.currentTimeMillis() / 1000);
        if (seckill != null) order.addProperty("seckill_id", s(seckill, "seckill_id"));
        store.add("orders", "order_id", order);
        order.addProperty("order_sn", String.format("SN%08d", order.get("order_id").getAsLong()));
        // With what the pay channel is handed; the stand-in's payment never completes.
        JsonObject reply = order.deepCopy();
        for (Map.Entry<String, JsonElement> e : OrderApi.payOrder(order, call.param("pay_id")).entrySet()) reply.add(e.getKey(), e.getValue());
        return Reply.ok(reply);
    }

    /**
     * The user's unused coupons for the goods being confirmed (goods: [{price_id, goods_num}]), one
     * page under couponList: status 1 where the goods' total reaches the coupon's minimum, else 0
     * with the shortfall in show_tips.
     */
    private static Reply canUseCoupons(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        long total = 0;
        try {
            for (JsonElement element : JsonParser.parseString(call.param("goods")).getAsJsonArray()) {
                JsonObject line = element.getAsJsonObject();
                JsonObject[] sku = sku(store, s(line, "price_id"));
                if (sku == null) return Reply.fail(-1, "商品不存在或已下架");
                total += (long) i(sold(store, call.user, sku), "price") * i(line, "goods_num");
            }
        } catch (RuntimeException e) {
            return Reply.fail(-1, "请选择要购买的商品");
        }
        String userId = s(call.user, "user_id");
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject c : store.where("user_coupons", c -> s(c, "user_id").equals(userId) && "1".equals(OrderApi.couponStatus(c)))) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("user_coupon_id", s(c, "user_coupon_id"));
            coupon.addProperty("name", s(c, "name"));
            coupon.addProperty("amount", i(c, "amount"));
            coupon.addProperty("amount_txt", yuan(i(c, "amount")));
            coupon.addProperty("require_txt", i(c, "min_amount") == 0 ? "无门槛" : "满" + yuan(i(c, "min_amount")) + "可用");
            boolean usable = i(c, "min_amount") <= total;
            coupon.addProperty("status", usable ? 1 : 0);
            coupon.addProperty("show_tips", usable ? "" : "还差¥" + yuan(i(c, "min_amount") - total) + "可用");
            coupons.add(coupon);
        }
        return Reply.ok(Store.page(coupons, call, "couponList"));
    }

    /** The user's unused freight coupons (each takes up to its amount off an order's freight). */
    private static List<JsonObject> freightCoupons(Store store, String userId) {
        return store.where("user_freight_coupons", c -> s(c, "user_id").equals(userId) && "1".equals(OrderApi.couponStatus(c)));
    }

    /** The user's unused freight coupons, one page under coupons (CouponsModel). */
    private static Reply canUseFreightCoupons(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        return Reply.ok(Store.page(freightCoupons(store, s(call.user, "user_id")), call, "coupons"));
    }

    /** The order states by the order lists' tab type (1 待付款 .. 6 已取消; 0 is all). */
    static final String[] ORDER_STATES = {"", "wait_pay", "wait_send", "wait_receive", "wait_comment", "finished", "cancelled"};

    /**
     * The user's orders of a tab (type, 0 for all; a keyword narrows them to goods names holding it),
     * newest first, one page under orders, each in the list's shape (MyOrderModel).
     */
    private static Reply orders(Store store, Call call) {
        return orders(store, call, false);
    }

    /** One tab of the user's orders: the seckill orders (秒杀订单, PromoApi) or the others. */
    static Reply orders(Store store, Call call, boolean seckills) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        int type = call.intParam("type", 0);
        String state = type > 0 && type < ORDER_STATES.length ? ORDER_STATES[type] : "", keyword = call.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("orders", o -> s(o, "user_id").equals(s(call.user, "user_id")) && o.has("seckill_id") == seckills
                && (state.isEmpty() || state.equals(s(o, "status"))) && o.get("goodsInfos").toString().contains(keyword))) {
            rows.add(0, orderRow(o));
        }
        return Reply.ok(Store.page(rows, call, "orders"));
    }

    /** An order as the order lists show it: its totals (info), goods lines, state and the buttons its state allows (申请退款 the whole order once paid, as OrderApi.refundShow takes it). */
    static JsonObject orderRow(JsonObject order) {
        JsonArray goods = new JsonArray();
        int count = 0;
        for (JsonElement info : order.getAsJsonArray("goodsInfos")) {
            for (JsonElement p : info.getAsJsonObject().getAsJsonArray("prices")) {
                JsonObject product = p.getAsJsonObject(), line = new JsonObject();
                line.addProperty("order_goods_id", s(order, "order_id") + "-" + s(product, "price_id"));
                line.addProperty("goods_id", s(product, "goods_id"));
                line.addProperty("price_id", s(product, "price_id"));
                line.addProperty("goods_name", s(product, "name"));
                line.addProperty("thumb", UploadApi.url(s(product, "thumb")));
                line.addProperty("model", s(product, "model"));
                line.addProperty("goods_num", s(product, "num"));
                line.addProperty("buy_price", yuan(i(product, "goods_price")));
                goods.add(line);
                count += i(product, "num");
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("order_id", s(order, "order_id"));
        info.addProperty("order_goods_num", String.valueOf(count));
        info.addProperty("order_amount", s(order, "real_amount"));
        info.addProperty("order_amount_total", "¥" + s(order, "real_amount"));
        JsonArray buttons = new JsonArray();
        String[][] allowed = "wait_pay".equals(s(order, "status")) ? new String[][]{{"cancelorder", "取消订单"}, {"payment", "去付款"}}
                : "wait_comment".equals(s(order, "status")) ? new String[][]{{"refund", "申请退款"}, {"comment", "评价"}}
                : List.of("wait_send", "wait_receive", "finished").contains(s(order, "status")) ? new String[][]{{"refund", "申请退款"}} : new String[0][];
        for (String[] button : allowed) {
            JsonObject b = new JsonObject();
            b.addProperty("action", button[0]);
            b.addProperty("text", button[1]);
            buttons.add(b);
        }
        JsonObject row = new JsonObject();
        row.add("info", info);
        row.add("orderGoodsList", goods);
        row.add("button", buttons);
        row.addProperty("button_text", s(order, "status_text"));
        return row;
    }

    /** The goods of the user's order (order_id) still to review, as the order comment page shows them (OrderCommentInfoModel). */
    private static Reply commentInfo(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = OrderApi.ownOrder(store, call), data = new JsonObject();
        List<JsonObject> lines = OrderApi.unreviewed(store, call, order);
        if (lines.isEmpty()) return Reply.fail(-1, "该订单不能评价");
        JsonArray goods = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject g = new JsonObject();
            for (String key : new String[]{"goods_id", "goods_name", "model", "thumb"}) g.add(key, line.get(key));
            g.addProperty("default_goods_score", 5);
            g.addProperty("content_placeholder", "说说它的使用感受吧");
            goods.add(g);
        }
        data.add("goods_list", goods);
        return Reply.ok(data);
    }

    /**
     * The order page's reviews (data: JSON of order_id and comments, each goods_id, content, score and images) of the
     * user's order awaiting a review: each goes under goods_comments for its goods line, as /appv2/goods/addcomment
     * keeps one, and the order is finished once every line is reviewed.
     */
    private static Reply addOrderComments(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject data = JsonParser.parseString(call.param("data")).getAsJsonObject();
        JsonObject order = store.find("orders", "order_id", s(data, "order_id"));
        if (order == null || !s(order, "user_id").equals(s(call.user, "user_id"))) return Reply.fail(-1, "该订单不能评价");
        List<JsonObject> lines = OrderApi.unreviewed(store, call, order), comments = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("comments")) {
            JsonObject sent = e.getAsJsonObject(), line = null;
            for (JsonObject l : lines) if (s(l, "goods_id").equals(s(sent, "goods_id"))) line = l;
            if (line == null) return Reply.fail(-1, "该商品不能评价");
            if (s(sent, "content").length() < 5) return Reply.fail(-1, "评价内容至少5个字");
            JsonObject comment = new JsonObject();
            comment.add("order_goods_id", line.get("order_goods_id"));
            comment.add("goods_id", line.get("goods_id"));
            comment.add("user_id", call.user.get("user_id"));
            for (String key : new String[]{"score", "content", "images"}) comment.add(key, sent.get(key));
            comment.addProperty("add_time", java.time.LocalDate.now().toString());
            comments.add(comment);
        }
        for (JsonObject comment : comments) store.add("goods_comments", "comment_id", comment);
        return OrderApi.reviewed(store, call, order, comments.isEmpty() ? JsonNull.INSTANCE : comments.get(0).get("comment_id"));
    }

    /** Cancels an unpaid order of the user's: its stock and coupon come back. */
    private static Reply cancelOrder(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = store.find("orders", "order_id", call.param("order_id"));
        if (order == null || !s(order, "user_id").equals(s(call.user, "user_id"))) return Reply.fail(-1, "订单不存在");
        if (!"wait_pay".equals(s(order, "status"))) return Reply.fail(-1, "该订单不能取消");
        for (JsonElement info : order.getAsJsonArray("goodsInfos")) {
            for (JsonElement p : info.getAsJsonObject().getAsJsonArray("prices")) {
                // a line bought at a seckill gives the seckill its stock back
                JsonObject line = p.getAsJsonObject();
                JsonObject price = line.has("seckill_id") ? store.find("seckills", "seckill_id", s(line, "seckill_id")) : sku(store, s(line, "price_id"))[1];
                price.addProperty("stock", i(price, "stock") + i(p.getAsJsonObject(), "num"));
            }
        }
        JsonObject coupon = store.find("user_coupons", "user_coupon_id", s(order, "user_coupon_id"));
        if (coupon != null) coupon.addProperty("used", 0);
        order.addProperty("status", "cancelled");
        order.addProperty("status_text", "已取消");
        order.addProperty("cancel_reason", call.param("reason"));
        return Reply.ok(order);
    }

    private static List<JsonObject> addressesOf(Store store, JsonObject user) {
        return store.where("addresses", a -> s(a, "user_id").equals(s(user, "user_id")));
    }

    private static Reply addressList(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject data = new JsonObject();
        data.add("addressList", StartApi.array(addressesOf(store, call.user)));
        return Reply.ok(data);
    }

    private static final String[] ADDRESS_FIELDS = {"consignee", "mobile", "telephone", "province_name", "city_name", "area_name",
            "address", "zipcode", "province_code", "city_code", "area_code", "is_default"};

    /**
     * Adds an address (addressId null) or edits one of the user's. The first address, or one sent
     * with is_default 2 (the app's mark of the default; 1 is the others), becomes the default and
     * the user's others stop being it.
     */
    private static Reply saveAddress(Store store, Call call, String addressId) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        if (call.param("consignee").isEmpty() || call.param("address").isEmpty()) return Reply.fail(-1, "请填写收货人和详细地址");
        if (!call.param("mobile").matches("1\\d{10}")) return Reply.fail(-1, "请输入正确的手机号");
        List<JsonObject> mine = addressesOf(store, call.user);
        JsonObject address;
        if (addressId == null) {
            address = new JsonObject();
            address.addProperty("user_id", s(call.user, "user_id"));
        } else {
            address = null;
            for (JsonObject a : mine) if (s(a, "address_id").equals(addressId)) address = a;
            if (address == null) return Reply.fail(-1, "地址不存在");
        }
        for (String field : ADDRESS_FIELDS) {
            // The region codes are numbers in the app's address model.
            if (field.endsWith("_code")) address.addProperty(field, call.intParam(field, 0));
            else address.addProperty(field, call.param(field));
        }
        boolean isDefault = "2".equals(call.param("is_default")) || mine.isEmpty() || (mine.size() == 1 && addressId != null);
        if (isDefault) for (JsonObject a : mine) a.addProperty("is_default", "1");
        address.addProperty("is_default", isDefault ? "2" : "1");
        if (addressId == null) store.add("addresses", "address_id", address);
        return Reply.ok(address);
    }

    /** Deletes one of the user's addresses; if it was the default, their first remaining one becomes it. */
    private static Reply deleteAddress(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject address = store.find("addresses", "address_id", call.param("address_id"));
        if (address == null || !s(address, "user_id").equals(s(call.user, "user_id"))) return Reply.fail(-1, "地址不存在");
        store.all("addresses").remove(address);
        List<JsonObject> rest = addressesOf(store, call.user);
        if ("2".equals(s(address, "is_default")) && !rest.isEmpty()) rest.get(0).addProperty("is_default", "2");
        JsonObject data = new JsonObject();
        data.addProperty("address_id", call.param("address_id"));
        return Reply.ok(data);
    }

    /** 领券中心 (the page's title, which its title row shows): each coupon of coupon_goods, with a link to its goods and, for a signed-in user who has not, one to take it. */
    private static Reply couponCenter(Store store, Call call) {
        StringBuilder page = new StringBuilder("<html><head><title>领券中心</title></head><body>");
        for (JsonObject coupon : store.all("coupon_goods")) {
            String id = s(coupon, "coupon_id");
            page.append("<p><b>¥").append(yuan(i(coupon, "amount"))).append("</b> ").append(ProfileApi.escape(s(coupon, "name")))
                    .append("<br><small>满").append(yuan(i(coupon, "min_amount"))).append("可用</small><br>")
                    .append("<a href=\"dormelix123://coupon?coupon_id=").append(id).append("\">可用商品</a> ");
            if (call.user != null && taken(store, call.user, id)) page.append("已领取");
            else page.append("<a href=\"dormelix123://genrequest?_apiurl=/appv2/user/receiveCoupon&_method=get&coupon_id=").append(id).append("\">领取</a>");
            page.append("</p>");
        }
        return Reply.html(page.append("</body></html>").toString());
    }
}
