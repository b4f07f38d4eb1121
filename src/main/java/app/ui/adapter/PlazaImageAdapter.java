/*
 * Binds each PlazaImgs item to a CommentItemImageView, passing its small image url, video flag and
 * duration in one setData call.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.customview.CommentItemImageView;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.R;

import java.util.List;

public final class PlazaImageAdapter extends BaseQuickAdapter {
    public PlazaImageAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        PlazaImgs plazaImgs = (PlazaImgs) obj;
        ((CommentItemImageView) holder.getView(R.id.ciiv)).setData(plazaImgs.small_url, plazaImgs.is_video, plazaImgs.duration);
    }

    @Override
    public final int getItemViewType(int i) {
        // Every position reports the same view type, 1014, so all rows are treated as one kind of
        // item.
        return 1014;
    }
}
