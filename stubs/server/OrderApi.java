/*
 * Part of the stand-in for the app's backend (see ApiServer): paying placed orders. The stand-in's
 * payment never completes, so an order stays unpaid ("wait_pay") until a test's own call changes it;
 * each pay step hands the pay channel the order again.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class OrderApi {
    /** How long an unpaid order may still be paid, in seconds. */
    static final long PAY_WINDOW = 30 * 60;

    private OrderApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        // The seed's unpaid order was placed placed_ago seconds before the backend starts, so it is still in its pay window.
        for (JsonObject o : store.all("orders")) {
            if (o.has("placed_ago")) o.addProperty("add_time", System.currentTimeMillis() / 1000 - o.get("placed_ago").getAsLong());
        }
        routes.put("/app/order/orderPayInfo", call -> payInfo(store, call));
        routes.put("/app/order/continueBuyNew", call -> continueBuy(store, call));
        routes.put("/app/order/checkOrderPay", call -> checkOrderPay(store, call));
        routes.put("/app/user/coupons", call -> coupons(store, call));
        routes.put("/app/order/payDownInfo", call -> payDownInfo(store, call));
        routes.put("/app/user/waitEvaluates", call -> waitEvaluates(store, call));
        routes.put("/appv2/goods/addcomment", call -> addComment(store, call));
        routes.put("/app/order/refundshow", call -> refundShow(store, call));
        routes.put("/h5/order/detail", call -> orderPage(store, call));
        routes.put("/h5/order/aftersales", call -> afterSales(store, call));
        routes.put("/app/order/batchrefund", call -> batchRefund(store, call));
        routes.put("/appv2/express/sendBackWay", call -> sendBackWay(store, call));
        routes.put("/app/common/savecomplain", call -> saveComplain(store, call));
        routes.put("/h5/easemob/popup", call -> servicePopup(store, call.param("type")));
        routes.put("/appv2/order/addmaintain", call -> maintainForm(store, call));
        routes.put("/appv2/order/savemaintain", call -> saveMaintain(store, call));
    }

    /** The goods line (order_goods_id, "orderId-priceId") of the user's received order, or null. */
    private static JsonObject receivedLine(Store store, Call call) {
        String id = call.param("order_goods_id");
        JsonObject order = store.find("orders", "order_id", id.split("-")[0]);
        if (order == null || !order.get("user_id").getAsString().equals(call.user.get("user_id").getAsString())
                || !List.of("wait_comment", "finished").contains(order.get("status").getAsString())) return null;
        for (com.google.gson.JsonElement g : MallApi.orderRow(order).getAsJsonArray("orderGoodsList")) {
            if (g.getAsJsonObject().get("order_goods_id").getAsString().equals(id)) return g.getAsJsonObject();
        }
        return null;
    }

    /** A maintenance application's form (GoodsMaintenanceInfo): the received goods line, up to its count, and the user's default (else first) address. */
    private static Reply maintainForm(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject line = receivedLine(store, call);
        if (line == null) return Reply.fail(-1, "该商品不能申请维修");
        JsonObject data = new JsonObject();
        data.addProperty("name", line.get("goods_name").getAsString());
        data.addProperty("desc", line.get("model").getAsString());
        data.addProperty("thumb", line.get("thumb").getAsString());
        data.addProperty("num", 1);
        data.addProperty("max_num", line.get("goods_num").getAsInt());
        List<JsonObject> mine = store.where("addresses", a -> a.get("user_id").getAsString().equals(call.user.get("user_id").getAsString()));
        JsonObject address = mine.isEmpty() ? new JsonObject() : mine.get(0);
        for (JsonObject a : mine) if ("2".equals(a.get("is_default").getAsString())) address = a;
        data.add("address", address);
        return Reply.ok(data);
    }

    /** Applies for the maintenance of num (1 to the bought count) of a received goods line, sent back from the user's address_id, with the reason and the uploaded photos (imgs); kept under maintains. */
    private static Reply saveMaintain(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject line = receivedLine(store, call);
        int num = call.intParam("num", 0);
        JsonObject address = store.find("addresses", "address_id", call.param("address_id"));
        if (line == null || num < 1 || num > line.get("goods_num").getAsInt()) return Reply.fail(-1, "该商品不能申请维修");
        if (address == null || !address.get("user_id").getAsString().equals(call.user.get("user_id").getAsString())) return Reply.fail(-1, "请选择收货地址");
        JsonObject maintain = new JsonObject();
        maintain.addProperty("user_id", call.user.get("user_id").getAsString());
        for (String key : new String[]{"order_goods_id", "num", "address_id", "reason", "imgs"}) maintain.addProperty(key, call.param(key));
        store.add("maintains", "maintain_id", maintain);
        return new Reply(1, "维修申请已提交", maintain);
    }

    /** Keeps a mall complaint (type: a complain_reason id of the service help, desc, tel, thumb: the uploaded photos) under complaints. */
    private static Reply saveComplain(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        boolean known = store.setting("service_help").getAsJsonArray("complain_reason").toString().contains("\"id\":\"" + call.param("type") + "\"");
        if (!known) return Reply.fail(-1, "请选择投诉原因");
        if (call.param("desc").isEmpty() || !call.param("tel").matches("1\\d{10}")) return Reply.fail(-1, "请填写问题描述和手机号");
        JsonObject complaint = new JsonObject();
        complaint.addProperty("user_id", call.user.get("user_id").getAsString());
        for (String key : new String[]{"type", "desc", "tel", "thumb"}) complaint.addProperty(key, call.param(key));
        store.add("complaints", "complaint_id", complaint);
        return new Reply(1, "投诉已提交，我们会尽快处理", complaint);
    }

    /** The reasons a refund may give (id, name). */
    private static final String[] REFUND_REASONS = {"不想要了", "商品质量问题", "发错货"};

    /** Why the user's order (order_id) cannot be refunded, or null: it must be paid and not refunding already. */
    private static String unrefundable(JsonObject order) {
        if (order == null) return "订单不存在";
        String status = order.get("status").getAsString();
        if ("refunding".equals(status)) return "该订单已在退款中";
        return List.of("wait_send", "wait_receive", "wait_comment", "finished").contains(status) ? null : "该订单不能退款";
    }

    /**
     * A refund's form (OrderRefundInfo): the order's goods lines, selected 2 (else 1) as picked in user_refund_data, else
     * the one named by order_goods_id (all when none is named), with num to refund of refund_num bought; the selected
     * ones again under select_goods, their amount, the reasons, and type 2 (return the goods) once sent, else 1 (refund only).
     */
    private static Reply refundShow(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = ownOrder(store, call);
        String why = unrefundable(order);
        if (why != null) return Reply.fail(-1, why);
        java.util.Map<String, JsonObject> picked = new java.util.HashMap<>();
        if (!call.param("user_refund_data").isEmpty()) {
            for (com.google.gson.JsonElement g : com.google.gson.JsonParser.parseString(call.param("user_refund_data")).getAsJsonArray()) {
                picked.put(g.getAsJsonObject().get("order_goods_id").getAsString(), g.getAsJsonObject());
            }
        }
        JsonArray goods = new JsonArray(), selected = new JsonArray();
        long amount = 0;
        for (com.google.gson.JsonElement g : MallApi.orderRow(order).getAsJsonArray("orderGoodsList")) {
            JsonObject line = g.getAsJsonObject(), item = new JsonObject(), pick = picked.get(line.get("order_goods_id").getAsString());
            String id = line.get("order_goods_id").getAsString();
            int bought = line.get("goods_num").getAsInt(), num = pick == null ? bought : Math.max(1, Math.min(bought, pick.get("num").getAsInt()));
            boolean chosen = pick != null ? pick.get("selected").getAsInt() == 2 : call.param("order_goods_id").isEmpty() || call.param("order_goods_id").equals(id);
            for (String key : new String[]{"order_goods_id", "goods_name", "model", "thumb"}) item.add(key, line.get(key));
            item.addProperty("num", num);
            item.addProperty("refund_num", bought);
            item.addProperty("price_data", MallApi.cents(line.get("buy_price").getAsString()));
            item.addProperty("selected", chosen ? 2 : 1);
            goods.add(item);
            if (chosen) {
                selected.add(item);
                amount += item.get("price_data").getAsLong() * num;
            }
        }
        JsonArray reasons = new JsonArray();
        for (int i = 0; i < REFUND_REASONS.length; i++) {
            JsonObject reason = new JsonObject();
            reason.addProperty("id", String.valueOf(i + 1));
            reason.addProperty("name", REFUND_REASONS[i]);
            reasons.add(reason);
        }
        JsonObject data = new JsonObject();
        data.add("order_id", order.get("order_id"));
        // at most what the order was paid (its real_amount, after any coupon)
        data.addProperty("amount", "¥" + MallApi.yuan(Math.min(amount, MallApi.cents(order.get("real_amount").getAsString()))));
        data.add("order_goods", goods);
        data.add("select_goods", selected);
        data.add("reason_type", reasons);
        data.addProperty("type", "wait_send".equals(order.get("status").getAsString()) ? 1 : 2);
        JsonObject sendBack = new JsonObject();
        sendBack.addProperty("obj_type", "order");
        sendBack.add("obj_id", order.get("order_id"));
        data.add("sendbackway_pop", sendBack);
        data.addProperty("max_image", 3);
        return Reply.ok(data);
    }

    /**
     * How the goods of the user's order (obj_id) go back (OrderReturnMethodsModel): picked up on one of the next two
     * days in a morning or afternoon slot, or sent back by the user with one of the seed's express_companies.
     */
    private static Reply sendBackWay(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = store.find("orders", "order_id", call.param("obj_id"));
        if (order == null || !order.get("user_id").getAsString().equals(call.user.get("user_id").getAsString())) return Reply.fail(-1, "订单不存在");
        if ("wait_send".equals(order.get("status").getAsString())) return Reply.fail(-1, "订单未发货，无需寄回");
        JsonArray times = new JsonArray();
        for (int d = 1; d <= 2; d++) {
            java.time.LocalDate day = java.time.LocalDate.now().plusDays(d);
            JsonObject time = new JsonObject();
            time.addProperty("day", day.toString());
            time.addProperty("day_text", d == 1 ? "明天" : "后天");
            JsonArray ranges = new JsonArray();
            for (String[] r : new String[][]{{"09:00", "12:00"}, {"14:00", "18:00"}}) {
                JsonObject range = new JsonObject();
                range.addProperty("begin", r[0]);
                range.addProperty("end", r[1]);
                ranges.add(range);
            }
            time.add("time_range", ranges);
            times.add(time);
        }
        JsonObject pickUp = new JsonObject(), mailing = new JsonObject(), data = new JsonObject();
        pickUp.addProperty("title", "上门取件");
        pickUp.addProperty("title_tips", "（快递员上门取货）");
        pickUp.add("times", times);
        mailing.addProperty("title", "自行寄回");
        mailing.addProperty("title_tips", "（寄回后填写快递单号）");
        JsonArray companies = new JsonArray();
        store.all("express_companies").forEach(companies::add);
        mailing.add("companys", companies);
        mailing.addProperty("number_title", "快递单号");
        mailing.addProperty("number_prompt_text", "请填写<font color='#3997FF'>快递单号</font>，以便查收退货");
        mailing.addProperty("number_pop_content", "快递单号在快递面单的条形码下方");
        mailing.addProperty("number_pop_img", "");
        mailing.addProperty("show_alipay_info", 0);
        data.addProperty("obj_type", call.param("obj_type"));
        data.add("obj_id", order.get("order_id"));
        data.addProperty("selected_way", "self_mailing");
        data.add("pick_up", pickUp);
        data.add("self_mailing", mailing);
        data.addProperty("btn_text", "确定");
        data.addProperty("pop_title", "选择退货方式");
        return Reply.ok(data);
    }

    /**
     * Applies for a refund of the user's order (order_id): a reason_type of the list is needed; the selected goods
     * lines of user_refund_data (their refund_num) are kept under refunds with the description and the return way
     * (ship_info), and the order is refunding.
     */
    private static Reply batchRefund(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = ownOrder(store, call);
        String why = unrefundable(order);
        if (why != null) return Reply.fail(-1, why);
        int reason = call.intParam("reason_type", 0);
        if (reason < 1 || reason > REFUND_REASONS.length) return Reply.fail(-1, "请选择退款原因");
        JsonArray lines = new JsonArray();
        if (!call.param("user_refund_data").isEmpty()) {
            for (com.google.gson.JsonElement g : com.google.gson.JsonParser.parseString(call.param("user_refund_data")).getAsJsonArray()) {
                if (g.getAsJsonObject().get("selected").getAsInt() == 2) lines.add(g);
            }
            if (lines.isEmpty()) return Reply.fail(-1, "请勾选商品");
        }
        JsonObject refund = new JsonObject();
        refund.add("order_id", order.get("order_id"));
        refund.addProperty("user_id", call.user.get("user_id").getAsString());
        refund.addProperty("reason", REFUND_REASONS[reason - 1]);
        refund.addProperty("buyer_desc", call.param("buyer_desc"));
        refund.addProperty("type", call.param("type"));
        refund.add("goods", lines);
        if (!call.param("ship_info").isEmpty()) refund.add("ship_info", com.google.gson.JsonParser.parseString(call.param("ship_info")));
        store.add("refunds", "refund_id", refund);
        order.addProperty("status", "refunding");
        order.addProperty("status_text", "退款中");
        return new Reply(1, "退款申请已提交", new JsonObject());
    }

    /** The goods lines (as the order lists show them) of the user's orders awaiting a review, less those reviewed. */
    static List<JsonObject> unreviewed(Store store, Call call, JsonObject order) {
        List<JsonObject> lines = new ArrayList<>();
        if (order == null || !"wait_comment".equals(order.get("status").getAsString())) return lines;
        for (com.google.gson.JsonElement g : MallApi.orderRow(order).getAsJsonArray("orderGoodsList")) {
            String id = g.getAsJsonObject().get("order_goods_id").getAsString();
            if (store.find("goods_comments", "order_goods_id", id) == null) lines.add(g.getAsJsonObject());
        }
        return lines;
    }

    /** The order's (order_id) goods still to review, under goodslist (EvaluationModel: info and its button). */
    private static Reply waitEvaluates(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject line : unreviewed(store, call, ownOrder(store, call))) {
            JsonObject info = line.deepCopy(), button = new JsonObject(), row = new JsonObject();
            info.addProperty("comment_desc", "说说它的使用感受吧");
            info.addProperty("is_score_express", "2");
            button.addProperty("action", "comment");
            button.addProperty("text", "评价晒单");
            row.add("info", info);
            row.add("button", button);
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call, "goodslist"));
    }

    /**
     * Reviews one goods line (order_goods_id, "orderId-priceId") of the user's order awaiting a review: score (0 to 10)
     * and content are kept under goods_comments; the order is finished once every line is reviewed.
     */
    private static Reply addComment(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String id = call.param("order_goods_id");
        JsonObject order = store.find("orders", "order_id", id.split("-")[0]);
        JsonObject line = order == null || !order.get("user_id").getAsString().equals(call.user.get("user_id").getAsString()) ? null
                : unreviewed(store, call, order).stream().filter(l -> l.get("order_goods_id").getAsString().equals(id)).findFirst().orElse(null);
        if (line == null) return Reply.fail(-1, "该商品不能评价");
        if (call.param("content").length() < 5) return Reply.fail(-1, "评价内容至少5个字");
        JsonObject comment = new JsonObject();
        comment.addProperty("order_goods_id", id);
        comment.add("goods_id", line.get("goods_id")); // the goods page lists its reviews by goods_id, with their date
        comment.addProperty("add_time", java.time.LocalDate.now().toString());
        comment.addProperty("user_id", call.user.get("user_id").getAsString());
        comment.addProperty("score", call.param("score"));
        comment.addProperty("content", call.param("content"));
        store.add("goods_comments", "comment_id", comment);
        return reviewed(store, call, order, comment.get("comment_id"));
    }

    /** After a review of the order: it is finished once every line is reviewed; the reply names the (first) new comment. */
    static Reply reviewed(Store store, Call call, JsonObject order, com.google.gson.JsonElement commentId) {
        if (unreviewed(store, call, order).isEmpty()) {
            order.addProperty("status", "finished");
            order.addProperty("status_text", "已完成");
        }
        JsonObject data = new JsonObject();
        data.add("comment_id", commentId);
        data.addProperty("is_audit", "0");
        data.addProperty("success_url", "");
        return Reply.ok(data);
    }

    /** The user's own order named by order_id, or null. */
    static JsonObject ownOrder(Store store, Call call) {
        JsonObject order = store.find("orders", "order_id", call.param("order_id"));
        return order == null || !order.get("user_id").getAsString().equals(call.user.get("user_id").getAsString()) ? null : order;
    }

    /**
     * The user's order as its page shows it (the order detail's web page): state, goods lines and amount paid; each line
     * of a paid order links its 退款 (the app's link refund with order_id and the line's order_goods_id), of a received
     * one also 申请维修 (maintain, with the line's order_goods_id); a paid order links 投诉 (complain), an unpaid order
     * 取消订单 (order/cancelOrder), the links the page's clients hand to OrderActions and JumpLinkUtils.
     */
    private static Reply orderPage(Store store, Call call) {
        JsonObject order = call.user == null ? null : ownOrder(store, call);
        if (order == null) return Reply.html("<html><body><p>订单不存在</p></body></html>");
        String id = order.get("order_id").getAsString(), links = System.getProperty(ApiServer.BASE_PROPERTY, "") + "/order/";
        boolean refundable = unrefundable(order) == null, received = List.of("wait_comment", "finished").contains(order.get("status").getAsString());
        StringBuilder page = new StringBuilder("<html><body><h3>").append(ProfileApi.escape(order.get("status_text").getAsString())).append("</h3><ul>");
        for (com.google.gson.JsonElement g : MallApi.orderRow(order).getAsJsonArray("orderGoodsList")) {
            JsonObject line = g.getAsJsonObject();
            page.append("<li>").append(ProfileApi.escape(line.get("goods_name").getAsString() + " " + line.get("model").getAsString()))
                    .append(" ×").append(line.get("goods_num").getAsString()).append(" ¥").append(line.get("buy_price").getAsString());
            if (refundable) {
                page.append(" <a href=\"dormelix123://refund?order_id=").append(id).append("&amp;order_goods_id=")
                        .append(line.get("order_goods_id").getAsString()).append("\">退款</a>");
            }
            if (received) {
                page.append(" <a href=\"dormelix123://maintain?order_goods_id=").append(line.get("order_goods_id").getAsString()).append("\">申请维修</a>");
            }
            page.append("</li>");
        }
        page.append("</ul><p>实付款 ¥").append(order.get("real_amount").getAsString()).append("</p>");
        if (!List.of("wait_pay", "cancelled").contains(order.get("status").getAsString())) page.append("<a href=\"dormelix123://complain?order_id=").append(id).append("\">投诉</a>");
        if ("wait_pay".equals(order.get("status").getAsString())) page.append("<a href=\"").append(links).append("cancelOrder?order_id=").append(id).append("\">取消订单</a>");
        return Reply.html(page.append("</body></html>").toString());
    }

    /**
     * The user's after-sales page (我的 › 售后): the refunds applied for, newest first, each with its order's number and
     * state, the goods lines it asks for (all the order's when none is picked) and its reason; else 暂无售后记录.
     */
    private static Reply afterSales(Store store, Call call) {
        if (call.user == null) return Reply.html("<html><body><p>请先登录</p></body></html>");
        List<JsonObject> refunds = store.where("refunds", r -> r.get("user_id").getAsString().equals(call.user.get("user_id").getAsString()));
        if (refunds.isEmpty()) return Reply.html("<html><body><p>暂无售后记录</p></body></html>");
        StringBuilder page = new StringBuilder("<html><body><ul>");
        for (int i = refunds.size() - 1; i >= 0; i--) {
            JsonObject refund = refunds.get(i), order = store.find("orders", "order_id", refund.get("order_id").getAsString());
            java.util.Set<String> picked = new java.util.HashSet<>();
            for (com.google.gson.JsonElement g : refund.getAsJsonArray("goods")) picked.add(g.getAsJsonObject().get("order_goods_id").getAsString());
            page.append("<li><p>订单 ").append(ProfileApi.escape(order.get("order_sn").getAsString())).append(" ")
                    .append(ProfileApi.escape(order.get("status_text").getAsString())).append("</p>");
            for (com.google.gson.JsonElement g : MallApi.orderRow(order).getAsJsonArray("orderGoodsList")) {
                JsonObject line = g.getAsJsonObject();
                if (picked.isEmpty() || picked.contains(line.get("order_goods_id").getAsString())) {
                    page.append("<p>").append(ProfileApi.escape(line.get("goods_name").getAsString() + " " + line.get("model").getAsString())).append("</p>");
                }
            }
            page.append("<p>退款原因：").append(ProfileApi.escape(refund.get("reason").getAsString())).append("</p></li>");
        }
        return Reply.html(page.append("</ul></body></html>").toString());
    }

    /** Why the order cannot be paid now, or null when it can. */
    private static String unpayable(JsonObject order) {
        if (order == null) return "订单不存在";
        if (!"wait_pay".equals(order.get("status").getAsString())) return "该订单无需支付";
        if (System.currentTimeMillis() / 1000 > order.get("add_time").getAsLong() + PAY_WINDOW) return "订单已过期";
        return null;
    }

    /** An unpaid order's payment details (PayModel): its amount per pay channel and when paying closes. */
    private static Reply payInfo(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = ownOrder(store, call);
        String why = unpayable(order);
        if (why != null) return Reply.fail(-1, why);
        JsonObject data = new JsonObject();
        data.add("order_id", order.get("order_id"));
        data.add("order_sn", order.get("order_sn"));
        data.add("order_amount", order.get("real_amount"));
        JsonObject amount = new JsonObject();
        JsonObject channels = new JsonObject();
        for (String channel : new String[]{"alipay", "wxpay"}) {
            amount.addProperty(channel, "¥" + order.get("real_amount").getAsString());
            channels.add(channel, new JsonObject());
        }
        data.add("amount", amount);
        data.add("payChannelConfig", channels);
        data.addProperty("pay_expires_time", order.get("add_time").getAsLong() + PAY_WINDOW);
        data.addProperty("current_time", System.currentTimeMillis() / 1000);
        return Reply.ok(data);
    }

    /** What a pay channel is handed for the order: Alipay (pay_id 1) an order string, WeChat (2) an object. */
    static JsonObject payOrder(JsonObject order, String payId) {
        JsonObject data = new JsonObject();
        data.add("order_id", order.get("order_id"));
        data.add("order_sn", order.get("order_sn"));
        if ("2".equals(payId)) {
            JsonObject wechat = new JsonObject();
            wechat.add("prepayid", order.get("order_sn"));
            data.add("pay_info", wechat);
        } else {
            data.addProperty("pay_info", "out_trade_no=" + order.get("order_sn").getAsString() + "&total_amount=" + order.get("real_amount").getAsString());
        }
        order.addProperty("pay_id", payId);
        return data;
    }

    /** Pays an unpaid order again, with the channel chosen now (pay_id). */
    private static Reply continueBuy(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = ownOrder(store, call);
        String why = unpayable(order);
        return why != null ? Reply.fail(-1, why) : Reply.ok(payOrder(order, call.param("pay_id")));
    }

    /** Before paying an order again: -3 when it is already paid, else the pay channel's details again. */
    private static Reply checkOrderPay(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = ownOrder(store, call);
        if (order != null && !"wait_pay".equals(order.get("status").getAsString()) && !"cancelled".equals(order.get("status").getAsString())) {
            return Reply.fail(-3, "订单已支付");
        }
        String why = unpayable(order);
        return why != null ? Reply.fail(-1, why) : Reply.ok(payOrder(order, order.get("pay_id").getAsString()));
    }

    /** A coupon's state in the coupon tabs: 1 unused, 2 used, 3 expired (a coupon without end_time never expires). */
    static String couponStatus(JsonObject coupon) {
        if (coupon.get("used").getAsInt() == 1) return "2";
        return coupon.has("end_time") && coupon.get("end_time").getAsLong() < System.currentTimeMillis() / 1000 ? "3" : "1";
    }

    /** The user's coupons in one state (status), one page under couponList, with the count of each tab (未使用, 已过期, 已使用) in totalTips. */
    private static Reply coupons(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String status = call.param("status").isEmpty() ? "1" : call.param("status");
        int[] counts = new int[4];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("user_coupons", c -> c.get("user_id").getAsString().equals(call.user.get("user_id").getAsString()))) {
            String state = couponStatus(c);
            counts[Integer.parseInt(state)]++;
            if (!state.equals(status)) continue;
            JsonObject row = new JsonObject();
            row.add("user_coupon_id", c.get("user_coupon_id"));
            row.add("name", c.get("name"));
            row.addProperty("type", 1);
            row.addProperty("status", Integer.parseInt(state));
            row.add("amount", c.get("amount"));
            row.addProperty("amount_txt", MallApi.yuan(c.get("amount").getAsInt()));
            long min = c.get("min_amount").getAsLong();
            row.addProperty("require_txt", min == 0 ? "无门槛" : "满" + MallApi.yuan(min) + "可用");
            row.addProperty("range_txt", "全场通用");
            row.addProperty("time_txt", c.has("end_time") ? "有效期至 " + java.time.Instant.ofEpochSecond(c.get("end_time").getAsLong()).toString().substring(0, 10) : "长期有效");
            row.addProperty("target", "store");
            row.addProperty("target_value", "");
            rows.add(row);
        }
        JsonObject data = Store.page(rows, call, "couponList");
        JsonArray totals = new JsonArray();
        totals.add(counts[1]);
        totals.add(counts[3]);
        totals.add(counts[2]);
        data.add("totalTips", totals);
        return Reply.ok(data);
    }

    /** After paying an order (CheckoutData): the recommended goods that the order does not hold, under recommends. */
    private static Reply payDownInfo(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject order = ownOrder(store, call);
        if (order == null) return Reply.fail(-1, "订单不存在");
        List<String> bought = new ArrayList<>();
        for (var info : order.getAsJsonArray("goodsInfos")) {
            for (var line : info.getAsJsonObject().getAsJsonArray("prices")) bought.add(line.getAsJsonObject().get("goods_id").getAsString());
        }
        JsonArray recommends = new JsonArray();
        for (JsonObject goods : store.where("goods", g -> g.get("is_recommend").getAsInt() == 1 && !bought.contains(g.get("goods_id").getAsString()))) {
            recommends.add(MallApi.listItem(goods));
        }
        JsonObject data = new JsonObject();
        data.add("recommends", recommends);
        return Reply.ok(data);
    }

    /**
     * The customer-service popup's page for its kind (type order the after-sales group, else the mall's service, as
     * the chat link names them): the questions it takes, the service help's complaint reasons and help menu.
     */
    private static Reply servicePopup(Store store, String type) {
        JsonObject help = store.setting("service_help");
        StringBuilder page = new StringBuilder("<html><body><h3>").append("order".equals(type) ? "售后组" : "商城客服").append("</h3><ul>");
        for (String key : new String[]{"complain_reason", "help_menu"}) {
            for (com.google.gson.JsonElement item : help.has(key) ? help.getAsJsonArray(key) : new com.google.gson.JsonArray()) {
                page.append("<li>").append(item.getAsJsonObject().get("name").getAsString().replace("&", "&amp;").replace("<", "&lt;")).append("</li>");
            }
        }
        return Reply.html(page.append("</ul></body></html>").toString());
    }
}
