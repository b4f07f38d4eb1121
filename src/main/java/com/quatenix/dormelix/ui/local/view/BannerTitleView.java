/*
 * Shows a local-page banner title, reading its line limit from the XML maxLines attribute at
 * construction. For each bound thread it sets the line limit, an optional label before the title,
 * and a click handler. When the label has a background image, the text is handed to the image-load
 * callback, and otherwise it is built here synchronously.
 */
package com.quatenix.dormelix.ui.local.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quatenix.dormelix.common.view.feedview.FixedScrollMovementMethod;
import com.quatenix.dormelix.ui.local.bean.LocalDigestThreads;

import util.SpanTextBuilder;
import utils.AppUtils;

import app.video.ClickDispatcher;

import click.LabelLoadCallback;

public class BannerTitleView extends BannerEllipsizeTextView {
    public BannerTitleView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.maxLines}, 0, 0);
        // Index 0 is the only requested attribute, maxLines, and 1 is used when the layout leaves
        // it out.
        this.maxLines = obtainStyledAttributes.getInteger(0, 1);
        obtainStyledAttributes.recycle();
        // A highlight color of 0 is transparent, so tapped spans draw no highlight.
        setHighlightColor(0);
        setMovementMethod(FixedScrollMovementMethod.getInstance());
    }

    public final void bindData(LocalDigestThreads threads, int i2) {
        // A title_line of 0 or less means no limit, with no ellipsis and Integer.MAX_VALUE lines,
        // while 2 gives two lines ending in an ellipsis.
        if (threads.getTitle_line() > 0) {
            setEllipsize(TextUtils.TruncateAt.END);
            setMaxLines(threads.getTitle_line());
        } else {
            setEllipsize(null);
            setMaxLines(Integer.MAX_VALUE);
        }
        setLeftWidth(i2);
        // With a label, the text is built by the span builder, the label followed by the title.
        if (!TextUtils.isEmpty(threads.getLabel_text())) {
            SpanTextBuilder c = SpanTextBuilder.with(this);
            c.append(threads.getLabel_text());
            if (!TextUtils.isEmpty(threads.getLabel_bg_img())) {
                RequestBuilder S = Glide.with(this).asBitmap().load(threads.getLabel_bg_img());
                // On this path the builder is not finished here; it goes with the thread to the
                // load callback.
                S.into(new LabelLoadCallback(this, c, threads));
            } else {
                // A 4 dp space separates the label from the title before the text is built.
                c.appendSpace(AppUtils.dpToPx(4f)).append(threads.getTitle()).create();
            }
        } else {
            setText(threads.getTitle());
        }
        AppUtils.setOnClick(this, new ClickDispatcher(threads, 26));
    }
}
