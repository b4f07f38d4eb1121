/*
 * Part of the stand-in for the app's backend (see ApiServer): the second-hand market. Prices are
 * kept in cents. Each listing is a record of the "secondhands" collection, type 1 for sale and
 * type 2 wanted; a user's kept listings are "favorites" records of obj_type 8 (the type the detail
 * page's replies name a listing by). Also the community's star anglers, the my-QR-code card (its image served by /app/user/qrcode) and the invite page's share
 * texts, and a video's or a video topic's ("video_topics") page with its replies ("replies" records: obj_type,
 * obj_id).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class CommunityApi {
    /** The favourites' obj_type for a second-hand listing. */
    static final String SECONDHAND_TYPE = "8";

    private CommunityApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/appv3/secondhand/list", call -> secondhands(store, call, "secondhand"));
        // the search's list renders the feed's own templates: a listing is a text row there
        routes.put("/appv3/search/secondhands", call -> secondhands(store, call, "text"));
        routes.put("/app/community/greadList", call -> greatUsers(store, call));
        routes.put("/app/user/qrcode", call -> qrImage(store, call));
        routes.put("/app/vote/submitFromThread", call -> submitVote(store, call));
        routes.put("/app/thread/cyvaTix", call -> subjectThreads(store, call));
        routes.put("/app/community/topicList", call -> topics(store, call));
        routes.put("/app/recommend/worthbuying", call -> worthBuying(store, call));
        routes.put("/appv3/user/secondhands", call -> mySecondhands(store, call));
        routes.put("/appv3/search/videos", call -> searchVideos(store, call));
        routes.put("/app/common/appShareInfo", call -> appShareInfo(store, call));
        routes.put("/app/common/addReport", call -> addReport(store, call));
        routes.put("/app/user/myQRCode", call -> myQrCode(store, call));
        routes.put("/appv3/secondhand/favorite", call -> favorite(store, call, true));
        routes.put("/appv3/secondhand/unfavorite", call -> favorite(store, call, false));
        routes.put("/html/common/useraddsecondhandconfig", call -> Reply.ok(store.setting("secondhand_add_config")));
        routes.put("/appv3/secondhand/addConfirm", call -> call.user == null ? Reply.fail(-2, "请先登录") : Reply.ok(new JsonObject()));
        routes.put("/appv3/secondhand/add", call -> add(store, call));
        routes.put("/html/video/show", call -> videoShow(store, call));
        routes.put("/html/topic/show", call -> topicShow(store, call));
        routes.put("/h5/aspect/videoshow", call -> mediaShow(store, call.param("media_id")));
        routes.put("/html/video/shownew", call -> mediaShow(store, call.param("video_id")));
        routes.put("/app/reply/index", call -> replyPage(store, call));
        routes.put("/app/common/like", call -> like(store, call));
        routes.put("/app/reply/add", call -> addReply(store, call));
        routes.put("/h5/thread/subjects", call -> subjectsPage(store));
        routes.put("/html/secondhand/show", call -> secondhandShow(store, call));
        routes.put("/appv3/secondhand/showforextra", call -> secondhandExtra(store, call));
        routes.put("/appv3/secondhand/deletesecondhandbysid", call -> deleteSecondhand(store, call, call.param("secondhand_id"), "1".equals(call.param("is_ban"))));
        routes.put("/appv3/secondhand/delsecondhandandban", call -> deleteSecondhand(store, call, call.param("secondhand_id"), true));
        routes.put("/appv3/common/delpublishobject", call -> deletePublished(store, call));
    }

    private static String s(JsonObject record, String key) {
        return record.has(key) ? record.get(key).getAsString() : "";
    }

    /** A listing in the feed shape (HomeFeeds) the lists read. */
    static JsonObject feed(JsonObject secondhand) {
        JsonObject item = secondhand.deepCopy();
        item.addProperty("object", "secondhand");
        item.add("object_id", secondhand.get("secondhand_id"));
        item.addProperty("tpl_type", "secondhand");
        item.addProperty("price_text", "¥" + MallApi.yuan(secondhand.get("price").getAsLong()));
        item.addProperty("target", "secondhand");
        item.add("target_val", secondhand.get("secondhand_id"));
        return item;
    }

    /**
     * Listings of a type (1 for sale, 2 wanted; all when empty), of a category (cate_id), in the caller's city_code
     * when range_type is 1 (同城), passing the section filter (filt_value), and whose
     * title holds the keyword, newest first, or by price (order_type price_asc / price_desc). One
     * page under secondhands, each row in the given feed template (a wanted one in the text template).
     */
    private static Reply secondhands(Store store, Call call, String template) {
        String type = call.param("type"), cate = call.param("cate_id"), keyword = call.param("keyword");
        String city = "1".equals(call.param("range_type")) ? call.param("city_code") : "";
        List<JsonObject> found = new ArrayList<>(store.where("secondhands", h -> !h.has("status") && (type.isEmpty() || type.equals(s(h, "type")))
                && (city.isEmpty() || city.equals(s(h, "city_code"))) && filtered(h, call.param("filt_value"))
                && (cate.isEmpty() || cate.equals(s(h, "cate_id"))) && s(h, "title").contains(keyword)));
        switch (call.param("order_type")) {
            case "price_asc":
                found.sort((a, b) -> Long.compare(a.get("price").getAsLong(), b.get("price").getAsLong()));
                break;
            case "price_desc":
                found.sort((a, b) -> Long.compare(b.get("price").getAsLong(), a.get("price").getAsLong()));
                break;
            default:
                found.sort((a, b) -> Long.compare(b.get("secondhand_id").getAsLong(), a.get("secondhand_id").getAsLong()));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject secondhand : found) {
            items.add(feed(secondhand));
            // a wanted listing has no photo: the lists (the feed's adapter) show it as a text row
            items.get(items.size() - 1).addProperty("tpl_type", "2".equals(s(secondhand, "type")) ? "text" : template);
        }
        return Reply.ok(Store.page(items, call, "secondhands"));
    }

    /**
     * A signed-in user's new listing from the publish form (type, title, content, price "amount,price_type ids",
     * cate, city_code and the uploaded imgs; a listing for sale needs a photo): kept under review (status 1), seen
     * in the user's listings and not in the market's lists until it passes.
     */
    private static Reply add(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        if (call.param("title").isEmpty()) return Reply.fail(-1, "请输入标题");
        List<String> imgs = UploadApi.urls(store, call.param("imgs"));
        if ("1".equals(call.param("type")) && imgs.isEmpty()) return Reply.fail(-1, "请添加图片");
        String amount = call.param("price").split(",")[0];
        JsonObject h = new JsonObject();
        h.addProperty("type", call.param("type"));
        h.addProperty("user_id", s(call.user, "user_id"));
        h.add("username", call.user.get("username"));
        h.addProperty("avatar", "");
        h.addProperty("cate_id", call.param("cate"));
        h.addProperty("title", call.param("title"));
        h.addProperty("content", call.param("content"));
        h.addProperty("price", amount.matches("\\d+(\\.\\d{1,2})?") ? MallApi.cents(amount) : 0);
        h.addProperty("cover", imgs.isEmpty() ? "" : imgs.get(0));
        JsonArray pictures = new JsonArray();
        for (String img : imgs) pictures.add(img);
        h.add("imgs", pictures);
        h.addProperty("city_code", call.param("city_code"));
        h.addProperty("telephone", call.param("telephone"));
        h.addProperty("place_text", "");
        h.addProperty("time_text", "刚刚");
        h.addProperty("status", 1);
        store.add("secondhands", "secondhand_id", h);
        return Reply.ok(new JsonObject());
    }

    /**
     * Whether a listing passes the section filter (filt_value "key:id,id|price:min-max", id 0 for any; the price in
     * yuan, a max of 0 for no upper bound).
     */
    private static boolean filtered(JsonObject h, String filtValue) {
        for (String group : filtValue.split("\\|")) {
            String[] parts = group.split(":");
            if (parts.length != 2) continue;
            if (parts[0].equals("price")) {
                String[] range = parts[1].split("-");
                long price = h.get("price").getAsLong(), min = Long.parseLong(range[0]) * 100, max = Long.parseLong(range[1]) * 100;
                if (price < min || (max > 0 && price > max)) return false;
            } else if (!Arrays.asList(parts[1].split(",")).contains("0") && !Arrays.asList(parts[1].split(",")).contains(s(h, parts[0]))) {
                return false;
            }
        }
        return true;
    }

    /** Keeps (or drops) a listing (secondhand_id) among the signed-in user's favourites. */
    private static Reply favorite(Store store, Call call, boolean keep) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String userId = s(call.user, "user_id"), id = call.param("secondhand_id");
        if (store.find("secondhands", "secondhand_id", id) == null) return Reply.fail(-1, "该二手信息不存在");
        store.all("favorites").removeIf(f -> userId.equals(s(f, "user_id")) && SECONDHAND_TYPE.equals(s(f, "obj_type")) && id.equals(s(f, "obj_id")));
        if (keep) {
            JsonObject favorite = new JsonObject();
            favorite.addProperty("user_id", userId);
            favorite.addProperty("obj_type", SECONDHAND_TYPE);
            favorite.addProperty("obj_id", id);
            favorite.addProperty("fav_time", System.currentTimeMillis() / 1000);
            store.add("favorites", "favorite_id", favorite);
        }
        return new Reply(1, keep ? "收藏成功" : "已取消收藏", JsonNull.INSTANCE);
    }

    /**
     * What the invite page shares: the seed's app_share texts, pointing at the invite page with the
     * signed-in user's id as the inviter (none when signed out).
     */
    private static Reply appShareInfo(Store store, Call call) {
        JsonObject share = store.setting("app_share").deepCopy();
        share.addProperty("share_url", System.getProperty(ApiServer.BASE_PROPERTY) + "/h5/invite/index?uid=" + (call.user == null ? "" : s(call.user, "user_id")));
        return Reply.ok(share);
    }

    /**
     * A report of an object (obj_id of obj_type: 1 a post, 2 a video, 6 a media post, 8 a second-hand listing, as the
     * app sends them) with its report_type, kept under "reports" for review, with the reporting user if signed in.
     */
    private static Reply addReport(Store store, Call call) {
        if (call.param("obj_id").isEmpty() || call.param("obj_type").isEmpty()) return Reply.fail(-1, "举报对象不存在");
        JsonObject report = new JsonObject();
        report.addProperty("obj_id", call.param("obj_id"));
        report.addProperty("obj_type", call.param("obj_type"));
        report.addProperty("report_type", call.param("report_type"));
        if (call.user != null) report.add("user_id", call.user.get("user_id"));
        store.add("reports", "report_id", report);
        return new Reply(1, "举报成功", JsonNull.INSTANCE);
    }

    /**
     * The signed-in user's card for the my-QR-code page: avatar and home city and area (seed key "user_places"), and
     * qr_code the URL of the user's QR image (/app/user/qrcode).
     */
    private static Reply myQrCode(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject place = store.find("user_places", "user_id", s(call.user, "user_id"));
        JsonObject card = new JsonObject();
        card.addProperty("avatar", s(call.user, "avatar"));
        card.addProperty("city_name", place == null ? "" : s(place, "city_name"));
        card.addProperty("area_name", place == null ? "" : s(place, "area_name"));
        card.addProperty("qr_code", System.getProperty(ApiServer.BASE_PROPERTY, "") + "/app/user/qrcode?user_id=" + s(call.user, "user_id"));
        return Reply.ok(card);
    }

    /**
     * /app/user/qrcode?user_id=USER_ID: a QR image (PNG) of the user's page link, ".../h5/user/dynamic?user_id=USER_ID",
     * whose user_id the app's scan (QrCodeScanActivity) takes as the user to follow and open.
     */
    private static Reply qrImage(Store store, Call call) {
        String userId = call.param("user_id");
        if (store.find("users", "user_id", userId) == null) return Reply.fail(-1, "用户不存在");
        try {
            BitMatrix code = new QRCodeWriter().encode(System.getProperty(ApiServer.BASE_PROPERTY, "") + "/h5/user/dynamic?user_id=" + userId, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            return Reply.png(image);
        } catch (WriterException e) {
            return Reply.fail(-1, String.valueOf(e));
        }
    }

    /**
     * The star anglers: localUsers those who posted in the caller's city (city_code), activeUsers
     * everyone who posted, most posts first; each with the posts and followers ("follows" records)
     * they have.
     */
    static Reply greatUsers(Store store, Call call) {
        String city = call.param("city_code");
        JsonArray local = new JsonArray(), active = new JsonArray();
        List<JsonObject> posters = new ArrayList<>(store.where("users", u -> !threadsOf(store, u, "").isEmpty()));
        posters.sort((a, b) -> threadsOf(store, b, "").size() - threadsOf(store, a, "").size());
        for (JsonObject user : posters) {
            JsonObject great = new JsonObject();
            great.add("uid", user.get("user_id"));
            great.add("username", user.get("username"));
            great.add("avatar", user.get("avatar"));
            int threads = threadsOf(store, user, "").size();
            int fans = store.where("follows", f -> s(user, "user_id").equals(s(f, "follow_uid"))).size();
            great.addProperty("threads_num", threads);
            great.addProperty("threads_text", "发帖");
            great.addProperty("fans_num", fans);
            great.addProperty("fans_text", "粉丝");
            active.add(great);
            if (!city.isEmpty() && !threadsOf(store, user, city).isEmpty()) local.add(great);
        }
        JsonObject data = new JsonObject();
        data.add("localUsers", local);
        data.add("activeUsers", active);
        return Reply.ok(data);
    }

    private static List<JsonObject> threadsOf(Store store, JsonObject user, String city) {
        return store.where("threads", t -> s(user, "user_id").equals(s(t, "user_id")) && (city.isEmpty() || city.equals(s(t, "city_code"))));
    }

    /**
     * A subject's threads, one page under "threads" in the feed shape, with its subjectInfo header: the threads
     * that the "subjects" record names (thread_ids) and those posted with the subject among their subject_id.
     * type "new" newest first, "reply" those with replies, "feeds" the digest ones.
     */
    private static Reply subjectThreads(Store store, Call call) {
        String id = call.param("subject_id"), type = call.param("type");
        JsonObject subject = store.find("subjects", "subject_id", id);
        if (subject == null) return Reply.fail(-1, "专题不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject thread : subjectRows(store, subject)) {
            if ("reply".equals(type) && thread.get("total_comment").getAsInt() == 0) continue;
            if ("feeds".equals(type) && thread.get("is_digest").getAsInt() != 1) continue;
            rows.add(0, thread.deepCopy());
        }
        JsonObject data = Store.page(rows, call, "threads");
        JsonObject info = new JsonObject();
        for (String key : new String[] {"subject_id", "subject_name", "allow_post", "show_tab"}) info.add(key, subject.get(key));
        JsonObject notice = new JsonObject();
        notice.add("name", subject.get("notice_name"));
        notice.add("notice", subject.get("notice"));
        info.add("subject_notice", notice);
        data.add("subjectInfo", info);
        return Reply.ok(data);
    }

    /** The threads of a subject: those its record names (thread_ids) and those posted with it among their subject_id. */
    private static List<JsonObject> subjectRows(Store store, JsonObject subject) {
        List<String> named = new ArrayList<>();
        subject.getAsJsonArray("thread_ids").forEach(e -> named.add(e.getAsString()));
        return store.where("threads", t -> named.contains(s(t, "object_id"))
                || List.of(s(t, "subject_id").split(",")).contains(s(subject, "subject_id")));
    }

    /** The hot topics: the subjects as text feed rows (its notice under its name) that open the subject, most threads first. */
    private static Reply topics(Store store, Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject subject : store.where("subjects", x -> true)) {
            JsonObject row = new JsonObject();
            row.addProperty("object", "subject");
            row.add("object_id", subject.get("subject_id"));
            row.addProperty("tpl_type", "text");
            row.addProperty("title", "#" + s(subject, "subject_name") + "#");
            row.add("content", subject.get("notice"));
            row.addProperty("threads_num", subjectRows(store, subject).size());
            row.addProperty("target", "subject");
            row.add("target_val", subject.get("subject_id"));
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("threads_num").getAsInt() - a.get("threads_num").getAsInt());
        return Reply.ok(Store.page(rows, call, "feeds"));
    }

    /** Worth buying: the mall's recommended goods (is_recommend 1), best sellers first, as text feed rows that open the goods. */
    private static Reply worthBuying(Store store, Call call) {
        List<JsonObject> goods = new ArrayList<>(store.where("goods", g -> g.get("is_recommend").getAsInt() == 1));
        goods.sort((a, b) -> b.get("pay_num").getAsInt() - a.get("pay_num").getAsInt());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject row = new JsonObject();
            row.addProperty("object", "goods");
            row.add("object_id", g.get("goods_id"));
            row.addProperty("tpl_type", "text");
            row.add("title", g.get("name"));
            row.add("content", g.get("recommend_desc"));
            row.addProperty("target", "goods");
            row.add("target_val", g.get("goods_id"));
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call, "feeds"));
    }

    /**
     * The signed-in user's listings, newest first, paged under "secondHands" as the my-published list's rows
     * (MySecondHandModel); a listing in the seed data has passed review (status 2), a published one waits (status 1).
     */
    private static Reply mySecondhands(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : store.where("secondhands", x -> s(call.user, "user_id").equals(s(x, "user_id")))) {
            JsonObject info = new JsonObject();
            info.add("id", h.get("secondhand_id"));
            for (String key : new String[] {"title", "content", "type", "user_id"}) info.add(key, h.get(key));
            info.add("city_name", h.get("place_text"));
            info.add("create_time_short", h.get("time_text"));
            boolean pending = h.has("status");
            info.addProperty("status", pending ? 1 : 2);
            info.addProperty("status_text", pending ? "审核中" : "审核通过");
            info.addProperty("audit_desc", "");
            info.addProperty("server_time", System.currentTimeMillis() / 1000);
            JsonObject nums = new JsonObject();
            nums.addProperty("total_comment", 0);
            JsonObject row = new JsonObject();
            row.add("secondHandInfo", info);
            row.add("nums", nums);
            JsonArray pictures = new JsonArray(); // the listing's photos (a seed listing has none)
            if (h.has("imgs")) for (JsonElement url : h.getAsJsonArray("imgs")) pictures.add(UploadApi.picture(url.getAsString()));
            row.add("imgs", pictures);
            row.addProperty("is_delete", "2");
            // a listing that passed review may be shared, as its page shares it
            row.addProperty("is_share", pending ? "1" : "2");
            row.add("shareInfo", shareInfo(h));
            rows.add(0, row);
        }
        return Reply.ok(Store.page(rows, call, "secondHands"));
    }

    /** The videos whose title holds the keyword, newest first, paged under "lists" as video feed rows that open the video. */
    private static Reply searchVideos(Store store, Call call) {
        String keyword = call.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject video : store.where("videos", v -> s(v, "title").contains(keyword))) rows.add(0, videoRow(video, "video"));
        return Reply.ok(Store.page(rows, call, "lists"));
    }

    /** A video as a feed row (video-c1) of this object kind ("video", or "media" for the native video page), which its tap opens. */
    static JsonObject videoRow(JsonObject video, String kind) {
        JsonObject row = video.deepCopy();
        row.addProperty("object", kind);
        row.add("object_id", video.get("video_id"));
        row.addProperty("tpl_type", "video-c1");
        row.addProperty("target", kind);
        row.add("target_val", video.get("video_id"));
        return row;
    }

    /** A video's detail (video_id) for its page, with its reply count; an unknown id is refused. */
    private static Reply videoShow(Store store, Call call) {
        JsonObject video = store.find("videos", "video_id", call.param("video_id"));
        if (video == null) return Reply.fail(-1, "视频不存在");
        JsonObject detail = video.deepCopy();
        JsonObject nums = new JsonObject();
        nums.addProperty("total_comment", replies(store, "2", s(video, "video_id")).size());
        detail.add("nums", nums);
        return Reply.ok(detail);
    }

    /** A video topic (topic_id) for its page: the topic, its videos and its reply count; an unknown id is refused. */
    private static Reply topicShow(Store store, Call call) {
        JsonObject topic = store.find("video_topics", "topic_id", call.param("topic_id"));
        if (topic == null) return Reply.fail(-1, "话题不存在");
        JsonObject detail = topic.deepCopy();
        detail.remove("video_ids");
        JsonArray videos = new JsonArray();
        for (JsonElement id : topic.getAsJsonArray("video_ids")) {
            JsonObject video = store.find("videos", "video_id", id.getAsString());
            if (video != null) videos.add(video);
        }
        detail.add("videos", videos);
        JsonObject nums = new JsonObject();
        nums.addProperty("total_comment", replies(store, "topic", s(topic, "topic_id")).size());
        detail.add("nums", nums);
        detail.add("config", new JsonObject());
        return Reply.ok(detail);
    }

    /** A video as the native video page reads it: the video as a feed row under "media", and the page's config. */
    private static Reply mediaShow(Store store, String videoId) {
        JsonObject video = store.find("videos", "video_id", videoId);
        if (video == null) return Reply.fail(-1, "视频不存在");
        JsonObject media = video.deepCopy();
        media.addProperty("object", "video");
        media.add("object_id", video.get("video_id"));
        media.addProperty("target", "video");
        media.add("target_val", video.get("video_id"));
        if (!media.has("imgs")) media.add("imgs", new JsonArray()); // a feed row's pictures, which the player reads
        JsonObject detail = new JsonObject();
        detail.add("media", media);
        // The page's config: the reply box's link (the page's own reply_add link for this video) and what its share sends.
        JsonObject config = new JsonObject();
        config.addProperty("replys_scheme_url", "dormelix123://reply_add?obj_id=" + videoId + "&obj_type=2");
        JsonObject share = new JsonObject();
        share.addProperty("title", s(video, "title"));
        share.addProperty("url", System.getProperty(ApiServer.BASE_PROPERTY, "") + "/h5/aspect/videoshow?media_id=" + videoId);
        config.add("share_info", share);
        detail.add("config", config);
        return Reply.ok(detail);
    }

    /** One page of an object's replies under "replys", with their total and the object's likes (like). */
    private static Reply replyPage(Store store, Call call) {
        List<JsonObject> rows = replies(store, call.param("obj_type"), call.param("obj_id"));
        JsonObject page = Store.page(rows, call, "replys");
        page.addProperty("total", rows.size());
        page.add("like", likes(store, call));
        return Reply.ok(page);
    }

    /** An object's (obj_type, obj_id) likes, seed key "object_likes": num, and status 2 when the signed-in reader likes it, else 1. */
    private static JsonObject likes(Store store, Call call) {
        List<JsonObject> likes = store.where("object_likes", l -> s(l, "obj_type").equals(call.param("obj_type")) && s(l, "obj_id").equals(call.param("obj_id")));
        JsonObject like = new JsonObject();
        like.addProperty("num", likes.size());
        like.addProperty("status", call.user != null && likes.stream().anyMatch(l -> s(l, "user_id").equals(s(call.user, "user_id"))) ? 2 : 1);
        return like;
    }

    /** The signed-in user likes an object (obj_type, obj_id), once; answers its likes. */
    private static Reply like(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        if (call.param("obj_type").isEmpty() || call.param("obj_id").isEmpty()) return Reply.fail(-1, "点赞对象不存在");
        if (likes(store, call).get("status").getAsInt() == 1) {
            JsonObject like = new JsonObject();
            for (String key : new String[] {"obj_type", "obj_id"}) like.addProperty(key, call.param(key));
            like.add("user_id", call.user.get("user_id"));
            store.all("object_likes").add(like);
        }
        return Reply.ok(likes(store, call));
    }

    /** The replies to one object (obj_type, obj_id), newest first. */
    private static List<JsonObject> replies(Store store, String objType, String objId) {
        List<JsonObject> found = store.where("replies", r -> s(r, "obj_type").equals(objType) && s(r, "obj_id").equals(objId));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reply : found) rows.add(0, reply);
        return rows;
    }

    /** The signed-in user's reply (content) to an object (obj_type, obj_id; reply_id the reply it answers, if any, kept as parent_id). */
    private static Reply addReply(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        if (call.param("content").trim().isEmpty()) return Reply.fail(-1, "请输入评论内容");
        JsonObject reply = new JsonObject();
        for (String key : new String[] {"obj_type", "obj_id", "content"}) reply.addProperty(key, call.param(key));
        reply.addProperty("parent_id", call.param("reply_id"));
        reply.add("user_id", call.user.get("user_id"));
        reply.add("username", call.user.get("username"));
        reply.addProperty("time_text", "刚刚");
        store.add("replies", "reply_id", reply);
        return new Reply(1, "回复成功", reply);
    }

    /**
     * A listing's page: the listing (secondhandInfo, with its page title and the seller's phone for a signed-in
     * reader), its pictures (imgs, each {url}) and what sharing it sends.
     */
    private static Reply secondhandShow(Store store, Call call) {
        JsonObject h = store.find("secondhands", "secondhand_id", call.param("secondhand_id"));
        if (h == null) return Reply.fail(-1, "该二手信息不存在");
        JsonObject info = h.deepCopy();
        info.addProperty("page_title", "1".equals(s(h, "type")) ? "出售详情" : "求购详情");
        JsonObject seller = store.find("users", "user_id", s(h, "user_id"));
        // the page's request goes unsigned (an /html path), so every reader gets the number
        info.addProperty("telephone", !s(h, "telephone").isEmpty() ? s(h, "telephone") : seller == null ? "" : s(seller, "mobile"));
        info.addProperty("price_text", MallApi.yuan(h.get("price").getAsLong()));
        JsonArray imgs = new JsonArray();
        List<String> urls = new ArrayList<>();
        if (h.has("imgs")) for (JsonElement img : h.getAsJsonArray("imgs")) urls.add(img.getAsString());
        else if (!s(h, "cover").isEmpty()) urls.add(s(h, "cover"));
        for (String url : urls) {
            JsonObject img = new JsonObject();
            img.addProperty("url", url);
            imgs.add(img);
        }
        JsonObject data = new JsonObject();
        data.add("secondhandInfo", info);
        data.add("imgs", imgs);
        data.add("shareInfo", shareInfo(h));
        return Reply.ok(data);
    }

    /** What sharing a listing sends: its page's link (also to copy), its title (as the text too) and its first picture. */
    private static JsonObject shareInfo(JsonObject h) {
        String picture = h.has("imgs") && h.getAsJsonArray("imgs").size() > 0 ? h.getAsJsonArray("imgs").get(0).getAsString() : s(h, "cover");
        JsonObject share = new JsonObject();
        String link = System.getProperty(ApiServer.BASE_PROPERTY, "") + "/html/secondhand/show?secondhand_id=" + s(h, "secondhand_id");
        share.addProperty("share_url", link);
        share.addProperty("copy_link", link);
        share.addProperty("title", s(h, "title"));
        share.addProperty("shareText", s(h, "title"));
        share.addProperty("share_img", picture);
        return share;
    }

    /** What the page adds: the reader's favourite (actionStatus.isFavorite 2 kept, 1 not) and one page of its comments (obj_type 8). */
    private static Reply secondhandExtra(Store store, Call call) {
        String id = call.param("secondhand_id");
        if (store.find("secondhands", "secondhand_id", id) == null) return Reply.fail(-1, "该二手信息不存在");
        JsonObject data = Store.page(replies(store, SECONDHAND_TYPE, id), call, "replys");
        JsonObject status = new JsonObject();
        status.addProperty("isFavorite", call.user != null && !store.where("favorites", f -> s(call.user, "user_id").equals(s(f, "user_id"))
                && SECONDHAND_TYPE.equals(s(f, "obj_type")) && id.equals(s(f, "obj_id"))).isEmpty() ? "2" : "1");
        data.add("actionStatus", status);
        return Reply.ok(data);
    }

    /**
     * Takes a listing down: its seller may, and an administrator (init config adminer_uids, seed adminers), who may
     * also ban the seller (kept under banned_users, for review).
     */
    private static Reply deleteSecondhand(Store store, Call call, String id, boolean ban) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject h = store.find("secondhands", "secondhand_id", id);
        if (h == null) return Reply.fail(-1, "该二手信息不存在");
        boolean admin = store.find("adminers", "uid", s(call.user, "user_id")) != null;
        if (!admin && (ban || !s(h, "user_id").equals(s(call.user, "user_id")))) return Reply.fail(-1, "没有权限");
        store.all("secondhands").remove(h);
        if (ban) {
            JsonObject banned = new JsonObject();
            banned.addProperty("user_id", s(h, "user_id"));
            banned.addProperty("by", s(call.user, "user_id"));
            banned.addProperty("secondhand_id", s(h, "secondhand_id"));
            store.all("banned_users").add(banned);
        }
        return new Reply(1, ban ? "已删除并封禁" : "已删除", JsonNull.INSTANCE);
    }

    /**
     * 我的发布's delete (obj_type, obj_id): a listing (secondhand) as its seller takes it down; a post (thread), a
     * pond or a shop (by the user_pond_id / user_shop_id its row carries, its pond_id / shop_id here) goes from the
     * store, and so from every list, when the caller owns it, with the links that name a post. Else 没有权限.
     */
    private static Reply deletePublished(Store store, Call call) {
        String type = call.param("obj_type"), id = call.param("obj_id");
        if ("secondhand".equals(type)) return deleteSecondhand(store, call, id, false);
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String key = Map.of("thread", "object_id", "pond", "pond_id", "shop", "shop_id").get(type);
        JsonObject record = key == null ? null : store.find(type + "s", key, id);
        if (record == null) return Reply.fail(-1, "内容不存在");
        if (!s(record, "user_id").equals(s(call.user, "user_id"))) return Reply.fail(-1, "没有权限");
        store.all(type + "s").remove(record);
        if ("thread".equals(type)) {
            for (String links : new String[] {"goods_threads", "coin_activities"}) store.all(links).removeIf(link -> id.equals(s(link, "object_id")));
        }
        return new Reply(1, "已删除", JsonNull.INSTANCE);
    }

    /** 全部主题: every subject with its notice, each a link the app opens as the subject's list. */
    private static Reply subjectsPage(Store store) {
        StringBuilder page = new StringBuilder("<html><body>");
        for (JsonObject subject : store.all("subjects")) {
            page.append("<p><a href=\"dormelix123://subject?subject_id=").append(s(subject, "subject_id")).append("\">")
                    .append(ProfileApi.escape(s(subject, "subject_name"))).append("</a><br><small>")
                    .append(ProfileApi.escape(s(subject, "notice"))).append("</small></p>");
        }
        return Reply.html(page.append("</body></html>").toString());
    }

    /**
     * A vote in a post (seed "votes": vote_id, thread_id, title, max_choice, options with their counts): the signed-in
     * user's choice (option_ids, comma-separated, at most max_choice; once a user, records in "vote_records") is
     * counted, and the vote is answered with its counts, the total and the user's choice, for the page's callback.
     */
    private static Reply submitVote(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject vote = store.find("votes", "vote_id", call.param("vote_id"));
        if (vote == null) return Reply.fail(-1, "投票不存在");
        List<String> chosen = new ArrayList<>();
        for (String id : call.param("option_ids").split(",")) if (!id.isEmpty() && !chosen.contains(id)) chosen.add(id);
        if (chosen.isEmpty()) return Reply.fail(-1, "请选择投票项");
        if (chosen.size() > vote.get("max_choice").getAsInt()) return Reply.fail(-1, "最多选择" + vote.get("max_choice").getAsInt() + "项");
        String userId = s(call.user, "user_id");
        if (!store.where("vote_records", r -> s(r, "vote_id").equals(s(vote, "vote_id")) && s(r, "user_id").equals(userId)).isEmpty()) return Reply.fail(-1, "你已经投过票了");
        List<JsonObject> options = new ArrayList<>();
        for (com.google.gson.JsonElement o : vote.getAsJsonArray("options")) options.add(o.getAsJsonObject());
        for (String id : chosen) if (options.stream().noneMatch(o -> s(o, "option_id").equals(id))) return Reply.fail(-1, "投票项不存在");
        for (JsonObject o : options) if (chosen.contains(s(o, "option_id"))) o.addProperty("num", o.get("num").getAsInt() + 1);
        JsonObject record = new JsonObject();
        record.add("vote_id", vote.get("vote_id"));
        record.addProperty("user_id", userId);
        record.addProperty("option_ids", String.join(",", chosen));
        store.all("vote_records").add(record);
        JsonObject data = vote.deepCopy();
        data.addProperty("total", options.stream().mapToInt(o -> o.get("num").getAsInt()).sum());
        data.addProperty("voted", 1);
        data.addProperty("option_ids", String.join(",", chosen));
        return new Reply(1, "投票成功", data);
    }
}
