/*
 * Part of the stand-in for the app's backend (see ApiServer): group buying. A groupon goods has
 * models (SKUs) priced in cents; a paid order opens a group (or joins the one given), which is
 * complete when it has its goods' people_num members. Orders are kept under "groupon_orders".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class GrouponApi {
    private GrouponApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/groupon/goods/index", call -> index(store, call));
        routes.put("/html/groupon/goodsIntro", call -> goodsIntro(store, call.param("goods_id")));
        routes.put("/groupon/goods/show", call -> show(store, call));
        routes.put("/groupon/goods/prices", call -> prices(store, call));
        routes.put("/groupon/goods/pricesByGrouponId", call -> grouponPrices(store, call));
        routes.put("/groupon/goods/comments", call -> comments(store, call));
        routes.put("/groupon/goods/groupList", call -> groupList(store, call));
        routes.put("/groupon/order/confirmOrder", call -> confirmOrder(store, call));
        routes.put("/groupon/order/buy", call -> buy(store, call));
        routes.put("/groupon/order/lists", call -> orders(store, call));
        routes.put("/groupon/order/orderPayInfo", call -> payInfo(store, call));
        routes.put("/groupon/order/continueBuy", call -> continueBuy(store, call));
        routes.put("/groupon/order/cancelOrder", call -> cancelOrder(store, call));
        routes.put("/groupon/order/confirmGoods", call -> confirmGoods(store, call));
        routes.put("/groupon/comment/addGoodsComment", call -> addComment(store, call));
        routes.put("/h5/groupon/show", call -> groupPage(store, call));
        routes.put("/h5/groupon/orderdetail", call -> orderPage(store, call));
        routes.put("/html/groupon/grouponrule", call -> Reply.html("<html><body><h3>拼团规则</h3><p>1. 选择商品开团或参团，并完成支付。</p>"
                + "<p>2. 邀请好友参团，在剩余时间内凑满人数即拼团成功，按序发货。</p><p>3. 到期未凑满人数，拼团失败，款项原路退回。</p></body></html>"));
        // The seed's open groups end ends_in seconds after the backend starts, as groups opened that day would.
        for (JsonObject g : store.all("groupons")) g.addProperty("end_time", System.currentTimeMillis() / 1000 + g.get("ends_in").getAsLong());
    }

    private static int i(JsonObject record, String key) {
        return record.get(key).getAsInt();
    }

    private static String s(JsonObject record, String key) {
        return record.get(key).getAsString();
    }

    private static JsonObject goods(Store store, Call call) {
        return store.find("groupon_goods", "goods_id", call.param("goods_id"));
    }

    private static JsonObject model(JsonObject goods, String modelId) {
        for (JsonElement m : goods.getAsJsonArray("models")) {
            if (s(m.getAsJsonObject(), "model_id").equals(modelId)) return m.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject cheapest(JsonObject goods) {
        JsonObject best = null;
        for (JsonElement m : goods.getAsJsonArray("models")) {
            if (best == null || i(m.getAsJsonObject(), "price") < i(best, "price")) best = m.getAsJsonObject();
        }
        return best;
    }

    /** Units of the goods sold so far (paid groupon orders). */
    private static int sold(Store store, JsonObject goods) {
        int n = 0;
        for (JsonObject o : store.where("groupon_orders", o -> s(o, "goods_id").equals(s(goods, "goods_id")))) n += i(o, "buy_num");
        return n;
    }

    /** The groups of the goods that still wait for people. */
    private static List<JsonObject> openGroups(Store store, JsonObject goods) {
        return store.where("groupons", g -> s(g, "goods_id").equals(s(goods, "goods_id")) && i(g, "joined") < i(goods, "people_num"));
    }

    private static Reply index(Store store, Call call) {
        List<JsonObject> feeds = new java.util.ArrayList<>();
        for (JsonObject goods : store.all("groupon_goods")) {
            JsonObject price = cheapest(goods);
            JsonObject item = new JsonObject();
            item.addProperty("type", "goods");
            item.addProperty("target", "groupon_goods");
            item.addProperty("target_val", s(goods, "goods_id"));
            item.addProperty("title", s(goods, "name"));
            item.addProperty("img", UploadApi.url(s(goods, "thumb")));
            item.addProperty("people_num_text", i(goods, "people_num") + "人团");
            item.addProperty("free_shiping_text", "1".equals(s(goods, "free_shiping")) ? "包邮" : "");
            // the row strikes price_text (the single-buy price it is compared with) and bolds cmder_price_text, the price a group's starter pays
            item.addProperty("price_desc", "单买价");
            item.addProperty("price_text", "¥" + MallApi.yuan(i(price, "market_price")));
            item.addProperty("cmder_price_desc", "拼团价");
            item.addProperty("cmder_price_text", "¥" + MallApi.yuan(i(price, "price")));
            item.addProperty("pay_num_text", "已拼" + sold(store, goods) + "件");
            feeds.add(item);
        }
        JsonObject data = Store.page(feeds, call, "feeds");
        data.addProperty("feeds_img", "");
        return Reply.ok(data);
    }

    private static JsonObject modelItem(JsonObject goods, JsonObject m) {
        JsonObject item = new JsonObject();
        item.addProperty("model_id", i(m, "model_id"));
        item.addProperty("goods_id", i(goods, "goods_id"));
        item.addProperty("name", s(m, "name"));
        item.addProperty("thumb", UploadApi.url(s(goods, "thumb")));
        item.addProperty("status", i(m, "stock") > 0 ? 1 : 0);
        item.addProperty("stock_num", i(m, "stock"));
        item.addProperty("buy_num", i(m, "stock"));
        item.addProperty("price_desc", "拼团价");
        item.addProperty("price_text", "¥" + MallApi.yuan(i(m, "price")));
        item.addProperty("market_price_desc", "单买价");
        item.addProperty("market_price_text", "¥" + MallApi.yuan(i(m, "market_price")));
        return item;
    }

    private static JsonObject group(Store store, JsonObject goods, JsonObject g) {
        JsonObject owner = store.find("users", "user_id", s(g, "user_id"));
        JsonObject item = new JsonObject();
        int need = i(goods, "people_num") - i(g, "joined");
        item.addProperty("target", "groupon_show");
        item.addProperty("target_val", s(g, "groupon_id"));
        item.addProperty("end_time_remainder", Math.max(0, g.get("end_time").getAsLong() - System.currentTimeMillis() / 1000));
        item.addProperty("end_time_text", "");
        item.addProperty("end_time_prefix", "剩余");
        item.addProperty("need_people", need);
        item.addProperty("need_people_text", "还差" + need + "人成团");
        JsonObject user = new JsonObject();
        user.addProperty("avatar", s(owner, "avatar"));
        user.addProperty("nick_name", s(owner, "username"));
        item.add("userInfo", user);
        return item;
    }

    private static JsonObject comment(JsonObject c) {
        JsonObject item = new JsonObject();
        item.add("info", c);
        JsonArray imgs = new JsonArray();
        // the review's photos, as its form sent them (their URLs joined by commas; a seed's picture path on the stand-in's address)
        for (String url : c.has("imgs") ? s(c, "imgs").split(",") : new String[0]) {
            if (!url.isEmpty()) imgs.add(UploadApi.picture(url));
        }
        item.add("imgs", imgs);
        return item;
    }

    private static Reply show(Store store, Call call) {
        JsonObject goods = goods(store, call);
        if (goods == null) return Reply.fail(-1, "商品不存在");
        JsonObject price = cheapest(goods);
        JsonObject info = new JsonObject();
        for (String key : new String[]{"goods_id", "name", "promote_desc", "free_shiping", "goods_desc", "shipping_place"}) {
            info.add(key, goods.get(key));
        }
        info.addProperty("thumb", UploadApi.url(s(goods, "thumb")));
        info.addProperty("people_num", s(goods, "people_num"));
        info.addProperty("groupon_status", i(goods, "groupon_status"));
        info.addProperty("status_text", i(goods, "groupon_status") == 2 ? "立即参团" : "拼团已结束");
        info.addProperty("people_num_text", i(goods, "people_num") + "人团");
        info.addProperty("price_desc", "拼团价");
        info.addProperty("price_text", "¥" + MallApi.yuan(i(price, "price")));
        info.addProperty("market_price_desc", "单买价");
        info.addProperty("market_price_text", "¥" + MallApi.yuan(i(price, "market_price")));
        info.addProperty("buy_num_text", "已拼" + sold(store, goods) + "件");
        JsonObject g = new JsonObject();
        g.add("info", info);
        JsonArray imgs = new JsonArray(); // the page's pictures: the goods' picture
        imgs.add(UploadApi.picture(s(goods, "thumb")));
        g.add("imgs", imgs);
        JsonObject data = new JsonObject();
        data.add("goods", g);
        List<JsonObject> comments = store.where("groupon_comments", c -> s(c, "goods_id").equals(s(goods, "goods_id")));
        JsonObject nums = new JsonObject();
        nums.addProperty("comments", String.valueOf(comments.size()));
        data.add("nums", nums);
        JsonArray list = new JsonArray();
        for (JsonObject c : comments) list.add(comment(c));
        data.add("comments", list);
        JsonArray groups = new JsonArray();
        for (JsonObject open : openGroups(store, goods)) groups.add(group(store, goods, open));
        data.add("recommend_groupon", groups);
        return Reply.ok(data);
    }

    private static Reply prices(Store store, Call call) {
        JsonObject goods = goods(store, call);
        if (goods == null) return Reply.fail(-1, "商品不存在");
        JsonArray prices = new JsonArray();
        for (JsonElement m : goods.getAsJsonArray("models")) prices.add(modelItem(goods, m.getAsJsonObject()));
        JsonObject data = new JsonObject();
        data.add("prices", prices);
        return Reply.ok(data);
    }

    /** The goods of a group (groupon_id) with its models' prices, for joining that group. */
    private static Reply grouponPrices(Store store, Call call) {
        JsonObject group = store.find("groupons", "groupon_id", call.param("groupon_id"));
        JsonObject goods = group == null ? null : store.find("groupon_goods", "goods_id", s(group, "goods_id"));
        if (goods == null) return Reply.fail(-1, "拼团不存在");
        JsonObject info = new JsonObject();
        for (String key : new String[]{"goods_id", "name", "people_num", "groupon_status"}) info.add(key, goods.get(key));
        info.addProperty("thumb", UploadApi.url(s(goods, "thumb")));
        JsonArray prices = new JsonArray();
        for (JsonElement m : goods.getAsJsonArray("models")) prices.add(modelItem(goods, m.getAsJsonObject()));
        JsonObject data = new JsonObject();
        data.add("goods", info);
        data.add("prices", prices);
        return Reply.ok(data);
    }

    private static Reply comments(Store store, Call call) {
        List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonObject c : store.where("groupon_comments", c -> s(c, "goods_id").equals(call.param("goods_id")))) items.add(comment(c));
        JsonObject data = Store.page(items, call, "comments");
        data.addProperty("total", items.size());
        return Reply.ok(data);
    }

    private static Reply groupList(Store store, Call call) {
        JsonObject goods = goods(store, call);
        if (goods == null) return Reply.fail(-1, "商品不存在");
        List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonObject open : openGroups(store, goods)) items.add(group(store, goods, open));
        return Reply.ok(Store.page(items, call, "list"));
    }

    /** The order worked out from goods_id, model_id, buy_num (and address_id, express_id): GNConfirmOrderModel, or a failure. */
    private static Object quote(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject goods = goods(store, call);
        JsonObject m = goods == null ? null : model(goods, call.param("model_id"));
        int num = call.intParam("buy_num", 0);
        if (m == null || num < 1) return Reply.fail(-1, "请选择要购买的商品");
        if (num > i(m, "stock")) return Reply.fail(-5, s(goods, "name") + " 库存不足");
        if (i(goods, "groupon_status") != 2) return Reply.fail(-3, "拼团已结束");
        JsonObject data = new JsonObject();
        String userId = s(call.user, "user_id"), addressId = call.param("address_id");
        List<JsonObject> mine = store.where("addresses", a -> s(a, "user_id").equals(userId));
        JsonElement address = mine.isEmpty() ? JsonNull.INSTANCE : mine.get(0);
        for (JsonObject a : mine) if (s(a, "address_id").equals(addressId) || addressId.isEmpty() && "1".equals(s(a, "is_default"))) address = a;
        data.add("address", address);
        JsonObject info = new JsonObject();
        info.addProperty("goods_id", s(goods, "goods_id"));
        info.addProperty("goods_name", s(goods, "name"));
        info.addProperty("model_id", i(m, "model_id"));
        info.addProperty("model_name", s(m, "name"));
        info.addProperty("thumb", UploadApi.url(s(goods, "thumb")));
        info.addProperty("num", String.valueOf(num));
        info.addProperty("num_text", "x" + num);
        info.addProperty("price_text", "¥" + MallApi.yuan(i(m, "price")));
        data.add("goodsInfos", info);
        JsonObject express = null;
        JsonArray expressList = new JsonArray();
        for (JsonObject e : store.all("expresses")) {
            JsonObject item = e.deepCopy();
            item.addProperty("price_text", "¥" + MallApi.yuan(i(e, "price")));
            item.addProperty("checked", s(e, "express_id").equals(call.param("express_id")) ? 1 : 0);
            if (i(item, "checked") == 1) express = e;
            expressList.add(item);
        }
        JsonObject expresses = new JsonObject();
        expresses.addProperty("tips", "");
        expresses.addProperty("message", "");
        expresses.add("list", expressList);
        data.add("express", expresses);
        long goodsAmount = (long) i(m, "price") * num;
        long freight = "1".equals(s(goods, "free_shiping")) || express == null ? 0 : i(express, "price");
        long total = goodsAmount + freight;
        JsonArray amounts = new JsonArray();
        for (JsonObject channel : store.all("pay_channels")) {
            JsonObject a = channel.deepCopy();
            a.addProperty("is_sale", 0);
            JsonObject orderAmount = new JsonObject();
            orderAmount.addProperty("name", "实付款：");
            orderAmount.addProperty("val", "¥" + MallApi.yuan(total));
            a.add("order_amount", orderAmount);
            JsonArray detail = new JsonArray();
            detail.add(row("商品金额", "¥" + MallApi.yuan(goodsAmount)));
            detail.add(row("运费", "¥" + MallApi.yuan(freight)));
            a.add("detail", detail);
            amounts.add(a);
        }
        data.add("amount", amounts);
        data.addProperty("real_amount", total);
        return data;
    }

    private static JsonObject row(String name, String val) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("val", val);
        return row;
    }

    private static Reply confirmOrder(Store store, Call call) {
        Object quote = quote(store, call);
        return quote instanceof Reply ? (Reply) quote : Reply.ok((JsonObject) quote);
    }

    /** Places an unpaid order (payment is the pay channel's part): it takes the stock. */
    private static Reply buy(Store store, Call call) {
        Object quote = quote(store, call);
        if (quote instanceof Reply) return (Reply) quote;
        JsonObject data = (JsonObject) quote;
        if (data.get("address").isJsonNull()) return Reply.fail(-11, "请先添加收货地址");
        if (call.param("express_id").isEmpty()) return Reply.fail(-12, "请选择快递");
        JsonObject goods = goods(store, call);
        JsonObject m = model(goods, call.param("model_id"));
        m.addProperty("stock", i(m, "stock") - call.intParam("buy_num", 0));
        JsonObject order = new JsonObject();
        order.addProperty("user_id", s(call.user, "user_id"));
        order.addProperty("goods_id", s(goods, "goods_id"));
        order.addProperty("model_id", s(m, "model_id"));
        order.addProperty("buy_num", call.intParam("buy_num", 0));
        order.addProperty("groupon_id", call.param("groupon_id"));
        order.addProperty("pay_id", call.param("pay_id"));
        order.addProperty("status", 1);
        order.addProperty("real_amount", data.get("real_amount").getAsLong());
        order.addProperty("add_time", System.currentTimeMillis() / 1000);
        store.add("groupon_orders", "order_id", order);
        order.addProperty("order_sn", String.format("GN%08d", order.get("order_id").getAsLong()));
        JsonObject reply = order.deepCopy();
        reply.add("pay_info", OrderApi.payOrder(order, call.param("pay_id")).get("pay_info"));
        return Reply.ok(reply);
    }

    /** The user's unpaid (status 1) order named by order_id, while its pay window is open; else a failure. */
    private static Object unpaid(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = store.find("groupon_orders", "order_id", call.param("order_id"));
        if (order == null || !s(order, "user_id").equals(s(call.user, "user_id"))) return Reply.fail(-1, "订单不存在");
        if (i(order, "status") != 1) return Reply.fail(-1, "该订单无需支付");
        if (System.currentTimeMillis() / 1000 > order.get("add_time").getAsLong() + OrderApi.PAY_WINDOW) return Reply.fail(-1, "订单已过期");
        return order;
    }

    /** Cancels the user's unpaid order (order_id), keeping the reason given: status 6, 已取消. */
    private static Reply cancelOrder(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = store.find("groupon_orders", "order_id", call.param("order_id"));
        if (order == null || !s(order, "user_id").equals(s(call.user, "user_id"))) return Reply.fail(-1, "订单不存在");
        if (i(order, "status") != 1) return Reply.fail(-1, "该订单不能取消");
        order.addProperty("status", 6);
        order.addProperty("cancel_reason", call.param("reason"));
        return new Reply(1, "订单已取消", new JsonObject());
    }

    /** The user's shipped order (order_id, status 3, 待收货) received: it waits for its review (status 4, 待评价). */
    private static Reply confirmGoods(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = store.find("groupon_orders", "order_id", call.param("order_id"));
        if (order == null || !s(order, "user_id").equals(s(call.user, "user_id"))) return Reply.fail(-1, "订单不存在");
        if (i(order, "status") != 3) return Reply.fail(-1, "该订单不能确认收货");
        order.addProperty("status", 4);
        return new Reply(1, "已确认收货", new JsonObject());
    }

    /** An unpaid order's payment details (GNRePayInfoModel): its amount in yuan, pay channels and when paying closes. */
    private static Reply payInfo(Store store, Call call) {
        Object found = unpaid(store, call);
        if (found instanceof Reply) return (Reply) found;
        JsonObject order = (JsonObject) found;
        long total = order.get("real_amount").getAsLong();
        JsonObject data = new JsonObject();
        for (String key : new String[]{"groupon_id", "order_id", "order_sn"}) data.add(key, order.get(key));
        data.addProperty("order_amount", MallApi.yuan(total));
        data.addProperty("current_time", System.currentTimeMillis() / 1000);
        data.addProperty("pay_expires_time", order.get("add_time").getAsLong() + OrderApi.PAY_WINDOW);
        JsonArray amounts = new JsonArray();
        for (JsonObject channel : store.all("pay_channels")) {
            JsonObject a = channel.deepCopy();
            a.addProperty("is_sale", 0);
            a.add("order_amount", row("实付款：", "¥" + MallApi.yuan(total)));
            amounts.add(a);
        }
        data.add("amount", amounts);
        return Reply.ok(data);
    }

    /** Pays an unpaid order again, with the channel chosen now (pay_id). */
    private static Reply continueBuy(Store store, Call call) {
        Object found = unpaid(store, call);
        if (found instanceof Reply) return (Reply) found;
        JsonObject data = OrderApi.payOrder((JsonObject) found, call.param("pay_id"));
        data.add("groupon_id", ((JsonObject) found).get("groupon_id"));
        return Reply.ok(data);
    }

    /** The user's orders in one state (type 0 all, else the order's status), in GNOrderItemDetailModel's shape. */
    private static Reply orders(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        int type = call.intParam("type", 0);
        String userId = s(call.user, "user_id");
        List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonObject o : store.where("groupon_orders", o -> s(o, "user_id").equals(userId) && (type == 0 || i(o, "status") == type))) {
            JsonObject goods = store.find("groupon_goods", "goods_id", s(o, "goods_id"));
            JsonObject m = model(goods, s(o, "model_id"));
            JsonObject info = new JsonObject();
            info.addProperty("order_id", s(o, "order_id"));
            info.addProperty("order_sn", s(o, "order_sn"));
            info.addProperty("goods_id", s(goods, "goods_id"));
            info.addProperty("goods_name", s(goods, "name"));
            info.addProperty("groupon_id", s(o, "groupon_id"));
            info.addProperty("model_name", s(m, "name"));
            info.addProperty("model_name_text", "型号：" + s(m, "name"));
            info.addProperty("buy_price", "¥" + MallApi.yuan(i(m, "price")));
            info.addProperty("buy_num", s(o, "buy_num"));
            info.addProperty("people_num_text", s(goods, "people_num") + "人团");
            info.addProperty("order_amount_text", "¥" + MallApi.yuan(o.get("real_amount").getAsLong()));
            info.addProperty("order_num_text", "共" + s(o, "buy_num") + "件");
            info.addProperty("thumb", UploadApi.url(s(goods, "thumb")));
            JsonObject bar = new JsonObject();
            bar.addProperty("status_text", STATES[Math.min(i(o, "status"), STATES.length - 1)]);
            bar.addProperty("finish_status", i(o, "status") == 5 ? 2 : 1); // 2: the finished mark
            bar.addProperty("remain_time", "");
            bar.addProperty("remain_time_text", "");
            bar.addProperty("end_time_remainder", 0);
            JsonObject item = new JsonObject();
            item.add("bar", bar);
            item.add("info", info);
            item.add("button", buttons(o));
            items.add(item);
        }
        return Reply.ok(Store.page(items, call, "lists"));
    }

    /** The order's buttons for its state: pay or cancel an unpaid order, invite to an open group, confirm receipt, review a received one. */
    private static JsonArray buttons(JsonObject o) {
        JsonArray buttons = new JsonArray();
        switch (i(o, "status")) {
            case 1:
                buttons.add(button("取消订单", "white", "groupon_cancel_order", s(o, "order_id")));
                buttons.add(button("去支付", "red", "groupon_continue_buy", s(o, "order_id")));
                break;
            case 2:
                buttons.add(button("邀请好友", "red", "groupon_show_share", s(o, "groupon_id")));
                break;
            case 3:
                buttons.add(button("确认收货", "red", "groupon_receivegoods", s(o, "order_id")));
                break;
            case 4:
                buttons.add(button("评价晒单", "white", "groupon_goods_comment", s(o, "order_id")));
                break;
            default:
                break;
        }
        return buttons;
    }

    private static JsonObject button(String text, String style, String target, String targetVal) {
        JsonObject button = new JsonObject();
        button.addProperty("text", text);
        button.addProperty("style", style);
        button.addProperty("target", target);
        button.addProperty("target_val", targetVal);
        return button;
    }

    /** The user's review of a received order (status 4, 待评价): score is out of 10; the goods' comments show it, and the order is done. */
    private static Reply addComment(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = store.find("groupon_orders", "order_id", call.param("order_id"));
        if (order == null || !s(order, "user_id").equals(s(call.user, "user_id")) || i(order, "status") != 4) return Reply.fail(-1, "该订单不能评价");
        JsonObject goods = store.find("groupon_goods", "goods_id", s(order, "goods_id"));
        long now = System.currentTimeMillis() / 1000;
        JsonObject c = new JsonObject();
        c.addProperty("goods_id", s(order, "goods_id"));
        c.addProperty("price_id", s(order, "model_id"));
        c.addProperty("user_id", s(call.user, "user_id"));
        c.addProperty("user_name", s(call.user, "username"));
        c.addProperty("user_avatar", s(call.user, "avatar"));
        c.addProperty("content", call.param("content"));
        c.addProperty("score", (int) Float.parseFloat(call.param("score")));
        c.addProperty("imgs", String.join(",", UploadApi.urls(store, call.param("imgs")))); // the uploads' URLs ("id|path|w|h" sent)
        c.addProperty("model", s(model(goods, s(order, "model_id")), "name"));
        c.addProperty("create_time", String.valueOf(now));
        c.addProperty("create_time_text", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(now * 1000)));
        c.addProperty("recommend_time", "");
        c.addProperty("official_reply", "");
        store.add("groupon_comments", "comment_id", c);
        order.addProperty("status", 5);
        return new Reply(1, "评价成功", JsonNull.INSTANCE);
    }

    /** The order states by status, as the order list's tabs name them (1 待付款 .. 4 待评价), and 5 once reviewed. */
    private static final String[] STATES = {"", "待付款", "拼购中", "待收货", "待评价", "已完成", "已取消"};

    /** The group-buy goods' 详情 page: its name, description, where it ships from and its models with their prices. */
    private static Reply goodsIntro(Store store, String goodsId) {
        JsonObject goods = store.find("groupon_goods", "goods_id", goodsId);
        if (goods == null) return Reply.html("<html><body><p>商品不存在</p></body></html>");
        StringBuilder page = new StringBuilder("<html><body><h3>").append(esc(s(goods, "name"))).append("</h3><p>")
                .append(esc(s(goods, "goods_desc"))).append("</p><p>发货地：").append(esc(s(goods, "shipping_place"))).append("</p><ul>");
        for (JsonElement m : goods.getAsJsonArray("models")) {
            page.append("<li>").append(esc(s(m.getAsJsonObject(), "name"))).append(" ¥").append(MallApi.yuan(i(m.getAsJsonObject(), "price"))).append("</li>");
        }
        return Reply.html(page.append("</ul></body></html>").toString());
    }

    /**
     * A group's page (groupon_id): its goods, who opened it, how many it still needs (还差N人成团, else 已成团) and the time
     * left; unless asked for its share (show_share 1, as the member's 邀请好友 opens it), a link 去参团 (the app's
     * groupon_join, which GroupOnShowActivity takes to the goods' model picker).
     */
    private static Reply groupPage(Store store, Call call) {
        JsonObject g = store.find("groupons", "groupon_id", call.param("groupon_id"));
        JsonObject goods = g == null ? null : store.find("groupon_goods", "goods_id", s(g, "goods_id"));
        if (goods == null) return Reply.html("<html><body><p>拼团不存在</p></body></html>");
        JsonObject owner = store.find("users", "user_id", s(g, "user_id"));
        int need = i(goods, "people_num") - i(g, "joined");
        long left = Math.max(0, g.get("end_time").getAsLong() - System.currentTimeMillis() / 1000);
        StringBuilder page = new StringBuilder("<html><body><h3>").append(esc(s(goods, "name"))).append("</h3><p>")
                .append(i(goods, "people_num")).append("人团，").append(esc(s(owner, "username"))).append("开团</p><p>");
        page.append(need > 0 ? "还差" + need + "人成团，剩余" + left / 3600 + "小时" + left % 3600 / 60 + "分" : "已成团").append("</p>");
        if (need > 0 && !"1".equals(call.param("show_share"))) page.append("<a href=\"dormelix123://groupon_join\">去参团</a>");
        return Reply.html(page.append("</body></html>").toString());
    }

    /** The user's order as its page shows it (an order row's tap): its state, number, goods, model and count, and the amount. */
    private static Reply orderPage(Store store, Call call) {
        JsonObject o = store.find("groupon_orders", "order_id", call.param("order_id"));
        if (call.user == null || o == null || !s(o, "user_id").equals(s(call.user, "user_id"))) {
            return Reply.html("<html><body><p>订单不存在</p></body></html>");
        }
        JsonObject goods = store.find("groupon_goods", "goods_id", s(o, "goods_id"));
        return Reply.html("<html><body><h3>" + STATES[Math.min(i(o, "status"), STATES.length - 1)] + "</h3><p>订单号：" + esc(s(o, "order_sn"))
                + "</p><p>" + esc(s(goods, "name")) + " " + esc(s(model(goods, s(o, "model_id")), "name")) + " ×" + i(o, "buy_num")
                + "</p><p>实付款 ¥" + MallApi.yuan(i(o, "real_amount")) + "</p></body></html>");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
