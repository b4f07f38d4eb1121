/*
 * Part of the stand-in for the app's backend (see ApiServer): fishing ponds, their comments and the
 * users' favourites. Distances are worked out from the request's location parameter ("longitude,latitude",
 * the device's fix); a pond's comment count and score come from its comments.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class PondApi {
    private PondApi() {
    }

    /** The favourites' object type of a pond. */
    static final String POND = "4";

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/appv3/pond/ponds", call -> ponds(store, call, false));
        routes.put("/appv3/pond/searchPondsForName", call -> ponds(store, call, true));
        routes.put("/appv3/search/ponds", call -> ponds(store, call, false));
        routes.put("/appv3/pond/lee_view", call -> detail(store, call));
        routes.put("/appv3/pond/comments", call -> comments(store, call));
        routes.put("/appv3/pond/pondalbum", call -> album(store, call));
        routes.put("/appv3/pond/addComment", call -> addComment(store, call));
        routes.put("/app/user/favorite", call -> favorite(store, call, true));
        routes.put("/app/user/unfavorite", call -> favorite(store, call, false));
        routes.put("/app/user/favoritePonds", call -> favoritePonds(store, call));
        routes.put("/app/user/ponds", call -> userPonds(store, call));
        routes.put("/appv3/pond/savepond", call -> save(store, call));
        routes.put("/appv3/pond/editpond", call -> edit(store, call));
        routes.put("/app/user/fishingcomments", call -> userComments(store, call));
        routes.put("/html/common/useraddpondconfig", call -> Reply.ok(store.setting("pond_add_config")));
    }

    private static String s(JsonObject record, String key) {
        return record.has(key) && !record.get(key).isJsonNull() ? record.get(key).getAsString() : "";
    }

    /** Kilometres from the caller's location ("longitude,latitude") to a pond or shop, or -1 when either has none. */
    static double distance(Call call, JsonObject pond) {
        String[] lngLat = call.param("location").split(",");
        if (lngLat.length != 2) return -1;
        try {
            return km(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]),
                    Double.parseDouble(s(pond, "latitude")), Double.parseDouble(s(pond, "longitude")));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Great-circle kilometres between two points given in degrees. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static List<JsonObject> commentsOf(Store store, String pondId) {
        return store.where("pond_comments", c -> s(c, "pond_id").equals(pondId));
    }

    /** A pond in the list shape (PondModel): its distance from the caller and its comment count. */
    static JsonObject listItem(Store store, Call call, JsonObject pond) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"pond_id", "name", "address", "fishs", "pond_type", "verify", "price", "desc", "recommend_text", "latitude", "longitude", "add_time"}) {
            item.add(key, pond.has(key) ? pond.get(key) : JsonNull.INSTANCE);
        }
        item.addProperty("thumb", UploadApi.url(s(pond, "thumb")));
        double km = distance(call, pond);
        item.addProperty("distance", km < 0 ? "" : String.format("%.1fkm", km));
        int comments = commentsOf(store, s(pond, "pond_id")).size();
        item.addProperty("total_comment", comments == 0 ? "" : comments + "条评论");
        return item;
    }

    /**
     * The ponds list: by name (keyword), range (range_type 1: within range_value km of the caller, or with no value the caller's city; 3: the city
     * range_value, else the caller's city_code; 4: the district range_value), charge filter (filt_value
     * "type:id,id|type:id", id 0 for any) and order (order_type 1 nearest, 2 most comments, 3 newest; nearest
     * when the caller sent a location, else newest). The search form also gives the total found.
     */
    private static Reply ponds(Store store, Call call, boolean search) {
        String keyword = call.param("keyword"), rangeType = call.param("range_type"), rangeValue = call.param("range_value");
        String city = rangeType.equals("3") && !rangeValue.isEmpty() ? rangeValue : call.param("city_code");
        List<String[]> filters = new ArrayList<>();
        for (String group : call.param("filt_value").split("\\|")) {
            String[] parts = group.split(":");
            if (parts.length == 2 && !Arrays.asList(parts[1].split(",")).contains("0")) filters.add(parts);
        }
        List<JsonObject> found = store.where("ponds", p -> {
            if (!"1".equals(s(p, "status")) || !s(p, "name").contains(keyword)) return false;
            for (String[] filter : filters) {
                if (!Arrays.asList(filter[1].split(",")).contains(s(p, filter[0]))) return false;
            }
            if (rangeType.equals("1") && !rangeValue.isEmpty()) {
                double km = distance(call, p);
                try {
                    return km >= 0 && km <= Double.parseDouble(rangeValue);
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            if (rangeType.equals("4")) return s(p, "area_code").equals(rangeValue);
            return search || city.isEmpty() || s(p, "city_code").equals(city);
        });
        String order = call.param("order_type");
        if (order.isEmpty()) order = call.param("location").isEmpty() ? "3" : "1";
        switch (order) {
            case "2":
                found.sort(Comparator.comparingInt((JsonObject p) -> commentsOf(store, s(p, "pond_id")).size()).reversed());
                break;
            case "3":
                found.sort(Comparator.comparingLong((JsonObject p) -> p.get("add_time").getAsLong()).reversed());
                break;
            default:
                found.sort(Comparator.comparingDouble(p -> distance(call, p)));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject pond : found) items.add(listItem(store, call, pond));
        JsonObject data = Store.page(items, call, "ponds");
        if (search) data.addProperty("total", items.size());
        return Reply.ok(data);
    }

    /** A pond's or a shop's photos (their paths or URLs) in the album shape (FishFarmAlbumModel, MediaModel): their id is their place. */
    static List<JsonObject> images(JsonArray urls) {
        List<JsonObject> images = new ArrayList<>();
        for (JsonElement url : urls) {
            JsonObject image = new JsonObject();
            image.addProperty("img_id", String.valueOf(images.size() + 1));
            for (String key : new String[]{"url", "url_big", "url_small"}) image.addProperty(key, UploadApi.url(url.getAsString()));
            image.addProperty("is_video", "0");
            images.add(image);
        }
        return images;
    }

    /** A pond's album, one page under list. */
    private static Reply album(Store store, Call call) {
        JsonObject pond = store.find("ponds", "pond_id", call.param("pond_id"));
        if (pond == null) return Reply.fail(-1, "钓场不存在");
        return Reply.ok(Store.page(images(pond.getAsJsonArray("images")), call, "list"));
    }

    private static JsonObject section(String type, String title, String desc) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.addProperty("title", title);
        section.addProperty("desc", desc);
        return section;
    }

    private static JsonObject target(String title, String targetVal) {
        JsonObject target = new JsonObject();
        target.addProperty("title", title);
        target.addProperty("target_val", targetVal);
        return target;
    }

    private static boolean isFavorite(Store store, JsonObject user, String type, String id) {
        return user != null && !store.where("favorites", f -> s(f, "user_id").equals(s(user, "user_id"))
                && s(f, "obj_type").equals(type) && s(f, "obj_id").equals(id)).isEmpty();
    }

    /**
     * A pond's page: its sections (name, labels, location, phone, fishes, description, rules), images, its
     * latest comments, the nearby ponds of its city and whether the caller keeps it. A signed-out caller may not
     * see the address and phone (leeView status 2).
     */
    private static Reply detail(Store store, Call call) {
        JsonObject pond = store.find("ponds", "pond_id", call.param("pond_id"));
        if (pond == null || !"1".equals(s(pond, "status"))) return Reply.fail(-1, "钓场不存在");
        String id = s(pond, "pond_id");
        JsonArray baseinfo = new JsonArray();
        baseinfo.add(section("pond_name", s(pond, "name"), s(pond, "price")));
        JsonObject labels = section("pond_label", "", "");
        JsonArray labelData = new JsonArray();
        for (JsonElement label : pond.getAsJsonArray("pond_type")) labelData.add(target(label.getAsString(), ""));
        labels.add("sub_data", labelData);
        baseinfo.add(labels);
        double km = distance(call, pond);
        JsonObject location = section("pond_location", s(pond, "address"), km < 0 ? "" : String.format("距你%.1fkm", km));
        JsonArray lngLat = new JsonArray();
        lngLat.add(target("longitude", s(pond, "longitude")));
        lngLat.add(target("latitude", s(pond, "latitude")));
        location.add("sub_data", lngLat);
        baseinfo.add(location);
        JsonObject tel = section("pond_tel", "", "");
        JsonArray tels = new JsonArray();
        if (call.user != null && !s(pond, "tel").isEmpty()) tels.add(target(s(pond, "tel"), s(pond, "tel")));
        tel.add("sub_data", tels);
        baseinfo.add(tel);
        baseinfo.add(section("pond_fishs", s(pond, "fishs"), ""));
        baseinfo.add(section("pond_desc", "钓场简介", s(pond, "desc")));
        if (!s(pond, "rule").isEmpty()) baseinfo.add(section("pond_rule", "钓场规则", s(pond, "rule")));

        JsonObject data = new JsonObject();
        data.addProperty("pond_id", id);
        data.add("baseinfo", baseinfo);
        JsonObject leeView = new JsonObject();
        leeView.addProperty("status", call.user == null ? 2 : 1);
        leeView.addProperty("message", call.user == null ? "登录后可查看地址和电话" : "");
        data.add("leeView", leeView);
        JsonObject media = new JsonObject();
        JsonArray images = new JsonArray();
        for (JsonObject image : images(pond.getAsJsonArray("images"))) images.add(image);
        media.add("images", images);
        media.addProperty("images_num", images.size());
        media.addProperty("pond_album_num", images.size());
        media.addProperty("is_possess_album", images.size() > 0 ? "2" : "1"); // "2": the pond has an album (its photos), as the pond page reads it
        data.add("mediainfo", media);
        List<JsonObject> comments = commentsOf(store, id);
        JsonObject comment = new JsonObject();
        comment.addProperty("total", comments.size());
        JsonArray latest = new JsonArray();
        for (int i = comments.size() - 1; i >= 0 && latest.size() < 3; i--) latest.add(shown(comments.get(i)));
        comment.add("comments", latest);
        data.add("comment", comment);
        JsonArray nearby = new JsonArray();
        for (JsonObject other : store.where("ponds", p -> !s(p, "pond_id").equals(id) && "1".equals(s(p, "status"))
                && s(p, "city_code").equals(s(pond, "city_code")))) {
            nearby.add(listItem(store, call, other));
        }
        data.add("nearbyPonds", nearby);
        JsonObject status = new JsonObject();
        status.addProperty("favorite", isFavorite(store, call.user, POND, id) ? "2" : "1");
        data.add("actionStatus", status);
        JsonObject weather = new JsonObject();
        weather.addProperty("city_code", s(pond, "city_code"));
        weather.addProperty("lonlat", s(pond, "longitude") + "," + s(pond, "latitude"));
        data.add("weatherConf", weather);
        data.add("reportErrorinfo", draft(store, pond));
        // the share popup's content, and the ⋯ popup's entries (seed pond_more: the app's own targets)
        data.add("shareInfo", shareInfo(pond));
        data.add("moreInfo", moreInfo(store));
        return Reply.ok(data);
    }

    /** The ⋯ popup's entries of a pond's or a shop's page: seed pond_more, the app's own targets. */
    static JsonArray moreInfo(Store store) {
        JsonArray more = new JsonArray();
        for (JsonObject item : store.all("pond_more")) more.add(item);
        return more;
    }

    /** A pond's share popup content, with its first picture. */
    private static JsonObject shareInfo(JsonObject pond) {
        JsonArray images = pond.getAsJsonArray("images");
        String id = s(pond, "pond_id");
        return shareInfo(pond, "pond", id, "/appv3/pond/lee_view?pond_id=" + id, images.size() > 0 ? images.get(0).getAsString() : "");
    }

    /**
     * A pond's or a shop's share popup content (ShareInfoModel): its page's link (a path on the stand-in), to share or
     * copy, with its name, its description (else its address), its type and id, and its picture (a stored path).
     */
    static JsonObject shareInfo(JsonObject record, String type, String id, String page, String picture) {
        String url = System.getProperty(ApiServer.BASE_PROPERTY, "") + page;
        JsonObject share = new JsonObject();
        share.addProperty("title", s(record, "name"));
        share.addProperty("desc", s(record, "desc").isEmpty() ? s(record, "address") : s(record, "desc"));
        share.addProperty("type", type);
        share.addProperty("share_img", UploadApi.url(picture));
        share.addProperty("url", url);
        share.addProperty("pid", id);
        share.addProperty("copy_link", url);
        return share;
    }

    /** The ids of the named options (idKey, name) of the add form's list. */
    private static String ids(Store store, String list, String idKey, List<String> names) {
        List<String> ids = new ArrayList<>();
        for (JsonElement option : store.setting("pond_add_config").getAsJsonArray(list)) {
            if (names.contains(s(option.getAsJsonObject(), "name"))) ids.add(s(option.getAsJsonObject(), idKey));
        }
        return String.join(",", ids);
    }

    /**
     * The pond as the add form's draft (all values strings, lists as the config's ids), for reporting an error in it or
     * editing it: its address split from its detail again, and its region codes, which the form sends back as they are.
     */
    private static JsonObject draft(Store store, JsonObject pond) {
        JsonObject draft = new JsonObject();
        draft.addProperty("pond_id", s(pond, "pond_id"));
        draft.addProperty("name", s(pond, "name"));
        String address = s(pond, "address"), detail = s(pond, "detail_address");
        draft.addProperty("address", address.endsWith(detail) ? address.substring(0, address.length() - detail.length()) : address);
        draft.addProperty("detail_address", detail);
        draft.addProperty("city_code", s(pond, "city_code"));
        draft.addProperty("area_code", s(pond, "area_code"));
        if (pond.has("user_role")) draft.addProperty("user_role", s(pond, "user_role"));
        draft.addProperty("telephone", s(pond, "tel"));
        draft.addProperty("pond_location", s(pond, "longitude") + "," + s(pond, "latitude"));
        List<String> types = new ArrayList<>();
        for (JsonElement type : pond.getAsJsonArray("pond_type")) types.add(type.getAsString());
        draft.addProperty("pond_type", ids(store, "pond_type", "id", types));
        draft.addProperty("fishs", ids(store, "fish", "fish_id", Arrays.asList(s(pond, "fishs").split(" "))));
        String price = s(pond, "price").replaceAll("[^0-9]", "");
        draft.addProperty("price_type", price.isEmpty() ? "1" : "3");
        draft.addProperty("price", price.isEmpty() ? "0" : price);
        draft.addProperty("desc", s(pond, "desc"));
        draft.addProperty("pond_rule", s(pond, "rule"));
        return draft;
    }

    /** Why the caller may not change a pond: it is gone or another user's; null when it is the caller's own. */
    private static String refusal(Call call, JsonObject pond) {
        if (pond == null) return "钓场不存在";
        return s(pond, "user_id").equals(s(call.user, "user_id")) ? null : "没有权限";
    }

    /** The signed-in user's own pond (pond_id) as the add form's draft, to edit it: its pictures as imgs, each its url and the path the save keeps it by. */
    private static Reply edit(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject pond = store.find("ponds", "pond_id", call.param("pond_id"));
        String refused = refusal(call, pond);
        if (refused != null) return Reply.fail(-1, refused);
        JsonObject draft = draft(store, pond);
        draft.add("imgs", UploadApi.editable(pond.getAsJsonArray("images")));
        return Reply.ok(draft);
    }

    /** A pond's comments, newest first, one page under comments. */
    private static Reply comments(Store store, Call call) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : commentsOf(store, call.param("pond_id"))) comments.add(0, shown(comment));
        return Reply.ok(Store.page(comments, call, "comments"));
    }

    /** A signed-in user's comment (at least 15 characters) with a score of 0 to 10 on a pond, and the photos it uploaded (imgs). */
    private static Reply addComment(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject pond = store.find("ponds", "pond_id", call.param("pond_id"));
        if (pond == null) return Reply.fail(-1, "钓场不存在");
        String content = call.param("content");
        if (content.length() < 15) return Reply.fail(-1, "请填写点评，至少15字");
        double score;
        try {
            score = Double.parseDouble(call.param("score"));
        } catch (NumberFormatException e) {
            return Reply.fail(-1, "请打分");
        }
        if (score < 0 || score > 10) return Reply.fail(-1, "请打分");
        JsonObject comment = new JsonObject();
        comment.addProperty("pond_id", s(pond, "pond_id"));
        comment.addProperty("pond_name", s(pond, "name"));
        comment.addProperty("user_id", s(call.user, "user_id"));
        comment.addProperty("username", s(call.user, "username"));
        comment.addProperty("avatar", s(call.user, "avatar"));
        comment.addProperty("content", content);
        comment.addProperty("score", (int) Math.round(score));
        comment.addProperty("audit_time_text", "刚刚");
        JsonArray images = new JsonArray();
        for (String url : UploadApi.urls(store, call.param("imgs"))) images.add(url);
        comment.add("images", images);
        store.add("pond_comments", "comment_id", comment);
        return Reply.ok(shown(comment));
    }

    /** Keeps (or drops) an object of any type (obj_type, obj_id) among the signed-in user's favourites. */
    private static Reply favorite(Store store, Call call, boolean keep) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String userId = s(call.user, "user_id"), type = call.param("obj_type"), id = call.param("obj_id");
        if (id.isEmpty()) return Reply.fail(-1, "收藏对象不存在");
        boolean kept = isFavorite(store, call.user, type, id);
        if (keep && !kept) {
            JsonObject favorite = new JsonObject();
            favorite.addProperty("user_id", userId);
            favorite.addProperty("obj_type", type);
            favorite.addProperty("obj_id", id);
            favorite.addProperty("fav_time", System.currentTimeMillis() / 1000);
            store.add("favorites", "favorite_id", favorite);
        } else if (!keep) {
            store.all("favorites").removeIf(f -> s(f, "user_id").equals(userId) && s(f, "obj_type").equals(type) && s(f, "obj_id").equals(id));
        }
        return new Reply(1, keep ? "收藏成功" : "已取消收藏", JsonNull.INSTANCE);
    }

    /** The signed-in user's favourite ponds, last kept first, one page under ponds. */
    private static Reply favoritePonds(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> kept = store.where("favorites", f -> s(f, "user_id").equals(s(call.user, "user_id")) && s(f, "obj_type").equals(POND));
        for (int i = kept.size() - 1; i >= 0; i--) {
            JsonObject pond = store.find("ponds", "pond_id", s(kept.get(i), "obj_id"));
            if (pond == null) continue;
            JsonObject item = listItem(store, call, pond);
            item.addProperty("fav_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(kept.get(i).get("fav_time").getAsLong() * 1000)) + "收藏");
            items.add(item);
        }
        return Reply.ok(Store.page(items, call, "ponds"));
    }

    /**
     * The signed-in user's own ponds, newest first. A listed pond (status 1 in the store) shows as passed review
     * (PublishedPondAdapter's status 2), any other as under review (1). Each offers 分享 (with its page's shareInfo),
     * 修改 and 删除 (is_share, is_update and is_delete 2).
     */
    private static Reply userPonds(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        List<JsonObject> own = store.where("ponds", p -> s(p, "user_id").equals(s(call.user, "user_id")));
        own.sort(Comparator.comparingLong((JsonObject p) -> p.get("add_time").getAsLong()).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject pond : own) {
            JsonObject item = listItem(store, call, pond);
            boolean listed = "1".equals(s(pond, "status"));
            item.addProperty("status", listed ? "2" : "1");
            item.addProperty("status_text", listed ? "审核通过" : "审核中");
            // the id 我的发布's 删除 (CommunityApi's delpublishobject) and 修改 (editpond) name it by
            item.addProperty("user_pond_id", s(pond, "pond_id"));
            item.addProperty("is_delete", "2");
            item.addProperty("is_share", "2");
            item.addProperty("is_update", "2");
            item.add("shareInfo", shareInfo(pond));
            items.add(item);
        }
        return Reply.ok(Store.page(items, call, "ponds"));
    }

    /** The names of the add form's options (idKey, name) whose ids a parameter lists ("1,3"), in the config's order. */
    private static List<String> names(Store store, String list, String idKey, String ids) {
        List<String> wanted = Arrays.asList(ids.split(",")), names = new ArrayList<>();
        for (JsonElement option : store.setting("pond_add_config").getAsJsonArray(list)) {
            if (wanted.contains(s(option.getAsJsonObject(), idKey))) names.add(s(option.getAsJsonObject(), "name"));
        }
        return names;
    }

    /**
     * A signed-in user's new pond from the add form (name, address and detail_address, pond_location
     * "longitude,latitude", the region codes, pond_type and fishs as the config's ids, price_type 1 free, 2 per
     * jin, 3 per day with its price, user_role, telephone, desc, pond_rule and the uploaded imgs): kept under review
     * (status 0) and seen in the user's ponds. With pond_id, the caller's own pond is changed in place instead, its
     * imgs naming uploads or the pictures it keeps by their stored paths; another user's is refused.
     */
    private static Reply save(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String pondId = call.param("pond_id");
        JsonObject pond = pondId.isEmpty() ? new JsonObject() : store.find("ponds", "pond_id", pondId);
        String refused = pondId.isEmpty() ? null : refusal(call, pond);
        if (refused != null) return Reply.fail(-1, refused);
        if (call.param("name").isEmpty()) return Reply.fail(-1, "请输入钓场名称");
        String[] lngLat = call.param("pond_location").split(",");
        if (call.param("address").isEmpty() || lngLat.length != 2) return Reply.fail(-1, "请输入钓场位置");
        List<String> types = names(store, "pond_type", "id", call.param("pond_type"));
        if (types.isEmpty()) return Reply.fail(-1, "请选择钓场类型");
        List<String> fishs = names(store, "fish", "fish_id", call.param("fishs"));
        if (fishs.isEmpty()) return Reply.fail(-1, "请选择鱼种类型");
        String priceType = call.param("price_type");
        if (!Arrays.asList("1", "2", "3").contains(priceType)) return Reply.fail(-1, "请选择收费类型");
        List<String> imgs = UploadApi.urls(store, call.param("imgs"), pond.has("images") ? pond.getAsJsonArray("images") : new JsonArray());
        if (imgs.isEmpty()) return Reply.fail(-1, "请上传钓点环境照片或短视频");
        pond.addProperty("name", call.param("name"));
        pond.addProperty("city_code", call.param("city_code"));
        pond.addProperty("area_code", call.param("area_code"));
        pond.addProperty("longitude", lngLat[0]);
        pond.addProperty("latitude", lngLat[1]);
        pond.addProperty("address", call.param("address") + call.param("detail_address"));
        pond.addProperty("detail_address", call.param("detail_address"));
        pond.addProperty("user_role", call.param("user_role"));
        pond.addProperty("tel", call.param("telephone"));
        pond.addProperty("thumb", imgs.get(0));
        JsonArray images = new JsonArray(), typeNames = new JsonArray();
        for (String url : imgs) images.add(url);
        pond.add("images", images);
        pond.addProperty("fishs", String.join(" ", fishs));
        for (String type : types) typeNames.add(type);
        pond.add("pond_type", typeNames);
        pond.addProperty("charge_type", priceType);
        pond.addProperty("price", priceType.equals("1") ? "免费" : call.param("price") + (priceType.equals("2") ? "元/斤" : "元/天"));
        pond.addProperty("desc", call.param("desc"));
        pond.addProperty("rule", call.param("pond_rule"));
        if (!pondId.isEmpty()) return new Reply(1, "修改成功", JsonNull.INSTANCE);
        pond.addProperty("user_id", s(call.user, "user_id"));
        pond.addProperty("status", "0");
        pond.add("verify", new JsonArray());
        pond.addProperty("recommend_text", "");
        pond.addProperty("add_time", System.currentTimeMillis() / 1000);
        store.add("ponds", "pond_id", pond);
        return new Reply(1, "提交成功，等待审核", JsonNull.INSTANCE);
    }

    /** A comment as the pond page and its comment list read it (PondCommentModel): its images as {img_id, url, url_small, url_big}. */
    private static JsonObject shown(JsonObject comment) {
        JsonObject shown = comment.deepCopy();
        shown.add("images", imageList(comment).get("list"));
        return shown;
    }

    /** A comment's images in the older lists' shape ({total, list: [{img_id, url, url_small, url_big}]}). */
    static JsonObject imageList(JsonObject comment) {
        JsonArray list = new JsonArray();
        if (comment.has("images")) {
            for (JsonElement url : comment.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.addProperty("img_id", String.valueOf(list.size() + 1));
                for (String key : new String[]{"url", "url_small", "url_big"}) image.add(key, url);
                list.add(image);
            }
        }
        JsonObject images = new JsonObject();
        images.addProperty("total", list.size());
        images.add("list", list);
        return images;
    }

    /** The signed-in user's pond comments, newest first, one page under squares (SquareListModelItem: squareInfo, images). */
    private static Reply userComments(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        List<JsonObject> own = store.where("pond_comments", c -> s(c, "user_id").equals(s(call.user, "user_id")));
        java.util.Collections.reverse(own);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject comment : own) {
            JsonObject pond = store.find("ponds", "pond_id", s(comment, "pond_id"));
            JsonObject info = new JsonObject();
            info.addProperty("fishing_id", s(comment, "pond_id"));
            info.addProperty("fishing_name", pond == null ? "" : s(pond, "name"));
            info.add("score", comment.get("score"));
            info.addProperty("content", s(comment, "content"));
            info.addProperty("audit_time", s(comment, "audit_time_text"));
            info.addProperty("audit_time_text", s(comment, "audit_time_text"));
            JsonObject item = new JsonObject();
            item.add("squareInfo", info);
            item.add("images", imageList(comment));
            JsonObject status = new JsonObject();
            status.addProperty("like", 0);
            item.add("actionStatus", status);
            items.add(item);
        }
        return Reply.ok(Store.page(items, call, "squares"));
    }
}
