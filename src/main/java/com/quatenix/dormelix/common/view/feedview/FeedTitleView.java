/*
 * Shows a feed item's title, optionally led by a styled, tappable tag, and routes taps. setData
 * first sets the line limit, then either builds spans in order (tag, optional click span, title)
 * or sets plain text, and finally installs a click dispatcher for the whole view. Tag taps send
 * the tag URL to the web-view helper; title taps wrap target, target_val and title in a
 * CommLinkModel for the link helper. The movement method set in the constructor lets the tag span
 * receive clicks.
 */
package com.quatenix.dormelix.common.view.feedview;

import app.span.TagSpan;
import app.span.TopicTagSpan;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.module.homepage.HomeFeeds;

import utils.AppUtils;
import util.SpanTextBuilder;

import com.quatenix.dormelix.ui.local.view.BannerEllipsizeTextView;

public class FeedTitleView extends BannerEllipsizeTextView {
    public FeedTitleView(@NonNull Context context) {
        this(context, null);
    }

    public FeedTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A transparent highlight hides the selection color a ClickableSpan would otherwise flash
        // when tapped.
        setHighlightColor(Color.TRANSPARENT);
        setMovementMethod(FixedScrollMovementMethod.getInstance());
    }

    public void setData(HomeFeeds data) {
        // A title_line of 2 gives two lines ending in an ellipsis; 0 or a negative value removes
        // both limits.
        if (data.title_line > 0) {
            setEllipsize(TextUtils.TruncateAt.END);
            setMaxLines(data.title_line);
        } else {
            setEllipsize(null);
            setMaxLines(Integer.MAX_VALUE);
        }

        if (!TextUtils.isEmpty(data.title_tag)) {
            SpanTextBuilder builder = SpanTextBuilder.with(this);
            // add tag span
            builder.append(data.title_tag);
            // Any other style value leaves extraSpans untouched.
            if ("common_label".equals(data.title_tag_style)) {
                builder.extraSpans = new Object[]{new TagSpan(0)};
            } else if ("thread_label".equals(data.title_tag_style)) {
                builder.extraSpans = new Object[]{new TopicTagSpan()};
            }

            // add tag click span
            if (!TextUtils.isEmpty(data.title_tag_scheme)) {
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        doClickAction(data.title_tag_scheme);
                    }
                };
                builder.beginClickable();
                builder.clickSpan = clickSpan;
            }
            // add title span
            builder.append(data.title);
            builder.build();
        } else {
            setText(data.title);
        }
        // The dispatcher is set on every call, so a reused view always routes taps to the latest
        // data.
        AppUtils.setClickDispatcher(this, view -> onTitleClick(data, view));
    }

    private void doClickAction(String targetUrl) {
        FishWebViewClientUtil.getInstance(AppUtils.getTopActivity()).shouldOverrideUrlLoading(null, targetUrl);
    }

    private void doTitleClickAction(HomeFeeds data) {
        // Does nothing without a top activity or when target or target_val is empty.
        if (AppUtils.getTopActivity() != null && !TextUtils.isEmpty(data.target) && !TextUtils.isEmpty(data.target_val)) {
            FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(new CommLinkModel(data.target, data.target_val, data.title));
        }
    }

    private void onTitleClick(HomeFeeds data, View clickView) {
        this.doTitleClickAction(data);
    }

    /**
     * Static entry points forward to the private click handlers.
     */
    public static void invokeDoClickAction(FeedTitleView feedTitleView, String targetUrl) {
        feedTitleView.doClickAction(targetUrl);
    }

    public static void invokeTitleClick(FeedTitleView feedTitleView, HomeFeeds tag, View clickView) {
        feedTitleView.onTitleClick(tag, clickView);
    }
}
