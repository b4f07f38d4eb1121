/*
 * Renders survey options as a single-choice list, where each row is styled either as the one
 * option whose id matches selectedId or as an unselected option. setSelectedId stores the chosen
 * id and rebinds every row, so convert redraws background, icons and text color for both states on
 * each refresh. Row backgrounds are left-to-right gradients that toColors builds from the option's
 * hex color strings.
 */
package com.quatenix.dormelix.ui.survey.radio;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.survey.model.SurveyOptionModel;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.helper.RBaseHelper;

import java.util.ArrayList;
import java.util.List;

public class SurveryRadioAdapter extends BaseQuickAdapter<SurveyOptionModel, BaseViewHolder> {
    /**
     * Id of the chosen option. It stays null until setSelectedId is called, and while it is null
     * no row matches.
     */
    private String selectedId;
    /**
     * Image URL for the check-mark view of the selected row. When it is empty, that view's
     * visibility and image are not touched.
     */
    private String selectedIcon;

    public SurveryRadioAdapter(@Nullable List<SurveyOptionModel> data, String icon) {
        super(R.layout.guide_survery_radio_recycle_item, data);
        this.selectedIcon = icon;
    }

    /**
     * Keeps only the strings accepted by isHexColor and converts them in their given order. For
     * example, {"#FF0000", "", "red"} yields a one-element array, and the result is empty if none
     * pass.
     */
    private int[] toColors(String... hexColors) {
        ArrayList<Integer> colors = new ArrayList<>();
        for (String hexColor : hexColors) {
            if (isHexColor(hexColor)) {
                colors.add(ColorUtils.string2Int(hexColor));
            }
        }
        int[] colorArr = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            colorArr[i] = colors.get(i);
        }
        return colorArr;
    }

    /**
     * Checks only for a non-empty string starting with '#', not that the remaining characters are
     * valid hex.
     */
    private boolean isHexColor(String hexColor) {
        return !TextUtils.isEmpty(hexColor) && hexColor.startsWith("#");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SurveyOptionModel item) {
        ImageView iconView =  helper.getView(R.id.tv_option_icon);
        ImageView selectedView =  helper.getView(R.id.iv_selected);
        RRelativeLayout layout = helper.getView(R.id.rl_option_layout);

        RBaseHelper layoutHelper = layout.getHelper();
        layoutHelper.setGradientOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        // item.id must be non-null here, because equals is called on it.
        if (item.id.equals(selectedId)) {
            if (item.bg_color_selected != null) {
                int size = item.bg_color_selected.size();
                // The selected background may list any number of gradient stops, and invalid
                // entries are dropped by toColors.
                layoutHelper.setGradientColors(toColors(item.bg_color_selected.toArray(new String[size])));
            }
            // 显示选中图标
            if (!TextUtils.isEmpty(selectedIcon)) {
                selectedView.setVisibility(View.VISIBLE);
                Glide.with(selectedView).load(selectedIcon).into(selectedView);
            }

            Glide.with(iconView).load(item.icon_selected).into(iconView);
            helper.setTextColor(R.id.tv_option_name, Color.parseColor("#FFFFFF"));

        } else {
            if (isHexColor(item.bg_color_default)) {
                // The single default color is passed twice so that the two-stop gradient renders
                // as a flat fill.
                layoutHelper.setGradientColors(toColors(item.bg_color_default, item.bg_color_default));
            } else {
                // No usable default color: clear any gradient left by a previously bound row.
                layoutHelper.setGradientColors(new int[]{Color.TRANSPARENT, Color.TRANSPARENT});
            }
            // 隐藏选中图标
            selectedView.setVisibility(View.GONE);

            Glide.with(iconView).load(item.icon_default).into(iconView);
            helper.setTextColor(R.id.tv_option_name, Color.parseColor("#333333"));
        }
        helper.setText(R.id.tv_option_name, item.value);
    }

    /**
     * Rebinds the whole list, because both the newly selected row and the previously selected one
     * must change style.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }
}
