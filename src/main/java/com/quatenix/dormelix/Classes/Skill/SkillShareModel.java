/*
 * Holds one shareable skill entry filled from JSON by parseJson. A null object leaves every field
 * null, and optString turns any missing key into an empty string.
 */
package com.quatenix.dormelix.Classes.Skill;

import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HAModelItem;

import org.json.JSONObject;

public class SkillShareModel extends HAModel implements HAModelItem {
    public String id;
    public String title;
    public String url;
    public String thumb;
    public String content;

    @Override
    public void parseJson(JSONObject map) {
        if (map != null) {
            this.id = map.optString("id");
            this.title = map.optString("title");
            this.url = map.optString("url");
            this.thumb = map.optString("thumb");
            this.content = map.optString("content");
        }
    }
}
