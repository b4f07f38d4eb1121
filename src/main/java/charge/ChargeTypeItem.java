package charge;

import h5.BaseMultiItem;

public class ChargeTypeItem extends BaseMultiItem {
    /**
     * The flag passes to the base class; the payload is set on t instead of the constructor.
     */
    public ChargeTypeItem(boolean z, ChargeType chargeType) {
        super(z, null);
        this.t = chargeType;
    }

    @Override
    public int getItemType() {
        // Fixed item type 1 for every charge type row.
        return 1;
    }
}
