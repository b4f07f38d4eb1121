/*
 * Keeps, per prefix key, a list of recent strings in preferences as a JSON array, oldest first.
 * addHistory removes an existing copy, trims the oldest entries, then appends the new record.
 * getHistoryList returns a new mutable list, which is empty when the prefix is empty or nothing is
 * stored.
 */
package com.quatenix.dormelix.common.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import utils.GsonUtils;
import utils.PrefsHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class HistoryUtils {
    private static final int MAX_HIS_TOTAL = 5;

    public static void addHistory(String prefix, String record) {
        // Passes the limit 5 as a literal.
        addHistory(prefix, record, 5);
    }

    /**
     * An empty prefix or record is ignored. A record that already exists is moved to the end
     * instead of being duplicated.
     */
    public static void addHistory(String prefix, String record, int total) {
        if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(record)) {
            List<String> datas = getHistoryList(prefix);
            int riLocation = datas.indexOf(record);
            if (riLocation != -1) {
                datas.remove(riLocation);
            }
            // drop the oldest entries so the new record fits within the limit
            if (datas.size() >= total) {
                List<String> removeDatas = new ArrayList<>();
                // With total 5 and 5 entries, removeNum is 5-4=1, so index 0 is dropped and the
                // append gives 5. With 7 stored entries, removeNum is 3, which leaves 4 plus the
                // new record.
                int removeNum = datas.size() - (total - 1);
                for (int i = 0; i < removeNum; i++) {
                    removeDatas.add(datas.get(i));
                }
                for (String removeData : removeDatas) {
                    datas.remove(removeData);
                }
            }
            datas.add(record);
            PrefsHelper pre = PrefsHelper.getInstance("");
            pre.put(prefix, GsonUtils.toJsonString(datas));
        }
    }

    public static List<String> getHistoryList(String prefix) {
        List<String> localHistorys = new ArrayList<>();
        if (!TextUtils.isEmpty(prefix)) {
            PrefsHelper pre = PrefsHelper.getInstance("");
            // getString returns null for an absent key, which skips parsing and leaves the list
            // empty.
            String jsonData = pre.preferences.getString(prefix, null);
            if (jsonData != null) {
                localHistorys.addAll((Collection) GsonUtils.getGson().fromJson(jsonData, new TypeToken<ArrayList<String>>() {}.getType()));
            }
        }
        return localHistorys;
    }

    /**
     * Removes the whole list for the prefix with no emptiness check.
     */
    public static void clearHistory(String prefix) {
        SharedPreferences sp = PrefsHelper.getInstance("").preferences;
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(prefix).apply();
    }

    /**
     * Removes the first equal entry and rewrites the list, even when the record was not present.
     */
    public static void delete(String prefix, String record) {
        if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(record)) {
            List<String> localHistorys = getHistoryList(prefix);
            localHistorys.remove(record);
            PrefsHelper pre = PrefsHelper.getInstance("");
            pre.put(prefix, GsonUtils.toJsonString(localHistorys));
        }
    }
}
