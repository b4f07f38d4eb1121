/*
 * Image banner over Gson JsonObject items, where each page is a SimpleDraweeView loading the URI
 * in the item's "img" member. The size of each image comes from Const.connectTimeout, with height
 * fixed at 7/25 of width. No indicator is created, and indicator updates do nothing.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.R;

public class SimpleImageBanner2 extends BaseBanner<JsonObject, SimpleImageBanner2> {

    public SimpleImageBanner2(Context context) {
        this(context, null, 0);
    }

    public SimpleImageBanner2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        // Inflated without a parent, so the layout params may be null, in which case the size is
        // left alone.
        SimpleDraweeView imgView = (SimpleDraweeView) View.inflate(mContext, R.layout.plaza_view_image, null);
        ViewGroup.LayoutParams params = imgView.getLayoutParams();
        if (params!=null) {
            int viewWidth = Const.connectTimeout;
            // Multiplying before dividing keeps precision, e.g. 500 * 7 = 3500, then / 25 = 140.
            int viewHeight= viewWidth * 7/25; 
            params.width = viewWidth;
            params.height = viewHeight;
            imgView.setLayoutParams(params);
        }
        // Each item must have an "img" member holding a URI string.
        imgView.setImageURI(Uri.parse(mDatas.get(position).get("img").getAsString()));
        return imgView;
    }

    @Override
    public View onCreateIndicator() {
        // Returning null means the banner shows no indicator, which is why setCurrentIndicator is
        // empty.
        return null;
    }

    @Override
    public void setCurrentIndicator(int position) {
    }
}
