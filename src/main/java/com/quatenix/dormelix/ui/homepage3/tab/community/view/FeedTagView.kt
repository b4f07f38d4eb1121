/*
 * Shows a feed item's tags as styled text on this text view, or hides the view when the feed has
 * no tags. setData builds the text with a SpanTextBuilder created on this view, appending each tag
 * in list order and following it with its own TagSpan.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.span.TagSpan
import com.quatenix.dormelix.common.view.feedview.FixedScrollMovementMethod
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import utils.AppUtils
import util.SpanTextBuilder

class FeedTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        // A transparent highlight color means no highlight color shows when spans are pressed
        // through the movement method.
        highlightColor = Color.TRANSPARENT
        movementMethod = FixedScrollMovementMethod.getInstance()
        textSize = 20f
    }

    fun setData(feed: Feed) {
        if (!feed.tags.isNullOrEmpty()) {
            visibility = VISIBLE
            val builder = SpanTextBuilder.create(this)
            for (tag in feed.tags.orEmpty()) {
                builder.append(tag)
                // Each tag gets a new TagSpan with 13sp text and 5, 4 and 8dp paddings converted
                // to pixels.
                builder.setSpans(
                    TagSpan(0).apply {
                        textSize = AppUtils.spToPx(13F)
                        innerPadding = AppUtils.dpToPx(5F)
                        verticalPadding = AppUtils.dpToPx(4F)
                        padding = AppUtils.dpToPx(8F)
                    }
                )
            }
            builder.build()
        } else {
            // Null or empty tags make the view GONE, so it takes no layout space.
            visibility = GONE
        }
    }
}
