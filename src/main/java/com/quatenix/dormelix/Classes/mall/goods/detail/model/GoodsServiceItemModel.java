/*
 * Describes one goods service entry. GoodsServiceView reads its name, desc, button_text and
 * button_color, and being Serializable lets instances be written into a Bundle or Intent.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GoodsServiceItemModel implements Serializable {

    public String name;
    public String desc;
    public String button_text;
    public String button_color;
    public int service_type;
    public String service_name;
    public String scheme_url;
    public String service_id;
    public String title;
    public String icon_text;
}
