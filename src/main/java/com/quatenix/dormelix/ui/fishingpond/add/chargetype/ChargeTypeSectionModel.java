/*
 * Serializable row model with public fields; the copy constructor copies only type, name and tips,
 * leaving item_name and item_price null and isChecked false.
 */
package com.quatenix.dormelix.ui.fishingpond.add.chargetype;

import java.io.Serializable;

/**
 * 收费类型选择
 */
public class ChargeTypeSectionModel implements Serializable {
    public String type;
    public String name;
    public String tips;
    public String item_name;
    public String item_price;

    public boolean isChecked;

    public ChargeTypeSectionModel() {

    }

    public ChargeTypeSectionModel(ChargeTypeSectionModel src) {
        this.type = src.type;
        this.name = src.name;
        this.tips = src.tips;
    }
}
