/*
 * Parses a follow-tab response on the IO dispatcher, passes its feeds through
 * FeedReporter.process, then hands the result to FollowTabFragment.applyFeedData back on the
 * caller's dispatcher.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.follow

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.typetokens.homepage.PageDataParser

internal class FollowRefreshCoroutine(
    private val fragment: FollowTabFragment,
    private val params: JsonObject
) {
    suspend operator fun invoke() {
        val feedData = withContext(Dispatchers.IO) {
            PageDataParser.parseHomePageData(params).also {
                val feeds = it.feeds
                com.quatenix.utils.FeedReporter.process(feeds)
                it.feeds = feeds
            }
        }
        // This runs only after withContext returns, so it is never reached if parsing throws.
        FollowTabFragment.applyFeedData(fragment, feedData)
    }
}
