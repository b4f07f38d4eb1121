/*
 * Wraps a ChargeType as a section-list entry of item type 1, passing the boolean on as the header
 * flag with no header text.
 */
package charge;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class ChargeTypeItem extends SectionMultiEntity<ChargeType> {
    public ChargeTypeItem(boolean z, ChargeType chargeType) {
        super(z, null);
        this.t = chargeType;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
