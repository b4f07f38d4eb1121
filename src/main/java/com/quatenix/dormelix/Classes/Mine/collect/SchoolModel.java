package com.quatenix.dormelix.Classes.Mine.collect;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 我的收藏：学堂 (a collected article or video: type "2" is a video). Its fields carry the skill
 * list item's names, so a Gson round trip turns it into a SkillListModelItem for the detail page.
 */
public class SchoolModel extends HAModel<SchoolModel> {

    /**
     * Public field, so it fills directly from JSON; shown after the "collect time" label.
     */
    public String fav_time;

    private String id;
    private String type;
    private String title;
    private String desc;
    private String url;
    private String thumb;

    @Override
    public SchoolModel getModule() {
        return new SchoolModel();
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
