package com.chad.library.adapter.base;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quatenix.dormelix.ui.mine.coin_mall.TorteMexActivity;
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinGiftBean;

/**
 * The app's grid span lookup. Kind 1: TorteMexActivity's coin mall grid, where the
 * header row (CoinGiftBean) fills the whole row and each gift takes one column.
 */
public final class CoinMallSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Object host;
    public final GridLayoutManager layoutManager;
    public final int kind;

    public CoinMallSpanSizeLookup(Object host, GridLayoutManager layoutManager, int kind) {
        this.host = host;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        TorteMexActivity activity = (TorteMexActivity) host;
        Object model = activity.getMItemAdapter().getModelOrNull(position);
        return model instanceof CoinGiftBean ? layoutManager.getSpanCount() : 1;
    }
}
