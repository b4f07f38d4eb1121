package com.quatenix.dormelix.ui.local;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.local.bean.LocalPageData;

import app.typetokens.homepage.PageDataParser;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless mapper; the single INSTANCE can be shared.
 */
public final class LocalPageMapper implements Function {
    public static final LocalPageMapper INSTANCE = new LocalPageMapper();

    @Override
    public final Object apply(Object obj) {
        LocalPageData parseLocalPageData = PageDataParser.parseLocalPageData((JsonObject) obj);
        ArrayList<Feed> feeds = parseLocalPageData.getFeeds();
        // The feed list is passed through FeedReporter.process and then written back, so the page data carries
        // the list as it stands after that call.
        com.quatenix.utils.FeedReporter.process(feeds);
        parseLocalPageData.setFeeds(feeds);
        return parseLocalPageData;
    }
}
