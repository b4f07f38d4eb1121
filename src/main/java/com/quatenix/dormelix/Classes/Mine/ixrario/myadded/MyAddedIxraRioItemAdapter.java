/*
 * Binds one added entry into a list row: the first image as cover, the name, a status line whose
 * colour and icon depend on the status code, the address, an optional audit reason, a star score
 * and the time. The arrow is shown only for status "2". The whole row is registered as a child
 * click target, so taps reach the owning fragment's onItemChildClick.
 */
package com.quatenix.dormelix.Classes.Mine.ixrario.myadded;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.Mine.ixrario.model.IxraRioItem;
import com.quatenix.dormelix.R;

/**
 * <p>
 * 我添加的钓场列表Adapter
 * </p>
 */

public class MyAddedIxraRioItemAdapter extends BaseQuickAdapter<IxraRioItem, BaseViewHolder> {

    public MyAddedIxraRioItemAdapter() {
        super(R.layout.mine_my_fishfarm_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IxraRioItem item) {
        SimpleDraweeView imageView = helper.getView(R.id.fishfarm_url);
        // A null or empty image list passes null to the loader instead of indexing into it.
        ImageLoader.loadImage(imageView, item.images != null && item.images.size() > 0 ? item.images.get(0) : null);
        helper.setText(R.id.fishfarm_title, item.name);
        TextView statusView = (TextView) helper.getView(R.id.fishfarm_status);
        statusView.setText(item.status_text);
        // Rows are recycled, so the arrow is hidden on every bind and shown again only in the
        // status "2" branch; otherwise a reused view could keep an arrow from an earlier row.
        helper.getView(R.id.fish_farm_arrow).setVisibility(View.GONE);
        // Statuses "1" and "3" share the same colour and icon; "2" and "4" each have their own.
        if(item.status.equals("1")){
            statusView.setTextColor(mContext.getResources().getColor(R.color.mine_fish_sh));
            statusView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.mine_farm_ic_sh),
                    null, null, null);
        }else if (item.status.equals("2")){
            statusView.setTextColor(mContext.getResources().getColor(R.color.mine_fish_tg));
            statusView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.mine_farm_ic_tg),
                    null, null, null);
            helper.getView(R.id.fish_farm_arrow).setVisibility(View.VISIBLE);
        }else if (item.status.equals("3")){
            statusView.setTextColor(mContext.getResources().getColor(R.color.mine_fish_sh));
            statusView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.mine_farm_ic_sh),
                    null, null, null);
        }else if (item.status.equals("4")){
            statusView.setTextColor(mContext.getResources().getColor(R.color.mine_fish_wtg));
            statusView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.mine_farm_ic_wtg),
                    null, null, null);
        }
        helper.setText(R.id.fishfarm_address, item.address);
        // Both branches set visibility because of recycling: a row with an empty reason must hide
        // a layout that a previous item may have shown.
        if (!TextUtils.isEmpty(item.audit_reason)){
            helper.getView(R.id.reply_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.fishfarm_reply, item.audit_reason);
        }else {
            helper.getView(R.id.reply_layout).setVisibility(View.GONE);
        }
        StarImageView starImageView = helper.getView(R.id.fishfarm_star);
        // The int score is passed straight to the star view with no range check here.
        starImageView.setStarImg(item.score);
        helper.setText(R.id.mine_fish_format_time, item.format_time);
        // Registers the row root for child clicks, which the fragment dispatches by status.
        helper.addOnClickListener(R.id.my_fishfarm_item);
    }

}
