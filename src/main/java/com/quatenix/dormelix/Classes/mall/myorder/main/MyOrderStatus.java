/*
 * Nine constant order states, including ALL, REFUNDING, COMPLETED and CANCELED, with no fields or
 * methods.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

public enum MyOrderStatus {
    ALL, DAI_FU_KUAN, DAI_FA_HUO, DAI_SHOU_HUO, DAI_PING_JIA, REFUNDING, REFUND_COMPLETE, COMPLETED, CANCELED
}
