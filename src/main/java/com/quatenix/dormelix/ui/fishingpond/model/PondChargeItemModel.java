package com.quatenix.dormelix.ui.fishingpond.model;

import java.io.Serializable;

/**
 * Holds one charge entry: an id, a name and a price, all as text.
 */
public class PondChargeItemModel implements Serializable {
    public String id;
    public String name;
    public String price;
}
