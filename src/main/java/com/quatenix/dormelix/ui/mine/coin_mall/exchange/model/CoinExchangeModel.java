/*
 * Serializable pair of a GiftItem and an OrderAddrModel, so both travel together as one object.
 */
package com.quatenix.dormelix.ui.mine.coin_mall.exchange.model;

import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.GiftItem;

import java.io.Serializable;

public class CoinExchangeModel implements Serializable {
    public GiftItem gift;
    public OrderAddrModel address;
}
