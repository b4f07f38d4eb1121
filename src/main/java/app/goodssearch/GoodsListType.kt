/*
 * Keeps the generic ArrayList-of-Goods type at runtime so Gson can deserialize the goods list.
 */
package app.goodssearch

import com.quatenix.dormelix.Classes.mall.home.model.Goods
import java.util.ArrayList
import com.google.gson.reflect.TypeToken

class GoodsListType : TypeToken<ArrayList<Goods?>?>()
