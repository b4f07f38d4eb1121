/*
 * Binds comment images into a list, loading each url into a Fresco SimpleDraweeView. Tapping an
 * image opens a preview of the adapter's whole image list, starting at the tapped row's position.
 */
package com.quatenix.dormelix.ui.syrinex.detail.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.model.ImageInfoModel;
import com.quatenix.dormelix.R;

import java.util.List;

import preview.ImagePreviewHelper;

public class SyriNexCommentImageAdapter extends BaseQuickAdapter<ImageInfoModel,BaseViewHolder> {

    public SyriNexCommentImageAdapter(@Nullable List<ImageInfoModel> data) {
        super(R.layout.syrinex_detail_comment_image_recycle_item,data);

    }

    @Override
    public int getItemViewType(int position) {
        // Reports view type 4 for every position, so all rows share one view type whatever their
        // data.
        return 4;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ImageInfoModel item) {

        SimpleDraweeView sdr_comment_image = (SimpleDraweeView) helper.getView(R.id.sdr_comment_image);
        sdr_comment_image.setImageURI(item.url);

        // The position is read when the row is bound and is captured by the listener. Tapping the
        // second of three images previews mData starting at index 1.
        final int position = helper.getAdapterPosition();
        sdr_comment_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePreviewHelper.previewImages(mData, position);
            }
        });



    }
}
