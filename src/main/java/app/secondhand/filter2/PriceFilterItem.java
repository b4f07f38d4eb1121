/*
 * Filter list entry: headers carry a title, the isPrice flag and typed price text, while items
 * wrap a PondType.
 */
package app.secondhand.filter2;

import com.chad.library.adapter.base.entity.SectionMultiEntity;
import app.pond.model.PondType;

public class PriceFilterItem extends SectionMultiEntity<PondType> {
    public boolean isPrice;
    public String maxPrice;
    public String minPrice;

    public PriceFilterItem(boolean isHeader, String header, boolean isPrice) {
        super(isHeader, header);
        this.isPrice = isPrice;
    }

    @Override
    public int getItemType() {
        // Every entry reports type 1.
        return 1;
    }

    public PriceFilterItem(PondType pondType) {
        super(pondType);
    }
}
