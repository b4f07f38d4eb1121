/*
 * Supplies a paged list source for community feeds in two modes fixed at construction. Variant 0
 * is built from a Tab. Variant 1 is built with no arguments and reads the public tab field only
 * once it has been set. Each override switches on variant to pick the API platform, the HTTP
 * method, the request path, the JSON member that holds the list and how that array becomes items.
 * The Tab constructor also hands the tab's request parameters to the base class, so they join the
 * requests this source makes.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.feed;


import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public class FeedDataSource extends BaseListRVDataSource {
    // 0: feeds of a given tab, 1: secondhand listings (tab may be null)
    public final int variant;
    /**
     * Variant 0 requires this, since its overrides dereference it without a null check. Variant 1
     * leaves it null until assigned and then falls back to base defaults or an empty path.
     */
    public Tab tab;

    /**
     * A null tab throws a NullPointerException here, because its request parameters are read at
     * once.
     */
    public FeedDataSource(Tab tab) {
        super();
        this.variant = 0;
        this.tab = tab;
        addRequestParams(tab.getRequest_params());
    }

    @Override
    public final int apiPlatform() {
        switch (this.variant) {
            case 0:
                // Platform 1 for the "API_DORMELIX" domain, otherwise 2; a null domain also gives 2.
                return "API_DORMELIX".equals(this.tab.getRequest_domain()) ? 1 : 2;
            default:
                {
                    Tab tab = this.tab;
                    return tab != null ? "API_DORMELIX".equals(tab.getRequest_domain()) ? 1 : 2 : super.apiPlatform();
                }
        }
    }

    @Override
    public int httpMethod() {
        // Variant 1 with a tab maps "GET" to 1 and any other method, null included, to 2. Variant
        // 0 always uses the base class's method.
        switch (this.variant) {
            case 1:
                {
                    Tab tab = this.tab;
                    return tab != null ? "GET".equals(tab.getRequest_method()) ? 1 : 2 : super.httpMethod();
                }
            default:
                return super.httpMethod();
        }
    }

    @Override
    public final String module() {
        switch (this.variant) {
            case 0:
                return this.tab.getRequest_url();
            default:
                {
                    Tab tab = this.tab;
                    return tab != null ? tab.getRequest_url() : "";
                }
        }
    }

    @Override
    public final List parseListData(JsonArray jsonArray) {
        switch (this.variant) {
            case 0:
                {
                    // Gson maps the whole array to Feed objects, and FeedReporter.process runs
                    // over that list before it is returned.
                    ArrayList c = (ArrayList) GsonUtils.getGson().fromJson(jsonArray, GsonUtils.getListType(Feed.class));
                    com.quatenix.utils.FeedReporter.process(c);
                    return c;
                }
            default:
                {
                    ArrayList list = new ArrayList<>();
                    // Only elements with a tpl_type member become HomeFeeds and the rest are
                    // dropped, so three items where one lacks tpl_type yield a list of two. Each
                    // element must be a JSON object, or getAsJsonObject throws.
                    for (JsonElement element : jsonArray) {
                        JsonObject item = element.getAsJsonObject();
                        if (item.has("tpl_type")) {
                            list.add(GsonUtils.getGson().fromJson(item, HomeFeeds.class));
                        }
                    }
                    return list;
                }
        }
    }

    @Override
    public String parseMemberName() {
        switch (this.variant) {
            case 0:
                // The match is case-sensitive: a URL containing "secondhand" reads the
                // "secondhands" member, while one with only "Secondhand" reads "feeds".
                return StringsKt.contains(this.tab.getRequest_url(), "secondhand", false) ? "secondhands" : "feeds";
            default:
                return "secondhands";
        }
    }

    /**
     * Leaves tab null; assign it before a request so the tab's domain, method and URL are used.
     */
    public FeedDataSource() {
        super();
        this.variant = 1;
    }
}
