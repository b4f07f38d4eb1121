/*
 * Holds delivery info for the detail page: description, tip and icon, the chosen address and its
 * id, plus province and city codes and names.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.model;

import androidx.annotation.Keep;

@Keep
public class GoodsExpressModel {
    public String desc;
    public String tips;
    public String icon;
    public int is_user_address;
    public String address_desc;

    public String clickable;
    public int address_id;

    public String province_code;
    public String province_name;
    public String city_code;
    public String city_name;
}
