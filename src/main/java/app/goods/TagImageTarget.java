/*
 * Glide target that turns a loaded bitmap into an inline icon before a goods title. The bitmap is
 * scaled to 48 × 22 dp, then SpanTextBuilder writes the icon, a 10 dp space and info.name into the
 * TextView. The normal info provider passes type 0 and the group-buy provider type 1, and both
 * switch branches run the same steps with the same sizes. The name is read from the info model
 * when the image arrives, not when the load starts.
 */
package app.goods;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import utils.AppUtils;
import util.SpanTextBuilder;

public final class TagImageTarget extends SimpleTarget {

    public final int type;
    public final TextView textView;
    public final GoodsDetailInfoModel info;

    public TagImageTarget(TextView textView, GoodsDetailInfoModel info, int type) {
        super();
        this.type = type;
        this.textView = textView;
        this.info = info;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, Transition transition) {
        // Type 0 takes the first case; any other value, including 1, falls to default.
        switch (type) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;

                int oldBitmapWidth = bitmap.getWidth();
                int oldBitmapHeight = bitmap.getHeight();

                int newBitmapWidth = AppUtils.dpToPx(48f);
                int newBitmapHeight = AppUtils.dpToPx(22f);

                // Both axes scale independently to exactly 48 × 22 dp. If these come out as 144
                // and 66 px, a 96 × 44 icon scales by 1.5 on each axis, while a 100 × 100 icon
                // scales by 1.44 and 0.66 and is squashed.
                float scaleWidth = (float) newBitmapWidth / oldBitmapWidth;
                float scaleHeight = (float) newBitmapHeight / oldBitmapHeight;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldBitmapWidth, oldBitmapHeight, matrix, true);

                // The builder is bound to the same TextView the provider filled with the plain
                // name, and create() replaces that text with the image plus the name. applyType(1)
                // and imageAlign 2 are set before the space and name are appended.
                SpanTextBuilder titleBuilder = SpanTextBuilder.with(textView);
                titleBuilder.applyType(1);
                titleBuilder.imageBitmap = newBitmap;
                titleBuilder.imageAlign = 2;
                titleBuilder.appendSpace(AppUtils.dpToPx(10f));
                titleBuilder.append(info.name);
                titleBuilder.create();
                break;
            default:
                Bitmap group_bitmap = (Bitmap) resource;

                int group_oldBitmapWidth = group_bitmap.getWidth();
                int group_oldBitmapHeight = group_bitmap.getHeight();

                int group_newBitmapWidth = AppUtils.dpToPx(48f);
                int group_newBitmapHeight = AppUtils.dpToPx(22f);

                // Same scaling as case 0, with the same target sizes.
                float group_scaleWidth = (float) group_newBitmapWidth / group_oldBitmapWidth;
                float group_scaleHeight = (float) group_newBitmapHeight / group_oldBitmapHeight;
                Matrix group_matrix = new Matrix();
                group_matrix.postScale(group_scaleWidth, group_scaleHeight);
                Bitmap group_newBitmap = Bitmap.createBitmap(group_bitmap, 0, 0, group_oldBitmapWidth, group_oldBitmapHeight, group_matrix, true);

                SpanTextBuilder group_titleBuilder = SpanTextBuilder.with(textView);
                group_titleBuilder.applyType(1);
                group_titleBuilder.imageBitmap = group_newBitmap;
                group_titleBuilder.imageAlign = 2;
                group_titleBuilder.appendSpace(AppUtils.dpToPx(10f));
                group_titleBuilder.append(info.name);
                group_titleBuilder.create();
                break;
        }
    }
}
