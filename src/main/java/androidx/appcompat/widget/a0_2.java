package androidx.appcompat.widget;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.ui.mall.goods.SkuAttrAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import goods.sku.PriceAttrSectionModel;
import goods.sku.ProductSkuModel;
import goods.sku.SkuAttr;

/**
 * Kind 0: the SKU picker of the gift spec sheet that MultiTypeSubscriber (type 10) builds. a is the sheet's
 * BottomSheetDialog, b the gift's ProductSkuModel, c its SkuAttrAdapter, d the ProductTypeModel the checked values
 * resolve to (null until they name one), e_4 the gift listener, f the thumbnail. Checking works as in
 * CartGoodsTypePopup: one value per attribute, skuSelConf narrows what the other attributes offer.
 */
public final class a0_2 implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e_4;
    public Object f;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PriceAttrSectionModel item = (PriceAttrSectionModel) adapter.getItem(position);
        if (item.isHeader || !item.canCheck) {
            return;
        }
        // With a single attribute type a checked value stays checked, so a tap on it reselects.
        if (item.isChecked && ((ProductSkuModel) b).attrsTypeTotal > 1) {
            item.isChecked = false;
            String[] remaining = selectedSkuIds().split(",");
            for (PriceAttrSectionModel subItem : rows()) {
                if (!subItem.isHeader) {
                    subItem.isChecked = false;
                    subItem.canCheck = true;
                }
            }
            // The remaining values are checked again so that availability is rebuilt from them; the last one resolves d.
            d = null;
            for (int i = 0; i < remaining.length; i++) {
                for (PriceAttrSectionModel subItem : rows()) {
                    if (!subItem.isHeader && ((SkuAttr) subItem.t).sku_attr_val_id.equals(remaining[i])) {
                        o(subItem, i == remaining.length - 1);
                        break;
                    }
                }
            }
            ((SkuAttrAdapter) c).notifyDataSetChanged();
        } else {
            o(item, true);
        }
    }

    /**
     * Checks section's value; with refresh the list is redrawn and d is the SKU the checked values name.
     */
    public void o(PriceAttrSectionModel section, boolean refresh) {
        SkuAttr picked = (SkuAttr) section.t;
        for (PriceAttrSectionModel subItem : rows()) {
            if (!subItem.isHeader && ((SkuAttr) subItem.t).sku_attr_id.equals(picked.sku_attr_id)) {
                subItem.setChecked(((SkuAttr) subItem.t).sku_attr_val_id.equals(picked.sku_attr_val_id));
            }
        }
        ProductSkuModel skuModel = (ProductSkuModel) b;
        HashMap<String, List<String>> allowed = skuModel.skuSelConf.get(picked.sku_attr_val_id);
        if (allowed != null) {
            for (Map.Entry<String, List<String>> entry : allowed.entrySet()) {
                for (PriceAttrSectionModel subItem : rows()) {
                    if (!subItem.isHeader && ((SkuAttr) subItem.t).sku_attr_id.equals(entry.getKey())) {
                        subItem.canCheck = entry.getValue().contains(((SkuAttr) subItem.t).sku_attr_val_id);
                        if (!subItem.canCheck && subItem.isChecked) {
                            subItem.isChecked = false;
                        }
                    }
                }
            }
        }
        if (refresh) {
            ((SkuAttrAdapter) c).notifyDataSetChanged();
            String ids = selectedSkuIds();
            d = TextUtils.isEmpty(ids) ? null : skuModel.skus.get(ids);
            if (d != null && f != null) {
                ((SimpleDraweeView) f).setImageURI(((ProductTypeModel) d).thumb);
            }
        }
    }

    private List<PriceAttrSectionModel> rows() {
        return (List<PriceAttrSectionModel>) (List) ((SkuAttrAdapter) c).getData();
    }

    // The checked value ids, sorted and comma-joined: the key of skuModel.skus.
    public String selectedSkuIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (PriceAttrSectionModel item : rows()) {
            if (item.isChecked && !item.isHeader) {
                ids.add(((SkuAttr) item.t).sku_attr_val_id);
            }
        }
        Collections.sort(ids);
        return TextUtils.join(",", ids);
    }
}
