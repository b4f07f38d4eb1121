/*
 * Binds each CateTag into a row inflated from the given layout, which must hold img_cate as a
 * SimpleDraweeView and tv_cate as a text view.
 */
package com.quatenix.dormelix.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import java.util.List;

/** The tags of a CateTagsView: each tag's thumb above its name. */
public class CateTagAdapter extends BaseQuickAdapter<CateTagsView.CateTag, BaseViewHolder> {

    public CateTagAdapter(int layoutResId, List<CateTagsView.CateTag> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter calls this for each row it shows; the image loads from the thumb string as
     * a URI.
     */
    @Override
    protected void convert(BaseViewHolder helper, CateTagsView.CateTag item) {
        ((SimpleDraweeView) helper.getView(R.id.img_cate)).setImageURI(item.thumb);
        helper.setText(R.id.tv_cate, item.name);
    }
}
