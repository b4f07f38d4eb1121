package app.typetokens.homepage

import com.quatenix.dormelix.ui.homepage3.bean.Feed
import java.util.ArrayList
import typetoken.MapTypeToken

/**
 * Subclassing keeps the generic element type at runtime, so Gson can build a list of Feed.
 */
class FeedListType : MapTypeToken<ArrayList<Feed?>?>()
