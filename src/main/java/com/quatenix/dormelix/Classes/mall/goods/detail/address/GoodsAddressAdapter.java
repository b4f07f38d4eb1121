package com.quatenix.dormelix.Classes.mall.goods.detail.address;

import com.drake.brv.BindingAdapter;

/**
 * Declares no members of its own; all behaviour comes from BindingAdapter.
 */
public final class GoodsAddressAdapter extends BindingAdapter {
}
