package com.quatenix.utils

import app.net.api.ApiRequest
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver
import com.quatenix.dormelix.module.homepage.HomeFeeds
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import mainthread.MainScheduler
import schedulers.IoScheduler

/**
 * The reader's "not interested" choices on feed rows (the ignore popup's reason: 1 no interest,
 * 2 report, 3 shield), kept for the rest of the run, and the pass every loaded feed list goes
 * through before it is shown, which leaves the ignored feeds out. A report also reaches the server,
 * as the post page's report does.
 */
object FeedReporter {

    private val ignoredFeeds = HashSet<String>()

    private fun keyOf(feed: Feed) = feed.`object` + ":" + feed.object_id

    /** Remembers the feed the reader chose to ignore (for any reason), so later lists leave it out. */
    @JvmStatic
    @Synchronized
    fun reportIgnore(feed: Feed, reason: String) {
        // A feed without an id cannot be told apart from others, so it is not remembered.
        if (feed.object_id.isNotEmpty()) {
            ignoredFeeds.add(keyOf(feed))
            if (reason == "2") sendReport(feed.`object`, feed.object_id)
        }
    }

    /** Reports the object to the server as the post page's report does; the answer is shown as a toast. */
    private fun sendReport(objectName: String?, objectId: String) {
        val request = ApiRequest.forModule("/app/common/addReport")
        request.method = 1
        request.putParam("obj_id", objectId)
        // The object types as the app sends them elsewhere: a post 1 (the post page's report), a video 2 and a media post 6 (the feed's like)
        request.putParam("obj_type", when (objectName) {
            "thread" -> "1"
            "video" -> "2"
            "media" -> "6"
            else -> objectName
        })
        request.putParam("report_type", "6")
        request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread())
            .subscribe(HttpResultObserver(2))
    }

    /** The same for a feed row of the short-video strip, which holds its feeds as HomeFeeds. */
    @JvmStatic
    @Synchronized
    fun reportIgnore(feed: HomeFeeds, reason: String) {
        if (!feed.object_id.isNullOrEmpty()) {
            ignoredFeeds.add(feed.`object` + ":" + feed.object_id)
            if (reason == "2") sendReport(feed.`object`, feed.object_id!!)
        }
    }

    /** Drops the ignored feeds from the list in place and hands the same list back (null stays null). */
    @JvmStatic
    @Synchronized
    fun process(feeds: ArrayList<Feed>?): ArrayList<Feed>? {
        if (feeds != null && ignoredFeeds.isNotEmpty()) {
            feeds.removeAll { keyOf(it) in ignoredFeeds }
        }
        return feeds
    }

    /** The same pass as [process], under the name the refresh callbacks use. */
    @JvmStatic
    fun report(feeds: ArrayList<Feed>?): ArrayList<Feed>? = process(feeds)
}
