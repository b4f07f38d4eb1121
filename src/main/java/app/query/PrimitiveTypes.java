/*
 * Holds the five shared type codes and two helpers for query data. filterExcluded drops elements
 * against the excluded names held in ExclusionSettings: pairs by their name, and maps or JSON
 * objects when nothing remains once excluded keys are removed. isNullOrEmptyJson tests whether a
 * JSON element reads as empty text or the word null.
 */
package app.query;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import util.NameValuePair;
import app.settings.ExclusionSettings;

public abstract class PrimitiveTypes {
    public static final TypeCode stringType = new TypeCode(0);
    public static final TypeCode intType = new TypeCode(1);
    public static final TypeCode floatType = new TypeCode(2);
    public static final TypeCode doubleType = new TypeCode(3);
    public static final TypeCode longType = new TypeCode(4);

    /**
     * Returns null for null input, the same list object when nothing is excluded, and otherwise a
     * new list in the original order.
     */
    public static List filterExcluded(ArrayList arrayList) {
        if (arrayList == null) {
            return null;
        }
        List list = ExclusionSettings.instance.excludedKeys;
        if (list.isEmpty()) {
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            // Elements that are not NameValuePair, Map or JsonObject are always kept.
            boolean z = true;
            if (hasNext) {
                Object next = it.next();
                if (next instanceof NameValuePair) {
                    // A NameValuePair is dropped when its name is in the excluded keys.
                    z = !list.contains(((NameValuePair) next).name);
                } else if (next instanceof Map) {
                    // The map is tested through a filtered copy, but the element added below is
                    // still the original map with all its keys.
                    Map map = (Map) next;
                    List list2 = ExclusionSettings.instance.excludedKeys;
                    if (!list2.isEmpty()) {
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        for (Entry entry : (Set<Entry>) map.entrySet()) {
                            String obj = entry.getKey().toString();
                            if (!list2.contains(obj)) {
                                linkedHashMap.put(obj, entry.getValue());
                            }
                        }
                        map = linkedHashMap;
                    }
                    // For example, {id=1} with id excluded leaves an empty copy and is dropped,
                    // while {id=1, name=x} is kept whole; a map that starts empty is dropped too.
                    if (map.size() == 0) {
                        z = false;
                    }
                } else if (next instanceof JsonObject) {
                    JsonObject jsonObject = (JsonObject) next;
                    List list3 = ExclusionSettings.instance.excludedKeys;
                    if (!list3.isEmpty()) {
                        JsonObject jsonObject2 = new JsonObject();
                        for (Entry entry2 : jsonObject.entrySet()) {
                            String str = (String) entry2.getKey();
                            if (!list3.contains(str)) {
                                jsonObject2.add(str, (JsonElement) entry2.getValue());
                            }
                        }
                        jsonObject = jsonObject2;
                    }
                    // Same rule as for maps: a JSON object is kept, unfiltered, only if at least
                    // one member is not excluded.
                    if (jsonObject.size() == 0) {
                        z = false;
                    }
                }
                if (z) {
                    arrayList2.add(next);
                }
            } else {
                return arrayList2;
            }
        }
    }

    /**
     * True when the string form is empty or exactly null, such as a JsonPrimitive of "null"; the
     * number 0 reads as "0" and gives false.
     */
    public static boolean isNullOrEmptyJson(JsonElement jsonElement) {
        try {
            String asString = jsonElement.getAsString();
            if (!"".equals(asString)) {
                if (!"null".equals(asString)) {
                    return false;
                }
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
