/*
 * Lists visitor avatars through a quick adapter, loading each item's image into the avatar view
 * and forwarding taps to an optional listener. The base adapter is handed a null list at
 * construction, so items arrive later through its own data methods.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

public class ProfileVisitorAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {

    private VisitorClickListener listener;

    public ProfileVisitorAdapter() {
        super(R.layout.layout_item_visitor, null);
    }

    public void setListener(VisitorClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TargetModel item) {
        ImageLoader.loadImage((SimpleDraweeView) helper.getView(R.id.visitor_avt), item.img);
        // The position is read once at bind time and captured by the click listener, which passes
        // it to the listener along with the item.
        final int pos = helper.getAdapterPosition();
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated quick clicks
                if (!CommonUtils.isFastClick() && listener != null){
                    listener.onVisitorClicked(pos,item);
                }
            }
        });

    }
    public interface VisitorClickListener{
        void onVisitorClicked(int pos, TargetModel model);
    }
}
