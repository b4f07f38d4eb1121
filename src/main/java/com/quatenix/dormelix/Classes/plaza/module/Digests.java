/*
 * Groups the data for one plaza entry in public fields with no accessors: a like value, two image
 * descriptions plus an image list, comment and like counts, author and target details, and an
 * objType string. The nested entity classes are plain holders, and any field never set stays null
 * or 0.
 */
package com.quatenix.dormelix.Classes.plaza.module;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class Digests extends HAModel {
    public ActionStatusEntity actionStatus;
    public ImgInfoEntity img2Info;
    public ImgInfoEntity imgInfo;
    public List<PlazaImgs> imgs;
    public NumsEntity nums;
    public ObjInfoEntity objInfo;
    public String objType;

    public static class ActionStatusEntity extends HAModel {
        public int like;
    }

    public static class ImgInfoEntity extends HAModel {
        public String big_url;
        public String cellular_url;
        /**
         * Width and height are strings here, unlike the int sizes in PlazaImgs.
         */
        public String height;
        public String small_url;
        public String url;
        public String width;
    }

    public static class NumsEntity extends HAModel {
        public int comment;
        public int like;
    }

    public static class ObjInfoEntity extends HAModel {
        public String avatar;
        public String city_name;
        public String create_time_text;
        public String page_title;
        public String place;
        public int remain_time;
        public String style;
        public String target;
        public String target_val;
        public String tid;
        public String title;
        public String user_id;
        public String username;
    }
}
