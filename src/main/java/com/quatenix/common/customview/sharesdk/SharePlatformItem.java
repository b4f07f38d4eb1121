/*
 * Plain holder for one share option's SDK name, icon, label and type.
 */
package com.quatenix.common.customview.sharesdk;

public class SharePlatformItem {
    public String platformName;
    public int drawableResId;
    public int titleResId;
    public SharePlatformType type;
}
