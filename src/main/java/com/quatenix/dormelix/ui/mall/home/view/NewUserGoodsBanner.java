/*
 * Banner subclass from the youth banner library that adds only the constructor taking Context and
 * AttributeSet, which inflating it from XML needs.
 */
package com.quatenix.dormelix.ui.mall.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

public class NewUserGoodsBanner<T, BA extends BannerAdapter<T, ?>> extends Banner<T, BA> {
    public NewUserGoodsBanner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
