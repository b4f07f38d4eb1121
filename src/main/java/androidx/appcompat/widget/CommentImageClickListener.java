package androidx.appcompat.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailComment;
import com.quatenix.groupon.model.GNCommentsModel;

/**
 * A tap on one image of a group-buy comment in MultiTypeAdapter's review rows: the comment's images
 * open in the album preview at the tapped one, as ProductCommentListAdapter's rows do.
 */
public final class CommentImageClickListener implements ChildOnclickListener {
    public final BaseQuickAdapter adapter;
    public final GNCommentsModel item;

    public CommentImageClickListener(BaseQuickAdapter adapter, GNCommentsModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClickImage(View v, Object data, int position) {
        ProductDetailComment.openAlbum(v.getContext(), item.imgs, position);
    }
}
