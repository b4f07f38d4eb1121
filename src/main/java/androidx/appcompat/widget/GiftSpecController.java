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
 * Kind 0: the SKU picker of the gift spec sheet that MultiTypeSubscriber (type 10) builds. dialog is the sheet's
 * BottomSheetDialog, skuModel the gift's ProductSkuModel, attrAdapter its SkuAttrAdapter, selectedType the
 * ProductTypeModel the checked values resolve to (null until they name one), giftListener the gift listener,
 * thumbView the thumbnail. Checking works as in CartGoodsTypePopup: one value per attribute, skuSelConf narrows what
 * the other attributes offer.
 */
public final class GiftSpecController implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public Object dialog;
    public Object skuModel;
    public Object attrAdapter;
    public Object selectedType;
    public Object giftListener;
    public Object thumbView;

    public GiftSpecController(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PriceAttrSectionModel item = (PriceAttrSectionModel) adapter.getItem(position);
        if (item.isHeader || !item.canCheck) {
            return;
        }
        // With a single attribute type a checked value stays checked, so a tap on it reselects.
        if (item.isChecked && ((ProductSkuModel) skuModel).attrsTypeTotal > 1) {
            item.isChecked = false;
            String[] remaining = selectedSkuIds().split(",");
            for (PriceAttrSectionModel subItem : rows()) {
                if (!subItem.isHeader) {
                    subItem.isChecked = false;
                    subItem.canCheck = true;
                }
            }
            // The remaining values are checked again so that availability is rebuilt from them; the last one resolves selectedType.
            selectedType = null;
            for (int i = 0; i < remaining.length; i++) {
                for (PriceAttrSectionModel subItem : rows()) {
                    if (!subItem.isHeader && ((SkuAttr) subItem.t).sku_attr_val_id.equals(remaining[i])) {
                        checkValue(subItem, i == remaining.length - 1);
                        break;
                    }
                }
            }
            ((SkuAttrAdapter) attrAdapter).notifyDataSetChanged();
        } else {
            checkValue(item, true);
        }
    }

    /**
     * Checks section's value; with refresh the list is redrawn and selectedType is the SKU the checked values name.
     */
    public void checkValue(PriceAttrSectionModel section, boolean refresh) {
        SkuAttr picked = (SkuAttr) section.t;
        for (PriceAttrSectionModel subItem : rows()) {
            if (!subItem.isHeader && ((SkuAttr) subItem.t).sku_attr_id.equals(picked.sku_attr_id)) {
                subItem.setChecked(((SkuAttr) subItem.t).sku_attr_val_id.equals(picked.sku_attr_val_id));
            }
        }
        ProductSkuModel skuModel = (ProductSkuModel) this.skuModel;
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
            ((SkuAttrAdapter) attrAdapter).notifyDataSetChanged();
            String ids = selectedSkuIds();
            selectedType = TextUtils.isEmpty(ids) ? null : skuModel.skus.get(ids);
            if (selectedType != null && thumbView != null) {
                ((SimpleDraweeView) thumbView).setImageURI(((ProductTypeModel) selectedType).thumb);
            }
        }
    }

    private List<PriceAttrSectionModel> rows() {
        return (List<PriceAttrSectionModel>) (List) ((SkuAttrAdapter) attrAdapter).getData();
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
