/*
 * One cell of the review media picker grid. Its style doubles as its multi-item view type, and it
 * carries an optional path, duration and picked LocalMedia. The shorter constructors delegate to
 * the three-argument one; the LocalMedia constructor instead reads the path and duration from the
 * media.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation.mediaselector;

import androidx.annotation.IntDef;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MediaSelectorItem implements MultiItemEntity {
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STYLE_ADD, STYLE_VIDEO, STYLE_IMAGE, STYLE_AUDIO})
    public @interface ItemStyle {

    }

    /**
     * These styles are returned by getItemType and serve directly as adapter view types, so each
     * needs a matching provider.
     */
    public final static int STYLE_ADD = 0x29;
    public final static int STYLE_VIDEO = 0x2a;
    public final static int STYLE_IMAGE = 0x2b;
    public final static int STYLE_AUDIO = 0x2c;

    /**
     * A style-only cell, such as an add button, gets a null path and a duration of 0.
     */
    public MediaSelectorItem(int style) {
        this(null, style);
    }

    public MediaSelectorItem(String path, int style) {
        this(path, style, 0);
    }

    public MediaSelectorItem(String path, @ItemStyle int style, long duration) {
        this.itemType = style;
        this.path = path;
        this.duration = duration;
    }

    public MediaSelectorItem(@ItemStyle int itemType, LocalMedia media) {
        this.itemType = itemType;
        this.media = media;
        // media must be non-null; path and duration are read from it once, here.
        this.path = media.getPath();
        this.duration = media.getDuration();
    }

    public long duration;
    public LocalMedia media;
    public String path;
    @ItemStyle
    private final int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
