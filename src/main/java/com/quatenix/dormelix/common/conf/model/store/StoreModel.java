/*
 * Holds store config: the snatch name and the remark and placeholder texts for the two comment
 * pages. It also carries the category options and the extra order-search targets.
 */
package com.quatenix.dormelix.common.conf.model.store;

import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.io.Serializable;
import java.util.List;

public class StoreModel implements Serializable {
    public String snatch_name; //加速购名称
    public String add_goods_comment_remark; //添加点评页面中的备注
    public String add_goods_comment_placeholder; //添加点评页面中的placeholder
    public String add_seckill_goods_comment_remark; //添加秒杀购买商品点评页面中的备注
    public String add_seckill_goods_comment_placeholder; //添加秒杀购买商品点评页面中的placeholder
    public List<StoreCateConfigModel> cates; //提交限时秒杀商品添加中的分类
    public List<TargetModel> order_search_more; // 商城订单搜索的更多条件
}
