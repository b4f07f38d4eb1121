package com.quatenix.dormelix.ui.homepage3.card;

import android.view.View;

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
     * Shows entry index's image in the slot and opens its target on a tap; a card with fewer entries leaves the
     * slot empty but keeps its place, so the other slots keep their size.
     */
    public static void bindImage(SimpleDraweeView view, List<Card.SubData> subData, int index) {
        if (subData == null || index >= subData.size()) {
            view.setVisibility(View.INVISIBLE);
            view.setOnClickListener(null);
            return;
        }
        Card.SubData item = subData.get(index);
        view.setVisibility(View.VISIBLE);
        view.setImageURI(item.getBg_img());
        AppUtils.setOnClick(view, new SubDataClickListener(item));
    }
}
