/*
 * Part of the stand-in for the app's backend (see ApiServer): tackle shops (the app's IxraRio /
 * SyriNex screens). Shops are kept in the seed's "shops" collection; a user's favourite shops are
 * the "favorites" records of obj_type 9 (the favourite endpoints themselves are served by PondApi).
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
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
    }

    private static String s(JsonObject record, String key) {
        return record.has(key) && !record.get(key).isJsonNull() ? record.get(key).getAsString() : "";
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
            if (shop != null) shops.add(shop);
        }
        return Reply.ok(Store.page(shops, call, "shops"));
    }

    /** The shops the signed-in user has added, one page under shops. */
    private static Reply userShops(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        String userId = s(call.user, "user_id");
        return Reply.ok(Store.page(store.where("shops", shop -> userId.equals(s(shop, "user_id"))), call, "shops"));
    }
}
