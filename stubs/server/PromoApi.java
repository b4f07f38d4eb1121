/*
 * Part of the stand-in for the app's backend (see ApiServer): promotions. Seckills (flash sales
 * with a start, an end and a stock; their state, button and countdown worked out from the clock),
 * the one-yuan lottery and the coin mall. Prices are kept in cents.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class PromoApi {
    private PromoApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        // The seed's seckills start starts_in and end ends_in seconds after the backend starts (one running, one later).
        for (JsonObject s : store.all("seckills")) {
            s.addProperty("start_time", now() + s.get("starts_in").getAsLong());
            s.addProperty("end_time", now() + s.get("ends_in").getAsLong());
        }
        routes.put("/html/seckill/show", call -> seckillShow(store, call));
        routes.put("/appv2/seckill/dynamicInfo", call -> seckillDynamic(store, call));
        routes.put("/appv2/seckill/booking", call -> booking(store, call));
        routes.put("/html/seckill/comments", call -> seckillComments(store, call));
        routes.put("/appv2/seckill/confirmOrder", call -> seckillOrder(store, call, false));
        routes.put("/appv2/seckill/buy", call -> seckillOrder(store, call, true));
        routes.put("/appv2/seckill/userorders", call -> MallApi.orders(store, call, true));
        // a seckill order is paid, checked, paid again and cancelled as any order is
        routes.put("/appv2/seckill/orderPayInfo", call -> routes.get("/app/order/orderPayInfo").answer(call));
        routes.put("/appv2/seckill/checkOrderPay", call -> routes.get("/app/order/checkOrderPay").answer(call));
        routes.put("/appv2/seckill/continueBuy", call -> routes.get("/app/order/continueBuyNew").answer(call));
        routes.put("/appv2/seckill/cancelorder", call -> routes.get("/app/order/cancelOrder").answer(call));
        routes.put("/app/lottery/confirmOrderInfo", call -> lotteryConfirm(store, call));
        routes.put("/app/lottery/selectCoupons", call -> lotteryCoupons(store, call));
        routes.put("/app/lottery/buy", call -> lotteryBuy(store, call));
        routes.put("/h5/lottery/index", call -> lotteryIndex(store));
        routes.put("/h5/lottery/order", call -> lotteryOrder(store, call));
        routes.put("/appv3/gift/index", call -> giftIndex(store, call));
        routes.put("/appv3/gift/exchangeorder", call -> exchangeOrder(store, call));
        routes.put("/appv3/gift/exchange", call -> exchange(store, call));
        routes.put("/appv2/store/limitbuy", call -> limitBuy(store, call));
        routes.put("/app/gift/index", call -> legacyGifts(store, call));
        routes.put("/app/gift/exchange", call -> legacyExchange(store, call));
        routes.put("/app/gift/exchangeLogs", call -> exchangeLogs(store, call));
        routes.put("/app/community/activityList", call -> coinActivities(store, call));
        routes.put("/app/user/checkin", call -> checkin(store, call));
    }

    private static int i(JsonObject record, String key) {
        return record.get(key).getAsInt();
    }

    private static String s(JsonObject record, String key) {
        return record.get(key).getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The goods' seckill that runs now (started, not ended), or null. */
    static JsonObject runningSeckill(Store store, JsonObject goods) {
        for (JsonObject seckill : store.all("seckills")) {
            if (s(seckill, "goods_id").equals(goods.get("goods_id").getAsString()) && now() >= seckill.get("start_time").getAsLong()
                    && now() < seckill.get("end_time").getAsLong()) return seckill;
        }
        return null;
    }

    private static Reply seckillShow(Store store, Call call) {
        JsonObject seckill = store.find("seckills", "seckill_id", call.param("seckill_id"));
        if (seckill == null) return Reply.fail(-1, "秒杀活动不存在");
        JsonObject info = new JsonObject();
        info.addProperty("title", s(seckill, "title"));
        info.addProperty("sub_title", s(seckill, "sub_title"));
        info.addProperty("seckill_price_text", MallApi.yuan(i(seckill, "price")));
        info.addProperty("market_price_text", "¥" + MallApi.yuan(i(seckill, "market_price")));
        info.addProperty("detail_text", s(seckill, "detail_text"));
        info.addProperty("freight_text", s(seckill, "freight_text"));
        info.addProperty("limit_text", "每人限购" + i(seckill, "limit") + "件");
        // the goods' SKU the seckill sells (its first), which 立即抢购 orders
        JsonObject goods = store.find("goods", "goods_id", s(seckill, "goods_id"));
        info.addProperty("model_id", goods == null ? "" : s(goods.getAsJsonArray("prices").get(0).getAsJsonObject(), "price_id"));
        JsonObject data = new JsonObject();
        data.add("info", info);
        JsonArray imgs = new JsonArray(); // the banner's pictures as full URLs: the seckill's own, else its goods' picture
        for (JsonElement path : seckill.getAsJsonArray("imgs")) imgs.add(UploadApi.url(path.getAsString()));
        if (imgs.size() == 0 && goods != null) imgs.add(UploadApi.url(s(goods, "img")));
        data.add("imgs", imgs);
        data.addProperty("ruleText", s(seckill, "rule_text"));
        data.add("after_service", seckill.get("after_service"));
        data.add("moreInfo", new JsonArray());
        return Reply.ok(data);
    }

    /**
     * The seckill's state now: before the start it counts down to the start and its button only
     * tells so; while it runs with stock left the button opens the goods and it counts down to the
     * end; sold out or over, the button only tells so.
     */
    private static Reply seckillDynamic(Store store, Call call) {
        JsonObject seckill = store.find("seckills", "seckill_id", call.param("seckill_id"));
        if (seckill == null) return Reply.fail(-1, "秒杀活动不存在");
        long start = seckill.get("start_time").getAsLong(), end = seckill.get("end_time").getAsLong(), now = now();
        JsonObject info = new JsonObject();
        info.addProperty("booking_num_text", i(seckill, "booked") + "人已预约");
        info.addProperty("status_light_desc", "开抢后请尽快下单");
        info.addProperty("status_light_time", "");
        if (now < start && !booked(store, call.user, seckill)) {
            // the app's own reminder action: a tap books it (/appv2/seckill/booking)
            state(info, "1", 1, "距开抢", start, 1, "提醒我", "target", "");
            info.addProperty("btn_target", "seckill_booking");
            info.addProperty("btn_target_val", s(seckill, "seckill_id"));
        } else if (now < start) {
            state(info, "1", 1, "距开抢", start, 0, "已预约", "tip", "已预约，开抢前会提醒你");
        } else if (now < end && i(seckill, "stock") > 0) {
            state(info, "2", 2, "距结束", end, 1, "立即抢购", "target", "");
            info.addProperty("btn_target", "seckill_buy");
            info.addProperty("btn_target_val", s(seckill, "seckill_id"));
        } else {
            state(info, "3", 3, "", 0, 2, i(seckill, "stock") > 0 ? "已结束" : "已抢光", "tip", "本场秒杀已结束");
        }
        return Reply.ok(info);
    }

    private static boolean booked(Store store, JsonObject user, JsonObject seckill) {
        return user != null && !store.where("seckill_bookings", b -> s(b, "seckill_id").equals(s(seckill, "seckill_id"))
                && s(b, "user_id").equals(s(user, "user_id"))).isEmpty();
    }

    /**
     * Books the signed-in user's reminder of a seckill not started yet (records {seckill_id, user_id} in
     * "seckill_bookings", the seckill's booked count up by one): the tip, the calendar event (from the start to the
     * end, in seconds, reminding 5 minutes before) and the button as it is now.
     */
    private static Reply booking(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject seckill = store.find("seckills", "seckill_id", call.param("seckill_id"));
        if (seckill == null) return Reply.fail(-1, "秒杀活动不存在");
        if (seckill.get("start_time").getAsLong() <= now()) return Reply.fail(-1, "秒杀已开始");
        if (booked(store, call.user, seckill)) return Reply.fail(-1, "已预约");
        JsonObject record = new JsonObject();
        record.add("seckill_id", seckill.get("seckill_id"));
        record.add("user_id", call.user.get("user_id"));
        store.all("seckill_bookings").add(record);
        seckill.addProperty("booked", i(seckill, "booked") + 1);
        JsonObject calendar = new JsonObject();
        calendar.addProperty("title", "秒杀提醒：" + s(seckill, "title"));
        calendar.add("begin_time", seckill.get("start_time"));
        calendar.add("end_time", seckill.get("end_time"));
        calendar.addProperty("link", "");
        calendar.addProperty("remind_time", 5);
        JsonObject data = new JsonObject();
        data.addProperty("tip_text", "开抢前5分钟提醒你，记得来抢哦");
        data.add("calendar", calendar);
        data.add("btn_info", seckillDynamic(store, call).data);
        return Reply.ok(data);
    }

    /** countdown: the time counted down to, in ms on the server's clock, as the answer's timestamp is (0 when none). */
    private static void state(JsonObject info, String status, int light, String countdownText, long until, int btnStatus,
                              String btnText, String btnAction, String tip) {
        info.addProperty("status", status);
        info.addProperty("status_light", light);
        info.addProperty("countdown_text", countdownText);
        info.addProperty("countdown", until * 1000);
        info.addProperty("btn_status", btnStatus);
        info.addProperty("btn_text", btnText);
        info.addProperty("btn_action", btnAction);
        info.addProperty("btn_tip_text", tip);
    }

    /**
     * The home's limit-buy tab: the seckills in two rounds by the clock (2 running, counting down to the first end;
     * 1 starting later), and under them the mall's goods, best sellers first.
     */
    private static Reply limitBuy(Store store, Call call) {
        long now = now();
        JsonArray rounds = new JsonArray();
        for (int stat : new int[]{2, 1}) {
            JsonArray list = new JsonArray();
            long first = Long.MAX_VALUE, end = Long.MAX_VALUE;
            for (JsonObject seckill : store.all("seckills")) {
                long start = seckill.get("start_time").getAsLong(), stop = seckill.get("end_time").getAsLong();
                if (stat == 2 ? start > now || stop <= now : start <= now) continue;
                first = Math.min(first, start);
                end = Math.min(end, stop);
                JsonObject goods = store.find("goods", "goods_id", s(seckill, "goods_id"));
                JsonObject item = MallApi.listItem(goods);
                item.addProperty("name", s(seckill, "title"));
                item.addProperty("shop_price_num", MallApi.yuan(i(seckill, "price")));
                item.addProperty("market_price_num", MallApi.yuan(i(seckill, "market_price")));
                boolean soldOut = i(seckill, "stock") == 0;
                item.addProperty("btn_status", stat == 1 ? 1 : soldOut ? 3 : 2);
                item.addProperty("btn_text", stat == 1 ? "即将开抢" : soldOut ? "已抢光" : "马上抢");
                item.addProperty("pay_num_text", stat == 1 ? i(seckill, "booked") + "人已预约" : "仅剩" + i(seckill, "stock") + "件");
                for (String key : new String[]{"svip_price_text", "tag_mark_img", "tag_mark_text"}) item.addProperty(key, "");
                list.add(item);
            }
            if (list.isEmpty()) continue;
            JsonObject round = new JsonObject();
            round.addProperty("title", new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(first * 1000)));
            round.addProperty("stat", stat);
            round.addProperty("stat_name", stat == 2 ? "抢购中" : "即将开始");
            round.addProperty("end_time", stat == 2 ? end - now : 0);
            round.add("list", list);
            rounds.add(round);
        }
        List<JsonObject> goods = new java.util.ArrayList<>(store.all("goods"));
        goods.sort((a, b) -> i(b, "pay_num") - i(a, "pay_num"));
        JsonArray sales = new JsonArray();
        for (JsonObject g : goods) sales.add(MallApi.listItem(g));
        JsonObject data = new JsonObject();
        data.add("limitBuys", rounds);
        data.add("salesList", sales);
        return Reply.ok(data);
    }

    private static Reply seckillComments(Store store, Call call) {
        List<JsonObject> comments = store.where("seckill_comments", c -> s(c, "seckill_id").equals(call.param("seckill_id")));
        return Reply.ok(Store.page(comments, call, "comments"));
    }

    /** The signed-in user's unused draw tickets (lottery coupons). */
    private static List<JsonObject> tickets(Store store, JsonObject user) {
        return store.where("lottery_coupons", c -> s(c, "user_id").equals(s(user, "user_id")) && i(c, "used") == 0);
    }

    private static Reply lotteryConfirm(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject lottery = store.find("lotteries", "lottery_id", call.param("lottery_id"));
        if (lottery == null) return Reply.fail(-1, "抽奖活动不存在");
        List<JsonObject> tickets = tickets(store, call.user);
        List<JsonObject> mine = store.where("addresses", a -> s(a, "user_id").equals(s(call.user, "user_id")));
        JsonObject data = new JsonObject();
        JsonElement address = mine.isEmpty() ? com.google.gson.JsonNull.INSTANCE : mine.get(0);
        for (JsonObject a : mine) if ("1".equals(s(a, "is_default"))) address = a;
        data.add("address", address);
        JsonObject info = new JsonObject();
        info.addProperty("lottery_id", s(lottery, "lottery_id"));
        info.addProperty("title", s(lottery, "title"));
        info.addProperty("period_text", "第" + s(lottery, "period") + "期");
        info.addProperty("thumb", s(lottery, "thumb"));
        data.add("lottery", info);
        data.add("coupon", tickets.isEmpty() ? com.google.gson.JsonNull.INSTANCE : tickets.get(0));
        data.addProperty("coupon_num_text", tickets.size() + "张可用");
        data.addProperty("amount_name", "实付：");
        data.addProperty("amount_text", "¥0.00");
        return Reply.ok(data);
    }

    private static Reply lotteryCoupons(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        return Reply.ok(StartApi.array(tickets(store, call.user)));
    }

    /** Joins the draw with one of the user's unused tickets, which is then used up. */
    private static Reply lotteryBuy(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject lottery = store.find("lotteries", "lottery_id", call.param("lottery_id"));
        if (lottery == null) return Reply.fail(-1, "抽奖活动不存在");
        JsonObject ticket = null;
        for (JsonObject t : tickets(store, call.user)) if (s(t, "coupon_id").equals(call.param("coupon_id"))) ticket = t;
        if (ticket == null) return Reply.fail(-3, "抽奖券不可用");
        String userId = s(call.user, "user_id"), addressId = call.param("address_id");
        if (store.where("addresses", a -> s(a, "user_id").equals(userId) && s(a, "address_id").equals(addressId)).isEmpty()) {
            return Reply.fail(-11, "请先添加收货地址");
        }
        ticket.addProperty("used", 1);
        JsonObject order = new JsonObject();
        order.addProperty("user_id", userId);
        order.addProperty("lottery_id", s(lottery, "lottery_id"));
        order.addProperty("coupon_id", s(ticket, "coupon_id"));
        order.addProperty("address_id", addressId);
        store.add("lottery_orders", "order_id", order);
        JsonObject data = order.deepCopy();
        data.addProperty("orderDetailScheme", System.getProperty(ApiServer.BASE_PROPERTY, "") + "/h5/lottery/order?order_id=" + s(order, "order_id"));
        data.add("recommends", new JsonArray());
        return Reply.ok(data);
    }

    /** The signed-in user's coin account (balance and coins spent on exchanges); a new one holds nothing. */
    private static JsonObject coins(Store store, JsonObject user) {
        JsonObject account = store.find("coin_accounts", "user_id", s(user, "user_id"));
        if (account == null) {
            account = new JsonObject();
            account.addProperty("user_id", s(user, "user_id"));
            account.addProperty("coin", 0);
            account.addProperty("exchanged", 0);
            store.all("coin_accounts").add(account);
        }
        return account;
    }

    private static Reply giftIndex(Store store, Call call) {
        List<JsonObject> gifts = new java.util.ArrayList<>();
        for (JsonObject gift : store.all("gifts")) {
            JsonObject item = pictured(gift);
            item.addProperty("coin_text", i(gift, "coin") + "金币");
            item.addProperty("original_coin_text", i(gift, "original_coin") + "金币");
            gifts.add(item);
        }
        JsonObject data = Store.page(gifts, call, "gifts");
        JsonObject account = call.user == null ? null : coins(store, call.user);
        data.addProperty("user_coin", account == null ? 0 : i(account, "coin"));
        data.addProperty("user_coin_title", "我的金币");
        data.addProperty("user_coin_scheme", "");
        data.addProperty("exchange_coin", account == null ? 0 : i(account, "exchanged"));
        data.addProperty("exchange_coin_title", "已兑换金币");
        data.addProperty("exchange_coin_scheme", "");
        data.addProperty("vip_level_name", "");
        data.addProperty("vip_level_title", "");
        data.addProperty("tips", "金币可兑换以下礼品");
        return Reply.ok(data);
    }

    /** A gift's exchange page: the gift and the user's default (else first) address, [] when they have none. */
    private static Reply exchangeOrder(Store store, Call call) {
        if (call.user == null) return Reply.fail(-1102, "登录已失效，请重新登录");
        JsonObject gift = store.find("gifts", "gift_id", call.param("gift_id"));
        if (gift == null) return Reply.fail(-1, "礼品不存在");
        List<JsonObject> mine = store.where("addresses", a -> s(a, "user_id").equals(s(call.user, "user_id")));
        JsonObject address = null;
        for (JsonObject a : mine) if (address == null && "2".equals(s(a, "is_default"))) address = a;
        if (address == null && !mine.isEmpty()) address = mine.get(0);
        JsonObject data = new JsonObject();
        data.add("gift", pictured(gift));
        data.add("address", address == null ? new JsonArray() : address);
        return Reply.ok(data);
    }

    /** Exchanges num of a gift for coins: the balance pays and the exchanged total grows; a goods gift needs the user's address. */
    private static Reply exchange(Store store, Call call) {
        if (call.user == null) return Reply.fail(-1102, "登录已失效，请重新登录");
        JsonObject gift = store.find("gifts", "gift_id", call.param("gift_id"));
        if (gift == null) return Reply.fail(-1, "礼品不存在");
        int num = call.intParam("num", 1);
        if (num < 1) return Reply.fail(-1, "请选择兑换数量");
        JsonObject address = store.find("addresses", "address_id", call.param("address_id"));
        if (!"3".equals(s(gift, "type")) && (address == null || !s(address, "user_id").equals(s(call.user, "user_id")))) {
            return Reply.fail(-1, "请选择收货地址");
        }
        JsonObject account = coins(store, call.user);
        int cost = i(gift, "coin") * num;
        if (i(account, "coin") < cost) return Reply.fail(-1, "金币不足");
        account.addProperty("coin", i(account, "coin") - cost);
        account.addProperty("exchanged", i(account, "exchanged") + cost);
        logExchange(store, call.user, gift, num);
        JsonObject data = new JsonObject();
        data.addProperty("url", "/h5/gift/exchangeLogs");
        return Reply.ok(data);
    }

    /** Keeps an exchange in the user's exchange records (a new one waits to be shipped). */
    private static void logExchange(Store store, JsonObject user, JsonObject gift, int num) {
        JsonObject log = new JsonObject();
        log.addProperty("user_id", s(user, "user_id"));
        log.addProperty("gift_id", s(gift, "gift_id"));
        log.addProperty("title", s(gift, "title") + " x" + num);
        log.addProperty("thumb", s(gift, "thumb"));
        log.addProperty("status_text", "待发货");
        store.add("gift_exchanges", "exchange_id", log);
    }

    /** A gift or exchange record as answered: a copy with its thumb's URL on the stand-in's address. */
    private static JsonObject pictured(JsonObject record) {
        JsonObject copy = record.deepCopy();
        copy.addProperty("thumb", UploadApi.url(s(record, "thumb")));
        return copy;
    }

    /** The coin page's gift list (GiftItem) and the coins the user has exchanged so far. */
    private static Reply legacyGifts(Store store, Call call) {
        List<JsonObject> gifts = new java.util.ArrayList<>();
        for (JsonObject gift : store.all("gifts")) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"gift_id", "title", "coin"}) item.add(key, gift.get(key));
            item.addProperty("thumb", UploadApi.url(s(gift, "thumb")));
            gifts.add(item);
        }
        JsonObject data = Store.page(gifts, call, "gifts");
        data.addProperty("exchange_coin", call.user == null ? 0 : i(coins(store, call.user), "exchanged"));
        return Reply.ok(data);
    }

    /** The coin page's exchange: num of a gift sent to the receiver (consignee, phone, address) the form names, paid in coins. */
    private static Reply legacyExchange(Store store, Call call) {
        if (call.user == null) return Reply.fail(-1102, "登录已失效，请重新登录");
        JsonObject gift = store.find("gifts", "gift_id", call.param("gift_id"));
        if (gift == null) return Reply.fail(-1, "礼品不存在");
        int num = call.intParam("num", 0);
        if (num < 1) return Reply.fail(-1, "请选择兑换数量");
        for (String key : new String[]{"consignee", "phone", "address"}) {
            if (call.param(key).isEmpty()) return Reply.fail(-1, "请填写收货信息");
        }
        JsonObject account = coins(store, call.user);
        int cost = i(gift, "coin") * num;
        if (i(account, "coin") < cost) return Reply.fail(-1, "金币不足");
        account.addProperty("coin", i(account, "coin") - cost);
        account.addProperty("exchanged", i(account, "exchanged") + cost);
        logExchange(store, call.user, gift, num);
        return new Reply(1, "兑换成功", com.google.gson.JsonNull.INSTANCE);
    }

    /** The user's exchange records, newest first. */
    private static Reply exchangeLogs(Store store, Call call) {
        if (call.user == null) return Reply.fail(-1102, "登录已失效，请重新登录");
        List<JsonObject> logs = new java.util.ArrayList<>();
        for (JsonObject log : store.where("gift_exchanges", l -> s(l, "user_id").equals(s(call.user, "user_id")))) logs.add(0, pictured(log));
        return Reply.ok(Store.page(logs, call, "exchangeLogs"));
    }

    /** The coin activities' feed: the posts that coin_activities names, newest first, and the page's banners. */
    private static Reply coinActivities(Store store, Call call) {
        List<JsonObject> feeds = new java.util.ArrayList<>();
        for (JsonObject activity : store.all("coin_activities")) feeds.add(0, store.find("threads", "object_id", s(activity, "object_id")).deepCopy());
        JsonObject data = Store.page(feeds, call, "feeds");
        data.add("banners", new JsonArray());
        return Reply.ok(data);
    }

    /** The daily check-in: once a day it adds the checkin_reward setting's coins and score to the user's coin account. */
    private static Reply checkin(Store store, Call call) {
        if (call.user == null) return Reply.fail(-1102, "登录已失效，请重新登录");
        String userId = s(call.user, "user_id"), day = java.time.LocalDate.now().toString();
        if (!store.where("checkins", c -> s(c, "user_id").equals(userId) && s(c, "day").equals(day)).isEmpty()) {
            return Reply.fail(-1, "今天已经签到过了");
        }
        JsonObject checkin = new JsonObject();
        checkin.addProperty("user_id", userId);
        checkin.addProperty("day", day);
        store.all("checkins").add(checkin);
        JsonObject account = coins(store, call.user), reward = store.setting("checkin_reward");
        account.addProperty("coin", i(account, "coin") + i(reward, "coin"));
        account.addProperty("score", (account.has("score") ? i(account, "score") : 0) + i(reward, "score"));
        JsonObject data = new JsonObject();
        data.addProperty("user_coin", i(account, "coin"));
        data.addProperty("user_score", i(account, "score"));
        return new Reply(1, "签到成功，金币+" + i(reward, "coin"), data);
    }

    /** 一元抽奖: each lottery with its period, a link to take part (the app's lotterybuy page). */
    private static Reply lotteryIndex(Store store) {
        StringBuilder page = new StringBuilder("<html><body>");
        for (JsonObject lottery : store.all("lotteries")) {
            page.append("<p>").append(ProfileApi.escape(lottery.get("title").getAsString())).append("<br><small>第")
                    .append(ProfileApi.escape(lottery.get("period").getAsString())).append("期</small> <a href=\"dormelix123://lotterybuy?lottery_id=")
                    .append(lottery.get("lottery_id").getAsString()).append("\">立即参与</a></p>");
        }
        return Reply.html(page.append("</body></html>").toString());
    }

    /** A joined draw's page (the success page's 查看详情): the draw and its period. */
    private static Reply lotteryOrder(Store store, Call call) {
        JsonObject order = store.find("lottery_orders", "order_id", call.param("order_id"));
        if (order == null) return Reply.fail(-1, "订单不存在");
        JsonObject lottery = store.find("lotteries", "lottery_id", s(order, "lottery_id"));
        return Reply.html("<html><body><p>" + ProfileApi.escape(s(lottery, "title")) + "<br><small>第" + ProfileApi.escape(s(lottery, "period"))
                + "期</small></p><p>已参与本期抽奖</p></body></html>");
    }

    /**
     * A seckill's order, confirmed (buy false) or placed: only while the seckill runs, its goods at the seckill's
     * price from its stock, a user's seckill orders not cancelled counting against its limit.
     */
    private static Reply seckillOrder(Store store, Call call, boolean buy) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        // the confirm page names the seckill; placing the order and confirming again send only its goods' SKU
        JsonObject goods = null, seckill = store.find("seckills", "seckill_id", call.param("seckill_id"));
        String priceId = call.param("prices_cart_num").split("[,|]")[0];
        for (JsonObject g : store.all("goods")) {
            for (com.google.gson.JsonElement price : g.getAsJsonArray("prices")) if (s(price.getAsJsonObject(), "price_id").equals(priceId)) goods = g;
        }
        if (seckill == null && goods != null) seckill = runningSeckill(store, goods);
        if (seckill == null) return Reply.fail(-1, "秒杀活动不存在");
        if (now() < seckill.get("start_time").getAsLong()) return Reply.fail(-1, "秒杀尚未开始");
        if (now() >= seckill.get("end_time").getAsLong()) return Reply.fail(-1, "本场秒杀已结束");
        JsonObject left = left(store, call.user, seckill);
        if (i(left, "limit") <= 0) return Reply.fail(-5, "每人限购" + i(seckill, "limit") + "件");
        if (!buy) {
            Object quote = MallApi.quote(store, call, call.param("prices_cart_num"), left);
            return quote instanceof Reply ? (Reply) quote : Reply.ok((JsonObject) quote);
        }
        return MallApi.buy(store, call, left);
    }

    /**
     * A copy of the seckill whose limit is what the user (none: nobody yet) may still buy: less the lines bought at it (each
     * keeps its seckill_id, whether from the seckill's page or the goods page) in their orders not cancelled.
     */
    private static JsonObject left(Store store, JsonObject user, JsonObject seckill) {
        int bought = 0;
        String seckillId = s(seckill, "seckill_id");
        for (JsonObject order : store.where("orders", o -> user != null && s(o, "user_id").equals(s(user, "user_id")) && !"cancelled".equals(s(o, "status")))) {
            for (com.google.gson.JsonElement info : order.getAsJsonArray("goodsInfos")) {
                for (com.google.gson.JsonElement p : info.getAsJsonObject().getAsJsonArray("prices")) {
                    JsonObject line = p.getAsJsonObject();
                    if (line.has("seckill_id") && s(line, "seckill_id").equals(seckillId)) bought += line.get("num").getAsInt();
                }
            }
        }
        JsonObject left = seckill.deepCopy();
        left.addProperty("limit", i(seckill, "limit") - bought);
        return left;
    }

    /**
     * The seckill that sells this SKU of the goods now, as the user may buy it (left): the goods' seckill running with stock
     * left, and the SKU its first, which the seckill's page orders (model_id); else null.
     */
    static JsonObject selling(Store store, JsonObject user, JsonObject goods, JsonObject price) {
        JsonObject seckill = runningSeckill(store, goods);
        if (seckill == null || i(seckill, "stock") <= 0 || !goods.getAsJsonArray("prices").get(0).equals(price)) return null;
        return left(store, user, seckill);
    }
}
