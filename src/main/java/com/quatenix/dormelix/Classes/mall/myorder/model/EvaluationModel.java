/*
 * Data holder for one goods item with review-related fields, plus one button given as an action
 * and a text, all as public String fields on nested HAModel classes.
 */
package com.quatenix.dormelix.Classes.mall.myorder.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class EvaluationModel extends HAModel {
    public Info info;
    public Button button;

    public static class Info extends HAModel {
        public String order_goods_id;
        public String goods_id;
        public String seckill_id;
        public String goods_name;
        public String comment_desc;
        public String thumb;
        public String is_score_express;
    }

    public static class Button extends HAModel {
        public String action;
        public String text;
    }
}
