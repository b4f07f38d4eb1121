/*
 * Part of the stand-in for the app's backend (see ApiServer): tackle shops (the app's IxraRio /
 * SyriNex screens). Shops are kept in the seed's "shops" collection; a user's favourite shops are
 * the "favorites" records of obj_type 9 (the favourite endpoints themselves are served by PondApi).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class ShopApi {
    /** The favourites' obj_type for a shop, as the shop screens send it. */
    static final String SHOP_TYPE = "9";

    private ShopApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/appv3/user/favoriteshops", call -> favoriteShops(store, call));
        routes.put("/appv3/user/shops", call -> userShops(store, call));
        routes.put("/appv3/syrinex/lee_view", call -> detail(store, call));
        routes.put("/appv3/syrinex/list", call -> list(store, call, false));
        routes.put("/appv3/fishingshop/searchByName", call -> list(store, call, true));
        routes.put("/appv3/syrinex/save", call -> save(store, call));
        routes.put("/appv3/syrinex/edit", call -> edit(store, call));
        routes.put("/app/user/favoriteFishingShops", call -> legacyFavoriteShops(store, call));
        routes.put("/app/user/fishingShops", call -> legacyUserShops(store, call));
        routes.put("/app/user/fishingshopcomments", call -> userComments(store, call));
        routes.put("/appv3/fishingshop/errorReport", call -> errorReport(store, call));
        routes.put("/appv3/syrinex/album", call -> album(store, call));
        routes.put("/appv3/syrinex/comments", call -> Reply.ok(Store.page(comments(store, call.param("shop_id")), call, "comments")));
        routes.put("/syrinex/addShopComment", call -> addComment(store, call));
    }

    private static String s(JsonObject record, String key) {
        return record.has(key) && !record.get(key).isJsonNull() ? record.get(key).getAsString() : "";
    }

    /** A shop as the screens take it: its picture (thumb) and photos (imgs) at their URLs. */
    private static JsonObject shown(JsonObject shop) {
        JsonObject shown = shop.deepCopy();
        shown.addProperty("thumb", UploadApi.url(s(shop, "thumb")));
        if (shop.has("imgs")) {
            JsonArray imgs = new JsonArray();
            for (JsonElement img : shop.getAsJsonArray("imgs")) imgs.add(UploadApi.url(img.getAsString()));
            shown.add("imgs", imgs);
        }
        return shown;
    }

    /** A shop's album (its imgs, as a pond's album), one page under list. */
    private static Reply album(Store store, Call call) {
        JsonObject shop = store.find("shops", "shop_id", call.param("shop_id"));
        if (shop == null) return Reply.fail(-1, "渔具店不存在");
        return Reply.ok(Store.page(PondApi.images(shop.has("imgs") ? shop.getAsJsonArray("imgs") : new JsonArray()), call, "list"));
    }

    /** The shops the signed-in user has favourited, newest favourite first, one page under shops. */
    private static Reply favoriteShops(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String userId = s(call.user, "user_id");
        List<JsonObject> favorites = store.where("favorites", f -> userId.equals(s(f, "user_id")) && SHOP_TYPE.equals(s(f, "obj_type")));
        favorites.sort((a, b) -> s(b, "fav_time").compareTo(s(a, "fav_time")));
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject favorite : favorites) {
            JsonObject shop = store.find("shops", "shop_id", s(favorite, "obj_id"));
            if (shop != null) shops.add(shown(shop));
        }
        return Reply.ok(Store.page(shops, call, "shops"));
    }

    /**
     * The shops the signed-in user has added, newest first, one page under shops; each offers 分享 (with its page's
     * shareInfo), 修改 and 删除 (is_share, is_update and is_delete 2) by its user_shop_id (CommunityApi's
     * delpublishobject and the edit take it), and its comment count as the list's.
     */
    private static Reply userShops(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String userId = s(call.user, "user_id");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject shop : store.where("shops", shop -> userId.equals(s(shop, "user_id")))) {
            JsonObject row = shown(shop);
            row.addProperty("user_shop_id", s(shop, "shop_id"));
            row.addProperty("total_comment", commentsText(store, shop)); // as the shops' list words it
            row.addProperty("is_delete", "2");
            row.addProperty("is_share", "2");
            row.addProperty("is_update", "2");
            row.add("shareInfo", shareInfo(shop));
            own.add(row);
        }
        own.sort(Comparator.comparingLong((JsonObject shop) -> Long.parseLong(s(shop, "shop_id"))).reversed());
        return Reply.ok(Store.page(own, call, "shops"));
    }

    private static boolean favorite(Store store, JsonObject user, String shopId) {
        return user != null && !store.where("favorites", f -> s(user, "user_id").equals(s(f, "user_id"))
                && SHOP_TYPE.equals(s(f, "obj_type")) && shopId.equals(s(f, "obj_id"))).isEmpty();
    }

    /** A shop's comments (every shop's when shopId is empty), newest first. */
    private static List<JsonObject> comments(Store store, String shopId) {
        List<JsonObject> comments = store.where("shop_comments", c -> shopId.isEmpty() || shopId.equals(s(c, "shop_id")));
        comments.sort((a, b) -> Long.compare(Long.parseLong(s(b, "comment_id")), Long.parseLong(s(a, "comment_id"))));
        return comments;
    }

    /**
     * A shop's detail page (ShopDetail): its base info, favourite state, first comments and the
     * other shops of its city (as the list's rows). Address and telephone are shown only to a signed-in user (leeView
     * status 1; 2 asks to sign in).
     */
    private static Reply detail(Store store, Call call) {
        JsonObject found = store.find("shops", "shop_id", call.param("shop_id"));
        if (found == null) return Reply.fail(-1, "渔具店不存在");
        JsonObject shop = shown(found);
        String shopId = s(shop, "shop_id");
        JsonObject base = new JsonObject();
        for (String key : new String[]{"shop_id", "name", "thumb", "desc", "latitude", "longitude", "address"}) {
            base.addProperty(key, s(shop, key));
        }
        base.addProperty("telephone", s(shop, "phone"));
        base.addProperty("total_imgs", shop.has("imgs") ? shop.getAsJsonArray("imgs").size() : 0);
        JsonObject status = new JsonObject();
        status.addProperty("favorite", favorite(store, call.user, shopId) ? "2" : "1");
        List<JsonObject> all = comments(store, shopId);
        JsonObject comment = new JsonObject();
        comment.addProperty("total", all.size());
        JsonArray first = new JsonArray();
        for (JsonObject c : all.subList(0, Math.min(3, all.size()))) first.add(c);
        comment.add("comments", first);
        JsonArray nearby = new JsonArray();
        for (JsonObject other : store.where("shops", o -> !shopId.equals(s(o, "shop_id")) && "2".equals(s(o, "status"))
                && s(shop, "city_code").equals(s(o, "city_code")))) {
            nearby.add(listItem(store, call, other));
        }
        JsonObject leeView = new JsonObject();
        leeView.addProperty("status", call.user == null ? 2 : 1);
        leeView.addProperty("reason", 0);
        JsonObject data = new JsonObject();
        data.addProperty("shop_id", shopId);
        data.add("baseInfo", base);
        data.add("actionStatus", status);
        data.add("comment", comment);
        data.add("nearbyShops", nearby);
        data.add("leeView", leeView);
        // what the 信息有误 form starts from (SyriNexAddActivity's draft: its fields by name)
        JsonObject reportErrorinfo = new JsonObject();
        for (String key : new String[]{"shop_id", "name", "address", "desc", "latitude", "longitude", "city_code", "area_code"}) {
            reportErrorinfo.addProperty(key, s(shop, key));
        }
        reportErrorinfo.addProperty("detail_address", "");
        reportErrorinfo.addProperty("telephone", s(shop, "phone"));
        data.add("reportErrorinfo", reportErrorinfo);
        // the title bar's share popup, and its ⋯ popup's entries (the pond page's: seed pond_more, the app's own targets)
        data.add("shareInfo", shareInfo(found));
        data.add("moreInfo", PondApi.moreInfo(store));
        return Reply.ok(data);
    }

    /** A shop's share popup content (PondApi.shareInfo), with its picture. */
    private static JsonObject shareInfo(JsonObject shop) {
        String id = s(shop, "shop_id");
        return PondApi.shareInfo(shop, "shop", id, "/appv3/syrinex/lee_view?shop_id=" + id, s(shop, "thumb"));
    }

    /** Why the caller may not change a shop: it is gone or another user's; null when it is the caller's own. */
    private static String refusal(Call call, JsonObject shop) {
        if (shop == null) return "渔具店不存在";
        return s(shop, "user_id").equals(s(call.user, "user_id")) ? null : "没有权限";
    }

    /**
     * The signed-in user's own shop (user_shop_id) as the add form's draft, to edit it: its fields by the form's names
     * (all strings; the address split from its detail again), the location and region codes, which the form sends back
     * as they are, and its pictures as imgs, each its url and the path the save keeps it by.
     */
    private static Reply edit(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject shop = store.find("shops", "shop_id", call.param("user_shop_id"));
        String refused = refusal(call, shop);
        if (refused != null) return Reply.fail(-1, refused);
        JsonObject draft = new JsonObject();
        draft.addProperty("user_shop_id", s(shop, "shop_id"));
        draft.addProperty("name", s(shop, "name"));
        String address = s(shop, "address"), detail = s(shop, "detail_address");
        draft.addProperty("address", address.endsWith(detail) ? address.substring(0, address.length() - detail.length()) : address);
        draft.addProperty("detail_address", detail);
        draft.addProperty("shop_location", s(shop, "longitude") + "," + s(shop, "latitude"));
        draft.addProperty("city_code", s(shop, "city_code"));
        draft.addProperty("area_code", s(shop, "area_code"));
        if (shop.has("user_role")) draft.addProperty("user_role", s(shop, "user_role"));
        draft.addProperty("telephone", s(shop, "phone"));
        draft.addProperty("desc", s(shop, "desc"));
        draft.add("imgs", UploadApi.editable(shop.getAsJsonArray("imgs")));
        return Reply.ok(draft);
    }

    /** A shop in the list rows' shape (ShopModel): its distance from the caller and its comment count. */
    private static JsonObject listItem(Store store, Call call, JsonObject shop) {
        JsonObject item = shown(shop);
        double km = PondApi.distance(call, shop);
        item.addProperty("distance", km < 0 ? "" : String.format("%.1fkm", km));
        item.addProperty("total_comment", commentsText(store, shop));
        return item;
    }

    /** A shop's comment count as its rows word it ("N条评论"; none is "", which the rows read as 暂无评论). */
    private static String commentsText(Store store, JsonObject shop) {
        int total = comments(store, s(shop, "shop_id")).size();
        return total == 0 ? "" : total + "条评论";
    }

    /**
     * Published shops (status 2), one page under shops: by name (keyword), range (range_type 1: within
     * range_value km of the caller; 3: the city range_value, else the caller's city_code; 4: the district
     * range_value) and order (order_type 1 nearest, 2 most comments, 3 newest; nearest when the caller sent
     * a location, else newest), each with its distance and comment count. The search by name looks in every
     * city and gives the total found.
     */
    private static Reply list(Store store, Call call, boolean search) {
        String keyword = call.param("keyword"), rangeType = call.param("range_type"), rangeValue = call.param("range_value");
        String city = rangeType.equals("3") && !rangeValue.isEmpty() ? rangeValue : call.param("city_code");
        List<JsonObject> found = store.where("shops", shop -> {
            if (!"2".equals(s(shop, "status")) || !s(shop, "name").contains(keyword)) return false;
            if (rangeType.equals("1")) {
                double km = PondApi.distance(call, shop);
                try {
                    return km >= 0 && km <= Double.parseDouble(rangeValue);
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            if (rangeType.equals("4")) return s(shop, "area_code").equals(rangeValue);
            return search || city.isEmpty() || s(shop, "city_code").equals(city);
        });
        String order = call.param("order_type");
        if (order.isEmpty() || order.equals("null")) order = call.param("location").isEmpty() ? "3" : "1";
        switch (order) {
            case "2":
                found.sort(Comparator.comparingInt((JsonObject shop) -> comments(store, s(shop, "shop_id")).size()).reversed());
                break;
            case "3":
                found.sort(Comparator.comparingLong((JsonObject shop) -> Long.parseLong(s(shop, "shop_id"))).reversed());
                break;
            default:
                found.sort(Comparator.comparingDouble(shop -> PondApi.distance(call, shop)));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject shop : found) items.add(listItem(store, call, shop));
        JsonObject data = Store.page(items, call, "shops");
        if (search) data.addProperty("total", items.size());
        return Reply.ok(data);
    }

    /**
     * A signed-in user's new shop from the add form (name, address and detail_address, shop_location
     * "longitude,latitude", the region codes, user_role, telephone, desc and the uploaded imgs): kept under
     * review (status 1) until published, and seen in the user's shops. With user_shop_id, the caller's own shop is
     * changed in place instead, its imgs naming uploads or the pictures it keeps by their stored paths; another
     * user's is refused.
     */
    private static Reply save(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String shopId = call.param("user_shop_id");
        JsonObject shop = shopId.isEmpty() ? new JsonObject() : store.find("shops", "shop_id", shopId);
        String refused = shopId.isEmpty() ? null : refusal(call, shop);
        if (refused != null) return Reply.fail(-1, refused);
        if (call.param("name").isEmpty()) return Reply.fail(-1, "请填写渔具店名称");
        String[] lngLat = call.param("shop_location").split(",");
        if (call.param("address").isEmpty() || lngLat.length != 2) return Reply.fail(-1, "请定位渔具店的位置");
        List<String> imgs = UploadApi.urls(store, call.param("imgs"), shop.has("imgs") ? shop.getAsJsonArray("imgs") : new JsonArray());
        if (imgs.isEmpty()) return Reply.fail(-1, "请添加渔具店图片");
        shop.addProperty("name", call.param("name"));
        shop.addProperty("thumb", imgs.get(0));
        shop.addProperty("address", call.param("address") + call.param("detail_address"));
        shop.addProperty("detail_address", call.param("detail_address"));
        shop.addProperty("city_code", call.param("city_code"));
        shop.addProperty("area_code", call.param("area_code"));
        shop.addProperty("latitude", lngLat[1]);
        shop.addProperty("longitude", lngLat[0]);
        shop.addProperty("desc", call.param("desc"));
        shop.addProperty("phone", call.param("telephone"));
        shop.addProperty("user_role", call.param("user_role"));
        JsonArray images = new JsonArray();
        for (String url : imgs) images.add(url);
        shop.add("imgs", images);
        if (!shopId.isEmpty()) return new Reply(1, "修改成功", shop);
        shop.addProperty("user_id", s(call.user, "user_id"));
        shop.addProperty("total_comment", "0");
        shop.add("verify", new JsonArray());
        shop.addProperty("status", "1");
        shop.addProperty("status_text", "审核中");
        store.add("shops", "shop_id", shop);
        return new Reply(1, "提交成功，等待审核", shop);
    }

    /**
     * A report on a shop, kept in shop_error_reports: type 1 closed (its reason in message), 5 another problem
     * (content, with a contact), 3 the add form's corrected fields.
     */
    private static Reply errorReport(Store store, Call call) {
        if (store.find("shops", "shop_id", call.param("shop_id")) == null) return Reply.fail(-1, "渔具店不存在");
        String type = call.param("type");
        String message = type.equals("5") ? call.param("content") : call.param("message");
        if (type.equals("1") && message.isEmpty()) return Reply.fail(-1, "请填写关闭原因");
        if (type.equals("5") && (message.isEmpty() || call.param("contact").isEmpty())) return Reply.fail(-1, "请填写问题和联系方式");
        JsonObject report = new JsonObject();
        for (Map.Entry<String, String> param : call.params.entrySet()) {
            if (!param.getKey().startsWith("oauth_")) report.addProperty(param.getKey(), param.getValue());
        }
        report.addProperty("message", message);
        if (call.user != null) report.addProperty("user_id", s(call.user, "user_id"));
        store.add("shop_error_reports", "report_id", report);
        return new Reply(1, "感谢您的反馈", JsonNull.INSTANCE);
    }

    /** A signed-in user's comment on a shop (score out of 10, "8" or "8.0", and content), kept first among the shop's comments. */
    private static Reply addComment(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject shop = store.find("shops", "shop_id", call.param("shop_id"));
        if (shop == null) return Reply.fail(-1, "渔具店不存在");
        long score = call.param("score").matches("\\d+(\\.\\d+)?") ? Math.round(Double.parseDouble(call.param("score"))) : 0;
        if (score < 1 || score > 10) return Reply.fail(-1, "请给钓具店打分");
        JsonObject comment = new JsonObject();
        comment.addProperty("shop_id", s(shop, "shop_id"));
        comment.addProperty("user_id", s(call.user, "user_id"));
        comment.addProperty("username", s(call.user, "username"));
        comment.addProperty("avatar", s(call.user, "avatar"));
        comment.addProperty("score", score);
        comment.addProperty("content", call.param("content"));
        comment.add("images", new JsonArray());
        comment.addProperty("images_total", 0);
        comment.addProperty("audit_time_text", "刚刚");
        comment.addProperty("shop_name", s(shop, "name"));
        comment.addProperty("shop_thumb", UploadApi.url(s(shop, "thumb")));
        store.add("shop_comments", "comment_id", comment);
        return new Reply(1, "评论成功", comment);
    }

    /** A shop's score: the mean of its comments' scores, rounded, 0 with none. */
    private static int score(Store store, String shopId) {
        List<JsonObject> all = comments(store, shopId);
        return all.isEmpty() ? 0 : (int) Math.round(all.stream().mapToDouble(c -> c.get("score").getAsDouble()).average().orElse(0));
    }

    /** A shop in the older screens' shape (AttentionIxraRio.baseInfo, IxraRioItem). */
    private static JsonObject legacyShop(Store store, Call call, JsonObject record) {
        JsonObject shop = shown(record), item = new JsonObject();
        for (String key : new String[]{"shop_id", "name", "address", "desc", "status", "status_text", "thumb"}) {
            item.addProperty(key, s(shop, key));
        }
        item.addProperty("user_shop_id", s(shop, "shop_id"));
        item.addProperty("telephone", s(shop, "phone"));
        item.addProperty("location", s(shop, "longitude") + "," + s(shop, "latitude"));
        item.addProperty("score", score(store, s(shop, "shop_id")));
        double km = PondApi.distance(call, shop);
        item.addProperty("distance", km < 0 ? "" : String.format("%.1fkm", km));
        item.add("images", shop.has("imgs") ? shop.get("imgs") : new JsonArray());
        return item;
    }

    /** The older "followed shops" list: the signed-in user's favourite shops, newest first, each with its fav_time and baseInfo. */
    private static Reply legacyFavoriteShops(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String userId = s(call.user, "user_id");
        List<JsonObject> favorites = store.where("favorites", f -> userId.equals(s(f, "user_id")) && SHOP_TYPE.equals(s(f, "obj_type")));
        favorites.sort((a, b) -> s(b, "fav_time").compareTo(s(a, "fav_time")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject favorite : favorites) {
            JsonObject shop = store.find("shops", "shop_id", s(favorite, "obj_id"));
            if (shop == null) continue;
            JsonObject item = new JsonObject();
            String time = s(favorite, "fav_time");
            item.addProperty("fav_time", time.matches("\\d+") ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(Long.parseLong(time) * 1000)) : time);
            item.add("baseInfo", legacyShop(store, call, shop));
            items.add(item);
        }
        return Reply.ok(Store.page(items, call, "shops"));
    }

    /** The older "added shops" list: the signed-in user's shops, newest first. */
    private static Reply legacyUserShops(Store store, Call call) {
        Reply own = userShops(store, call);
        if (own.code < 0) return own;
        JsonArray shops = new JsonArray();
        for (JsonElement shop : own.data.getAsJsonObject().getAsJsonArray("shops")) shops.add(legacyShop(store, call, shop.getAsJsonObject()));
        own.data.getAsJsonObject().add("shops", shops);
        return own;
    }

    /** The signed-in user's shop comments, newest first, one page under list (IxraRioCommentModel: comments, images). */
    private static Reply userComments(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject comment : comments(store, "")) {
            if (!s(comment, "user_id").equals(s(call.user, "user_id"))) continue;
            JsonObject shop = store.find("shops", "shop_id", s(comment, "shop_id"));
            JsonObject own = new JsonObject();
            for (String key : new String[]{"comment_id", "shop_id", "user_id", "content", "score"}) own.addProperty(key, s(comment, key));
            own.addProperty("shop_name", shop == null ? s(comment, "shop_name") : s(shop, "name"));
            own.addProperty("format_time", s(comment, "audit_time_text"));
            JsonObject item = new JsonObject();
            item.add("comments", own);
            item.add("images", PondApi.imageList(comment));
            JsonObject status = new JsonObject();
            status.addProperty("like", 0);
            item.add("actionStatus", status);
            items.add(item);
        }
        return Reply.ok(Store.page(items, call, "list"));
    }
}
