/*
 * Holds thirteen order strings on top of HAModel. GNOrderItemDetailModel passes it through a
 * parcel with writeSerializable, so it must remain Serializable.
 */
package com.quatenix.groupon.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class GNOrderInfoModel extends HAModel {
	public String order_id;
	public String order_sn;
	public String goods_name;
	public String groupon_id;
	public String model_name;
	public String buy_price;
	public String buy_num;
	public String people_num_text;
	public String order_amount_text;
	public String order_num_text;
	public String thumb;
	public String goods_id;
	public String model_name_text;

}
