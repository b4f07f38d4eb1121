/*
 * Holds one banner entry as parsed data: objType, image details in imgInfo (URL, width and height
 * as strings, and a cellular_url), an Img2Info declaring no fields of its own, and objInfo with
 * target, target value, title, remaining time and font color.
 */
package com.quatenix.dormelix.Classes.homepage;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class BannerModel extends HAModel {
    public String objType;
    public ImgInfo imgInfo;
    public Img2Info img2Info;
    public ObjInfo objInfo;

    public static class Img2Info extends HAModel {}

    public static class ImgInfo extends HAModel {
        public String url;
        public String width;
        public String height;
        public String cellular_url;
    }

    public static class ObjInfo extends HAModel {
        public String target;
        public String target_val;
        public String title;
        public String remain_time;
        public String font_color;
    }
}
