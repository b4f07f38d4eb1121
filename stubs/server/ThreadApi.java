/*
 * Part of the stand-in for the app's backend (see ApiServer): a post's page (PostDetailActivity) — the post itself,
 * its replies (collection thread_posts) with their praises, the reader's like, follow and favourite state, and the
 * reading-time record of the post's reading reward.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class ThreadApi {
    /** Replies per page of a post's page. */
    private static final int PAGE_SIZE = 10;
    /** The seconds of reading that the reading reward counts to (inferred). */
    private static final int READ_SECONDS = 30;

    private ThreadApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/html/thread/show", call -> show(store, call));
        routes.put("/app/thread/showForExtra", call -> extra(store, call));
        routes.put("/app/thread/posts", call -> posts(store, call, call.param("thread_id")));
        routes.put("/app/thread/addPostV20", call -> addPost(store, call));
        routes.put("/app/thread/upPost", call -> upPost(store, call));
        routes.put("/app/thread/favorite", call -> favorite(store, call));
        routes.put("/app/thread/checkfavorite", call -> checkFavorite(store, call));
        routes.put("/appv3/welfare/readthread", call -> readThread(store, call));
    }

    private static String s(JsonObject record, String key) {
        return record.has(key) && !record.get(key).isJsonNull() ? record.get(key).getAsString() : "";
    }

    /** The post (threadInfo: its record with tid and style) and its images (imgs; those of an upload carry their size). */
    private static Reply show(Store store, Call call) {
        JsonObject thread = store.find("threads", "object_id", call.param("tid"));
        if (thread == null) return Reply.fail(-1, "帖子不存在");
        JsonObject info = thread.deepCopy();
        info.addProperty("tid", s(thread, "object_id"));
        info.addProperty("style", s(thread, "tpl_type"));
        JsonObject data = new JsonObject();
        data.add("threadInfo", info);
        data.add("imgs", thread.get("imgs"));
        return Reply.ok(data);
    }

    private static List<JsonObject> postsOf(Store store, String threadId) {
        return store.where("thread_posts", p -> s(p, "thread_id").equals(threadId));
    }

    /** One page of a post's replies under posts.list, each with its praise count and the reader's praise. */
    private static Reply posts(Store store, Call call, String threadId) {
        if (store.find("threads", "object_id", threadId) == null) return Reply.fail(-1, "帖子不存在");
        List<JsonObject> all = postsOf(store, threadId);
        int page = Math.max(1, call.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            JsonObject post = all.get(i).deepCopy();
            String replyId = s(post, "reply_id");
            post.addProperty("up_num", store.where("post_ups", u -> s(u, "reply_id").equals(replyId)).size());
            post.addProperty("is_up", call.user != null && !store.where("post_ups", u -> s(u, "reply_id").equals(replyId)
                    && s(u, "user_id").equals(s(call.user, "user_id"))).isEmpty() ? 1 : 0);
            list.add(post);
        }
        JsonObject posts = new JsonObject();
        posts.add("list", list);
        posts.addProperty("nextPage", page * PAGE_SIZE < all.size() ? page + 1 : 0);
        JsonObject data = new JsonObject();
        data.add("posts", posts);
        return Reply.ok(data);
    }

    /**
     * What the page adds to the post: the first page of replies, the number of reply pages, the reader's like
     * (actionStatus.like 2 liked, 1 not) and relation to the author (2 following, 1 not), the counts, the share
     * info, and the reading reward's state.
     */
    private static Reply extra(Store store, Call call) {
        String threadId = call.param("tid");
        JsonObject thread = store.find("threads", "object_id", threadId);
        if (thread == null) return Reply.fail(-1, "帖子不存在");
        JsonObject data = posts(store, call, threadId).data.getAsJsonObject();
        int replies = postsOf(store, threadId).size();
        data.addProperty("totalReplyPage", Math.max(1, (replies + PAGE_SIZE - 1) / PAGE_SIZE));
        String userId = call.user == null ? "" : s(call.user, "user_id");
        JsonObject status = new JsonObject();
        status.addProperty("like", store.where("likes", l -> s(l, "thread_id").equals(threadId) && s(l, "user_id").equals(userId)).isEmpty() ? "1" : "2");
        status.addProperty("relation", store.where("follows", f -> s(f, "user_id").equals(userId)
                && s(f, "follow_uid").equals(s(thread, "user_id"))).isEmpty() ? "1" : "2");
        data.add("actionStatus", status);
        JsonObject nums = new JsonObject();
        nums.addProperty("recommend_add", s(thread, "total_like"));
        nums.addProperty("replies", String.valueOf(replies));
        data.add("nums", nums);
        String url = System.getProperty(ApiServer.BASE_PROPERTY, "") + "/html/thread/show?tid=" + threadId;
        JsonObject share = new JsonObject();
        share.addProperty("title", s(thread, "title"));
        share.addProperty("share_url", url);
        share.addProperty("shareText", s(thread, "content"));
        share.addProperty("share_img", "");
        share.addProperty("copy_link", url);
        data.add("shareInfo", share);
        data.addProperty("tips", "说点什么吧");
        JsonObject award = reading(store, call, threadId);
        for (String key : award.keySet()) data.add(key, award.get(key));
        return Reply.ok(data);
    }

    /** A signed-in user's reply to the post (reply_id: the reply it answers), kept under thread_posts. */
    private static Reply addPost(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject thread = store.find("threads", "object_id", call.param("thread_id"));
        if (thread == null) return Reply.fail(-1, "帖子不存在");
        if (call.param("content").isEmpty()) return Reply.fail(-1, "请输入回复内容");
        JsonObject answered = call.param("reply_id").isEmpty() ? null : store.find("thread_posts", "reply_id", call.param("reply_id"));
        JsonObject post = new JsonObject();
        post.addProperty("thread_id", call.param("thread_id"));
        post.addProperty("user_id", s(call.user, "user_id"));
        post.addProperty("username", s(call.user, "username"));
        post.addProperty("avatar", s(call.user, "avatar"));
        post.addProperty("content", call.param("content"));
        post.addProperty("to_reply_id", answered == null ? "" : s(answered, "reply_id"));
        post.addProperty("to_username", answered == null ? "" : s(answered, "username"));
        post.addProperty("time_text", "刚刚");
        store.add("thread_posts", "reply_id", post);
        thread.addProperty("total_comment", String.valueOf(postsOf(store, s(thread, "object_id")).size()));
        return new Reply(1, "回复成功", post);
    }

    /** Praises a reply, or takes the praise back when the user gave it already. */
    private static Reply upPost(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String replyId = call.param("reply_id"), userId = s(call.user, "user_id");
        if (store.find("thread_posts", "reply_id", replyId) == null) return Reply.fail(-1, "回复不存在");
        boolean taken = store.all("post_ups").removeIf(u -> s(u, "reply_id").equals(replyId) && s(u, "user_id").equals(userId));
        if (!taken) {
            JsonObject up = new JsonObject();
            up.addProperty("reply_id", replyId);
            up.addProperty("user_id", userId);
            store.all("post_ups").add(up);
        }
        return new Reply(1, taken ? "已取消" : "点赞成功", JsonNull.INSTANCE);
    }

    /** Keeps the post among the signed-in user's favourites (obj_type 1, as /appv3/user/favoriteThreads lists them). */
    private static Reply favorite(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String threadId = call.param("thread_id");
        if (store.find("threads", "object_id", threadId) == null) return Reply.fail(-1, "帖子不存在");
        if (isFavorite(store, call.user, threadId)) return new Reply(1, "已收藏", JsonNull.INSTANCE);
        JsonObject favorite = new JsonObject();
        favorite.addProperty("user_id", s(call.user, "user_id"));
        favorite.addProperty("obj_type", "1");
        favorite.addProperty("obj_id", threadId);
        favorite.addProperty("fav_time", System.currentTimeMillis() / 1000);
        store.add("favorites", "favorite_id", favorite);
        return new Reply(1, "收藏成功", JsonNull.INSTANCE);
    }

    private static boolean isFavorite(Store store, JsonObject user, String threadId) {
        return !store.where("favorites", f -> s(f, "user_id").equals(s(user, "user_id")) && s(f, "obj_type").equals("1")
                && s(f, "obj_id").equals(threadId)).isEmpty();
    }

    /** status 2 when the signed-in user keeps the post, 1 otherwise. */
    private static Reply checkFavorite(Store store, Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("status", call.user != null && isFavorite(store, call.user, call.param("thread_id")) ? "2" : "1");
        return Reply.ok(data);
    }

    /** The reading reward's state for the post; each call of a signed-in reader counts one more second read. */
    private static Reply readThread(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String threadId = call.param("thread_id");
        if (store.find("threads", "object_id", threadId) == null) return Reply.fail(-1, "帖子不存在");
        JsonObject read = reads(store, call, threadId);
        read.addProperty("seconds", Math.min(READ_SECONDS, read.get("seconds").getAsInt() + 1));
        return Reply.ok(reading(store, call, threadId));
    }

    private static JsonObject reads(Store store, Call call, String threadId) {
        String userId = call.user == null ? "" : s(call.user, "user_id");
        for (JsonObject read : store.all("thread_reads")) {
            if (s(read, "user_id").equals(userId) && s(read, "thread_id").equals(threadId)) return read;
        }
        JsonObject read = new JsonObject();
        read.addProperty("user_id", userId);
        read.addProperty("thread_id", threadId);
        read.addProperty("seconds", 0);
        if (call.user != null) store.all("thread_reads").add(read);
        return read;
    }

    /** The PostAward fields: animation 0 while the reward counts, 1 once the reading time is reached; -1 signed out. */
    private static JsonObject reading(Store store, Call call, String threadId) {
        int seconds = reads(store, call, threadId).get("seconds").getAsInt();
        JsonObject award = new JsonObject();
        award.addProperty("animation", call.user == null ? -1 : seconds >= READ_SECONDS ? 1 : 0);
        award.addProperty("timing_title", "阅读奖励");
        award.addProperty("timing_desc", "阅读" + READ_SECONDS + "秒得金币");
        award.addProperty("timing_scheme_url", "");
        award.addProperty("timing_total_seconds", READ_SECONDS);
        award.addProperty("user_read_time", seconds);
        return award;
    }
}
