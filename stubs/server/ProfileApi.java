/*
 * Part of the stand-in for the app's backend (see ApiServer): users' spaces and follow relations.
 * A follow is a record {user_id, follow_uid} in "follows"; relation, as the app reads it, is 1 when
 * the signed-in user does not follow the other, 2 when they do, 3 when both follow each other.
 * Private letters are records {id, from_uid, to_uid, content, time_text, is_read} in "private_messages";
 * deleting a conversation hides its letters for the deleting user only (their ids in "deleted_by").
 */
package server;

import com.google.gson.JsonObject;

import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/appv3/user/space", call -> space(store, call));
        routes.put("/app/user/myspace", call -> call.user == null ? signedOut() : mySpace(store, call));
        routes.put("/app/user/updateuserprofileextra", call -> call.user == null ? signedOut() : updateProfileExtras(store, call));
        routes.put("/app/relation/follow", call -> follow(store, call, true));
        routes.put("/app/relation/unfollow", call -> follow(store, call, false));
        routes.put("/appv3/common/getnoticswitch", call -> call.user == null ? signedOut() : Reply.ok(noticeSwitches(store, call.user)));
        routes.put("/appv3/common/noticeswitch", call -> call.user == null ? signedOut() : setNoticeSwitch(store, call));
        routes.put("/app/user/threads", call -> call.user == null ? signedOut() : myThreads(store, call));
        routes.put("/app/user/messages", call -> call.user == null ? signedOut() : messageTypes(store, call));
        routes.put("/app/relation/follows", call -> relationList(store, call, call.param("user_id"), false));
        routes.put("/app/relation/fans", call -> relationList(store, call, call.param("user_id"), true));
        routes.put("/app/relation/myfollows", call -> call.user == null ? signedOut() : relationList(store, call, call.user.get("user_id").getAsString(), false));
        routes.put("/appv3/user/favoriteThreads", call -> call.user == null ? signedOut() : favorites(store, call, "1", "threads", "object_id", JsonObject::deepCopy));
        routes.put("/appv3/user/favoriteVideos", call -> call.user == null ? signedOut() : favorites(store, call, "2", "videos", "video_id", v -> CommunityApi.videoRow(v, "video")));
        routes.put("/appv3/user/favoritesecondhands", call -> call.user == null ? signedOut() : favorites(store, call, CommunityApi.SECONDHAND_TYPE, "secondhands", "secondhand_id", ProfileApi::keptListing));
        routes.put("/app/local/nearbyUsers", call -> nearbyUsers(store, call));
        routes.put("/app/relation/friendDynamics", call -> call.user == null ? signedOut() : friendDynamics(store, call));
        routes.put("/app/relation/oneKeyFollow", call -> call.user == null ? signedOut() : oneKeyFollow(store, call));
        routes.put("/h5/privatemessage/history", call -> call.user == null ? signedOut() : letterHistory(store, call.user.get("user_id").getAsString(), call.param("to_uid")));
        routes.put("/app/privatemessage/index", call -> call.user == null ? signedOut() : letters(store, call.user.get("user_id").getAsString()));
        routes.put("/h5/message/letterSetting", call -> letterSetting(store, call.user, call.param("user_id")));
        routes.put("/app/privatemessage/delete", call -> call.user == null ? signedOut() : deleteLetters(store, call.user.get("user_id").getAsString(), call.param("other_uid")));
        routes.put("/app/user/sendPrivateMessage", call -> call.user == null ? signedOut() : sendLetter(store, call.user.get("user_id").getAsString(), call.param("to_uid"), call.param("content")));
        routes.put("/app/relation/myfans", call -> call.user == null ? signedOut() : relationList(store, call, call.user.get("user_id").getAsString(), true));
    }

    private static boolean follows(Store store, String userId, String other) {
        return !store.where("follows", f -> userId.equals(f.get("user_id").getAsString()) && other.equals(f.get("follow_uid").getAsString())).isEmpty();
    }

    static int relation(Store store, JsonObject me, String other) {
        if (me == null) return 1;
        String myId = me.get("user_id").getAsString();
        if (!follows(store, myId, other)) return 1;
        return follows(store, other, myId) ? 3 : 2;
    }

    static int count(Store store, String key, String userId) {
        return store.where("follows", f -> userId.equals(f.get(key).getAsString())).size();
    }

    /** A user's space (UserProfile): the profile with its counts, and the caller's relation to them. */
    private static Reply space(Store store, Call call) {
        String userId = call.param("user_id");
        JsonObject record = store.find("users", "user_id", userId);
        if (record == null) return Reply.fail(-1, "用户不存在");
        JsonObject user = record.deepCopy();
        user.remove("password");
        user.remove("mobile");
        user.addProperty("uid", userId);
        user.addProperty("follows", String.valueOf(count(store, "user_id", userId)));
        user.addProperty("fans", String.valueOf(count(store, "follow_uid", userId)));
        user.addProperty("threads", String.valueOf(store.where("threads", t -> userId.equals(t.get("user_id").getAsString())).size()));
        user.addProperty("relation", String.valueOf(relation(store, call.user, userId)));
        JsonObject data = new JsonObject();
        data.add("user", user);
        if (call.user != null && call.user == record) data.add("extras", extras(record));
        user.add("level", level(store, userId));
        return Reply.ok(data);
    }

    /**
     * Profile items the user can edit (UserProfile.ProfileExtras): profile_id, the user record's key, its title and
     * the extras group it is listed in ("" a single item under its own key; about_he the fishing info the about-me
     * editor fills; good_at the fishing methods, value "1" chosen, "0" not).
     */
    private static final String[][] PROFILE_ITEMS = {{"1", "personal_desc", "个性签名", ""},
            {"2", "fishing_age", "钓龄", "about_he"}, {"3", "best_fish", "最爱钓的鱼", "about_he"}, {"4", "heaviest_fish", "最重渔获", "about_he"},
            {"5", "fishing_times", "出钓频率", "about_he"}, {"6", "wish_fish", "最想钓的鱼", "about_he"},
            {"7", "good_at_taidiao", "台钓", "good_at"}, {"8", "good_at_lure", "路亚", "good_at"}, {"9", "good_at_sea", "海钓", "good_at"},
            {"10", "good_at_wild", "野钓", "good_at"}};

    /** The signed-in user's own space: their space (as /appv3/user/space, which gives its owner the editable profile items under "extras"). */
    private static Reply mySpace(Store store, Call call) {
        call.params.put("user_id", call.user.get("user_id").getAsString());
        return space(store, call);
    }

    /** Credits a level (inferred): level n from (n - 1) * 100 credits, the user's score from check-ins (coin_accounts). */
    private static final int LEVEL_CREDITS = 100;

    /** The user's level (SysUser.UserLevel) from their credits; no level has a name (title) beside its number. */
    static JsonObject level(Store store, String userId) {
        JsonObject account = store.find("coin_accounts", "user_id", userId);
        int credits = account != null && account.has("score") ? account.get("score").getAsInt() : 0;
        int current = credits / LEVEL_CREDITS + 1;
        JsonObject level = new JsonObject();
        level.addProperty("currLevel", current);
        level.addProperty("currLevelCredits", String.valueOf((current - 1) * LEVEL_CREDITS));
        level.addProperty("nextLevel", current + 1);
        level.addProperty("nextLevelCredits", String.valueOf(current * LEVEL_CREDITS));
        level.addProperty("nextLevelTitle", "Lv" + (current + 1));
        level.addProperty("level_pct", (credits % LEVEL_CREDITS) / (float) LEVEL_CREDITS);
        level.addProperty("credits", String.valueOf(credits));
        level.addProperty("title", "");
        return level;
    }

    private static JsonObject extras(JsonObject user) {
        JsonObject extras = new JsonObject();
        for (String[] item : PROFILE_ITEMS) {
            JsonObject row = new JsonObject();
            row.addProperty("profile_id", item[0]);
            row.addProperty("profile", item[1]);
            row.addProperty("name", item[2]);
            row.addProperty("value", user.has(item[1]) ? user.get(item[1]).getAsString() : "good_at".equals(item[3]) ? "0" : "");
            if (item[3].isEmpty()) {
                extras.add(item[1], row);
            } else {
                if (!extras.has(item[3])) extras.add(item[3], new com.google.gson.JsonArray());
                extras.getAsJsonArray(item[3]).add(row);
            }
        }
        return extras;
    }

    /** Sets the user's profile items from "profiles", a JSON object of profile_id to the new value; an unknown id is refused. */
    private static Reply updateProfileExtras(Store store, Call call) {
        JsonObject profiles = com.google.gson.JsonParser.parseString(call.param("profiles")).getAsJsonObject();
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (String[] item : PROFILE_ITEMS) ids.add(item[0]);
        if (!ids.containsAll(profiles.keySet())) return Reply.fail(-1, "profile_id error");
        for (String[] item : PROFILE_ITEMS) {
            if (profiles.has(item[0])) call.user.addProperty(item[1], profiles.get(item[0]).getAsString());
        }
        return Reply.ok(new JsonObject());
    }

    private static Reply signedOut() {
        return Reply.fail(-1102, "登录已失效，请重新登录");
    }

    /**
     * One page of the users userId follows (or, for fans, who follow userId) under "follows" or
     * "fans", each as a follow-list row (DiaoYouModel) with the caller's relation to that user; userNums
     * holds userId's own follow and fan counts.
     */
    private static Reply relationList(Store store, Call call, String userId, boolean fans) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject f : store.where("follows", f -> userId.equals(f.get(fans ? "follow_uid" : "user_id").getAsString()))) {
            String uid = f.get(fans ? "user_id" : "follow_uid").getAsString();
            JsonObject user = store.find("users", "user_id", uid);
            if (user == null) continue;
            JsonObject info = new JsonObject();
            info.addProperty("uid", uid);
            info.addProperty("username", user.get("username").getAsString());
            info.addProperty("avatar", user.get("avatar").getAsString());
            JsonObject nums = new JsonObject();
            nums.addProperty("follows", String.valueOf(count(store, "user_id", uid)));
            nums.addProperty("fans", String.valueOf(count(store, "follow_uid", uid)));
            nums.addProperty("threads", String.valueOf(store.where("threads", t -> uid.equals(t.get("user_id").getAsString())).size()));
            JsonObject row = new JsonObject();
            row.add("userInfo", info);
            row.add("nums", nums);
            boolean me = call.user != null && uid.equals(call.user.get("user_id").getAsString());
            row.addProperty("relation", me ? 0 : relation(store, call.user, uid));
            rows.add(row);
        }
        JsonObject page = Store.page(rows, call, fans ? "fans" : "follows");
        // the listed user's own counts, which the page's 关注 / 粉丝 tabs show
        JsonObject userNums = new JsonObject();
        userNums.addProperty("follows", count(store, "user_id", userId));
        userNums.addProperty("fans", count(store, "follow_uid", userId));
        page.add("userNums", userNums);
        return Reply.ok(page);
    }

    /** Follows or unfollows follow_uid; answers the relation after the change. */
    private static Reply follow(Store store, Call call, boolean follow) {
        if (call.user == null) return signedOut();
        String myId = call.user.get("user_id").getAsString(), other = call.param("follow_uid");
        if (store.find("users", "user_id", other) == null) return Reply.fail(-1, "用户不存在");
        if (myId.equals(other)) return Reply.fail(-1, "不能关注自己");
        if (follow && !follows(store, myId, other)) {
            JsonObject record = new JsonObject();
            record.addProperty("user_id", myId);
            record.addProperty("follow_uid", other);
            store.all("follows").add(record);
        } else if (!follow) {
            store.all("follows").removeIf(f -> myId.equals(f.get("user_id").getAsString()) && other.equals(f.get("follow_uid").getAsString()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("relation", relation(store, call.user, other));
        return new Reply(1, follow ? "关注成功" : "已取消关注", data);
    }

    /**
     * The message centre's rows (MsgTypeModel), one a message type the user has: its unread count,
     * the newest message as the description and its time; a tap opens the message list. The user's
     * private letters (as the letter list reads them) give a last row, target myprivatemessage, that
     * counts the unread letters sent to the user.
     */
    private static Reply messageTypes(Store store, Call call) {
        String userId = call.user.get("user_id").getAsString();
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        String[][] types = {{"notice", "系统通知"}, {"active", "互动消息"}};
        for (String[] type : types) {
            java.util.List<JsonObject> messages = store.where("messages", m -> userId.equals(m.get("user_id").getAsString()) && type[0].equals(m.get("type").getAsString()));
            if (messages.isEmpty()) continue;
            JsonObject newest = messages.get(0);
            for (JsonObject m : messages) if (m.get("id").getAsLong() > newest.get("id").getAsLong()) newest = m;
            JsonObject row = new JsonObject();
            row.addProperty("name", type[1]);
            row.addProperty("desc", newest.get("content").getAsString());
            row.addProperty("num", String.valueOf(messages.stream().filter(m -> m.get("is_read").getAsInt() == 0).count()));
            row.addProperty("right_desc", newest.get("time_text").getAsString());
            row.addProperty("icon_2x", "");
            row.addProperty("target", "message");
            row.addProperty("target_val", type[0]);
            rows.add(row);
        }
        java.util.List<JsonObject> letters = store.where("private_messages", m -> visibleLetter(m, userId));
        if (!letters.isEmpty()) {
            JsonObject newest = java.util.Collections.max(letters, java.util.Comparator.comparingLong(m -> m.get("id").getAsLong()));
            JsonObject row = new JsonObject();
            row.addProperty("name", "私信");
            row.addProperty("desc", newest.get("content").getAsString());
            row.addProperty("num", String.valueOf(letters.stream().filter(m -> userId.equals(m.get("to_uid").getAsString()) && m.get("is_read").getAsInt() == 0).count()));
            row.addProperty("right_desc", newest.get("time_text").getAsString());
            row.addProperty("icon_2x", "");
            row.addProperty("target", "myprivatemessage");
            row.addProperty("target_val", "");
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private static boolean visibleLetter(JsonObject m, String userId) {
        boolean mine = userId.equals(m.get("from_uid").getAsString()) || userId.equals(m.get("to_uid").getAsString());
        return mine && !(m.has("deleted_by") && m.getAsJsonArray("deleted_by").contains(new com.google.gson.JsonPrimitive(userId)));
    }

    /** One row (LetterModel) per user the caller has letters with, newest conversation first: the newest letter and the unread count. */
    /** The letters between userId and other, oldest first, as the page the letter screen shows. */
    private static Reply letterHistory(Store store, String userId, String other) {
        java.util.List<JsonObject> letters = store.where("private_messages", m -> visibleLetter(m, userId)
                && other.equals(m.get(userId.equals(m.get("from_uid").getAsString()) ? "to_uid" : "from_uid").getAsString()));
        letters.sort(java.util.Comparator.comparingLong(m -> m.get("id").getAsLong()));
        StringBuilder page = new StringBuilder("<html><body>");
        for (JsonObject m : letters) {
            boolean sent = userId.equals(m.get("from_uid").getAsString());
            page.append("<p class=\"").append(sent ? "me" : "other").append("\"><small>").append(escape(m.get("time_text").getAsString()))
                    .append("</small><br>").append(escape(m.get("content").getAsString())).append("</p>");
        }
        return Reply.html(page.append("</body></html>").toString());
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Reply letters(Store store, String userId) {
        Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
        java.util.List<JsonObject> letters = store.where("private_messages", m -> visibleLetter(m, userId));
        letters.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        for (JsonObject m : letters) {
            boolean sent = userId.equals(m.get("from_uid").getAsString());
            String other = m.get(sent ? "to_uid" : "from_uid").getAsString();
            JsonObject row = rows.get(other);
            if (row == null) {
                JsonObject user = store.find("users", "user_id", other);
                row = new JsonObject();
                row.addProperty("user_id", other);
                row.addProperty("username", user == null ? "" : user.get("username").getAsString());
                row.addProperty("avatar", user == null ? "" : user.get("avatar").getAsString());
                row.addProperty("content", m.get("content").getAsString());
                row.addProperty("right_text", m.get("time_text").getAsString());
                row.addProperty("num", "0");
                rows.put(other, row);
            }
            if (!sent && m.get("is_read").getAsInt() == 0) row.addProperty("num", String.valueOf(row.get("num").getAsInt() + 1));
        }
        com.google.gson.JsonArray data = new com.google.gson.JsonArray();
        rows.values().forEach(data::add);
        return Reply.ok(data);
    }

    /** A letter from the caller to another user, unread, last in their conversation. */
    private static Reply sendLetter(Store store, String userId, String toUid, String content) {
        if (toUid.equals(userId) || store.find("users", "user_id", toUid) == null) return Reply.fail(-1, "用户不存在");
        if (content.trim().isEmpty()) return Reply.fail(-1, "请输入私信内容");
        JsonObject letter = new JsonObject();
        letter.addProperty("from_uid", userId);
        letter.addProperty("to_uid", toUid);
        letter.addProperty("content", content);
        letter.addProperty("time_text", "刚刚");
        letter.addProperty("is_read", 0);
        return Reply.ok(store.add("private_messages", "id", letter));
    }

    /** Hides the caller's conversation with other_uid from the caller's list. */
    private static Reply deleteLetters(Store store, String userId, String otherUid) {
        java.util.List<JsonObject> letters = store.where("private_messages", m -> visibleLetter(m, userId) && (otherUid.equals(m.get("from_uid").getAsString()) || otherUid.equals(m.get("to_uid").getAsString())));
        if (letters.isEmpty()) return Reply.fail(-1, "私信不存在");
        for (JsonObject m : letters) {
            if (!m.has("deleted_by")) m.add("deleted_by", new com.google.gson.JsonArray());
            m.getAsJsonArray("deleted_by").add(userId);
        }
        return Reply.ok(new JsonObject());
    }

    /** The user's notice switches (system, active, interact: 2 on, 1 off); a user without a record has them all on. */
    private static JsonObject noticeSwitches(Store store, JsonObject user) {
        String userId = user.get("user_id").getAsString();
        JsonObject record = store.find("notice_switches", "user_id", userId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("user_id", userId);
            for (String type : new String[]{"system", "active", "interact"}) record.addProperty(type, 2);
            store.all("notice_switches").add(record);
        }
        return record;
    }

    private static Reply setNoticeSwitch(Store store, Call call) {
        String type = call.param("type");
        int value = call.intParam("switch", 0);
        if (!type.matches("system|active|interact") || (value != 1 && value != 2)) return Reply.fail(-1, "参数错误");
        noticeSwitches(store, call.user).addProperty(type, value);
        return Reply.ok(new JsonObject());
    }

    /**
     * The signed-in user's posts, newest first, paged under "threads" as the my-published list's
     * rows (PlazaModule): the post with its counts and pictures; a post in the data has passed review (status 2).
     */
    private static Reply myThreads(Store store, Call call) {
        String userId = call.user.get("user_id").getAsString();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject thread : store.where("threads", t -> userId.equals(t.get("user_id").getAsString()))) {
            JsonObject info = new JsonObject();
            info.add("tid", thread.get("object_id"));
            info.add("user_id", thread.get("user_id"));
            info.add("title", thread.get("title"));
            // the text without the editor's picture marks ([DY-IMG-n]); the row shows the pictures themselves (imgs)
            info.addProperty("content", thread.get("content").getAsString().replaceAll("\\[DY-IMG-\\d+]", "").trim());
            info.add("create_time_short", thread.get("time_text"));
            info.addProperty("city_name", "");
            info.addProperty("place", "");
            info.addProperty("status", 2);
            info.addProperty("status_text", "审核通过");
            info.addProperty("audit_desc", "");
            info.addProperty("server_time", System.currentTimeMillis() / 1000);
            JsonObject nums = new JsonObject();
            nums.addProperty("replies", thread.get("total_comment").getAsInt());
            nums.addProperty("recommend_add", thread.get("total_like").getAsInt());
            JsonObject row = new JsonObject();
            row.add("threadInfo", info);
            row.add("nums", nums);
            row.add("imgs", thread.has("imgs") ? thread.get("imgs") : new com.google.gson.JsonArray());
            row.addProperty("is_delete", "2");
            row.addProperty("is_share", "1");
            rows.add(0, row);
        }
        return Reply.ok(Store.page(rows, call, "threads"));
    }

    /**
     * What the signed-in user keeps of one kind (favourites of obj_type, as the app sends them: 1 a post, kept by
     * PondApi's /app/user/favorite; 2 a video; 8 a listing, kept by CommunityApi's), last kept first, paged under
     * the collection's name as the rows the feed's adapter reads.
     */
    private static Reply favorites(Store store, Call call, String objType, String collection, String idKey,
                                   java.util.function.Function<JsonObject, JsonObject> row) {
        String userId = call.user.get("user_id").getAsString();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject kept : store.where("favorites", f -> userId.equals(f.get("user_id").getAsString()) && objType.equals(f.get("obj_type").getAsString()))) {
            JsonObject found = store.find(collection, idKey, kept.get("obj_id").getAsString());
            if (found != null) rows.add(0, row.apply(found));
        }
        return Reply.ok(Store.page(rows, call, collection));
    }

    /** A kept listing as a text feed row, as the search lists listings, opening its page; its photos (plain paths, not the row's picture objects) stay out. */
    private static JsonObject keptListing(JsonObject secondhand) {
        JsonObject row = CommunityApi.feed(secondhand);
        row.addProperty("tpl_type", "text");
        row.remove("imgs");
        return row;
    }

    /**
     * Anglers near the caller: the other users with a last known place (seed key "user_locations",
     * {user_id, longitude, latitude}), nearest first from the caller's location, paged under "users"
     * as NearAnglerModel rows with the caller's relation to each; no distance when the caller sent no location.
     */
    private static Reply nearbyUsers(Store store, Call call) {
        String myId = call.user == null ? "" : call.user.get("user_id").getAsString();
        java.util.List<JsonObject> places = new java.util.ArrayList<>(store.where("user_locations", l -> !myId.equals(l.get("user_id").getAsString())));
        places.sort(java.util.Comparator.comparingDouble(l -> PondApi.distance(call, l)));
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject place : places) {
            JsonObject user = store.find("users", "user_id", place.get("user_id").getAsString());
            if (user == null) continue;
            double km = PondApi.distance(call, place);
            JsonObject row = new JsonObject();
            row.add("user_id", user.get("user_id"));
            row.add("username", user.get("username"));
            row.add("avatar", user.get("avatar"));
            row.addProperty("gender", user.has("gender") ? user.get("gender").getAsString() : "0");
            row.addProperty("level", 1);
            row.addProperty("distance", km < 0 ? "" : String.format("%.1fkm", km));
            row.addProperty("relation", relation(store, call.user, user.get("user_id").getAsString()));
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call, "users"));
    }

    /**
     * The follow feed: the posts of the users the signed-in user follows, newest first, paged under "feeds" as feed
     * rows, with greatUsers: the star anglers (as /app/community/greadList's activeUsers) the user does not follow yet,
     * whom the tab recommends while the feed is empty.
     */
    private static Reply friendDynamics(Store store, Call call) {
        String myId = call.user.get("user_id").getAsString();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject thread : store.where("threads", t -> follows(store, myId, t.get("user_id").getAsString()))) rows.add(thread.deepCopy());
        rows.sort((a, b) -> Long.compare(b.get("object_id").getAsLong(), a.get("object_id").getAsLong()));
        JsonObject data = Store.page(rows, call, "feeds");
        com.google.gson.JsonArray great = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement user : CommunityApi.greatUsers(store, call).data.getAsJsonObject().getAsJsonArray("activeUsers")) {
            String uid = user.getAsJsonObject().get("uid").getAsString();
            if (!uid.equals(myId) && !follows(store, myId, uid)) great.add(user);
        }
        data.add("greatUsers", great);
        return Reply.ok(data);
    }

    /** Follows each of follow_uids (comma-separated) at once, and answers the follow feed as it is then. */
    private static Reply oneKeyFollow(Store store, Call call) {
        String myId = call.user.get("user_id").getAsString();
        for (String uid : call.param("follow_uids").split(",")) {
            if (uid.isEmpty() || uid.equals(myId) || store.find("users", "user_id", uid) == null || follows(store, myId, uid)) continue;
            JsonObject record = new JsonObject();
            record.addProperty("user_id", myId);
            record.addProperty("follow_uid", uid);
            store.all("follows").add(record);
        }
        call.params.put("page", "1");
        return friendDynamics(store, call);
    }

    /** The private-letter settings page with one user: who they are and, for a signed-in caller, their relation and the letters between the two. */
    private static Reply letterSetting(Store store, JsonObject me, String other) {
        JsonObject user = store.find("users", "user_id", other);
        if (user == null) return Reply.html("<html><body><p>用户不存在</p></body></html>");
        StringBuilder page = new StringBuilder("<html><body><h3>私信设置</h3><p>").append(escape(user.get("username").getAsString())).append("</p>");
        if (me != null) {
            String userId = me.get("user_id").getAsString();
            int letters = store.where("private_messages", m -> visibleLetter(m, userId)
                    && other.equals(m.get(userId.equals(m.get("from_uid").getAsString()) ? "to_uid" : "from_uid").getAsString())).size();
            page.append("<p>").append(new String[]{"", "未关注", "已关注", "互相关注"}[relation(store, me, other)]).append("</p><p>私信 ").append(letters).append(" 条</p>");
        }
        return Reply.html(page.append("</body></html>").toString());
    }
}
