/*
 * Serializable record of a charge type, with a checked flag and the item name and price chosen for
 * it.
 */
package charge;

import java.io.Serializable;

public class ChargeType implements Serializable {
    public String type;
    public String name;
    public String tips;
    public boolean isChecked;
    public String item_name;
    public String item_price;

    public ChargeType() {
    }

    /**
     * Copies only type, name and tips; isChecked, item_name and item_price keep their defaults.
     */
    public ChargeType(ChargeType chargeType) {
        this.type = chargeType.type;
        this.name = chargeType.name;
        this.tips = chargeType.tips;
    }

}
