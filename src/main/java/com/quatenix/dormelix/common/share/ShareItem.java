/*
 * Plain holder for one share-sheet entry: a label, a drawable resource id and a SharePlatform
 * constant.
 */
package com.quatenix.dormelix.common.share;

import androidx.annotation.DrawableRes;

public class ShareItem {
    public ShareItem(String name,@DrawableRes int icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String name;
    @DrawableRes
    public int icon;
    public int type;
}
