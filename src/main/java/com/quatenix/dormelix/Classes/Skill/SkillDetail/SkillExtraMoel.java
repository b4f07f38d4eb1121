/*
 * Groups extra data for a skill entry: the user's favorite and like state, a reply page count,
 * reply, view and recommend counters, and a page of posts with its total and next page.
 */
package com.quatenix.dormelix.Classes.Skill.SkillDetail;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class SkillExtraMoel extends HAModel {
    public ActionStatus actionStatus;
    public int         totalReplyPage;

    public Nums  nums;
    public Posts posts;

    public static class ActionStatus extends HAModel{
        public int favorite;
        public int like;
    }

    public static class Posts extends HAModel {
        public int         isindex;
        public int         total;
        public int         nextPage;
        /**
         * The element type is left open, so callers must cast or convert each entry themselves.
         */
        public List<?> list;
    }

    public static class Nums extends HAModel {
        public int replies;
        public int views;
        public int recommend_add;
    }
}
