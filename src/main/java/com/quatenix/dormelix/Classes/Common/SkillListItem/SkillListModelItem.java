package com.quatenix.dormelix.Classes.Common.SkillListItem;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class SkillListModelItem extends HAModel {
    public String id; //	全局唯一id
    public String title; //	标题
    public String short_title; //	短标题
    public String url; //	app链接地址
    public String thumb; //	图片地址
    /**
     * type holds a source code rather than an enum, where 1 means H5 and 2 means an in-app article
     * id, so any other value has no meaning given here.
     */
    public int type; //	来源类型 1-H5 2-APP文章id
    public String total_click; //	阅读次数
    public String total_up; //	赞次数
    public String total_comment; //	评论次数
    public String create_time; //	发布时间
    public String alias; //  推荐标签
    public String desc;
}
