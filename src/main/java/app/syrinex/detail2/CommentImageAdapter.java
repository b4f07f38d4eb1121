/*
 * List adapter that shows a comment's images. Each VideoImageInfo item is bound by loading its url
 * into a SimpleDraweeView. It also attaches an ItemClickListener built from the row's adapter
 * position, the code 5 and this adapter.
 */
package app.syrinex.detail2;

import app.emoticon.ItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import model2.VideoImageInfo;

import java.util.List;

public final class CommentImageAdapter extends BaseQuickAdapter {
    public CommentImageAdapter() {
        // Starts with no data; items are supplied to the adapter later.
        super(R.layout.syrinex_detail_comment_image_recycle_item, null);
    }

    // Gives outside code access to the adapter's data list.
    public static List dataOf(CommentImageAdapter adapter) {
        return adapter.mData;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object o) {
        VideoImageInfo item = (VideoImageInfo) o;
        SimpleDraweeView comment_image = (SimpleDraweeView) helper.getView(R.id.sdr_comment_image);
        comment_image.setImageURI(item.url);
        int adapterPosition = helper.getAdapterPosition();
        // The position is read at bind time, so the listener holds whatever index the row had when
        // it was last bound.
        comment_image.setOnClickListener(new ItemClickListener(adapterPosition, 5, this));
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row reports view type 4, whatever its position.
        return 4;
    }
}
