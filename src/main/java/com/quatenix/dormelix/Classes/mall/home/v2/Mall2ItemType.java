/*
 * Maps the string block types of the mall home feed to integer view types and row layouts. A
 * static block fills a single HashMap when the class loads, with fifteen entries using view types
 * 1 to 15. getViewTypeFor resolves one type string for item models. getTypeMappings hands the
 * whole table, layouts included, to callers.
 */
package com.quatenix.dormelix.Classes.mall.home.v2;

import com.quatenix.dormelix.R;

import java.io.Serializable;
import java.util.HashMap;

public class Mall2ItemType {
    /**
     * Pairs the view type an adapter reports for a row with the layout resource inflated for that
     * row.
     */
    public static class TypeMapping implements Serializable {
        public TypeMapping(int itemViewType, int itemLayoutRes) {
            this.itemViewType = itemViewType;
            this.itemLayoutRes = itemLayoutRes;
        }

        public int itemViewType;
        public int itemLayoutRes;
    }

    //商城首页2.0相关
    public final static String TYPE_BANNER_01 = "banner_01";
    public final static String TYPE_MENU_01 = "menu_01";
    public final static String TYPE_MENU_02 = "menu_02";

    public final static String TYPE_IMG_01 = "img_01";
    public final static String TYPE_IMG_02 = "img_02";
    public final static String TYPE_IMG_03 = "img_03";
    public final static String TYPE_IMG_04 = "img_04";
    public final static String TYPE_IMG_05 = "img_05";
    public final static String TYPE_IMG_06 = "img_06";

    public final static String TYPE_ROLLMENU_01 = "rollmenu_01";

    public final static String TYPE_IMG_RECOMMEND_01 = "img_recommend_01";
    public final static String TYPE_LIMITBUY_01 = "limitbuy_01";
    public final static String TYPE_RECOMMEND_GOODS_01 = "recommend_goods_01";
    public final static String TYPE_RECOMMEND_TOPIC_01 = "recommend_topic_01";
    public final static String TYPE_GOODS = "goods";

    /**
     * Both values lie above the mapped range of 1 to 15, so they cannot clash with a mapped view
     * type.
     */
    public final static int ITEM_TYPE_PLACEHOLDER_A = 0x1f;
    public final static int ITEM_TYPE_PLACEHOLDER_B = 0x20;

    /**
     * Keyed by block type string and filled once in the static block; every lookup reads this same
     * instance.
     */
    private static HashMap<String, TypeMapping> typeMappings;

    static {
        typeMappings = new HashMap<>();
        //mall2.0
        typeMappings.put(TYPE_BANNER_01, new TypeMapping(1, R.layout.mall2_home_item_banner_01_layout));
        typeMappings.put(TYPE_MENU_01, new TypeMapping(2, R.layout.mall2_home_item_menu_01_layout));
        typeMappings.put(TYPE_MENU_02, new TypeMapping(3, R.layout.mall2_home_item_menu_02_layout));
        typeMappings.put(TYPE_IMG_01, new TypeMapping(4, R.layout.mall2_home_item_img_01_layout));
        typeMappings.put(TYPE_IMG_02, new TypeMapping(5, R.layout.mall2_home_item_img_02_layout));
        typeMappings.put(TYPE_IMG_03, new TypeMapping(6, R.layout.mall2_home_item_img_03_layout));
        typeMappings.put(TYPE_IMG_04, new TypeMapping(7, R.layout.mall2_home_item_img_04_layout));
        typeMappings.put(TYPE_IMG_05, new TypeMapping(8, R.layout.mall2_home_item_img_05_layout));
        typeMappings.put(TYPE_IMG_RECOMMEND_01, new TypeMapping(9, R.layout.mall2_home_item_img_recommend_01_layout));
        typeMappings.put(TYPE_LIMITBUY_01, new TypeMapping(10, R.layout.mall2_home_item_limitbuy_01_layout));
        typeMappings.put(TYPE_RECOMMEND_GOODS_01, new TypeMapping(11, R.layout.mall2_home_item_recommend_goods_01_layout));
        typeMappings.put(TYPE_RECOMMEND_TOPIC_01, new TypeMapping(12, R.layout.mall2_home_item_recommend_topic_01_layout));
        typeMappings.put(TYPE_GOODS, new TypeMapping(13, R.layout.mall_listview_item_subitem));
        // View type numbers must stay unique; img_06 and rollmenu_01 take 14 and 15 after goods,
        // which leaves 16 as the next free number.
        typeMappings.put(TYPE_IMG_06, new TypeMapping(14, R.layout.mall2_home_item_img_06_layout));
        typeMappings.put(TYPE_ROLLMENU_01, new TypeMapping(15, R.layout.mall2_home_item_roll_menu_01_layout));
    }


    /**
     * Returns the item view type registered for the given type key, or -1 if none.
     */
    public static int getViewTypeFor(String type) {
        // For example, "menu_02" gives 3 and an unknown string gives -1; HashMap accepts a null
        // key, so null also gives -1.
        TypeMapping mapping = typeMappings.get(type);
        if (mapping == null) return -1;
        return typeMappings.get(type).itemViewType;
    }


    public static HashMap<String, TypeMapping> getTypeMappings() {
        // Returns the live map rather than a copy, so any change a caller makes affects every
        // later lookup.
        return typeMappings;
    }
}
