/*
 * Part of the stand-in for the app's backend (see ApiServer): the map search that the Baidu search SDK's stand-in
 * (stubs/com/baidu/mapapi/search) asks, over the seed's places ("map_places": uid, name, address, province, city,
 * district, lat, lng). Suggestions and the city search find the places whose name (the city search: or address)
 * holds the keyword, within the asked city when the caller limits to it; the reverse geocode answers the place nearest the
 * asked point ("nearest", none when the seed holds no place) and the places within the asked radius. Each answers
 * {"places": [...]}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class MapSearchApi {
    private MapSearchApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/map/search/suggestion", call -> Reply.ok(places(found(store, call, false), 0, Integer.MAX_VALUE)));
        routes.put("/map/search/poi", call -> Reply.ok(places(found(store, call, true), call.intParam("page", 0), call.intParam("size", 10))));
        routes.put("/map/search/reverse", call -> reverse(store, call));
    }

    /** The places whose name (or, when byAddress, address) holds the keyword, in the asked city when citylimit is "true". */
    private static List<JsonObject> found(Store store, Call call, boolean byAddress) {
        String keyword = call.param("keyword");
        String city = call.param("city");
        boolean cityLimit = Boolean.parseBoolean(call.param("citylimit"));
        return store.where("map_places", place -> !keyword.isEmpty()
                && (place.get("name").getAsString().contains(keyword) || byAddress && place.get("address").getAsString().contains(keyword))
                && (!cityLimit || sameCity(place.get("city").getAsString(), city)));
    }

    /** "杭州" and "杭州市" name the same city. */
    private static boolean sameCity(String a, String b) {
        return !b.isEmpty() && (a.startsWith(b) || b.startsWith(a));
    }

    private static JsonObject places(List<JsonObject> all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(page, 0) * size; i < all.size() && list.size() < size; i++) list.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("places", list);
        data.addProperty("page", page);
        data.addProperty("total_pages", size <= 0 ? 0 : (int) ((all.size() + (long) size - 1) / size));
        return data;
    }

    /** The nearest place, and the places within the radius (meters, default 1000), nearest first. */
    private static Reply reverse(Store store, Call call) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(call.param("lat"));
            lng = Double.parseDouble(call.param("lng"));
        } catch (NumberFormatException e) {
            return Reply.fail(-1, "lat and lng expected");
        }
        int radius = call.intParam("radius", 1000);
        List<JsonObject> sorted = new ArrayList<>(store.all("map_places"));
        sorted.sort(Comparator.comparingDouble(place -> meters(place, lat, lng)));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject place : sorted) {
            if (meters(place, lat, lng) <= radius) near.add(place);
        }
        JsonObject data = places(near, 0, Integer.MAX_VALUE);
        if (!sorted.isEmpty()) data.add("nearest", sorted.get(0));
        return Reply.ok(data);
    }

    private static double meters(JsonObject place, double lat, double lng) {
        return 1000 * PondApi.km(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
    }
}
