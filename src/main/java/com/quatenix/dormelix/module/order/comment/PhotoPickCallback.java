/*
 * Receives media picker results for one GoodsCommentItem, rebuilds its media list and redraws the
 * activity's image adapter. kind 0 turns a multi-pick result into type 43 items; any other kind
 * turns the first picked entry into a type 44 item. Both paths assign a new list to item.items
 * instead of changing the old one. Cancelling does nothing in either kind.
 */
package com.quatenix.dormelix.module.order.comment;

import android.annotation.SuppressLint;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.media.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class PhotoPickCallback implements OnResultCallbackListener {
    public final int kind;
    public final GoodsCommentItem item;
    public final OrderCommentActivity activity;

    @Override
    public void onCancel() {
        switch (kind) {
            case 0: {
            }
            default: {
            }
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onResult(ArrayList result) {
        switch (kind) {
            case 0: {
                List<MediaItem> currItems = item.getItems();
                ArrayList items = new ArrayList();
                int index = 0;

                // Each picked LocalMedia becomes a type 43 item, in picker order, and index counts
                // them.
                for (LocalMedia media : (ArrayList<LocalMedia>)result) {
                    items.add(new MediaItem(media, 43));
                    ++index;
                }

                // Fewer than 9 picks leaves room, so a type 41 entry follows them; e.g. 3 picks
                // give three type 43 items then one type 41, while 9 picks give none.
                if (index < 9) {
                    items.add(new MediaItem((String) null, 41));
                }

                // Scans the old list from the end and carries over only the last type 42 or 44
                // entry, so that slot survives a new multi-pick.
                for (index = currItems.size() - 1; index >= 0; --index) {
                    int value = currItems.get(index).itemType;
                    if (value == 42 || value == 44) {
                        items.add(currItems.get(index));
                        break;
                    }
                }

                item.items = items;
                // The whole list object was swapped, so the adapter is redrawn in full.
                activity.imageAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                List<MediaItem> currItems = item.getItems();
                List<MediaItem> items;
                // A null or empty result keeps the current list as it is.
                if (result != null && !result.isEmpty()) {
                    items = new ArrayList();

                    // Keeps type 43 and 41 entries in their order and drops any old 42 or 44
                    // entry, which the new pick replaces.
                    for (MediaItem item : currItems) {
                        int value = item.itemType;
                        if (value == 43 || value == 41) {
                            items.add(item);
                        }
                    }

                    // Only the first picked entry is used; e.g. old [43, 41, 42] with one pick
                    // becomes [43, 41, 44].
                    items.add(new MediaItem((LocalMedia) result.get(0), 44));
                } else {
                    items = currItems;
                }

                item.items = items;
                activity.imageAdapter.notifyDataSetChanged();
            }
        }
    }

    public PhotoPickCallback(GoodsCommentItem item, OrderCommentActivity activity, int kind) {
        this.kind = kind;
        this.item = item;
        this.activity = activity;
    }
}
