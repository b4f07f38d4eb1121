/*
 * Caches the three views of one feedback type row so recycled rows skip lookups.
 */
package com.quatenix.dormelix.Classes.Mine.Feedback;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class FeedbackTypeViewHolder {
    public TextView desc;
    public SimpleDraweeView icon;
    public TextView title;
}
