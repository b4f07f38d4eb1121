/*
 * Binds a sectioned filter list. Header rows carry a title and, for price sections, a pair of min
 * and max price fields. Child rows show one option whose background and text colour follow its
 * checked flag. Typing in a price field is passed on through a SectionTextWatcher built with that
 * field's id and the shared TextChangeListener. Each header bind swaps out the watcher left on a
 * reused field.
 */
package com.quatenix.dormelix.ui.secondhand.list.filter.section;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;

/**
 * 配置组的adapter
 */
public class FilterSectionAdapter extends BaseSectionMultiItemQuickAdapter<FilterSectionItem, BaseViewHolder> {
    private TextChangeListener listener;

    private int itemWidth;

    public FilterSectionAdapter(TextChangeListener listener) {
        super(R.layout.secondhand_filter_selection_recycle_item_header, null);
        addItemType(1, R.layout.fishingpond_filter_type_recycle_item_child);
        this.listener = listener;
        int screenWidth = ScreenUtils.getScreenWidth();
        // Price field width comes from the screen width using integer division. For a 1080 px
        // screen at 3 px per dp: (1080-192)/4*3 = 666, then (666+36-90)/2 = 306 px.
        itemWidth = (screenWidth - SizeUtils.dp2px(64)) / 4 * 3;
        itemWidth = (itemWidth + SizeUtils.dp2px(12) - SizeUtils.dp2px(30)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterSectionItem item) {
        TextView typeTextView = helper.getView(R.id.tv_type_text);
        typeTextView.setText(item.t.name);
        // Checked options get the selected background and blue text, and all others the normal
        // background and dark grey text, so rebinding a recycled row always resets both.
        if (item.t.isChecked) {
            typeTextView.setBackgroundResource(R.drawable.fishingpond_filter_type_textview_bg_selected);
            typeTextView.setTextColor(Color.parseColor("#3997FF"));
        } else {
            typeTextView.setBackgroundResource(R.drawable.fishingpond_filter_type_textview_bg_normal);
            typeTextView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FilterSectionItem item) {
        helper.setText(R.id.tv_selection_header, item.header);
        helper.getView(R.id.ll_custom_price_layout).setVisibility(item.isPrice ? View.VISIBLE : View.GONE);
        if (item.isPrice) {
            EditText minText = helper.getView(R.id.et_min_price);
            EditText maxText = helper.getView(R.id.et_max_price);
            // Removing the watchers first keeps setText below from firing them, so binding the
            // stored prices is not reported to the listener as user input.
            detachWatcher(minText);
            detachWatcher(maxText);
            minText.setText(item.minPrice);
            maxText.setText(item.maxPrice);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) minText.getLayoutParams();
            layoutParams1.width = itemWidth;
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) maxText.getLayoutParams();
            layoutParams2.width = itemWidth;
            // The previous watcher is removed before the text is set and a single new one is
            // added afterwards, so a reused view keeps only one watcher.
            SectionTextWatcher minWatcher = new SectionTextWatcher(R.id.et_min_price, listener);
            minText.setTag(R.id.et_min_price, minWatcher);
            minText.addTextChangedListener(minWatcher);
            SectionTextWatcher maxWatcher = new SectionTextWatcher(R.id.et_max_price, listener);
            maxText.setTag(R.id.et_min_price, maxWatcher);
            maxText.addTextChangedListener(maxWatcher);
        }
    }

    private static void detachWatcher(EditText editText) {
        // Both price fields store their watcher under the et_min_price tag key, so this one lookup
        // finds the watcher on either field; a missing or different tag is ignored.
        Object old = editText.getTag(R.id.et_min_price);
        if (old instanceof SectionTextWatcher) {
            editText.removeTextChangedListener((SectionTextWatcher) old);
        }
    }

    interface TextChangeListener {
        void onTextChanged(int changeType, String elementText);
    }
}
