/*
 * Keeps the ArrayList-of-Feed type at runtime so Gson can deserialize typed lists.
 */
package app.typetokens.homepage

import com.quatenix.dormelix.ui.homepage3.bean.Feed
import java.util.ArrayList
import com.google.gson.reflect.TypeToken

class FeedListType : TypeToken<ArrayList<Feed?>?>()
