/*
 * Row entity for the filter list. Option rows wrap a PondTypeModel, and header rows hold a title,
 * an isPrice flag and min and max price text. Every row reports type 1, the adapter's child
 * layout.
 */
package com.quatenix.dormelix.ui.secondhand.list.filter.section;

import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.quatenix.dormelix.ui.fishingpond.model.PondTypeModel;

/**
 * 配置条目实体类
 */
public class FilterSectionItem extends SectionMultiEntity<PondTypeModel> {

    public FilterSectionItem(PondTypeModel pondTypeModel) {
        super(pondTypeModel);
    }

    public FilterSectionItem(boolean isHeader, String header, boolean isPrice) {
        super(isHeader, header);
        this.isPrice = isPrice;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public boolean isPrice;
    public String minPrice;
    public String maxPrice;
}
