/*
 * Models one worth-buy entry as nested parts: image data, the object's tid and texts, the like
 * state, and the like and comment counts. WorthBuyPtr reads objInfo.tid to open details and send
 * likes.
 */
package com.quatenix.dormelix.Classes.discover.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class WorthBuyProduct extends HAModel{
    public String objType;
    public ImgInfo imgInfo;
    public ObjInfo objInfo;
    public ActionStatus actionStatus;
    public Nums nums;
    @Override
    public Object getModule() {
        return new WorthBuyProduct();
    }

    public static class ImgInfo extends HAModel{
        public String url;
        public String width;
        public String height;
        public String cellular_url;
    }
    public static class ObjInfo extends HAModel{
        public String tid;
        public String btn_text;
        public String title;
    }
    public static class ActionStatus extends HAModel{
        public int like;// 1为正常状态，2为选中的状态
    }
    public static class Nums extends HAModel{
        /**
         * WorthBuyPtr changes this count locally on a praise tap, together with actionStatus.like.
         */
        public int like;
        public int comment;
    }
}
