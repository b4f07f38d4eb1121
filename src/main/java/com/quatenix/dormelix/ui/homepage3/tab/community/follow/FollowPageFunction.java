/*
 * Function object with two shared instances chosen by variant. FRIEND_DYNAMICS ignores its
 * argument and returns the chain started by rl.a_2.g for the "/app/relation/friendDynamics" path,
 * with field c set to 1 before the chained calls. HOME_PAGE takes a JsonObject and parses it into
 * HomePageData. It runs FeedReporter.process over the feeds and stores that list back before
 * returning the page data.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.follow;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData;

import java.util.ArrayList;

public final class FollowPageFunction implements to.d_2 {
    public static final FollowPageFunction FRIEND_DYNAMICS = new FollowPageFunction(0);
    public static final FollowPageFunction HOME_PAGE = new FollowPageFunction(1);
    public final int variant;

    public FollowPageFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    rl.a_2 request = rl.a_2.g("/app/relation/friendDynamics");
                    request.c = 1;
                    return request.d().d(new rl.c_2());
                }
            default:
                {
                    // The argument must be a JsonObject, or this cast throws ClassCastException.
                    JsonObject json = (JsonObject) obj;
                    HomePageData homePageData = si.f_2.d(json);
                    ArrayList<Feed> arrayList = homePageData.getFeeds();
                    com.quatenix.utils.FeedReporter.process(arrayList);
                    homePageData.setFeeds(arrayList);
                    return homePageData;
                }
        }
    }
}
