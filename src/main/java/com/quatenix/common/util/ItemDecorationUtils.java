/*
 * Builds the shared list divider decoration. createItemDecoration only forwards to
 * createListDecoration.
 */
package com.quatenix.common.util;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.common.rv.decoration.SpacesItemDecoration;

/**
 * The lists' standard divider: a 1px light grey line inset 16dp on both sides.
 */
public final class ItemDecorationUtils {

    private ItemDecorationUtils() {
    }

    public static RecyclerView.ItemDecoration createListDecoration(Context context) {
        SpacesItemDecoration decoration = new SpacesItemDecoration(context);
        // The arguments give the colour, the thickness and the two side insets, matching the class
        // comment. Each call makes a new instance for its RecyclerView.
        decoration.setDivider(Color.parseColor("#EEEEEE"), 1, 16f, 16f);
        return decoration;
    }

    public static RecyclerView.ItemDecoration createItemDecoration(Context context) {
        return createListDecoration(context);
    }
}
