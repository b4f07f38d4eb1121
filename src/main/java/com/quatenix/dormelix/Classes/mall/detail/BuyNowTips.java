package com.quatenix.dormelix.Classes.mall.detail;

import java.io.Serializable;

/**
 * The tip the buy-now answer carries before an order: the link its "add to cart" choice follows (free-shipping
 * goods, by link target and value).
 */
public class BuyNowTips implements Serializable {
    public String pinkage_target;
    public String pinkage_target_val;
}
