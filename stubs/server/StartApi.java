/*
 * Part of the stand-in for the app's backend (see ApiServer): the endpoints of the start chain and
 * the five main tabs (splash and init config, update check, home, local, mall, message and mine).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class StartApi {
    private StartApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/appv3/init/info", call -> initInfo(store));
        routes.put("/app/common/update", call -> update(store, call));
        routes.put("/app/init/ads", call -> ads(store));
        routes.put("/app/ad/image", call -> adImage(store, call));
        routes.put("/app/common/codeobject", call -> codeObject(store, call));
        routes.put("/appv3/index/home", call -> home(store, call));
        routes.put("/appv3/index/homecards", call -> cards(store, "home_cards", "home_tabs"));
        routes.put("/appv3/local/latest", call -> local(store, call));
        routes.put("/appv3/local/cards", call -> cards(store, "local_cards", "local_tabs"));
        routes.put("/appv3/index/subjects", call -> subjects(store));
        routes.put("/appv2/store/homev34", call -> mallHome(store, call));
        routes.put("/appv3/user/messagenum", call -> messageNum(store, call));
        routes.put("/app/user/mymessages", call -> myMessages(store, call));
        routes.put("/appv3/user/usertools", call -> userTools(store, call));
        routes.put("/app/thread/like", call -> like(store, call));
        routes.put("/app/thread/addThread", call -> addThread(store, call));
        routes.put("/appv3/pond/errorReport", call -> pondErrorReport(store, call));
        routes.put("/app/weather/completeaddpoint", call -> weatherPointAdded(store, call));
    }

    static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Ads in a position that are published and not yet ended. */
    private static List<JsonObject> liveAds(Store store, String position) {
        long now = now();
        return store.where("ads", ad -> position.equals(ad.get("position").getAsString())
                && ad.get("publish_time").getAsLong() <= now && ad.get("end_time").getAsLong() > now);
    }

    /** An ad's picture: a plain placeholder, one solid colour at a phone screen's proportions (PNG). */
    private static Reply adImage(Store store, Call call) {
        if (store.find("ads", "ad_id", call.param("ad_id")) == null) return Reply.fail(-1, "广告不存在");
        return Reply.solid(360, 780, 0x3997FF);
    }

    /** The init config: the settings block, with its start ads taken from the live ads, the mall's store block (its categories), the search box's suggested word (search) and the service help (complaint reasons), the second-hand lists' filters and the weather service's settings (weather_info). */
    private static Reply initInfo(Store store) {
        JsonObject info = store.setting("init_info").deepCopy();
        JsonObject ad = info.has("ad") ? info.getAsJsonObject("ad") : new JsonObject();
        // A start ad that names no picture gets the stand-in's placeholder picture of that ad.
        JsonArray starts = new JsonArray();
        for (JsonObject start : liveAds(store, "app_start")) {
            JsonObject copy = start.deepCopy();
            if (copy.get("img_url").getAsString().isEmpty()) {
                copy.addProperty("img_url", System.getProperty(ApiServer.BASE_PROPERTY, "") + "/app/ad/image?ad_id=" + copy.get("ad_id").getAsString());
            }
            starts.add(copy);
        }
        ad.add("app_starts", starts);
        info.add("ad", ad);
        info.add("store", store.setting("init_store").deepCopy());
        info.getAsJsonObject("store").add("order_search_more", array(store.all("order_search_more")));
        info.add("search", store.setting("init_search"));
        info.add("service_help", store.setting("service_help"));
        info.add("secondhand_sell", store.setting("secondhand_sell"));
        info.add("secondhand_buying", store.setting("secondhand_buying"));
        JsonObject weather = store.setting("weather_info").deepCopy();
        // the weather service's real-time and daily answers (WeatherApi), at this server
        String base = System.getProperty(ApiServer.BASE_PROPERTY, "");
        weather.addProperty("real_data_api", base + "/weather/realtime?lonlat=LONLAT&cityid=CITYID");
        weather.addProperty("daily_data_api", base + "/weather/daily?lonlat=LONLAT&cityid=CITYID");
        info.add("weather_info", weather);
        info.getAsJsonObject("common").add("region_db", RegionApi.config(store));
        info.getAsJsonObject("common").add("adminer_uids", array(store.all("adminers")));
        return Reply.ok(info);
    }

    /** The newest release for the version type asked for (code 1 with its version, info and links). */
    private static Reply update(Store store, Call call) {
        String type = call.param("version_type");
        JsonObject latest = null;
        for (JsonObject release : store.all("releases")) {
            boolean fits = type.isEmpty() || !release.has("version_type") || type.equals(release.get("version_type").getAsString());
            if (fits && (latest == null || compareVersions(release.get("version").getAsString(), latest.get("version").getAsString()) > 0)) {
                latest = release;
            }
        }
        return latest == null ? Reply.fail(-1, "没有可用的版本") : Reply.ok(latest);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static Reply ads(Store store) {
        JsonObject data = new JsonObject();
        data.add("index_ads", array(liveAds(store, "index")));
        data.add("publish_ad", store.settings.containsKey("publish_ad") ? store.setting("publish_ad") : JsonNull.INSTANCE);
        return Reply.ok(data);
    }

    /**
     * A share "command" copied from the clipboard: the post it links to, as the html the command
     * dialog shows, with its target.
     */
    private static Reply codeObject(Store store, Call call) {
        JsonObject code = store.find("share_codes", "code", call.param("code"));
        JsonObject thread = code == null ? null : store.find("threads", "object_id", code.get("object_id").getAsString());
        if (thread == null) return Reply.fail(-1, "口令已失效");
        JsonObject data = new JsonObject();
        data.addProperty("html", "<p>" + thread.get("username").getAsString() + " 分享了一个帖子</p><h3>"
                + thread.get("title").getAsString() + "</h3>");
        data.add("target", thread.get("target"));
        data.add("target_val", thread.get("target_val"));
        return Reply.ok(data);
    }

    private static Reply cards(Store store, String cards, String tabs) {
        JsonObject data = new JsonObject();
        data.add("cards", array(store.all(cards)));
        data.add("tabs", array(store.all(tabs)));
        return Reply.ok(data);
    }

    /** The subject (topic) groups, each a title over its subjects, under list. */
    private static Reply subjects(Store store) {
        JsonObject data = new JsonObject();
        data.add("list", array(store.all("subject_groups")));
        return Reply.ok(data);
    }

    /** Posts newest first, limited to a city when one is given, each marked liked or not for the caller. */
    private static List<JsonObject> threads(Store store, Call call, String cityCode) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonObject thread : store.where("threads", t -> cityCode.isEmpty() || cityCode.equals(t.get("city_code").getAsString()))) {
            JsonObject copy = thread.deepCopy();
            copy.addProperty("is_like", likeOf(store, call, thread.get("object_id").getAsString()) == null ? 0 : 1);
            sorted.add(copy);
        }
        sorted.sort((a, b) -> Long.compare(b.get("object_id").getAsLong(), a.get("object_id").getAsLong()));
        return sorted;
    }

    private static JsonObject likeOf(Store store, Call call, String threadId) {
        if (call.user == null) return null;
        String userId = call.user.get("user_id").getAsString();
        List<JsonObject> found = store.where("likes", l -> userId.equals(l.get("user_id").getAsString()) && threadId.equals(l.get("thread_id").getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Likes a post, or takes the like back when the user already likes it; the post's count follows. */
    private static Reply like(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String threadId = call.param("thread_id").isEmpty() ? call.param("obj_id") : call.param("thread_id");
        JsonObject thread = store.find("threads", "object_id", threadId);
        if (thread == null) return Reply.fail(-1, "帖子不存在");
        JsonObject like = likeOf(store, call, threadId);
        int total = thread.get("total_like").getAsInt();
        if (like == null) {
            like = new JsonObject();
            like.addProperty("user_id", call.user.get("user_id").getAsString());
            like.addProperty("thread_id", threadId);
            store.all("likes").add(like);
            total++;
        } else {
            store.all("likes").remove(like);
            total--;
        }
        thread.addProperty("total_like", String.valueOf(total));
        JsonObject data = new JsonObject();
        data.addProperty("is_like", like != null && store.all("likes").contains(like) ? 1 : 0);
        data.addProperty("total_like", String.valueOf(total));
        return Reply.ok(data);
    }

    private static Reply home(Store store, Call call) {
        List<JsonObject> feeds = threads(store, call, "");
        // the videos after the posts, each opening its native video page
        for (JsonObject video : store.all("videos")) feeds.add(CommunityApi.videoRow(video, "media"));
        JsonObject data = Store.page(feeds, call, "feeds");
        data.add("cards", array(store.all("home_cards")));
        data.add("tabs", array(store.all("home_tabs")));
        return Reply.ok(data);
    }

    private static Reply local(Store store, Call call) {
        String city = call.param("city_code");
        List<JsonObject> threads = threads(store, call, city);
        JsonObject data = Store.page(threads, call, "feeds");
        data.add("cards", array(store.all("local_cards")));
        data.add("tabs", array(store.all("local_tabs")));
        data.add("affiches", array(store.where("affiches", a -> city.isEmpty() || city.equals(a.get("city_code").getAsString()))));
        List<JsonObject> digest = new ArrayList<>();
        for (JsonObject thread : threads) {
            if (thread.has("is_digest") && thread.get("is_digest").getAsInt() == 1) digest.add(thread);
        }
        data.add("digestThreads", array(digest));
        return Reply.ok(data);
    }

    private static Reply mallHome(Store store, Call call) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : store.where("goods", g -> g.get("is_recommend").getAsInt() == 1)) {
            goods.add(MallApi.listItem(g));
        }
        JsonObject data = Store.page(goods, call, "goodsList");
        data.add("cards", array(store.all("mall_cards")));
        data.add("tabs", array(store.all("mall_tabs")));
        data.add("store_index_config", store.setting("store_index_config"));
        return Reply.ok(data);
    }

    private static List<JsonObject> messagesOf(Store store, JsonObject user, String type) {
        String userId = user.get("user_id").getAsString();
        return store.where("messages", m -> userId.equals(m.get("user_id").getAsString())
                && (type == null || type.equals(m.get("type").getAsString())));
    }

    private static int unread(List<JsonObject> messages) {
        int count = 0;
        for (JsonObject m : messages) {
            if (m.get("is_read").getAsInt() == 0) count++;
        }
        return count;
    }

    /** Unread counts of the signed-in user (none when signed out). */
    private static Reply messageNum(Store store, Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("new_message", call.user == null ? 0 : unread(messagesOf(store, call.user, "notice")));
        data.addProperty("new_active_message", call.user == null ? 0 : unread(messagesOf(store, call.user, "active")));
        data.add("snatch_guide", JsonNull.INSTANCE);
        return Reply.ok(data);
    }

    /** The signed-in user's messages, newest first, one page; the page returned counts as read. */
    private static Reply myMessages(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        List<JsonObject> messages = new ArrayList<>(messagesOf(store, call.user, call.param("type").isEmpty() ? null : call.param("type")));
        messages.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        JsonObject data = Store.page(messages, call, "list");
        data.getAsJsonArray("list").forEach(m -> m.getAsJsonObject().addProperty("is_read", 1));
        // The message list draws each row as a BannerItem: its text, time, picture and a running (2) state.
        data.getAsJsonArray("list").forEach(m -> {
            JsonObject row = m.getAsJsonObject();
            row.add("desc", row.get("content"));
            row.add("publish_time_text", row.get("time_text"));
            row.addProperty("img", "");
            row.addProperty("active_status", 2);
        });
        data.add("buttons", new JsonArray());
        return Reply.ok(data);
    }

    /** The mine tab's tools: buttons and ads; those needing sign-in only for a signed-in user. */
    private static Reply userTools(Store store, Call call) {
        JsonObject data = new JsonObject();
        for (String kind : new String[]{"button", "ads"}) {
            data.add(kind, array(store.where("user_tools", t -> kind.equals(t.get("kind").getAsString())
                    && (call.user != null || !t.get("need_login").getAsBoolean()))));
        }
        return Reply.ok(data);
    }

    /** Publishes a post of the signed-in user's, in their city, with its uploaded photos; the next home and local lists show it first. */
    private static Reply addThread(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String title = call.param("title"), content = call.param("content");
        if (title.isEmpty() && content.isEmpty()) return Reply.fail(-1, "请输入标题或内容");
        JsonObject thread = new JsonObject();
        thread.addProperty("object", "thread");
        thread.addProperty("user_id", call.user.get("user_id").getAsString());
        thread.addProperty("username", call.user.get("username").getAsString());
        thread.add("avatar", call.user.get("avatar"));
        thread.addProperty("city_code", call.param("city_code"));
        thread.addProperty("subject_id", call.param("subject_id"));
        thread.addProperty("title", title);
        thread.addProperty("content", content);
        thread.addProperty("tpl_type", "text");
        thread.addProperty("target", "thread");
        thread.addProperty("total_like", "0");
        thread.addProperty("total_comment", "0");
        thread.addProperty("time_text", "刚刚");
        thread.addProperty("is_digest", 0);
        JsonArray imgs = new JsonArray(); // the uploaded photos the editor names ("id|path|w|h"), each at its URL
        for (String url : UploadApi.urls(store, call.param("imgs"))) imgs.add(UploadApi.picture(url));
        thread.add("imgs", imgs);
        store.add("threads", "object_id", thread);
        thread.add("target_val", thread.get("object_id"));
        JsonObject data = new JsonObject();
        data.add("thread_id", thread.get("object_id"));
        data.addProperty("target", "thread");
        data.add("target_val", thread.get("object_id"));
        return Reply.ok(data);
    }

    /** A user's report on a pond's listing (type 1: the pond has closed; others: what is wrong), kept for review. */
    private static Reply pondErrorReport(Store store, Call call) {
        if (call.param("pond_id").isEmpty()) return Reply.fail(-1, "钓场不存在");
        // The closed report sends its reason as message, the other-problem report as content (with a contact),
        // the location report the corrected pond_location.
        String message = call.param("message").isEmpty() ? call.param("content") : call.param("message");
        if (message.isEmpty() && call.param("pond_location").isEmpty()) return Reply.fail(-1, "请填写内容");
        JsonObject report = new JsonObject();
        report.addProperty("pond_id", call.param("pond_id"));
        report.addProperty("type", call.param("type"));
        report.addProperty("message", message);
        report.addProperty("contact", call.param("contact"));
        report.addProperty("pond_location", call.param("pond_location"));
        if (call.user != null) report.add("user_id", call.user.get("user_id"));
        store.add("pond_reports", "report_id", report);
        return Reply.ok(JsonNull.INSTANCE);
    }

    /** A signed-in user has added a weather spot on the map: counted among their added spots (weather_points). */
    private static Reply weatherPointAdded(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject added = new JsonObject();
        added.addProperty("user_id", call.user.get("user_id").getAsString());
        added.addProperty("time", System.currentTimeMillis() / 1000);
        store.all("weather_points").add(added);
        JsonObject data = new JsonObject();
        data.addProperty("total", store.where("weather_points", p -> p.get("user_id").equals(call.user.get("user_id"))).size());
        return Reply.ok(data);
    }
}
