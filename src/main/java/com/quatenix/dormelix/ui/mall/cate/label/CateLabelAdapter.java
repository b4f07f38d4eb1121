/*
 * Renders store categories as rounded pill labels, highlighting the one whose id matches the
 * selected category id given at construction.
 */
package com.quatenix.dormelix.ui.mall.cate.label;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.helper.ShapeType;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel;

import java.util.List;

import com.allen.library.helper.ShapeBuilder;

/**
 * Cate: {@link InitInfoConfigModel.Store.Cate}
 */
public class CateLabelAdapter extends BaseQuickAdapter<InitInfoConfigModel.Store.Cate, BaseViewHolder> {

  /**
   * Set only in the constructor, so the highlight cannot move without a new adapter; it must be
   * non-null because convert calls equals on it.
   */
  private String selectedCateId;

  public CateLabelAdapter(@Nullable List<InitInfoConfigModel.Store.Cate> data, String selectedCateId) {
    super(R.layout.mall_v3_goods_cate_label_item_layout, data);
    this.selectedCateId = selectedCateId;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, InitInfoConfigModel.Store.Cate item) {
    TextView tvCateName = holder.getView(R.id.tv_cate_name);
    tvCateName.setText(item.getCateName());

    ShapeBuilder catalogHeaderHandler = new ShapeBuilder();

    // Compared as text: a cate id of 12 matches "12" but not "012" or " 12".
    if (selectedCateId.equals(String.valueOf(item.getCateId()))) {
      catalogHeaderHandler.setShapeSolidColor(Color.parseColor("#3997FF"));
      tvCateName.setTextColor(Color.parseColor("#FFFFFF"));
    } else {
      catalogHeaderHandler.setShapeSolidColor(Color.parseColor("#F3F3F3"));
      tvCateName.setTextColor(Color.parseColor("#333333"));
    }

    // A new background is built on each bind, with a 20dp corner radius converted to pixels, and
    // applied to the TextView.
    catalogHeaderHandler.setShapeType(ShapeType.RECTANGLE);
    catalogHeaderHandler.setShapeCornersRadius(SizeUtils.dp2px(20));
    catalogHeaderHandler.into(tvCateName);
  }

}
