/*
 * Receives a bitmap loaded by Glide and writes the express tip text into a TextView, followed by
 * that bitmap as a small inline icon that carries a click span.
 */
package app.goods;


import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsExpressModel;

import app.feed.FeedLinkSpan;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ExpressTipTarget extends CustomTarget {
    public final GoodsExpressModel expressModel;
    public final TextView tipView;

    public ExpressTipTarget(TextView tv, GoodsExpressModel goodsExpressModel) {
        this.tipView = tv;
        this.expressModel = goodsExpressModel;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        SpanUtils builder = SpanUtils.with(this.tipView);
        builder.append(this.expressModel.tips);
        int i = SizeUtils.dp2px(12.0f);
        int i2 = SizeUtils.dp2px(12.0f);
        Bitmap bitmap2 = null;
        // A scaled 12 by 12 dp copy is made only when both source sides are nonzero; otherwise
        // null is passed to appendImage.
        if (!(bitmap.getWidth() == 0 || bitmap.getHeight() == 0)) {
            bitmap2 = Bitmap.createScaledBitmap(bitmap, i, i2, true);
        }
        builder.appendImage(bitmap2, SpanUtils.ALIGN_CENTER);
        // SpanUtils applies setClickSpan to the part appended just before it, which here is the
        // icon; create then sets the built text on tipView.
        FeedLinkSpan feedLinkSpan = new FeedLinkSpan(this.expressModel, 1);
        builder.setClickSpan(feedLinkSpan);
        builder.create();
    }
}
