/*
 * Turns loosely typed Gson JSON trees into home page and local page data objects without letting
 * missing, null or malformed fields throw. Each field reader runs its Gson access inside a try and
 * wraps the outcome in a result box, so an exception becomes a default value: 0, an empty string
 * or an empty list. parseArrayList is the exception and yields null instead. parseTabs builds Tab
 * objects field by field and recurses into sub_tabs. The two page parsers combine these helpers
 * with the shared Gson instance and the type tokens held in static fields.
 */
package app.typetokens.homepage;

import kotlin.ResultKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;
import com.quatenix.dormelix.ui.local.bean.LocalPageData;

import utils.GsonUtils;

import app.common.ResultBox;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class PageDataParser {
    /**
     * Type tokens are resolved once when the class loads and reused by every call, because they
     * carry the generic element type that Gson needs to build typed lists.
     */
    public static final Type affichesType = new LocalAfficheListType().getType();
    public static final Type cardsType = new CardListType().getType();
    public static final Type digestThreadsType = new LocalDigestThreadsListType().getType();
    public static final Type feedsType = new FeedListType().getType();
    public static final Gson gson = GsonUtils.getGson();
    public static final Type localCardsType = new LocalCardListType().getType();

    /**
     * Returns 0 when the key is absent, holds JSON null, or cannot be read as an int. For example,
     * "abc" makes getAsInt throw, the failure is captured, and 0 comes back. A numeric primitive
     * such as 12 returns 12.
     */
    public static int getInt( final JsonObject jsonObject,  final String s) {
        final JsonElement element = jsonObject.get(s);
        if (element == null || element instanceof JsonNull) {
            return 0;
        }
        Object result;
        try {
            // The read sits inside the try so that a thrown exception becomes a failure value
            // rather than propagating to the page parsers.
            result = ResultBox.constructor_impl(element.getAsInt());
        }
        catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        final Integer fallback = 0;
        // Both branches hold an Integer, either the parsed value or the fallback, so the cast to
        // Number is valid either way.
        return ((Number)(ResultBox.isFailure_impl(result) ? fallback : result)).intValue();
    }

    /**
     * Returns an empty string for an absent key, JSON null or a failed read. A number primitive
     * comes back as its text, so 5 gives "5". An object value makes getAsString throw, and that
     * also yields the empty string.
     */
    public static String getString( final JsonObject jsonObject,  final String s) {
        final JsonElement element = jsonObject.get(s);
        final Object fallback = "";
        if (element == null || element instanceof JsonNull) {
            return "";
        }
        Object result;
        try {
            result = ResultBox.constructor_impl(element.getAsString());
        }
        catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (String)(!ResultBox.isFailure_impl(result) ? result : fallback);
    }

    /**
     * Callers never receive null from this method. An absent element, JSON null, a Gson exception
     * or a null result from fromJson all produce a fresh empty ArrayList.
     */
    public static List parseList(final JsonElement o,  final Type type) {
        if (o != null && !(o instanceof JsonNull)) {
            Object result;
            try {
                final List parsed = (List)PageDataParser.gson.fromJson(o, type);
                result = ResultBox.constructor_impl(parsed == null ? new ArrayList<>() : parsed);
            }
            catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            final ArrayList<Object> list = new ArrayList<>();
            return (List)(ResultBox.isFailure_impl(result) ? list : result);
        }
        return new ArrayList<>();
    }

    /**
     * Unlike parseList, this yields null for an absent element, JSON null or any failure. The cast
     * to ArrayList happens inside the try, so a list of another class is also caught and turned
     * into null.
     */
    public static ArrayList parseArrayList(final JsonElement o,  final Type type) {
        ArrayList list = null;
        if (o != null) {
            if (o instanceof JsonNull) {
                return null;
            }
            Object result;
            try {
                result = ResultBox.constructor_impl((ArrayList)PageDataParser.gson.fromJson(o, type));
            }
            catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            list = (ArrayList)(ResultBox.isFailure_impl(result) ? null : result);
        }
        return list;
    }

    /**
     * Any input that is not a JSON array gives an empty list. An array element that is not an
     * object is replaced by an empty JsonObject. That element still produces a Tab with 0 and ""
     * in every field, so the result has one Tab per array element.
     */
    public static ArrayList parseTabs(final JsonElement jsonElement) {
        if (jsonElement != null && !(jsonElement instanceof JsonNull) && jsonElement instanceof JsonArray) {
            final ArrayList<Tab> list = new ArrayList<Tab>();
            for (final JsonElement item : jsonElement.getAsJsonArray()) {
                final JsonObject jsonObject = (item != null && item instanceof JsonObject) ? item.getAsJsonObject() : new JsonObject();
                final int isDefault = getInt(jsonObject, "is_default");
                final String name = getString(jsonObject, "name");
                final String desc = getString(jsonObject, "desc");
                final String pageType = getString(jsonObject, "page_type");
                final int plusSubjectId = getInt(jsonObject, "plus_subject_id");
                final String plusTarget = getString(jsonObject, "plus_target");
                final String plusTargetVal = getString(jsonObject, "plus_target_val");
                final String plusTitle = getString(jsonObject, "plus_title");
                final String plusType = getString(jsonObject, "plus_type");
                final String requestDomain = getString(jsonObject, "request_domain");
                final String requestMethod = getString(jsonObject, "request_method");
                final JsonElement requestParams = jsonObject.get("request_params");
                // A LinkedHashMap keeps the request parameters in the order they appear in the
                // JSON.
                final Map<String, String> map = new LinkedHashMap<String, String>();
                // request_params is read only when it is an object. Any other shape leaves the map
                // empty, but the map is never null.
                if (requestParams != null && !(requestParams instanceof JsonNull) && requestParams instanceof JsonObject) {
                    for (final Map.Entry<String, JsonElement> entry : requestParams.getAsJsonObject().entrySet()) {
                        final String key = entry.getKey();
                        final JsonElement paramValue = entry.getValue();
                        String value;
                        // A JSON null parameter value is stored as an empty string instead of
                        // being dropped, so its key stays in the map.
                        if (paramValue instanceof JsonNull) {
                            value = "";
                        }
                        else {
                            Object result;
                            try {
                                // For an array value such as [1,2], getAsString throws, so the
                                // stored value becomes the text "[1,2]".
                                result = ResultBox.constructor_impl(paramValue.getAsString());
                            }
                            catch (Throwable e) {
                                result = ResultKt.createFailure(e);
                            }
                            // non-primitive values fall back to their JSON text
                            final String rawValue = paramValue.toString();
                            if (ResultBox.isFailure_impl(result)) {
                                result = rawValue;
                            }
                            value = (String)result;
                        }
                        map.put(key, value);
                    }
                }
                final String requestUrl = getString(jsonObject, "request_url");
                // Recurses into sub_tabs; an absent or non-array value gives an empty list, not
                // null. Depth is bounded only by how deeply the input nests.
                final ArrayList subTabs = parseTabs(jsonObject.get("sub_tabs"));
                final String umengStatsParam = getString(jsonObject, "umeng_stats_param");
                final int isNew = getInt(jsonObject, "is_new");
                final String targetText = getString(jsonObject, "target_text");
                final String target = getString(jsonObject, "target");
                final String targetVal = getString(jsonObject, "target_val");
                list.add(new Tab(isDefault, name, desc, pageType, plusSubjectId, plusTarget, plusTargetVal, plusTitle, plusType, requestDomain, requestMethod, map, requestUrl, subTabs, umengStatsParam, isNew, targetText, target, targetVal));
            }
            return list;
        }
        return new ArrayList();
    }

    /**
     * A null or non-object input is replaced by an empty object. That gives cards an empty list,
     * feeds null, nextPage 0, tabs an empty list and rightTabs null.
     */
    public static HomePageData parseHomePageData(final JsonElement jsonElement) {
        JsonObject jsonObject2;
        if (jsonElement != null && jsonElement instanceof JsonObject) {
            final JsonObject jsonObject = jsonElement.getAsJsonObject();
            jsonObject2 = jsonObject;
        }
        else {
            jsonObject2 = new JsonObject();
        }
        final JsonObject jsonObject3 = jsonObject2;
        final List cards = parseList(jsonObject3.get("cards"), PageDataParser.cardsType);
        final ArrayList feeds = parseArrayList(jsonObject3.get("feeds"), PageDataParser.feedsType);
        final int nextPage = getInt(jsonObject3, "nextPage");
        final ArrayList tabs = parseTabs(jsonObject3.get("tabs"));
        final JsonElement rightTabsElement = jsonObject3.get("right_tabs");
        ArrayList rightTabs;
        // right_tabs separates absent from present: missing or JSON null gives null, while any
        // present value goes through parseTabs and gives at least an empty list.
        if (rightTabsElement != null && !(rightTabsElement instanceof JsonNull)) {
            rightTabs = parseTabs(rightTabsElement);
        }
        else {
            rightTabs = null;
        }
        return new HomePageData(cards, feeds, nextPage, tabs, rightTabs);
    }

    /**
     * A null input is replaced by an empty object, and getAsJsonObject on a JsonObject returns
     * that same object. Absent fields default as in the home page parser, with feeds becoming
     * null.
     */
    public static LocalPageData parseLocalPageData( final JsonObject jsonObject) {
        JsonObject jsonObject2;
        if (jsonObject != null) {
            final JsonObject jsonObject3 = jsonObject.getAsJsonObject();
            jsonObject2 = jsonObject3;
        }
        else {
            jsonObject2 = new JsonObject();
        }
        final JsonObject jsonObject4 = jsonObject2;
        final List cards = parseList(jsonObject4.get("cards"), PageDataParser.localCardsType);
        final ArrayList tabs = parseTabs(jsonObject4.get("tabs"));
        final List affiches = parseList(jsonObject4.get("affiches"), PageDataParser.affichesType);
        final List digestThreads = parseList(jsonObject4.get("digestThreads"), PageDataParser.digestThreadsType);
        final int nextPage = getInt(jsonObject4, "nextPage");
        final ArrayList feeds = parseArrayList(jsonObject4.get("feeds"), PageDataParser.feedsType);
        // The constructor argument order is cards, tabs, affiches, digestThreads, nextPage, feeds.
        // This differs from the home page constructor, so changes here must match LocalPageData's
        // parameter order.
        return new LocalPageData(cards, tabs, affiches, digestThreads, nextPage, feeds);
    }
}
