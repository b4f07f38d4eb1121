/*
 * Address record for orders, kept from shrinking, with region codes as ints and the other fields
 * as strings. getFullAddress joins province, city and street text.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.pelviren.HoneyAnt.MVC.HAModel;

@Keep
public class OrderAddrModel extends HAModel {
    public String operate;
    public String address_id;
    public String province_name;
    public String city_name;
    public String area_name;
    public String address;
    public int province_code;
    public int city_code;
    public int area_code;
    public String zipcode;
    public String is_default;
    public String consignee;
    public String mobile;
    public String telephone;

    public String getFullAddress() {
        StringBuilder builder = new StringBuilder();
        builder.append(province_name);
        // City is skipped when it equals the province name, so "A","A","st" gives "Ast"; a null
        // part is appended as "null".
        if (!TextUtils.equals(province_name, city_name)) {
            builder.append(city_name);
        }
        builder.append(address);
        return builder.toString();
    }

}
