/*
 * Binds each followed pond (PondInfoModel) into one list row: thumbnail, name, tag rows, address,
 * distance, fish, comment count and follow time. Tag rows are filled by fillTextViews, which
 * reuses the fixed TextViews already in the layout rather than inflating new ones. The cancel
 * button is registered with the adapter, so the host's child-click listener handles it, not this
 * class.
 */
package com.quatenix.dormelix.ui.mine.mycollect.post;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.fishingpond.model.PondInfoModel;

import java.util.List;

/**
 * 关注的鱼塘列表
 */
public class MyAttentionedPondItemAdapter extends BaseQuickAdapter<PondInfoModel, BaseViewHolder> {

  public MyAttentionedPondItemAdapter() {
    super(R.layout.fishingpond_mypond_attentioned_recycle_item);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, PondInfoModel pondInfoModel) {
    SimpleDraweeView imageView = baseViewHolder.getView(R.id.sdr_pond_thumb);
    imageView.setImageURI(pondInfoModel.thumb);
    baseViewHolder.setText(R.id.tv_pond_name, pondInfoModel.name);

    LinearLayout ll_type = baseViewHolder.getView(R.id.ll_pond_type);
    fillTextViews(ll_type, pondInfoModel.pond_type);

    LinearLayout llVerify = (LinearLayout) baseViewHolder.getView(R.id.ll_verify);
    fillTextViews(llVerify, pondInfoModel.verify);

    baseViewHolder.setText(R.id.tv_pond_addr, pondInfoModel.address);
    baseViewHolder.setText(R.id.tv_pond_distance, pondInfoModel.distance);
    View view = baseViewHolder.getView(R.id.tv_pond_distance);
    // Distance, and below it the comment count, become GONE when null or empty, so a row without
    // them takes no space. The text is still set first, so a recycled view never keeps an old
    // value.
    view.setVisibility(!TextUtils.isEmpty(pondInfoModel.distance) ? View.VISIBLE : View.GONE);
    baseViewHolder.setText(R.id.tv_pond_fishs, pondInfoModel.fishs);

    baseViewHolder.setText(R.id.tv_pond_total_comment, pondInfoModel.total_comment);
    view = baseViewHolder.getView(R.id.tv_pond_total_comment);
    view.setVisibility(!TextUtils.isEmpty(pondInfoModel.total_comment) ? View.VISIBLE : View.GONE);
    baseViewHolder.setText(R.id.tv_fav_time, pondInfoModel.fav_time);
    baseViewHolder.addOnClickListener(R.id.rtv_cancel);
  }

  /**
   * 给多个 TextView 设置数据
   */
  private void fillTextViews(LinearLayout ll, List<String> items) {
    // Shows item i in child i. With three child TextViews and items ["A","B"], the first two show
    // A and B and the third is hidden. Items beyond the child count are dropped, and a null list
    // hides every child. Every child must be a TextView or the cast fails.
    int l = ll.getChildCount();
    for (int i = 0; i < l; i++) {
      TextView tv = (TextView) ll.getChildAt(i);
      boolean showTV = items != null && i < items.size();
      if (showTV) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(items.get(i));

      } else {
        tv.setVisibility(View.GONE);
      }
    }
  }
}
