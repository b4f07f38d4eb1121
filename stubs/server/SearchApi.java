/*
 * Part of the stand-in for the app's backend (see ApiServer): the global search's tabs that no other
 * part serves.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class SearchApi {
    private SearchApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/appv3/search/threads", call -> threads(store, call));
        routes.put("/appv3/search/index", call -> index(routes, call));
        routes.put("/appv3/search/skills", call -> skills(store, call));
        routes.put("/h5/skill/show", call -> skillShow(store, call));
    }

    /** A skill article's page (the 技巧 rows' h5 target): its title, author and text, from skill_articles. */
    private static Reply skillShow(Store store, Call call) {
        JsonObject article = store.find("skill_articles", "object_id", call.param("id"));
        if (article == null) return Reply.fail(-1, "文章不存在");
        return Reply.html("<html><body><h3>" + ProfileApi.escape(article.get("title").getAsString()) + "</h3><p><small>"
                + ProfileApi.escape(article.get("username").getAsString()) + " " + ProfileApi.escape(article.get("time_text").getAsString())
                + "</small></p><p>" + ProfileApi.escape(article.get("content").getAsString()) + "</p></body></html>");
    }

    /**
     * The 全部 tab: each section is the first three of what its own tab's list finds, with their total. Second-hand
     * rows are left out (the tab's feed list has no row for their "secondhand" template), and so are ponds: their
     * tab lists by the caller's place, which this request does not send.
     */
    private static Reply index(Map<String, Endpoint> routes, Call call) {
        JsonObject data = new JsonObject();
        data.add("goods", section(routes, "/appv3/search/goods", call, "goods"));
        data.add("shops", section(routes, "/appv3/syrinex/list", call, "shops"));
        data.add("threads", section(routes, "/appv3/search/threads", call, "threads"));
        data.add("skills", section(routes, "/appv3/search/skills", call, "lists"));
        data.add("videos", section(routes, "/appv3/search/videos", call, "lists"));
        return Reply.ok(data);
    }

    private static JsonObject section(Map<String, Endpoint> routes, String path, Call call, String member) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", call.param("keyword"));
        params.put("pagesize", "1000");
        Reply all = routes.get(path).answer(new Call(path, params, Map.of(), call.user));
        JsonArray found = all.code > 0 ? all.data.getAsJsonObject().getAsJsonArray(member) : new JsonArray();
        JsonArray first = new JsonArray();
        for (int i = 0; i < Math.min(3, found.size()); i++) first.add(found.get(i));
        JsonObject section = new JsonObject();
        section.add(member, first);
        section.addProperty("total", found.size());
        return section;
    }

    /**
     * The 技巧 tab: skill articles whose title or content holds the keyword, newest first, paged under "lists" as feed
     * rows; the first page adds under "wikis" the wiki words (name, target, target_val) that hold the keyword.
     */
    private static Reply skills(Store store, Call call) {
        String keyword = call.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject article : store.where("skill_articles", a -> a.get("title").getAsString().contains(keyword)
                || a.get("content").getAsString().contains(keyword))) {
            rows.add(0, article.deepCopy());
        }
        JsonObject data = Store.page(rows, call, "lists");
        if (call.intParam("page", 1) <= 1) {
            JsonArray wikis = new JsonArray();
            for (JsonObject wiki : store.where("skill_wikis", w -> w.get("name").getAsString().contains(keyword))) {
                wikis.add(wiki.deepCopy());
            }
            data.add("wikis", wikis);
        }
        return Reply.ok(data);
    }

    /** Posts whose title or content holds the keyword, newest first, paged under "threads" as feed rows. */
    private static Reply threads(Store store, Call call) {
        String keyword = call.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject thread : store.where("threads", t -> t.get("title").getAsString().contains(keyword)
                || t.get("content").getAsString().contains(keyword))) {
            rows.add(0, thread.deepCopy());
        }
        return Reply.ok(Store.page(rows, call, "threads"));
    }
}
