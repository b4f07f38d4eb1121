/*
 * Feed source for the follow tab. It behaves like a FeedDataSource built from a Tab, and it also
 * reads each response's result object to refresh the owning fragment's cachedFeeds field.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.follow;


import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.community.staruser.GreatUsersModel;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;


import java.util.List;

public final class FollowDataSource extends com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedDataSource {
    public final FollowTabFragment owner;

    public FollowDataSource(FollowTabFragment owner, Tab tab) {
        super(tab);
        this.owner = owner;
    }

    @Override
    public final void parseResultData(JsonElement result) {
        // A result that is not a JSON object leaves cachedFeeds as it was. An object always clears
        // it first, so a response without greatUsers leaves it null instead of keeping an earlier
        // list.
        if (result instanceof JsonObject) {
            JsonObject json = (JsonObject) result;
            FollowTabFragment followTabFragment = this.owner;
            followTabFragment.cachedFeeds = null;
            if (json.has("greatUsers")) {
                // The field ends up holding GreatUsersModel items parsed from the greatUsers
                // array.
                followTabFragment.cachedFeeds = (List) GsonUtils.getGson().fromJson(json.get("greatUsers"), GsonUtils.getListType(GreatUsersModel.class));
            }
        }
    }
}
