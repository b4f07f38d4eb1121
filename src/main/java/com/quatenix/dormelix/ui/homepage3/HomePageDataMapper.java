/*
 * An RxJava mapping step that turns a JSON object into HomePageData. PageDataParser builds the
 * bean, its feed list is passed to FeedReporter.process, and that same list is set back on the
 * bean before the bean is returned.
 */
package com.quatenix.dormelix.ui.homepage3;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData;

import app.typetokens.homepage.PageDataParser;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

public final class HomePageDataMapper implements Function {
    public static final HomePageDataMapper INSTANCE = new HomePageDataMapper();

    @Override
    public final Object apply(Object obj) {
        JsonObject json = (JsonObject) obj;
        // getClass() serves only as a null check: a null input throws NullPointerException before
        // any parsing starts, and a non-JsonObject input has already failed the cast.
        json.getClass();
        HomePageData parseHomePageData = PageDataParser.parseHomePageData(json);
        ArrayList<Feed> feeds = parseHomePageData.getFeeds();
        com.quatenix.utils.FeedReporter.process(feeds);
        parseHomePageData.setFeeds(feeds);
        return parseHomePageData;
    }
}
