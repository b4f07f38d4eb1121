package com.quatenix.dormelix.Classes.mall.goods.detail.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention only, so these values exist purely as int constants and no check is made at
 * runtime. Values must stay unique because each one picks a row layout; 1010, 1015 to 1018 and
 * 1028 are not used here.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GoodsDetailItemType {
    // 轮播图
    int BANNER = 1000;
    // 普通商品信息
    int GOODS_INFO_NORMAL = 1001;
    // 抢购商品信息
    int GOODS_INFO_QIANGGOU = 1002;
    // 图文详情 header
    int INTRO_HEADER = 1003;
    // 图文详情 图片
    int INTRO_IMAGE = 1004;
    // 评论 child
    int COMMENT_ITEM = 1005;

    // 评论 header
    int COMMENT_HEADER = 1006;
    // 帖子 header
    int THREADS_HEADER = 1007;
    // 帖子 banner
    int THREADS_BANNER = 1008;
    // 存在广告位
    int AD = 1009;
    // 已选择规格
    int SELECT_TYPE = 1011;
    // 商品推荐
    int RECOMMEND_GOODS = 1012;
    // 商品推荐
    int RECOMMEND_ITEM = 1013;
    // 配送至
    int ADDRESS = 1019;
    // 秒杀价
    int SECKILL_PRICE = 1020;
    // 秒杀服务流程
    int SECKILL_SERVICE = 1021;
    // 秒杀tab
    int SECKILL_TAB = 1022;
    // 秒杀详情图片
    int SECKILL_INTRO_IMG = 1023;
    // 秒杀读取评论为0
    int SECKILL_EMPTY_COMMENT = 1024;
    // 商品 福利
    int WELFARE = 1025;
    // 相关知识
    int RELATED_KNOWLEDGE = 1026;
    // 搭配推荐
    int COLLOCATION = 1027;

    // 多张图片
    int COMMENT_GRID_IMAGE = 1014;

    /**
     * Placed after 1027 even though it is not numbered in order; pick new values that do not clash
     * with any listed above.
     */
    int COMMENT_FOOTER = 1029;

    int GOODS_SERVICE_LIST = 1030;

}
