/*
 * Order parameters for a coin exchange, pairing the chosen gift with the order address in one
 * Serializable object.
 */
package com.quatenix.dormelix.ui.mine.torteMex.exchange.model;

import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;
import com.quatenix.dormelix.ui.mine.torteMex.giftList.GiftItem;

import java.io.Serializable;

/**
 * 下单参数
 */
public class CoinExchangeModel implements Serializable {
    public GiftItem gift;
    public OrderAddrModel address;

}
