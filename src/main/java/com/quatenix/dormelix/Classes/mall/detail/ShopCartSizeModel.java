/*
 * Plain public fields carrying a cart total plus goods_id, price_id and buy_num.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class ShopCartSizeModel extends HAModel
{
	public int totalCartNum;
	public String goods_id;
	public int price_id;
	public int buy_num;
}
