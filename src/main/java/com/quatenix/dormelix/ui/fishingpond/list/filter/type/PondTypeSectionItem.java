/*
 * Wraps either a PondTypeModel as a child row or a header string as a section title for
 * PondTypeItemAdapter.
 */
package com.quatenix.dormelix.ui.fishingpond.list.filter.type;

import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.quatenix.dormelix.ui.fishingpond.model.PondTypeModel;

public class PondTypeSectionItem extends SectionMultiEntity<PondTypeModel> {
    public PondTypeSectionItem(PondTypeModel pondTypeModel) {
        super(pondTypeModel);
    }

    public PondTypeSectionItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    @Override
    public int getItemType() {
        // Returns 1 for headers and children alike; the isHeader flag, not this type, tells header
        // rows apart.
        return 1;
    }
}
