/*
 * Serializable plain data holder: nine public String fields and no behaviour, read and written
 * directly by callers.
 */
package com.quatenix.dormelix.module.kefu.config;

import java.io.Serializable;

public class ChatMessageModel implements Serializable {
    public String type;
    public String title;
    public String order_sn;
    public String order_status;
    public String img_url;
    public String desc;
    public String price;
    public String ext_msg;
    public String item_url;
}
