/*
 * Callback contract for selecting and deselecting a price option at a list position.
 */
package com.quatenix.groupon.ui.detail;

public interface GoodsPriceSelectListener {
    void onPriceSelected(final GNGoodsPriceModel model, final int position);

    void onPriceUnselected(final GNGoodsPriceModel model, final int position);
}
