/*
 * Gives BaseListRVDataSource the request path and member name for the user's list of second-hand
 * posts, and turns the returned JSON array into SecondHandItem objects.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.Iterator;
import java.util.List;

public final class SecondHandListDataSource extends BaseListRVDataSource {
    public SecondHandListDataSource() {
    }

    @Override
    public final String parseMemberName() {
        return "secondHands";
    }

    @Override
    public final List parseListData(JsonArray rootElement) {
        List secondHandList = (List) GsonUtils.getGson().fromJson(rootElement, new SecondHandListType().getType());
        Iterator iterator = secondHandList.iterator();

        while(iterator.hasNext()) {
            SecondHandItem item = (SecondHandItem)iterator.next();
            // Remaining audit time in seconds, turned into a local deadline
            long delta = (long)(item.secondHandInfo.audit_expir_time - item.secondHandInfo.server_time);
            // Only a positive delta sets a deadline. For example, audit_expir_time 1000 and
            // server_time 940 give 60, so availableEndTime becomes the device's current time plus
            // 60000 ms.
            if (delta > 0L) {
                item.secondHandInfo.availableEndTime = System.currentTimeMillis() + delta * 1000L;
            }
        }

        return secondHandList;
    }

    @Override
    public final String module() {
        return "/appv3/user/secondhands";
    }
}
