package adapters;

import com.chad.library3.adapter.base.BaseBinderAdapter;

import java.util.List;

/**
 * The order comment page's list: one row per goods to review (GoodsCommentItem, bound by the
 * GoodsCommentBinder registered for it), with the tip header and the score footer around them.
 */
public final class CommentImageAdapter extends BaseBinderAdapter {

    public CommentImageAdapter(List<Object> list) {
        super(list);
    }
}
