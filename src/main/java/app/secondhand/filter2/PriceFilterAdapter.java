/*
 * Binds the sections of the secondhand filter popup. Item cells show a type name with selected or
 * normal styling. Headers show a title and, for the price section only, min and max price inputs
 * whose edits reach popupView through PriceTextWatcher. priceInputWidth and popupView are read on
 * every header bind, so they must be set before binding.
 */
package app.secondhand.filter2;

import android.graphics.Color;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.Classes.Mine.MyInfo.PriceTextWatcher;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.secondhand.list.filter.section.SectionPopupView;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.util.ArrayList;

public final class PriceFilterAdapter extends BaseSectionMultiItemQuickAdapter {
    /**
     * This width is applied to both price inputs on each header bind and stays 0 unless assigned.
     */
    public int priceInputWidth;
    /**
     * This receives price edits from the watchers and is null until assigned.
     */
    public SectionPopupView popupView;

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // Every entry in the data must be a PriceFilterItem, or this cast throws.
        PriceFilterItem priceFilterItem = (PriceFilterItem) item;
        TextView textView = (TextView) holder.getView(R.id.tv_type_text);
        textView.setText(priceFilterItem.t.name);
        // The checked flag alone picks both the background and the text colour, so an unchecked
        // cell is reset when it is recycled.
        if (priceFilterItem.t.isChecked) {
            textView.setBackgroundResource(R.drawable.fishingpond_filter_type_textview_bg_selected);
            textView.setTextColor(Color.parseColor("#3997FF"));
        } else {
            textView.setBackgroundResource(R.drawable.fishingpond_filter_type_textview_bg_normal);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public final void convertHead(BaseViewHolder holder, SectionMultiEntity baseMultiItem) {
        PriceFilterItem priceFilterItem = (PriceFilterItem) baseMultiItem;
        // Only the price section shows the custom input row.
        int visibility = View.VISIBLE;
        holder.setText(R.id.tv_selection_header, priceFilterItem.header);
        View view = holder.getView(R.id.ll_custom_price_layout);
        if (!priceFilterItem.isPrice) {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
        if (priceFilterItem.isPrice) {
            EditText editText = (EditText) holder.getView(R.id.et_min_price);
            EditText editText2 = (EditText) holder.getView(R.id.et_max_price);
            // The stored values are written before the watchers are swapped, so a watcher left
            // from a previous bind still receives these two changes.
            editText.setText(priceFilterItem.minPrice);
            editText2.setText(priceFilterItem.maxPrice);
            ((LinearLayout.LayoutParams) editText.getLayoutParams()).width = this.priceInputWidth;
            ((LinearLayout.LayoutParams) editText2.getLayoutParams()).width = this.priceInputWidth;
            // The previous watcher is replaced on every bind, so a recycled header keeps one
            // listener per input; each one reports edits from its own input id to popupView.
            replaceWatcher(editText, R.id.et_min_price, new PriceTextWatcher(R.id.et_min_price, this.popupView));
            replaceWatcher(editText2, R.id.et_max_price, new PriceTextWatcher(R.id.et_max_price, this.popupView));
        }
    }

    /**
     * The watcher is stored as a view tag under the input's own id, which lets the next call find
     * and remove it. On the first bind there is no tag and the watcher is only added.
     */
    private static void replaceWatcher(EditText editText, int key, TextWatcher watcher) {
        Object old = editText.getTag(key);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setTag(key, watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * The layout id and data go straight to the base adapter.
     */
    public PriceFilterAdapter(int layoutResId, ArrayList data) {
        super(layoutResId, data);
    }
}
