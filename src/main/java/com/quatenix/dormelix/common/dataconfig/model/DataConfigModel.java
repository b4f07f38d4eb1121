/*
 * Gathers app-wide settings into one model: start-up ads, menus for several screens, store
 * categories, fishing filters and charge modes, share text, static-page and region-database
 * versions, hot cities and searches, refresh settings, skill categories and update flags. Each
 * section is a nested static class extending HAModel, with public fields and no behaviour. Only
 * two places guard against null: store is built with empty lists up front, and getHot_search
 * returns an empty list for a missing hot_search. Every other reference field stays null until
 * assigned, so callers must check it.
 */
package com.quatenix.dormelix.common.dataconfig.model;

import com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd.Fish;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class DataConfigModel extends HAModel<DataConfigModel> {

    public int check_status;
    /**
     * Ads here compare by id alone, so a HashSet keeps just one entry per id.
     */
    public List<AppStartAdModel> app_start_ad;
    public List<MenuEntity> plus;
    public List<MenuEntity> local_feed_add;
    public List<UserReport> report_datas;
    //Store(商城页面)分类信息，热门搜索词
    public StoreEntity store = new StoreEntity();

    public List<FishingChareModeEntity> fishing_chare_mode;
    public ThreadEntity thread;
    public DiscoveryEntity discovery;
    public ShareEntity share;
    public StaticInfoEntity static_info;
    public ResVersionEntity res_version;
    public List<HotCity> hot_citys;
    public FishingEntity fishing;
    public String keyword;
    /**
     * Private, so reads go through getHot_search.
     */
    private List<HotSearchEntity> hot_search;
    public List<ThreadAdminUserEntity> thread_admin_user;
    public IndexEntity index;
    public UserCenterEntity user_center;
    public List<FishEntity> fish;
    public List<FeedbackTypeEntity> feedback_type;
    public AddThreadConfig add_thread;
    //钓友圈与同城tab刷新策略相关设置
    public FlushTimeEntity flush_time;
    public SkillEntity skill;
    public UpdateInfoEntity update_info;
    public List<SkillHotSearchEntity> skill_hot_search;


    /**
     * A null list yields a new empty ArrayList on each call, so items added to that result are not
     * kept on the model.
     */
    public List<HotSearchEntity> getHot_search() {
        if (hot_search == null) {
            return new ArrayList<>();
        }
        return hot_search;
    }

    /**
     * Returns a new empty instance rather than this, so the result shares nothing with the current
     * model.
     */
    @Override
    public DataConfigModel getModule() {
        return new DataConfigModel();
    }

    //发鱼获大鱼信息
    public static class FishEntity extends HAModel {
        public String name;
        /**
         * Entries use the Fish class imported from the FishFarmAdd package; the fully qualified
         * name refers to the same type as the import.
         */
        public List<com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd.Fish> data;
    }

    public static class SkillHotSearchEntity extends HAModel {
        public String keyword;
    }

    public static class ThreadAdminUserEntity extends HAModel {
        public int uid;
    }

    public static class ResVersionEntity extends HAModel {
        public RegionDbEntity region_db;

        public static class RegionDbEntity extends HAModel {
            public String url;
            /**
             * version is an int, so versions compare numerically; for example 12 ranks above 9,
             * which would not hold for the strings "12" and "9".
             */
            public int version;
        }
    }

    public static class StaticInfoEntity extends HAModel {
        //静态页面包
        public String package_url;
        //目前最大版本号
        public int package_ver;
    }

    public static class DiscoveryEntity extends HAModel {
        public List<MenuEntity> menu;
    }

    public static class IndexEntity extends HAModel {
        public List<MenuEntity> menu;
        public List<FooterMenuEntity> footer_menu;
        public FootCenterTip footer_center_tip;
        public RightIcon right_icon;
    }

    public static class UserCenterEntity extends HAModel {
        public int new_message;// 个人中心消息红点
    }

    public static class FootCenterTip extends HAModel {
        public String id;
        public String title;
        public String content;
        /**
         * Stored as a string, so the day count must be parsed before any arithmetic.
         */
        public String range_val;//特殊消息 时间游标 单位（天）
        public String target;//跳转类型：web，local，app
        public String target_val;//跳转内容
        public String target_title;//标题
    }

    public static class RightIcon extends HAModel {
        public String name;
        public String img;
        /**
         * A string, so test it against "1" rather than the int 1.
         */
        public String status;//是否有效 0无效 1有效
        public String target;
        public String target_val;
    }

    /**
     * Shared by plus, local_feed_add, discovery.menu and index.menu, so a field added here appears
     * in all four.
     */
    public static class MenuEntity extends HAModel {
        public String name;
        public String icon;
        public String icon_2x;
        public String icon_3x;
        public String desc;
        /**
         * Nothing here sets the v2 default, so an absent type stays null.
         */
        public String type;//主题 v1 v2 老版 默认v2
        public String target;//跳转类型：web，local，app
        public String target_val;//跳转内容
        public String allow_post;//是否当前可发帖
        public String tid;//tid 空不调转
        public int forum_id;
    }

    public static class FooterMenuEntity extends HAModel {
        public String name;
        public String fontcolor_normal;
        public String fontcolor_select;
        public String img_normal_2x;
        public String img_normal_3x;
        public String img_select_2x;
        public String img_select_3x;
        public String img_notice_normal_3x;
        public String img_notice_select_3x;
        public String img_notice_2x;
    }

    public static class HotSearchEntity extends HAModel {
        public String keyword;
    }

    //热门城市
    public static class HotCity extends HAModel {
        public String short_name;//城市名称 短名
        public String code;//城市code
    }

    public static class FishingEntity extends HAModel {
        public List<OrderTypeEntity> order_type;
        public List<FishingServiceStatusEntity> fishing_service_status;
        public List<FiltTypeEntity> filt_type;

        public static class OrderTypeEntity extends HAModel {
            public int id;
            public String name;
        }

        public static class FishingServiceStatusEntity extends HAModel {
            public int id;
            public String name;
        }

        public static class FiltTypeEntity extends HAModel {
            /**
             * Each filter type carries its own option list. Option ids are strings here, whereas
             * the order type and service status entries use int ids.
             */
            public String type;
            public String name;
            public List<ValueEntity> value;

            public static class ValueEntity extends HAModel {
                public String id;
                public String name;
            }
        }
    }

    public static class FishingChareModeEntity extends HAModel {
        public String name;
        public String type;
        public String tips;
        public List<DataEntity> data;

        public static class DataEntity extends HAModel {
            public String id;
            public String name;
            public int price;
        }
    }

    public static class ThreadEntity extends HAModel {
        public List<TransferForumsEntity> transfer_forums;

        public static class TransferForumsEntity extends HAModel {
            public int forum_id;
            public String name;
        }
    }

    public static class ShareEntity extends HAModel {
        public String share_text; // 分享内容
        public String share_title;
        public String share_img; // 分享图片
        public String share_url;
    }

    public static class UserReport extends HAModel {
        public String report_type;
        public String name;
    }

    //商店相关的详情
    public static class StoreEntity extends HAModel {
        public List<CatesEntity> cates;
        private List<HotSearchEntity> hot_search;

        public StoreEntity() {
            // Both lists start empty, which gives the store field its null-free default.
            cates = new ArrayList<>();
            hot_search = new ArrayList<>();
        }
    }

    //分类信息
    public static class CatesEntity extends HAModel {
        public String cateId;
        public String cateName;
    }


    public static class FlushTimeEntity extends HAModel {
        /**
         * Every value defaults to 0 when unset.
         */
        public int drafts;//草稿箱
        public int tongcheng;//同城
        public int faxian;//钓友圈
        public int store;
        public int app_index;//首页钓竿文章
    }

    //技巧相关
    public static class SkillEntity extends HAModel {
        public List<CatesEntity> cates;

        public static class CatesEntity extends HAModel {
            public int cate_id;
            public String name;
            public int type;
        }
    }

    //反馈类型数据
    public static class FeedbackTypeEntity extends HAModel {
        public int id;
        public String name;
        public String icon_2x;
        public String icon_3x;
        public String desc;
    }

    public static class UpdateInfoEntity extends HAModel {
        /**
         * Both flags are strings, so their values are compared as text.
         */
        public String check_update;
        public String force_update;
    }
}
