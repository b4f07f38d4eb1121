package com.quatenix.dormelix.Classes.mall.goods.detail.address;

import com.drake.brv.f_2;

/**
 * Declares no members of its own; all behaviour comes from f_2.
 */
public final class GoodsAddressAdapter extends f_2 {
}
