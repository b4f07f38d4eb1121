/*
 * A serializable holder of an order's fields, all kept as strings, including price and status,
 * with no behaviour of its own.
 */
package app.chat.model;

import java.io.Serializable;

public class OrderMessage implements Serializable {
    public String desc;
    public String ext_msg;
    public String img_url;
    public String item_url;
    public String order_sn;
    public String order_status;
    public String price;
    public String title;
    public String type;
}
