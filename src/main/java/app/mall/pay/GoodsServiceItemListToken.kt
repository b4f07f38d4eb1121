/*
 * Runtime TypeToken for ArrayList<GoodsServiceItemModel>, letting Gson parse that list shape.
 */
package app.mall.pay

import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel
import com.google.gson.reflect.TypeToken

class GoodsServiceItemListToken : TypeToken<ArrayList<GoodsServiceItemModel>>()
