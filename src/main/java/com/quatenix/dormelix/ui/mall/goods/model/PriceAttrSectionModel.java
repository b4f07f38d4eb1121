/*
 * Wraps a PriceAttrModel as a header or item row for the sectioned adapter, adding a selected flag
 * and a selectable flag that GoodsTypeAdapter reads when styling chips.
 */
package com.quatenix.dormelix.ui.mall.goods.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PriceAttrSectionModel extends SectionEntity<PriceAttrModel> {

    public boolean isChecked;
    /**
     * Defaults to true, so a row is selectable unless setCanCheck(false) is called.
     */
    public boolean canCheck = true;


    public PriceAttrSectionModel(boolean isHeader, PriceAttrModel priceAttrModel) {
        this(isHeader, priceAttrModel, false);
    }

    public PriceAttrSectionModel(boolean isHeader, PriceAttrModel priceAttrModel, boolean isChecked) {
        // The header text is passed as null, and the model is stored in t for both kinds of row.
        super(isHeader, null);
        this.t = priceAttrModel;
        this.isChecked = isChecked;
    }

    public void setCanCheck(boolean canCheck) {
        this.canCheck = canCheck;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return "PriceAttrSectionModel{" +
                "isChecked=" + isChecked +
                ", canCheck=" + canCheck +
                ", isHeader=" + isHeader +
                ", t=" + t +
                ", header='" + header + '\'' +
                '}';
    }
}
