package com.quatenix.dormelix.ui.syrinex.detail.model;

import java.io.Serializable;

/**
 * Holds a shop's base details: coordinates, contact text, address and distance text as strings,
 * with total_imgs as the one int count.
 */
public class SyriNexBaseInfoModel implements Serializable {

    public String shop_id;
    public String name;
    public String desc;
    public String thumb;
    public String longitude;
    public String latitude;
    public String phone_verify_text;
	public String telephone;
	public String address;
	public int total_imgs;

    public String distance_text;

}
