/*
 * Extends a feed data source bound to a fixed request path and, after the base parsing runs,
 * rearranges the owning page's layout according to whether the response holds a non-empty
 * "banners" array. With banners, the title bar turns transparent, the list is no longer anchored
 * below it, the static header is hidden and the banners are handed to the page. Without banners,
 * the title bar turns white, the list sits below it, the header is shown again and any header
 * views left in the feed adapter are removed.
 */
package com.quatenix.dormelix.Classes.community.activities

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatenix.dormelix.R

class ActivityListRequest(val page: CoinActiveFragment) : FeedListDataSource("/app/community/activityList") {

    override fun parseResultData(el: JsonElement) {
        super.parseResultData(el)
        // A response that is not an object leaves obj and banners null, so the no-banner branch
        // runs.
        val obj = el as? JsonObject
        val banners = obj?.get("banners") as? JsonArray
        val hasBanners = banners != null && banners.size() > 0
        with(page) {
            titleLayout.apply {
                if (hasBanners) {
                    setBackgroundColor(Color.TRANSPARENT)
                    val params = multiStateView.layoutParams as RelativeLayout.LayoutParams
                    // An anchor of 0 clears the BELOW rule, letting the list start under the
                    // transparent title bar.
                    params.addRule(RelativeLayout.BELOW, 0)
                    multiStateView.layoutParams = params

                    // INVISIBLE keeps the header's space in the layout while hiding it.
                    coinActiveHeader.visibility = View.INVISIBLE
                    addCoinActiveBanner(banners, obj)
                } else {
                    setBackgroundColor(Color.WHITE)
                    val params = multiStateView.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.BELOW, R.id.title_layout)
                    multiStateView.layoutParams = params

                    coinActiveHeader.apply {
                        clearAnimation()
                        visibility = View.VISIBLE
                    }

                    // The local copy lets the null check smart-cast a mutable property.
                    val feedAdapter = feedAdapter
                    if (feedAdapter != null && feedAdapter.hasHeaderLayout()) {
                        // remove header
                        feedAdapter.removeAllHeaderView()
                    }
                }
            }
        }
    }
}
