/*
 * Whole parts page as parsed by PartsPageMapper, so each field name must match its response key.
 * @Keep on the top class and on each nested class stops shrinking tools from renaming them. Flags
 * such as is_general and the ids arrive as strings.
 */
package com.quatenix.dormelix.ui.svip.applyparts.bean;

import androidx.annotation.Keep;

import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;

import java.util.List;

@Keep
public class PartsPageModel {
    public OrderAddrModel address;
    public GoodsModel buy_goods;
    /**
     * Couriers the user can choose from, each given as an id and a display name.
     */
    public List<CompanyModel> companyList;
    public ExpressPromptModel express_prompt;
    /**
     * Parts on offer, each with its own price variants.
     */
    public List<PartsModel> goodsList;
    public String goods_id;
    public String is_general;
    public String mailing_address;
    public String match_section_desc;
    public String order_goods_id;
    public String order_id;
    public String preview_img;
    public List<PriceDesItem> price_desc;
    public String price_title;
    public String remark;
    public String service_id;

    @Keep
    public static class GoodsModel {
        public String thumb;
        public String title;
    }

    @Keep
    public static class ExpressPromptModel {
        public String prompt_img;
        public String prompt_text;
    }

    @Keep
    public static class CompanyModel {
        public String company_id;
        public String name;
    }
}
