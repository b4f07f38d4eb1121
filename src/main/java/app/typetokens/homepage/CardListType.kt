/*
 * Keeps the List-of-Card type at runtime so Gson can deserialize typed lists.
 */
package app.typetokens.homepage

import com.quatenix.dormelix.ui.homepage3.bean.Card
import com.google.gson.reflect.TypeToken

class CardListType : TypeToken<List<Card?>?>()
