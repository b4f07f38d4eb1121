/*
 * Holds one private-message thread row parsed by Gson from the list response; all fields are
 * strings, so the adapter parses the unread count in num itself.
 */
package com.quatenix.dormelix.Classes.Mine.message;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class LetterModel extends HAModel {
    public String avatar;           //头像地址
    public String num;              //未读消息条数
    public String right_text;       //右侧文本内容，如时间
    public String hide_reason_text; //隐藏原因，不为空时显示
    public String username;         //用户名
    public String user_id;          //uid
    public String content;          //文本内容
    public String target;           //目标
    public String target_val;       //目标值
}
