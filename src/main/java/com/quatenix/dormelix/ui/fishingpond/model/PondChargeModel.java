package com.quatenix.dormelix.ui.fishingpond.model;

import java.io.Serializable;
import java.util.List;

/**
 * Groups charge entries under a type, name and tips text, with the entries kept as
 * PondChargeItemModel objects in data.
 */
public class PondChargeModel implements Serializable{
    public String type;
    public String name;
    public String tips;

    public List<PondChargeItemModel> data;
}
