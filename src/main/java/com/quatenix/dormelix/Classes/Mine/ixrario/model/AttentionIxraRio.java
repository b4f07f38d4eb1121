package com.quatenix.dormelix.Classes.Mine.ixrario.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * One followed shop: when it was followed plus the shop's own details in baseInfo.
 */
public class AttentionIxraRio extends HAModel<AttentionIxraRio> {

    /**
     * fav_time : 关注时间
     */
    public String fav_time;
    /**
     * Nested shop details; may be absent if the response omits it.
     */
    public BaseInfoEntity baseInfo;

    public static class BaseInfoEntity extends HAModel {
        /**
         * shop_id : 钓场ID
         * name : 钓场名称
         * address : 钓场详细地址
         * location : 钓场位置
         * telephone : 联系电话
         * desc : 钓场介绍
         * status : 钓场审核状态
         * service_status : 钓场营业状态
         * score : 钓场点评分数
         * thumb : 钓场封面图
         * distance : 当前距离钓场距离
         * format_time : 钓场发布时间
         */

        public String shop_id;
        public String name;
        public String address;
        public String location;
        public String telephone;
        public String desc;
        /**
         * Kept as a string; compare by value rather than parsing.
         */
        public String status;
        public String service_status;
        public String score;
        public String thumb;
        public String distance;
        public String format_time;
    }
}
