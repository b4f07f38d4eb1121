package app.mall.pay

import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel
import typetoken.MapTypeToken

/**
 * Captures ArrayList<GoodsServiceItemModel> so list elements keep their type when deserialized.
 */
class GoodsServiceItemListToken : MapTypeToken<ArrayList<GoodsServiceItemModel>>()
