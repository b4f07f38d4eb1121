/*
 * Section-list entry wrapping a ChargeTypeSectionModel in t; every instance, header or not,
 * reports item type 1.
 */
package com.quatenix.dormelix.ui.fishingpond.add.chargetype;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class ChargeTypeSectionItem extends SectionMultiEntity<ChargeTypeSectionModel> {
  public ChargeTypeSectionItem(boolean isHeader, ChargeTypeSectionModel model) {
    super(isHeader, null);
    this.t = model;
  }

  @Override
  public int getItemType() {
    return 1;
  }
}
