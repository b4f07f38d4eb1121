package com.quatenix.kefu.model;

import java.io.Serializable;

/**
 * Serializable so it can be passed as the "chat_message_info" entry of a Bundle extra.
 */
public class ChatMessageModel implements Serializable {
    public String type;    //text 解析 desc
    public String title;   //商品名
    public String desc;    //描述
    public String price;   //商品价格
    public String img_url; //缩略图
    public String item_url;//商品链接
    public String order_sn;//  订单号
    public String order_status;//订单状态
    public String ext_msg; //消息文本
}
