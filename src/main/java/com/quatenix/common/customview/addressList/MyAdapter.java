/*
 * ArrayAdapter builds each row from android.R.layout.simple_list_item_1, and getView then replaces
 * the row's text with the item's name.
 */
package com.quatenix.common.customview.addressList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lists the address picker's rows, one line of text (the region's name) each.
 */
public class MyAdapter extends ArrayAdapter<MyListItem> {

    public MyAdapter(Context context, List<MyListItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because that layout's root is a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
