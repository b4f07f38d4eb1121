/*
 * Renders comment category chips, each labelled with its name and, when present, a count in
 * parentheses. The chip at selectedPosition gets an orange stroke and orange text. Selection is by
 * index: setSelectedPosition stores the index and rebinds every row, and convert compares it with
 * each holder's binding position.
 */
package com.quatenix.dormelix.Classes.mall.goods.commentlist;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class CommentClassifyAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {

    /**
     * Starts at 0, so the first chip is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public CommentClassifyAdapter(@Nullable List<TargetModel> data) {
        super(R.layout.goods_comment_classify_recycle_item, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TargetModel item) {
        StringBuilder builder = new StringBuilder();
        builder.append(item.name);
        // An empty desc or a desc of "0" adds nothing. For example, name "Good" with desc "12"
        // shows "Good(12)".
        if (!TextUtils.isEmpty(item.desc) && !"0".equals(item.desc)) {
            builder.append("(").append(item.desc).append(")");
        }

        ShapeTextView shapeTextView = helper.getView(R.id.rtv_classify);
        shapeTextView.setText(builder.toString());

        int strokeColor;
        int textColor;
        if (selectedPosition == helper.getBindingAdapterPosition()) {
            strokeColor = Color.parseColor("#FF6D00");
            textColor = Color.parseColor("#FF6D00");
        } else {
            strokeColor = Color.parseColor("#B5B5B5");
            textColor = Color.parseColor("#333333");
        }
        // Both branches set a stroke and a text colour, so a reused holder never keeps a previous
        // row's highlight.
        shapeTextView.getShapeBuilder()
                .setShapeStrokeColor(strokeColor)
                .into(shapeTextView);
        shapeTextView.setTextColor(textColor);
    }
}
