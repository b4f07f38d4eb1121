/*
 * Holds one product's review draft between row binds: the rating (starting at -1), the text
 * (starting empty) and the media list.
 */
package com.quatenix.dormelix.module.order.comment;

import androidx.annotation.NonNull;

import app.media.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class GoodsCommentItem {
    public final OrderCommentInfoModel.Goods goods;
    public int rating;
    public String content;
    @NonNull
    public List<MediaItem> items;

    public GoodsCommentItem(@NonNull OrderCommentInfoModel.Goods goods) {
        this.goods = goods;
        this.rating = -1;
        this.content = "";
        this.items = new ArrayList<>();
    }

    @NonNull
    public List<MediaItem> getItems() {
        // Fills an empty list in place with one type 41 and one type 42 entry, so callers always
        // get a non-empty list.
        if (items.isEmpty()) {
            items.add(new MediaItem((String) null, 41));
            items.add(new MediaItem((String) null, 42));
        }
        return items;
    }
}
