package com.quatenix.dormelix.Classes.Common.Mine.Info;

import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HAModelItem;

import org.json.JSONObject;

/**
 * The "userInfo" object of user/space, as the user page header shows it (UserHeadView).
 */
public class UserInfo implements HAModelItem {

    public String username;
    public int level;
    public String avatar;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.username = json.optString("username");
        this.level = json.optInt("level");
        this.avatar = json.optString("avatar");
    }
}
