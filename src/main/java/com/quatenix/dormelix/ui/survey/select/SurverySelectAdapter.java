/*
 * Binds survey questions shown as picker rows. Once an answer has been chosen, the row shows it in
 * dark text; otherwise it shows the option's own value as lighter placeholder text. Each row also
 * shows an arrow image loaded from the URL given at construction.
 */
package com.quatenix.dormelix.ui.survey.select;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.survey.model.SurveyOptionModel;

import java.util.List;

public class SurverySelectAdapter extends BaseQuickAdapter<SurveyOptionModel, BaseViewHolder> {
    private String arrowIcon;
    public SurverySelectAdapter(@Nullable List<SurveyOptionModel> data, String arrowIcon) {
        super(R.layout.guide_survery_select_recycle_item, data);
        this.arrowIcon = arrowIcon;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SurveyOptionModel item) {
        //已选项不为null,改变title显示
        String selectOptionValue = item.selected_option_value;
        // Both branches set the text and its color, so a recycled row never keeps the other
        // state's styling.
        if (selectOptionValue != null){
            helper.setText(R.id.tv_option_name, selectOptionValue);
            helper.setTextColor(R.id.tv_option_name, Color.parseColor("#333333"));
        } else {
            helper.setText(R.id.tv_option_name, item.value);
            helper.setTextColor(R.id.tv_option_name, Color.parseColor("#B3C8E0"));
        }
        // 显示右尖头图标
        ImageView arrowRightIv = helper.getView(R.id.rv_arrow_right);
        // Glide is not called when the arrow URL is empty.
        if (!TextUtils.isEmpty(arrowIcon)) {
            Glide.with(arrowRightIv).load(arrowIcon).into(arrowRightIv);
        }
    }
}
