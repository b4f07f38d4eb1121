/*
 * Holds one message-center entry parsed by Gson; target chooses what a tap opens, and for h5
 * entries target_val holds the relative page path.
 */
package com.quatenix.dormelix.Classes.Mine.message;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * * 消息类型Model
 */
public class MsgTypeModel extends HAModel{
    public String name;      //名字
    public String icon_2x;   //icon地址@2x
    public String icon_3x;
    public String num;       //未读消息条数
    public String right_desc;//右侧描述，如时间
    public String desc;      //描述，空串表示隐藏
    public String target;    //目标,跳转到某一页面
    public String target_val;//目标值,如传给点击后打开的h5页面的url
}
