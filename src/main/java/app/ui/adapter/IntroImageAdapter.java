/*
 * Binds each IntroImageModel into a SimpleDraweeView. A positive width and height set the view's
 * ConstraintLayout aspect ratio, the url loads the image, and a ClickHandler built from this
 * adapter and the model takes taps. The applied ratio is cached on the view under tagKey.
 */
package app.ui.adapter;

import app.swipe.ClickHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.IntroImageModel;
import com.quatenix.dormelix.R;

import java.util.ArrayList;
import java.util.List;

import androidx.constraintlayout.widget.ConstraintLayout;

import utils.AppUtils;

public final class IntroImageAdapter extends BaseQuickAdapter {
    public ArrayList images;
    /**
     * Must hold an id resource before binding, since View.setTag(int, Object) rejects keys that
     * are not app resource ids.
     */
    public int tagKey;

    public IntroImageAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        IntroImageModel introImageModel = (IntroImageModel) obj;
        int key = this.tagKey;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.iv_intro);
        if (introImageModel.width > 0 && introImageModel.height > 0) {
            // Width 750 and height 1000 give "750:1000"; with either at 0 or below, the ratio from
            // an earlier bind stays on the recycled view.
            String str = introImageModel.width + ":" + introImageModel.height;
            // only touch the layout params when the ratio changed for this recycled view
            Object tag = simpleDraweeView.getTag(key);
            if (tag == null || !tag.toString().equals(str)) {
                ((ConstraintLayout.LayoutParams) simpleDraweeView.getLayoutParams()).dimensionRatio = str;
                simpleDraweeView.setTag(key, str);
            }
        }
        simpleDraweeView.setImageURI(introImageModel.url);
        AppUtils.setClickListener(simpleDraweeView, new ClickHandler(10, this, introImageModel));
    }

    @Override
    public final int getDefItemViewType(int i) {
        return 1004;
    }
}
