/*
 * Part of the stand-in for the app's backend (see ApiServer): the in-memory data, loaded from the
 * seed file. Each array of the seed is a collection of records; each object is a settings block.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    final Map<String, List<JsonObject>> collections = new HashMap<>();
    final Map<String, JsonObject> settings = new HashMap<>();
    /** SMS codes sent, by mobile number. */
    final Map<String, String> codes = new HashMap<>();
    /** Signed-in users' ids, by token. */
    final Map<String, String> tokens = new HashMap<>();

    static Store load(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        Store store = new Store();
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> records = new ArrayList<>();
                for (JsonElement record : entry.getValue().getAsJsonArray()) {
                    records.add(record.getAsJsonObject());
                }
                store.collections.put(entry.getKey(), records);
            } else {
                store.settings.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
        return store;
    }

    List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : all(collection)) {
            if (test.test(record)) found.add(record);
        }
        return found;
    }

    JsonObject find(String collection, String key, String value) {
        for (JsonObject record : all(collection)) {
            if (record.has(key) && record.get(key).getAsString().equals(value)) return record;
        }
        return null;
    }

    /** Adds a record under the next free numeric id in idKey, and returns it. */
    JsonObject add(String collection, String idKey, JsonObject record) {
        long next = 1;
        for (JsonObject other : all(collection)) {
            if (other.has(idKey)) next = Math.max(next, other.get(idKey).getAsLong() + 1);
        }
        record.addProperty(idKey, String.valueOf(next));
        all(collection).add(record);
        return record;
    }

    JsonObject setting(String name) {
        return settings.computeIfAbsent(name, k -> new JsonObject());
    }

    JsonObject userByToken(String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : find("users", "user_id", userId);
    }

    /** Signs a user in: a new token and secret, in the shape the app's login parsers read. */
    JsonObject signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("user_id").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.get("user_id").getAsString());
        data.addProperty("token", token);
        data.addProperty("token_secret", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("target", "");
        data.addProperty("target_val", "");
        return data;
    }

    /**
     * One page of records (parameters page, from 1, and pagesize, default 10) under member, with
     * nextPage the following page or 0 when this is the last.
     */
    static JsonObject page(List<JsonObject> records, ApiServer.Call call, String member) {
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("pagesize", 10));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(records.size(), page * size); i++) {
            items.add(records.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(member, items);
        data.addProperty("nextPage", page * size < records.size() ? page + 1 : 0);
        return data;
    }
}
