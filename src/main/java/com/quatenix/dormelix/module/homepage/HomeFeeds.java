/*
 * Model for one feed entry, holding text, author, media, counter, status and navigation data as
 * public fields with no logic of their own. getItemType hands tpl_type to
 * ApiRequestHelper.feedViewType, so that string alone picks the view type. Img and Goods describe
 * the entries of imgs and goodsList, and sub_data and subject_tag reuse TargetModel.
 */
package com.quatenix.dormelix.module.homepage;

import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

import app.layout2.ApiRequestHelper;

public class HomeFeeds extends HAModel {

    public String place;
    public List<Goods> goodsList;
    public ShareInfoModel shareInfo;
    /**
     * Sole input to getItemType, so entries with equal tpl_type get whatever view type
     * feedViewType returns for that string.
     */
    public String tpl_type;
    public String title;
    public List<Img> imgs;
    public List<String> tags;
    public String thumb;
    public String cate_id;
    public String cate_name;
    public String city_code;
    public String city_name;
    public String place_text;
    public String title_tag;
    public String title_tag_style;


    public String title_tag_scheme;
    public String username;
    public String avatar;
    public String user_id;
    public String user_text;
    public String user_text_img;
    public String cover;
    public String relation;
    public String stats_param;
    public String time_text;
    public String price_mark;
    public String price_text;
    public String more_text;
    /**
     * An int flag, while the like, play, comment and share totals below are strings, so they need
     * parsing before any arithmetic.
     */
    public int is_like;
    public String total_like;
    public String total_play;
    public String total_comment;
    public String total_share;
    public String fav_time;
    public String status_text;
    public String status_type;
    public String status_desc;
    public int footer_style;
    public int footer_right;
    public String desc;
    public String join_num;
    public String score;
    public String content;
    public String desc_text;
    public int next_page;
    public String referer;
    public String is_share;
    public String object;
    public String object_id;
    public List<TargetModel> sub_data;
    public String user_level;
    public String is_favorite;
    public String hide_avatar;
    public String hide_userinfo;
    public String svideo_url;
    public String media_source;
    public String media_vid;
    public TargetModel subject_tag;
    public int title_line;
    public String target;
    public String target_val;
    public String use_joinnum;
    public String extend_text;
    public String duration;
    public String umeng_stats_param;
    /**
     * Starts at -1 while every other int field here starts at 0, so an unset position can't be
     * mistaken for index 0.
     */
    public int recycle_position = -1;
    /**
     * Both stay 0 if never set, so any aspect-ratio division must handle a zero height.
     */
    public int cover_width;
    public int cover_height;
    public String is_delete;
    public String file_size;
    public String direction;

    //音频 或视频播放位置
    public long pausePosition;

    @Override
    public int getItemType() {
        // Each tpl_type gets its own view type, the one the feed providers register for it.
        return ApiRequestHelper.feedViewType(tpl_type);
    }

    /**
     * One picture of the entry's imgs list; small_img, cellular_img, duration and has_play_icon
     * are all kept as strings.
     */
    public static class Img extends HAModel {
        public String small_img;
        public String cellular_img;
        public String duration;
        public String has_play_icon;
    }

    /**
     * One product of goodsList; each price has both a _text and a _num field, and both are
     * strings.
     */
    public static class Goods extends HAModel {
        public String goods_id;
        public String img;
        public String cellular_img;
        public String name;

        /**
         * 随鱼提示
         */
        public String promote_desc;

        /**
         * 销售价格
         */
        public String shop_price_text;
        public String shop_price_num;

        /**
         * 市场价格
         */
        public String market_price_num;
        public String market_price_text;

        public String pay_num_text;
        public String tag_mark_text;
        public String tag_mark_img;
        public String tag_mark_text_img;
    }
}
