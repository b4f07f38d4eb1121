package com.quatenix.dormelix.Classes.mall.myorder.main;

/**
 * Order status filter; ALL is a list filter, not a state of a single order.
 */
public enum OrderState {
    ALL,        //全部
    DAI_FU_KUAN,  //待付款
    DAI_FA_HUO,    //待发货
    DAI_SHOU_HUO,    //待收货
    DAI_PING_JIA,   //待评价
    REFUNDING,   //退款中
    REFUND_COMPLETE,   //退款完成
    COMPLETED,       //已完成
    CANCELED;       //已取消

}
