/*
 * Payment data for one order: id, serial and amount as Strings, a String map of amounts, raw JSON
 * channel config, and expiry and server times as longs.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import com.google.gson.JsonElement;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.Map;

public class PayModel extends HAModel {

    public String order_id;
    /**
     * 订单金额
     */
    public String order_amount;
    public Map<String, String> amount;
    public String order_sn;
    /**
     * Kept as a Gson JsonElement, so its shape is left to whoever reads it.
     */
    public JsonElement payChannelConfig;
    /**
     * 支付失效时间
     */
    public long pay_expires_time;
    /**
     * 服务器当前时间
     */
    public long current_time;
}
