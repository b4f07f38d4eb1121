package com.quatenix.dormelix.Classes.Mine.ixrario.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

/**
 * shop_id : 钓场id
 * user_shop_id : 用户申请的id
 * name : 钓场名称
 * desc : 钓场介绍
 * address : 详细地址
 * location : 所在经纬度
 * telephone : 联系方式
 * contact : 联系人
 * images : 钓场图片组
 * create_time : 创建时间
 * format_time : 格式化后发布时间
 * status : 钓场审核状态
 * status_text : 钓场审核文字信息
 * audit_reason : 无法通过原因
 * audit_time : 审核时间
 * user_id : 用户id
 * service_status : 服务状态
 * service_status_text : 服务状态文字信息
 * score : 钓场平均分数
 */
public class IxraRioItem  extends HAModel<IxraRioItem> {
    /**
     * Shop as the user submitted it; shop_id identifies the published shop, user_shop_id the
     * user's submission, and the two are used for different actions.
     */
    public String shop_id;
    public String user_shop_id;
    public String name;
    public String desc;
    public String address;
    public String location;
    public String telephone;
    public String contact;
    public String create_time;
    public String format_time;
    /**
     * Review state string: "2" is published, "4" is rejected; other values are shown but not acted
     * on.
     */
    public String status;
    public String status_text;
    public String audit_reason;
    public String audit_time;
    public String user_id;
    public String service_status;
    public String service_status_text;
    /**
     * Unlike the other models, score is an integer here and goes straight to the star view.
     */
    public int score;
    public List<String> images;
}
