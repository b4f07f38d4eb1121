/*
 * Serializable data holder for one shop comment: its author, score, text, images and the linked
 * shop. images_total is a separate field from the images list. The fields are public with no
 * logic, so any holder of the object can change them.
 */
package shop.model;

import model2.VideoImageInfo;

import java.io.Serializable;
import java.util.List;

public class ShopComment implements Serializable {

    public String comment_id;
    public String shop_id;
    public String user_id;
    public String avatar;
    public String username;

    /**
     * 该评论的评分
     */
    public int score;
    public String content;

    /**
     * 评论的图片
     */
    public List<VideoImageInfo> images;
    public String audit_time_text;
    public String city_name;
    public String shop_name;

    /**
     * 风格
     */
    public String style;

    /**
     * 该评论下图片的总数量
     */
    public int images_total;

    /**
     * 等级
     */
    public int level;

    /**
     * 该评论关联门店的缩略图
     */
    public String shop_thumb;
}
