/*
 * Feeds the published-thread list by naming its endpoint and the "threads" array. It turns that
 * array into PlazaModule items and stamps each one with a local end time.
 */
package com.quatenix.dormelix.ui.mine.mypublish.post;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.Iterator;
import java.util.List;

public final class ThreadListDataSource extends BaseListRVDataSource {
    @Override
    public final String module() {
        return "/app/user/threads";
    }

    @Override
    public final String parseMemberName() {
        return "threads";
    }

    @Override
    public final List parseListData(JsonArray json) {
        List plazaModules = (List) GsonUtils.getGson().fromJson(json, new PlazaModuleListTypeToken().getType());
        Iterator iterator = plazaModules.iterator();

        while (iterator.hasNext()) {
            PlazaModule module = (PlazaModule) iterator.next();
            // Remaining seconds are measured on the server's clock and then anchored to the device
            // clock. For example, 1000 minus 940 gives 60, so availableEndTime becomes now plus
            // 60000 ms. A result of zero or less leaves availableEndTime untouched.
            long time = module.getThreadInfo().audit_expir_time - module.getThreadInfo().server_time;
            if (time > 0L) {
                module.getThreadInfo().availableEndTime = System.currentTimeMillis() + time * 1000;
            }
        }

        return plazaModules;
    }
}
