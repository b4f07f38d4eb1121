/*
 * Serializable data bundle for a product's SKU choices: the default SKU, the SKUs by key, per-SKU
 * selection configuration, attribute rows and display texts.
 */
package goods.sku;

import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.ui.mall.goods.model.GoodsTypeInfoModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductSkuModel implements Serializable {
    public String defaultSku;
    /**
     * LinkedHashMap keeps the SKUs in insertion order when iterated.
     */
    public LinkedHashMap<String, ProductTypeModel> skus;
    /**
     * Java serialization succeeds only if every non-null value held here is also Serializable.
     */
    public HashMap<String, HashMap<String, List<String>>> skuSelConf;

    public List<PriceAttrSectionModel> attrs;
    public int attrsTypeTotal = 0;

    public GoodsTypeInfoModel goodsInfo;

    public String market_price_desc;

    public String tips;
    public String market_price_text;
    public String shop_price_text;
    // 是否无法点击

    public boolean unClickable;
}
