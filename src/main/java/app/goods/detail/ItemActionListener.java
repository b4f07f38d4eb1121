/*
 * Single-method callback taking a video banner holder and an action string.
 */
package app.goods.detail;

import player.adapter.VideoBannerHolder;

public interface ItemActionListener {
    void onItemAction(VideoBannerHolder holder, String action);
}
