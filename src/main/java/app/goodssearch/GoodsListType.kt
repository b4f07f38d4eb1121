package app.goodssearch

import com.quatenix.dormelix.Classes.mall.home.model.Goods
import java.util.ArrayList
import typetoken.MapTypeToken

/**
 * Subclassing keeps the generic element type at runtime, so Gson can build a list of Goods.
 */
class GoodsListType : MapTypeToken<ArrayList<Goods?>?>()
