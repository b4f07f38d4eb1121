/*
 * Binds rows for two kinds of lists, chosen by the type given at construction. Type 0 shows a
 * survey option with its picked value or its placeholder text, and may load an arrow image. Every
 * other type shows the "name" entry of a map, optionally tinted with highlightColor.
 */
package com.quatenix.dormelix.ui.survey.select;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;

import java.util.List;
import java.util.Map;

import com.quatenix.dormelix.ui.survey.model.SurveyOptionModel;

// Type 0 binds survey options, any other type binds maps carrying a "name" entry
public final class SurveySelectAdapter extends BaseQuickAdapter {
    /**
     * Fixed per adapter, so every item in the list must match it: SurveyOptionModel for 0 and Map
     * for anything else, or the casts in convert fail.
     */
    public final int type;

    // Arrow image URL for type 0, item text color for the other types
    public String highlightColor;

    /**
     * The data list is handed to the base adapter as is. Its element type must match the type
     * argument.
     */
    public SurveySelectAdapter(int layoutResId, int type, List data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (this.type) {
            case 0:
                SurveyOptionModel surveyOption = (SurveyOptionModel) item;
                String str = this.highlightColor;
                String selected_option_value = surveyOption.selected_option_value;
                // A picked value is shown in dark text. Until then the option's own value is shown
                // in the lighter color as a prompt.
                if (selected_option_value != null) {
                    helper.setText(R.id.tv_option_name, selected_option_value);
                    helper.setTextColor(R.id.tv_option_name, Color.parseColor("#333333"));
                } else {
                    helper.setText(R.id.tv_option_name, surveyOption.value);
                    helper.setTextColor(R.id.tv_option_name, Color.parseColor("#B3C8E0"));
                }
                ImageView imageView = (ImageView) helper.getView(R.id.rv_arrow_right);
                // The arrow image is loaded only when a non-empty URL is set. Otherwise the
                // layout's own image stays.
                if (!TextUtils.isEmpty(str)) {
                    Glide.with(imageView).load(str).into(imageView);
                    return;
                }
                return;
            default:
                Map map = (Map) item;
                String str2 = this.highlightColor;
                // A non-empty value must be a color string that Color.parseColor accepts, or it
                // throws IllegalArgumentException.
                if (!TextUtils.isEmpty(str2)) {
                    helper.setTextColor(R.id.tv_item, Color.parseColor(str2));
                }
                // A map without a "name" key yields null text. A non-text value fails the
                // CharSequence cast.
                helper.setText(R.id.tv_item, (CharSequence) map.get("name"));
                return;
        }
    }
}
