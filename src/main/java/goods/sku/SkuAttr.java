/*
 * Serializable holder for one SKU attribute and value, by ID and name.
 */
package goods.sku;

import java.io.Serializable;

public class SkuAttr implements Serializable {
    public String sku_attr_id;
    public String sku_attr_val_id;
    public String sku_attr_val_name;

    public String sku_attr_name;
}
