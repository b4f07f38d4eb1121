/*
 * Holds one entry of a follow list: a nested UserInfo with identity fields, a relation code, a
 * Nums object whose counts are strings, and a desc text. FollowListClickHandler and
 * UnfollowDialogListener read userInfo.uid and relation.
 */
package com.quatenix.dormelix.Classes.discover.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class DiaoYouModel extends HAModel {

    public UserInfo userInfo;
    /**
     * In FollowListClickHandler, a relation of 1 sends a follow request; any other value opens the
     * unfollow dialog.
     */
    public int relation;
    public Nums nums;
    public String desc;


    public static class UserInfo extends HAModel {
        public int level;
        public int gender;
        public String uid;
        public String username;
        public String avatar;

    }

    public static class Nums extends HAModel {
        public String fans;
        public String threads;
        public String follows;
        public String posts;
    }
}
