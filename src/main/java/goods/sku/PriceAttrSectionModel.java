/*
 * List entry that is either a section header or an SKU attribute row, carrying a checked flag and
 * a can-check flag.
 */
package goods.sku;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row starts checkable and, through the two-argument constructor, unchecked.
 */
public class PriceAttrSectionModel extends SectionEntity<SkuAttr> {
    public boolean isChecked;
    public boolean canCheck = true;


    public PriceAttrSectionModel(boolean isHeader, SkuAttr sku) {
        this(isHeader, sku, false);
    }

    public PriceAttrSectionModel(boolean isHeader, SkuAttr ct, boolean isCheck) {
        // The header text passed to the superclass is null; the attribute is stored in t directly,
        // so t is set even for header rows.
        super(isHeader, null);
        t = ct;
        isChecked = isCheck;
    }


    public void setCanCheck(boolean click) {
        canCheck = click;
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
