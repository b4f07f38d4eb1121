/*
 * Part of the stand-in for the app's backend (see ApiServer): the global search's tabs that no other
 * part serves.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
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
