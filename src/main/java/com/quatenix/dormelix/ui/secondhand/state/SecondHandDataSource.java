package com.quatenix.dormelix.ui.secondhand.state;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.List;

/**
 * The user's own second-hand posts for the "my published" list, read as MySecondHandModel items
 * from the same endpoint and member as SecondHandListDataSource.
 */
public final class SecondHandDataSource extends BaseListRVDataSource<MySecondHandModel> {

    @Override
    public String parseMemberName() {
        return "secondHands";
    }

    @Override
    public List<MySecondHandModel> parseListData(JsonArray rootElement) {
        List<MySecondHandModel> list = GsonUtils.getGson().fromJson(rootElement, GsonUtils.getListType(MySecondHandModel.class));
        for (MySecondHandModel item : list) {
            // Remaining audit time in seconds, turned into a local deadline; zero or less leaves
            // availableEndTime at 0 (no pending deadline).
            long delta = (long) (item.secondHandInfo.audit_expir_time - item.secondHandInfo.server_time);
            if (delta > 0L) {
                item.secondHandInfo.availableEndTime = System.currentTimeMillis() + delta * 1000L;
            }
        }
        return list;
    }

    @Override
    public String module() {
        return "/appv3/user/secondhands";
    }
}
