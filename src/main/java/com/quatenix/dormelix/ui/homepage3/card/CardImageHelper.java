package com.quatenix.dormelix.ui.homepage3.card;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.ui.homepage3.bean.Card;

import java.util.List;

import utils.AppUtils;

/**
 * Fills one image slot of a multi-image home card from the card's entries.
 */
public final class CardImageHelper {
    private CardImageHelper() {
    }

    /**
     * Shows entry index's image in the slot (the image's parent tile) with the entry's title on it (the tile's
     * second view), in the entry's title colour, and opens its target on a tap of the tile; a card with fewer
     * entries leaves the slot empty but keeps its place, so the other slots keep their size.
     */
    public static void bindImage(SimpleDraweeView view, List<Card.SubData> subData, int index) {
        ViewGroup slot = (ViewGroup) view.getParent();
        if (subData == null || index >= subData.size()) {
            slot.setVisibility(View.INVISIBLE);
            slot.setOnClickListener(null);
            return;
        }
        Card.SubData item = subData.get(index);
        slot.setVisibility(View.VISIBLE);
        view.setImageURI(item.getBg_img());
        TextView title = (TextView) slot.getChildAt(1);
        title.setText(item.getTitle());
        if (!TextUtils.isEmpty(item.getTitle_color()) && item.getTitle_color().startsWith("#")) {
            title.setTextColor(Color.parseColor(item.getTitle_color()));
        }
        AppUtils.setOnClick(slot, new SubDataClickListener(item));
    }
}
