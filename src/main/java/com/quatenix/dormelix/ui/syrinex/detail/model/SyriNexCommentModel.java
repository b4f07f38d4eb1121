package com.quatenix.dormelix.ui.syrinex.detail.model;

import com.quatenix.common.model.ImageInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one shop comment: author details, content, an int score and level, audit time text and its
 * images as ImageInfoModel entries. images_total is a separate count, not derived from the images
 * list.
 */
public class SyriNexCommentModel implements Serializable{
     public String shop_id;
     public String shop_name;//钓具店名称
     public String comment_id;//评论标号
     public String shop_thumb;//钓具店缩略图
     public String avatar;//用户头像
     public String content;
     public String username;
     public String user_id;
     public int score;// 分数
     public int level;
     public String style;
     public int images_total;
     public String city_name;//用户所在的城市
     public String audit_time_text;//审核时间

     public List<ImageInfoModel> images;
}
