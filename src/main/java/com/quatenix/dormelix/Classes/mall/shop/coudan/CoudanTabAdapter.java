/*
 * Supplies the views for a tab strip. The base TabAdapter is given the list of title strings, and
 * getView inflates one TextView per title and sets that title on it.
 */
package com.quatenix.dormelix.Classes.mall.shop.coudan;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenix.common.customview.tab.TabAdapter;
import com.quatenix.dormelix.R;

import java.util.List;

public final class CoudanTabAdapter extends TabAdapter {

    public final LayoutInflater inflater;

    public CoudanTabAdapter(LayoutInflater layoutInflater, List<String> list) {
        super(list);
        this.inflater = layoutInflater;
    }

    @Override
    public final TextView getView(LinearLayout linearLayout, int index, Object item) {
        String title = (String) item;
        // With false as the last argument, the inflated view is returned unattached and only takes
        // its layout params from the LinearLayout.
        View newView = inflater.inflate(R.layout.mall_product_coudan_tab_textview, linearLayout, false);
        TextView textView = (TextView) newView;
        textView.setText(title);
        return textView;
    }
}
