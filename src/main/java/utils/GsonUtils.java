package utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The app's one Gson and its JSON helpers. The instance ({@link #getInstance()}, also {@link #gson()}) parses JSON
 * strings and elements into a class or a generic type; the static helpers write JSON and build list types.
 */
public final class GsonUtils {

    private static final GsonUtils INSTANCE = new GsonUtils();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return com.blankj.utilcode.util.GsonUtils.getGson();
    }

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    public static GsonUtils gson() {
        return INSTANCE;
    }

    public static String toJson(Object object) {
        return getGson().toJson(object);
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    public static <T> T fromJson(Class<T> type, String json) {
        return getGson().fromJson(json, type);
    }

    /** The type of a {@code List} of the given element type. */
    public static Type getListType(Type elementType) {
        return TypeToken.getParameterized(List.class, elementType).getType();
    }

    public static Type listType(Type elementType) {
        return getListType(elementType);
    }

    public static Type getType(Type elementType) {
        return getListType(elementType);
    }

    public static Type typeOf(Type elementType) {
        return getListType(elementType);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return getGson().fromJson(json, type);
    }

    public <T> T fromJson(JsonElement json, Class<T> type) {
        return getGson().fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return getGson().fromJson(json, type);
    }

    public <T> T fromJson(JsonElement json, Type type) {
        return getGson().fromJson(json, type);
    }

    public <T> T parseJson(String json, Type type) {
        return fromJson(json, type);
    }

    public <T> T parseAs(Class<T> type, String json) {
        return getGson().fromJson(json, type);
    }
}
