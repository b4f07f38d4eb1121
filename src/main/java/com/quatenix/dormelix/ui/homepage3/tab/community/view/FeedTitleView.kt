/*
 * Renders a feed item's title into this text view and binds a click on the view to an
 * ActionClickListener for the feed. setData first sets the line limit, then builds the text with a
 * SpanTextBuilder. A non-empty title_group gives one colored text per group; otherwise the plain
 * title is used, preceded by a TagSpan-styled title_tag when title_tag_style is "common_label".
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.dormelix.click.ActionClickListener
import app.span.TagSpan
import com.quatenix.dormelix.common.view.feedview.FixedScrollMovementMethod
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import utils.AppUtils
import util.SpanTextBuilder

class FeedTitleView(
    context: Context,
    attrs: AttributeSet,
) : AppCompatTextView(context, attrs) {
    init {
        highlightColor = Color.TRANSPARENT
        movementMethod = FixedScrollMovementMethod.getInstance()
        textSize = 16f
        setTextColor(Color.parseColor("#333333"))
        includeFontPadding = false
    }

    fun setData(feed: Feed) {
        // maxLine
        if (feed.title_line > 0) {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = feed.title_line
        } else {
            ellipsize = null
            maxLines = Int.MAX_VALUE
        }
        // content
        if (feed.title_group.isNotEmpty()) {
            val builder = SpanTextBuilder.create(this)
            for ((i, group) in feed.title_group.withIndex()) {
                // Spacing goes only between groups, so three groups get two 10dp gaps.
                if (i > 0) {
                    builder.appendSpacing(AppUtils.dpToPx(10f))
                }
                builder.append(group.title)
                // Color.parseColor throws IllegalArgumentException for a title_color it cannot
                // parse.
                builder.textColor = Color.parseColor(group.title_color)
            }
            builder.build()
        } else {
            val builder = SpanTextBuilder.create(this)
            if ("common_label" == feed.title_tag_style) {
                builder.append(feed.title_tag)
                builder.setSpans(TagSpan(0))
            }
            builder.append(feed.title)
            builder.build()
        }

        AppUtils.bindClick(this, ActionClickListener(feed, 28))
    }
}
