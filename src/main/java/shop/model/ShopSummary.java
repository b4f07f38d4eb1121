/*
 * Serializable holder for a shop's basic details, used as ShopDetail.baseInfo. Latitude and
 * longitude are strings, so they must be parsed before any numeric use. distance_text is
 * ready-made text, not a number.
 */
package shop.model;

import java.io.Serializable;

public class ShopSummary implements Serializable {
    /**
     * 这家门店的ID
     */
    public String shop_id;

    /**
     * 名称
     */
    public String name;

    /**
     * 图片路径
     */
    public String thumb;

    /**
     * 离用户当前位置多远
     */
    public String distance_text;

    /**
     * 总共的图片数量
     */
    public int total_imgs;

    /**
     * 电话认证信息
     */
    public String phone_verify_text;

    /**
     * 描述
     */
    public String desc;

    /**
     * 纬度
     */
    public String latitude;

    /**
     * 经度
     */
    public String longitude;

    /**
     * 门店地址
     */
    public String address;

    /**
     * 电话
     */
    public String telephone;
}
