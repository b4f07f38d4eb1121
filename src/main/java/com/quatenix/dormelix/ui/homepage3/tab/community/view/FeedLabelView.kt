/*
 * Shows a feed's topic tag as a styled label that can be tapped when the feed has a scheme.
 * setData hides the view unless title_tag_style is "thread_label". Otherwise it writes title_tag
 * with a topic tag span, adding a link span only when title_tag_scheme is set.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.feed.FeedLinkSpan
import app.span.TopicTagSpan

import com.quatenix.dormelix.common.view.feedview.FixedScrollMovementMethod
import com.quatenix.dormelix.ui.homepage3.bean.Feed

import util.SpanTextBuilder

class FeedLabelView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // A colour value of 0 is fully transparent, so tapping the link span leaves no highlight
        // box.
        highlightColor = DEFAULT_HIGHLIGHT_COLOR
        // A TextView passes taps to clickable spans only through a movement method, so without
        // this the link span could not be tapped.
        movementMethod = FixedScrollMovementMethod.getInstance()
    }

    fun setData(data: Feed) {
        if (!"thread_label".equals(data.title_tag_style)) {
            visibility = GONE
            return
        }

        visibility = VISIBLE

        val title = SpanTextBuilder.with(this)
        title.append(data.title_tag)
        title.setSpans(TopicTagSpan())
        // Without a scheme the tag is shown as plain styled text that does not respond to taps.
        if (!TextUtils.isEmpty(data.title_tag_scheme)) {
            val span = FeedLinkSpan(this, data)
            title.setClickable()
            title.setClickSpan(span)
        }
        title.into()
    }

    companion object {
        const val DEFAULT_HIGHLIGHT_COLOR = 0x000000000
    }
}
