/*
 * Gson fills these nested data classes from the limit-buy response: the page holds a list of tabs
 * plus a sales list, and each tab holds its own goods.
 */
package com.quatenix.dormelix.ui.homepage3.tab.limitbuy

import androidx.annotation.Keep
import com.quatenix.dormelix.Classes.mall.home.model.Goods

@Keep
data class LimitBuyPageData(
  val limitBuys: List<LimitBuyTab>,
  val salesList: List<Goods>,
) {

  @Keep
  data class LimitBuyTab(
    val list: List<LimitBuyGoods>,
    val stat: Int,
    val stat_name: String,
    val end_time: Int,
    val title: String,
  ) {

    @Keep
    data class LimitBuyGoods(
      val btn_status: Int,
      val btn_text: String,
      val cellular_img: String,
      val goods_id: String,
      val img: String,
      val market_price_num: String,
      val market_price_text: String,
      val name: String,
      val short_name: String,
      val pay_num_text: String,
      val promote_desc: String,
      val shop_price_num: String,
      val shop_price_text: String,
      val svip_price_text: String,
      val tag_mark_img: String,
      val tag_mark_text: String,
    )
  }
}
