/*
 * Maps each home-page type key to its view type and layout. The map is filled once in the static
 * initializer, and HomeItem.getItemType looks keys up here.
 */
package fenvafen;

import com.quatenix.dormelix.R;

import java.util.HashMap;

public abstract class HomeItemTypes {
    /**
     * Keys are the server type strings. Each view type from 1 to 15 belongs to exactly one key, so
     * a view type identifies one layout.
     */
    public static final HashMap<String, HomeItemType> typeMap = new HashMap<>();

    static {
        //banner
        typeMap.put("banner_01", new HomeItemType(1, R.layout.mall2_home_item_banner_01_layout));
        //分类
        typeMap.put("menu_01", new HomeItemType(2, R.layout.mall2_home_item_menu_01_layout));
        typeMap.put("menu_02", new HomeItemType(3, R.layout.mall2_home_item_menu_02_layout));

        //广告图
        typeMap.put("img_01", new HomeItemType(4, R.layout.mall2_home_item_img_01_layout));
        typeMap.put("img_02", new HomeItemType(5, R.layout.mall2_home_item_img_02_layout));
        typeMap.put("img_03", new HomeItemType(6, R.layout.mall2_home_item_img_03_layout));
        typeMap.put("img_04", new HomeItemType(7, R.layout.mall2_home_item_img_04_layout));
        typeMap.put("img_05", new HomeItemType(8, R.layout.mall2_home_item_img_05_layout));
        typeMap.put("img_recommend_01", new HomeItemType(9, R.layout.mall2_home_item_img_recommend_01_layout));

        //限时秒杀
        typeMap.put("limitbuy_01", new HomeItemType(10, R.layout.mall2_home_item_limitbuy_01_layout));
        //推荐商品
        typeMap.put("recommend_goods_01", new HomeItemType(11, R.layout.mall2_home_item_recommend_goods_01_layout));

        //推荐专题
        typeMap.put("recommend_topic_01", new HomeItemType(12, R.layout.mall2_home_item_recommend_topic_01_layout));

        //商品信息
        typeMap.put("goods", new HomeItemType(13, R.layout.mall_listview_item_subitem));

        //广告图
        typeMap.put("img_06",new HomeItemType(14,R.layout.mall2_home_item_img_06_layout));

        // rollmenu_01 holds 15, the highest view type. A new key needs an unused number, or two
        // layouts would share one view type.
        typeMap.put("rollmenu_01",new HomeItemType(15,R.layout.mall2_home_item_roll_menu_01_layout));
    }
}
